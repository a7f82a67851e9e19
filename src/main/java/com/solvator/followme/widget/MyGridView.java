/*
 * A GridView whose height comes from all of its rows instead of a fixed box. The width spec passes
 * through unchanged, and the height spec is replaced with a very large AT_MOST limit. GridView
 * then sizes itself to fit every row, which suits a grid placed inside another scrolling
 * container.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	private Context context;

	public MyGridView(Context context) {
		this(context, null);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The right shift by two keeps the size within the 30 bits that MeasureSpec leaves for
		// size, because the top two bits hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
