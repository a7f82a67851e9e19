/*
 * A TextView that styles itself in every constructor: a fixed background image, text size 10
 * (scaled pixels, TextView's default unit), a fixed purple-toned color, text aligned right and
 * centered vertically, and 10px of right padding.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvator.followme.R;

public class IndexPadView extends TextView {


    public IndexPadView(Context context) {
        super(context);
        initView();
    }

    public IndexPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IndexPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.mipmap.icon_multipleaccounts_14);
        setTextSize(10);
        setTextColor(getResources().getColor(R.color.color_b599ff));
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setPadding(0,0,10,0);
        // Margins are set only if layout params already exist and support margins; with no params
        // yet, instanceof is false and nothing is changed.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams)getLayoutParams()).setMargins(10,3,5,0);
        }
    }
}
