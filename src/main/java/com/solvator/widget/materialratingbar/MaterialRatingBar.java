/*
 * AppCompatRatingBar subclass with no added behaviour. Each constructor passes its arguments to
 * the matching superclass constructor, so the bar can be created in code or from XML.
 */
package com.solvator.widget.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 评分星级条，按当前主题着色（AppCompat 的 RatingBar）。
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
