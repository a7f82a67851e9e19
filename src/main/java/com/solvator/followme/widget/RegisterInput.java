/*
 * A compound input row: a prompt label and an EditText inflated into this LinearLayout and set up
 * from register_input attributes (prompt mode, hint, default text, maximum length, password or
 * number input). When the inner EditText gains or loses focus, its background drawable is swapped,
 * a local broadcast carrying the focus state and this view's id is sent, and then the focus
 * listener, if one was set, is called. setOnFocusChangeListener is overridden to store that
 * listener instead of attaching it to the layout. Most other methods pass straight through to the
 * EditText.
 */
package com.solvator.followme.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class RegisterInput extends LinearLayout {
	/**
	 * The action and extra keys of the local focus broadcast; receivers use KIDKEY to tell which
	 * input changed.
	 */
	public static final String FOCUSCHANGED = "com.solvator.followme.ResisterInput.FOCUSCHANGED";
	public static final String KISFOCUSKEY = "com.solvator.followme.ResisterInput.KISFOCUSKEY";
	public static final String KIDKEY = "com.solvator.followme.ResisterInput.KIDKEY";


	private EditText mEditText;
	private OnFocusChangeListener focusListener;
	/**
	 * setMyPadding records these values, but changeBorderColor reads the padding from the view
	 * itself instead.
	 */
	private int paddingLeft = -1, paddingRight = -1, paddingBottom = -1, paddingTop = -1;
	LocalBroadcastManager localBroadcastManager;



	public RegisterInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWiew(context, attrs, defStyle);
	}

	public RegisterInput(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RegisterInput(Context context) {
		this(context, null);
	}

	// 输入框变色
	final void changeBorderColor(View v, boolean hasFocus) {
		// The current padding is read before the background changes and restored afterwards,
		// because setting a background drawable can replace the view's padding with the drawable's
		// own.
		int paddingBottom = v.getPaddingBottom();
		int paddingTop = v.getPaddingTop();
		int paddingLft = v.getPaddingLeft();
		int paddingRight = v.getPaddingRight();
		int backgroudRes = hasFocus ? R.drawable.shape_register_button_press
				: R.drawable.shape_register_button_normal;

		mEditText.setBackgroundResource(backgroudRes);
		mEditText.setPadding(paddingLft, paddingTop, paddingRight, paddingBottom);
	}

	@SuppressLint("InlinedApi")
	private void initWiew(Context context, AttributeSet attrs, int defStyle) {
		// Inflating with this as the root attaches the layout's children directly to this
		// LinearLayout.
		View parent = LayoutInflater.from(context).inflate(R.layout.view_reg_input, this);
		localBroadcastManager = LocalBroadcastManager.getInstance(context);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.register_input);


		//布局属性
		int promptMode = a.getInt(6, 0);
		//提示文本
		String prompt = a.getString(5);
		//输入文本默认txt
		String txtHint = a.getString(0);
		//输入模式：0 为密码，1 为数字
		int inputType = a.getInt(8, -1);
		//默认文本
		String defaultTxt = a.getString(7);

		TextView promptView = (TextView) parent
				.findViewById(R.id.view_reg_input_prompt);

		mEditText = (EditText) parent.findViewById(R.id.view_reg_input_edittext);

		// promptMode 0, the default, hides the label and gives the text field a 10 px left
		// padding; any other value keeps the label.
		boolean hidePrompt = promptMode == 0 ? false : true;
		if (!hidePrompt) {
			promptView.setVisibility(View.GONE);
			mEditText.setPadding(10, 0, 0, 0);
		}

		// The maximum length defaults to 16 characters; LengthFilter drops typed or pasted text
		// beyond it.
		int inputLectgh = a.getInt(2, 16);
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputLectgh) });

		if (null != prompt) {
			promptView.setText(prompt);
		}

		if (null != mEditText) {
			mEditText.setHint(txtHint);
		}

		if (null != defaultTxt && null != mEditText) {
			mEditText.setText(defaultTxt);
		}

		// The default of -1 leaves the layout's own input type. 0 masks the text as a password,
		// and 1 asks for a numeric keyboard through the raw input type.
		if (0 == inputType) {
			mEditText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}

		if (1 == inputType) {
			mEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		}

		mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				changeBorderColor(v, hasFocus);
				Intent intent = new Intent(FOCUSCHANGED);
				intent.putExtra(KISFOCUSKEY, hasFocus);
				// getId() is this RegisterInput's id, not the EditText's; it is View.NO_ID when no
				// id was set.
				intent.putExtra(KIDKEY, getId());
				localBroadcastManager.sendBroadcast(intent);
				if (focusListener != null) {
					focusListener.onFocusChange(v, hasFocus);
				}
			}
		});
		// Recycled only after every attribute has been read, since the TypedArray must not be used
		// after recycle.
		a.recycle();
	}

	public void addTextChangeListener(TextWatcher textWatcher) {
		mEditText.addTextChangedListener(textWatcher);
	}

	public EditText getEditText() {
		return mEditText;
	}

	public String getText() {
		// Returns the text with surrounding whitespace trimmed, so "  ab " gives "ab".
		return mEditText.getText().toString().trim();
	}

	public void removeTextChangedListener(TextWatcher textWatcher) {
		mEditText.removeTextChangedListener(textWatcher);
	}

	/***
	 * 设置是否编辑
	 * @param flag
     */
	public void setEnable(boolean flag){
		// The text colour is set to second_text_color whether the flag is true or false.
		mEditText.setEnabled(flag);
		mEditText.setFocusable(flag);
		mEditText.setSelected(flag);
		mEditText.setTextColor(getResources().getColor(R.color.second_text_color));
	}

	@Override
	public void setFocusable(boolean focusable) {
		// Changes the focusability of the inner EditText only; this layout's own focusable flag is
		// not changed.
		mEditText.setFocusable(focusable);
	}

	public void setInputType(int type) {
		mEditText.setInputType(type);
	}

	public void setMyPadding(int left, int top, int right, int bottom) {
		paddingLeft = left;
		paddingBottom = bottom;
		paddingRight = right;
		paddingTop = top;
		mEditText.setPadding(left, top, right, bottom);
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		// The stored listener is called from the EditText's focus callback, so it receives the
		// EditText as v rather than this layout.
		focusListener = l;
	}

	public void setText(int resId) {
		mEditText.setText(resId);
	}

	public void setText(String txt) {
		mEditText.setText(txt);
	}
}
