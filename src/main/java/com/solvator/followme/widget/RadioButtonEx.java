/*
 * A RadioButton without its check circle whose text shows a count, set from an int or a String. A
 * title is read from the widget_radio_button_ex styled attribute or set through setTitile, but
 * this class only stores it and never draws it.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.solvator.followme.R;

public class RadioButtonEx extends RadioButton {

	private String title;
	private String count = "0";

	public RadioButtonEx(Context context) {
		super(context);
		init(context, null, 0);
	}

	public RadioButtonEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public RadioButtonEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		// Removes the default radio circle so only the text remains.
		setButtonDrawable(null);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.widget_radio_button_ex, defStyle, 0);
		// Index 0 of the widget_radio_button_ex styleable supplies the title.
		title = a.getString(0);
		a.recycle();
	}

	public void setCount(int count) {
		// Stores the number as text and shows it; for example, 5 becomes "5". The String overload
		// below shows its text without updating this field.
		this.count = String.valueOf(count);
		setText(this.count);
	}

	public void setCount(String count) {
		setText(count);
	}

	public void setTitile(String title) {
		this.title = title;
	}

}
