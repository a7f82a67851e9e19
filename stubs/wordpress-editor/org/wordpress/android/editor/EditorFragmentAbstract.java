// Stand-in for the WordPress Android editor (org.wordpress.android.editor, not served by the
// registry): the editor fragment's contract with its activity.
package org.wordpress.android.editor;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.wordpress.android.util.helpers.MediaFile;

public abstract class EditorFragmentAbstract extends Fragment {

    /** What the editor tells its activity. */
    public interface EditorFragmentListener {
        void onEditorFragmentInitialized();

        void onSettingsClicked();

        void onAddMediaClicked();

        void onMediaRetryClicked(String mediaId);

        void onMediaUploadCancelClicked(String mediaId, boolean delete);

        void onFeaturedImageChanged(int mediaId);

        void onVideoPressInfoRequested(String videoId);

        String onAuthHeaderRequested(String url);

        void saveMediaFile(MediaFile mediaFile);

        void onTrackableEvent(TrackableEvent event);
    }

    /** The editor's buttons, as the activity hears of their taps. */
    public enum TrackableEvent {
        MEDIA_BUTTON_TAPPED, AT_BUTTON_TAPPED, EMOTION_BUTTON_TAPPED
    }

    protected EditorFragmentListener mEditorFragmentListener;
    protected boolean mFeaturedImageSupported;
    protected boolean mDebugModeEnabled;
    protected boolean mIsLocalDraft;
    protected String mBlogSettingMaxImageWidth;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mEditorFragmentListener = (EditorFragmentListener) activity;
    }

    public abstract void setTitle(CharSequence text);

    public abstract void setContent(CharSequence text);

    public abstract CharSequence getContent();

    public abstract void appendMediaFile(MediaFile mediaFile, String imageUrl,
                                         com.android.volley.toolbox.ImageLoader imageLoader);

    public abstract void setTitlePlaceholder(CharSequence placeholderText);

    public abstract void setContentPlaceholder(CharSequence placeholderText);

    public void setFeaturedImageSupported(boolean supported) {
        mFeaturedImageSupported = supported;
    }

    public void setBlogSettingMaxImageWidth(String width) {
        mBlogSettingMaxImageWidth = width;
    }

    public void setDebugModeEnabled(boolean enabled) {
        mDebugModeEnabled = enabled;
    }

    public void setLocalDraft(boolean isLocalDraft) {
        mIsLocalDraft = isLocalDraft;
    }
}
