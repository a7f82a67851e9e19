/*
 * An EditText whose every constructor swaps the default background for the transport mipmap
 * resource, and which carries a maxLength value kept as a plain field starting at 0.
 */
package com.solvator.basiclib.widget.editText;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solvator.basiclib.R;

public class KeyboardControlEditText extends EditText {
	private int maxLength = 0;

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public KeyboardControlEditText(Context context) {
		super(context);
		// The background is set after super returns, so it replaces any background that XML
		// attributes or the style applied.
		this.setBackgroundResource(R.mipmap.transport);
	}

	public KeyboardControlEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setBackgroundResource(R.mipmap.transport);
	}

	public KeyboardControlEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setBackgroundResource(R.mipmap.transport);
	}
	
	/**
	 * This four-argument form exists only from API 21, where the platform EditText constructor it
	 * forwards to was added.
	 */
	@TargetApi(21)
	public KeyboardControlEditText(Context context, AttributeSet attrs,
			int defStyle, int styleRes) {
		super(context, attrs, defStyle, styleRes);
		this.setBackgroundResource(R.mipmap.transport);
	}
}
