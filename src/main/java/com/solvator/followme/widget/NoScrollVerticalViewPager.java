/*
 * Lets touch paging be switched off while setCurrentItem still changes pages.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A view pager whose paging by touch can be turned off; pages then change from code only. */
public class NoScrollVerticalViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public NoScrollVerticalViewPager(Context context) {
        super(context);
    }

    public NoScrollVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is off, the super call is skipped, so the pager never sees the gesture and
        // reports it unconsumed.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when paging is off leaves touches with the child views inside the page.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
