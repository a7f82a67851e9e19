/*
 * After each layout the text shrinks by 1sp (one scaledDensity of pixels) at a time. It keeps
 * shrinking while the measured text is wider than the room between the compound paddings and the
 * size is above 8sp. For example, with a scaledDensity of 2, a 28px text steps down through 26px
 * and 24px and stops no lower than 16px.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

/** A check box whose text shrinks until it fits on one line of the box's width. */
public class AutoResizeCheckBox extends CheckBox {

    private static final float MIN_TEXT_SIZE_SP = 8;

    public AutoResizeCheckBox(Context context) {
        super(context);
    }

    public AutoResizeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The compound paddings include the check mark, so only the width left for the text is
        // compared.
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        // measureText measures the whole text as a single line. A start size that is not a whole
        // number of sp can end just under 8sp.
        while (getPaint().measureText(getText().toString()) > available && getTextSize() / scaled > MIN_TEXT_SIZE_SP) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - scaled);
        }
    }
}
