/*
 * Progress bar that always uses QMUIProgressBar's round-rectangle type. The two shorter
 * constructors chain to the three-argument one, which sets the type after the superclass
 * constructor has run.
 */
package com.solvator.basiclib.widget.progressbar.qmui;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * 评分进度条：QMUIProgressBar 的圆角矩形样式
 */
public class FMProgressBar extends QMUIProgressBar {

    public FMProgressBar(Context context) {
        this(context, null);
    }

    public FMProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because it runs after super, this replaces whatever type that constructor chose.
        setType(TYPE_ROUND_RECT);
    }
}
