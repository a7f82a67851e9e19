/*
 * Extends the Material app bar behavior so that a touch arriving during a non-touch (fling) nested
 * scroll makes the app bar ignore further nested-scroll deltas until that nested scroll stops. Two
 * flags link the callbacks: onNestedPreScroll records non-touch scrolling, onInterceptTouchEvent
 * turns it into interception, the pre-scroll and scroll callbacks skip the superclass while
 * intercepted, and onStopNestedScroll clears both.
 */
package com.solvator.basiclib.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 非触摸（惯性）滚动进行中时若发生触摸，后续的嵌套滚动不再交给AppBarLayout处理，
 * 直到嵌套滚动结束
 */

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * @see androidx.core.view.ViewCompat#TYPE_NON_TOUCH
     */
    private static final int NON_TOUCH_TYPE = 1;

    private boolean nonTouchScrolling;
    private boolean interceptedTouch;

    public AppBarLayoutBehavior() {
        super();
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, @NonNull AppBarLayout child, MotionEvent ev) {
        // Cleared on every touch event first, so it stays set only while a non-touch scroll has
        // been recorded.
        interceptedTouch = false;
        // 非触摸滚动进行中被触摸时，拦截后续的嵌套滚动
        if (nonTouchScrolling) {
            interceptedTouch = true;
        }
        // The touch itself still reaches the superclass; only nested-scroll handling is
        // suppressed.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type == NON_TOUCH_TYPE) {
            nonTouchScrolling = true;
        }
        // 已拦截时不再处理嵌套滚动
        if (!interceptedTouch) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!interceptedTouch) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Reset after the superclass has handled the stop, so the next nested scroll starts
        // unblocked.
        nonTouchScrolling = false;
        interceptedTouch = false;
    }
}
