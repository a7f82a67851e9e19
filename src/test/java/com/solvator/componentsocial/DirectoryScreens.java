package com.solvator.componentsocial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solvator.followme.testing.AppHarness;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the social directory's tests look for on a screen: texts, taps, and waiting for the app's background work. An
 * instance keeps the screens a test opened and closes them after it, as leaving them does on a device, so that no
 * screen of an earlier test still hears the app's events (EventBus is one per process).
 */
final class DirectoryScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Creates, starts and resumes the screen the intent names (null: the class alone). */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens this test opened, the last first. */
    void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The shown text views' texts. */
    static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView t : textViews(root)) if (t.isShown()) texts.add(t.getText().toString());
        return texts;
    }

    /** Taps the view showing `text` (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        for (TextView t : textViews(root)) {
            if (text.equals(t.getText().toString()) && t.isShown()) {
                View v = t;
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" to tap among " + shownTexts(root));
    }

    /** Lets frames pass and the app's requests come back until the condition holds (bounded). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time; the stand-in saw " + AppHarness.SERVER.requests);
    }
}
