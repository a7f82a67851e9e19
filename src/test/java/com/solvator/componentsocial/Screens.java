package com.solvator.componentsocial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the social tests look for on a screen: shown texts, views of a kind, and a bounded wait for them. */
final class Screens {
    private Screens() {}

    private static final List<org.robolectric.android.controller.ActivityController<?>> OPENED = new ArrayList<>();

    static void startApp() throws Exception {
        com.solvator.followme.testing.AppHarness.startApp();
    }

    /** Opens the screen as the system does (created, started, resumed, shown). */
    static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen =
                org.robolectric.Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** Closes the screens a test opened, as leaving them does, so that their views and image loads end with
     *  the test (the main looper and its frames outlive it). */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the test
            }
        }
        OPENED.clear();
        // the posts a test made are gone with it, so other tests' feeds start empty
        standin.SocialStandIn social = com.solvator.followme.testing.AppHarness.SERVER.social;
        social.posts.clear();
        social.comments.clear();
        social.notInterested.clear();
    }

    /** Starts the app with this page in the stand-in's H5 table and waits until the app holds it. */
    static void startAppWithPage(int code, String path) throws Exception {
        com.solvator.followme.testing.AppHarness.SERVER.pages.put(code, path);
        startApp();
        if (!waitFor(() -> !com.solvator.basiclib.manager.UrlManager.Url.getUrlForKey(code).isEmpty())) {
            throw new AssertionError("the app got no H5 table from the stand-in");
        }
    }

    /** Lets the main looper (and its frames) and the app's background work run until the condition holds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** The shown text view under root whose text contains the given text, or null. */
    static TextView text(View root, String contains) {
        for (TextView t : views(root, TextView.class)) {
            if (t.isShown() && t.getText().toString().contains(contains)) return t;
        }
        return null;
    }

    /** The texts shown under root, for a failure's message. */
    static List<String> texts(View root) {
        List<String> shown = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) {
            if (t.isShown()) shown.add(t.getText().toString());
        }
        return shown;
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The closest ancestor of view that is a direct child of a list (a list row), or null. */
    static View row(View view) {
        View v = view;
        while (v != null && v.getParent() instanceof View) {
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) return v;
            v = (View) v.getParent();
        }
        return null;
    }
}
