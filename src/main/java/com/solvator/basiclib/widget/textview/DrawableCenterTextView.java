/*
 * TextView that shifts its drawing so a left (or, failing that, top) compound drawable and the
 * text sit together in the middle of the content area, by translating the canvas before the normal
 * onDraw.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左侧（或顶部）图标与文字作为一个整体居中显示的 TextView
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Half the free content width: a 300 px view with 10 px padding on each side, a 100 px
            // text, a 24 px icon and 8 px drawable padding gives (280 - 132) / 2 = 74 px.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            canvas.save();
            // Content wider than the space is not moved left.
            canvas.translate(Math.max(0, dx), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else if (top != null) {
            // One line of text is assumed, so the height is a single ascent-to-descent span.
            float textHeight = getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;
            float bodyHeight = textHeight + top.getIntrinsicHeight() + getCompoundDrawablePadding();
            float dy = (getHeight() - getPaddingTop() - getPaddingBottom() - bodyHeight) / 2;
            canvas.save();
            canvas.translate(0, Math.max(0, dy));
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
