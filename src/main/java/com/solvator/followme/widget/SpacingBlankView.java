/*
 * A blank spacer that inflates a fixed layout into this LinearLayout and adds no state or behavior
 * of its own. Its look comes from that layout and the attributes it is given.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solvator.followme.R;

public class SpacingBlankView extends LinearLayout {

    public SpacingBlankView(Context context) {
        this(context, null);
    }

    public SpacingBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpacingBlankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_spacing_blank, this);

    }

}
