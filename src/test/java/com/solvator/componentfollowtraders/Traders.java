package com.solvator.componentfollowtraders;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.function.BooleanSupplier;

/** What the copy-trading tests share: waiting for the app's background work, finding a fragment it shows. */
final class Traders {
    private Traders() {}

    /** Lets the main looper and the app's background work run until the condition holds, or fails. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            // the clock moves on too, so that posted frames (layout, pagers filling their pages) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        java.util.List<String> asked = com.solvator.followme.testing.AppHarness.SERVER.requests;
        throw new AssertionError("never: " + what + "; the stand-in was last asked for "
                + asked.subList(Math.max(0, asked.size() - 25), asked.size()));
    }

    /** The first fragment of this type among the manager's fragments and theirs, or null. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** Every fragment of this type among the manager's fragments and theirs. */
    static <T extends Fragment> java.util.List<T> findAll(FragmentManager manager, Class<T> type) {
        java.util.List<T> all = new java.util.ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) all.add(type.cast(f));
            if (f.isAdded()) all.addAll(findAll(f.getChildFragmentManager(), type));
        }
        return all;
    }

    static String text(View root, int id) {
        return String.valueOf(((android.widget.TextView) root.findViewById(id)).getText());
    }
}
