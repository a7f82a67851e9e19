/*
 * Slides a view in or out of a LinearLayout by moving its bottom margin between minus its measured
 * height and zero, requesting a layout on each frame. The constructor fixes the starting margin
 * and makes the view visible. applyTransformation then moves the margin, and in the mode that ends
 * hidden it sets the view GONE on the final frame.
 */
package com.solvator.basiclib.animation;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * 一个模仿展开收缩的动画,并不能实现真正的展开收缩
 */


public class ExpandCollapseAnimation extends Animation {

    private View view;
    private int measuredHeight;
    private LinearLayout.LayoutParams layoutParams;

    private int expandMode;

    public static final int MODE_COLLAPSE = 0;

    public static final int MODE_EXPAND = 1;


    public ExpandCollapseAnimation(View view, int expandMode) {
        this.view = view;
        // The height is read only once, so the view must already be measured. A height of 0 leaves
        // the margin at 0 throughout.
        measuredHeight = view.getMeasuredHeight();
        // This cast fails unless the view's layout params are LinearLayout.LayoutParams.
        layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        this.expandMode = expandMode;
        if (expandMode == 0) {
            layoutParams.bottomMargin = -measuredHeight;
        } else {
            layoutParams.bottomMargin = 0;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        if (interpolatedTime < 1.0f) {
            if (expandMode == 0) {
                // Mode 0 moves the margin from -h up to 0. With h = 200 and time 0.25, the margin
                // is -200 + 50 = -150.
                layoutParams.bottomMargin = -measuredHeight + (int) (measuredHeight * interpolatedTime);
            } else {
                // Any other mode moves the margin from 0 down to -h, so the same numbers give -50.
                layoutParams.bottomMargin = -(int) (measuredHeight * interpolatedTime);
            }
            Log.d("ExpandCollapseAnimation", "anim height " + layoutParams.bottomMargin);
            view.requestLayout();
        } else {
            if (expandMode == 0) {
                layoutParams.bottomMargin = 0;
                view.requestLayout();
            } else {
                //动画结束,移除该view
                layoutParams.bottomMargin = -measuredHeight;
                view.setVisibility(View.GONE);
                view.requestLayout();
            }
        }
    }


}
