/*
 * A callback interface that reports a CustomHScrollView's new and old scroll offsets.
 */
package com.solvator.followme.widget;

public interface ScrollViewListener {
    void onScrollChanged(CustomHScrollView scrollView, int x, int y, int oldx, int oldy);
}
