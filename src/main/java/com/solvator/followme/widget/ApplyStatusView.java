/*
 * Creates one equal-width text per step at construction and marks progress only through the texts'
 * selected and enabled states. Any state-based colours on those texts therefore show how far the
 * application has got.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

/** The steps of an application (applied, in audit, done), the steps up to the current one marked. */
public class ApplyStatusView extends LinearLayout {

    private static final int[] STEPS = {R.string.apply_submitted, R.string.applying, R.string.apply_done};

    private final TextView[] stepTexts = new TextView[STEPS.length];

    public ApplyStatusView(Context context) {
        this(context, null);
    }

    public ApplyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STEPS.length; i++) {
            stepTexts[i] = new TextView(context);
            stepTexts[i].setText(STEPS[i]);
            addView(stepTexts[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** step counts from 1. */
    public void setStep(int step) {
        for (int i = 0; i < stepTexts.length; i++) {
            stepTexts[i].setSelected(i < step);
            stepTexts[i].setEnabled(i < step);
        }
    }
}
