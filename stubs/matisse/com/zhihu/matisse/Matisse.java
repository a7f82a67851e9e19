// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): entry point.
// from() names the activity or fragment that gets the result, choose() starts a SelectionCreator,
// and obtainResult()/obtainPathResult() read the picked items (as content URIs and as file paths,
// index for index) from the result intent handed to onActivityResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /**
     * @param mediaTypeExclusive true: one selection holds images or videos, not both.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        for (SelectionCreator.Picked picked : SelectionCreator.resolve(data)) {
            uris.add(picked.uri);
        }
        return uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (SelectionCreator.Picked picked : SelectionCreator.resolve(data)) {
            paths.add(picked.path);
        }
        return paths;
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }
}
