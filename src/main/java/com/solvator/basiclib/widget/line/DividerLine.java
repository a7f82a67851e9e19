/*
 * Draws a one-colour divider line using the view's background. The colour comes from the
 * line_color XML attribute, or a fixed library colour if that attribute is not given. setColor can
 * replace the colour later.
 */
package com.solvator.basiclib.widget.line;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.solvator.basiclib.R;

public class DividerLine extends View {

    public DividerLine(Context context) {
        this(context, null);
    }

    /**
     * The argument is a colour resource id, not an ARGB value; it is resolved through getResources
     * before use.
     */
    public void setColor(int color) {
        setBackgroundColor(getResources().getColor(color));
    }

    public DividerLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DividerLine);
        int defaultColor = getResources().getColor(R.color.color_f3f3f3);
        int color = typedArray.getColor(R.styleable.DividerLine_line_color, defaultColor);
        setBackgroundColor(color);
        // The TypedArray is recycled only after the colour has been read, because values cannot be
        // taken from it after recycling.
        typedArray.recycle();
    }
}
