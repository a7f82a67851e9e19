/*
 * A ViewPager whose paging by touch can be switched off. The initial setting comes from a styled
 * attribute read in the constructor, and setScrollble can change it later. When paging is off,
 * both touch hooks return false at once, so the pager neither intercepts nor consumes the events,
 * and they stay with its children or go back to its parent.
 */
package com.solvator.followme.widget;


import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solvator.followme.R;

public class NoTouchScrollViewpager extends ViewPager {
	private boolean scrollable = true;

	public NoTouchScrollViewpager(Context context) {
		this(context, null);
	}

	public NoTouchScrollViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.NoTouchScrollViewpager);
		// Index 0 is the first attribute of the NoTouchScrollViewpager styleable, and it defaults
		// to true when the layout leaves it unset.
		scrollable = ta.getBoolean(0,
				true);
		// A TypedArray must be recycled once its values are read.
		ta.recycle();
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
		if (!scrollable)
			return false;
		return super.onTouchEvent(event);
	}

	public void setScrollble(boolean scrollable) {
		this.scrollable = scrollable;
	}

}
