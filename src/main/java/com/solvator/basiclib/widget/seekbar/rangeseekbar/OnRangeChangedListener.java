/*
 * Callbacks from RangeSeekBar: value changes, flagged by whether a drag caused them, and the start
 * and end of each thumb drag.
 */
package com.solvator.basiclib.widget.seekbar.rangeseekbar;

/**
 * RangeSeekBar 的取值变化回调
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
