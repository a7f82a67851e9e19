package com.solvator.followme.ui.animation.image;

import android.view.View;

/** Turns an arrow image over (pointing down, then up again) with a short rotation. */
public class ImageReversalAnimation {

    private static final long DURATION = 200;

    public static void flipForward(View view) {
        view.animate().rotation(180f).setDuration(DURATION).start();
    }

    public static void flipBackward(View view) {
        view.animate().rotation(0f).setDuration(DURATION).start();
    }
}
