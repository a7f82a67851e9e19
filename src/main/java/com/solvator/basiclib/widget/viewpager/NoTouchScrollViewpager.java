/*
 * A single flag, read on every event, gates both touch entry points: while it is false the pager
 * neither takes gestures from its pages nor handles touches itself; while true, ViewPager behaves
 * normally.
 */
package com.solvator.basiclib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; pages can still be changed from code.
 */
public class NoTouchScrollViewpager extends ViewPager {
	private boolean scrollable = true;

	public NoTouchScrollViewpager(Context context) {
		this(context, null);
	}

	public NoTouchScrollViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isScrollble() {
		return scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!scrollable)
			return false;
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A false return leaves the touch unconsumed, so it goes on to the parent instead of
		// turning pages.
		if (!scrollable)
			return false;
		return super.onTouchEvent(event);
	}

	public void setScrollble(boolean scrollable) {
		this.scrollable = scrollable;
	}

}
