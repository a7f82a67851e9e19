/*
 * Progress is shown by splitting a horizontal LinearLayout between two children: a rounded fill
 * view and an empty spacer, whose weights always add to 1. setMax and setProgress both recompute
 * the weights, so the order in which they are called does not matter.
 */
package com.solvator.followme.widget.progressbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A bar with round ends, filled to progress / max in the progress colour. */
public class RoundCornerProgressBar extends LinearLayout {

    private final View progressView;
    private final GradientDrawable progressDrawable = new GradientDrawable();
    private double max = 100;
    private double progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(20);
        background.setColor(Color.LTGRAY);
        setBackground(background);
        progressDrawable.setCornerRadius(20);
        progressDrawable.setColor(Color.GRAY);
        progressView = new View(context);
        progressView.setBackground(progressDrawable);
        // The zero width lets the weights alone divide the space; the fill starts at weight 0, so
        // the bar is empty.
        addView(progressView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 0));
        addView(new View(context), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        update();
    }

    public void setMax(double max) {
        this.max = max;
        update();
    }

    public void setProgress(double progress) {
        this.progress = progress;
        update();
    }

    public void setProgressColor(int color) {
        // This recolours the shared drawable in place, so no relayout is needed.
        progressDrawable.setColor(color);
    }

    private void update() {
        // The ratio is clamped to [0,1]. For example, progress 30 with max 120 gives 0.25,
        // negative progress gives 0, and progress above max gives 1. A max of 0 or less gives 0
        // instead of dividing by it.
        float filled = max <= 0 ? 0 : (float) Math.max(0, Math.min(1, progress / max));
        ((LayoutParams) progressView.getLayoutParams()).weight = filled;
        ((LayoutParams) getChildAt(1).getLayoutParams()).weight = 1 - filled;
        // Changed weights take effect only on the next layout pass, which this call asks for.
        requestLayout();
    }
}
