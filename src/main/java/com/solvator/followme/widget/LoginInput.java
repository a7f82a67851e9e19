/*
 * Builds a single-line login text field from a layout, an optional leading icon and a clear
 * button, all configured from styled XML attributes. Every constructor ends in initView, which
 * reads the attributes, registers this object as the field's text watcher and the clear button's
 * click listener, and installs a focus listener. Each text change and focus change decides whether
 * the clear button shows. Tapping the button empties the field, which in turn hides the button.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;

/**
 *
 * 登陆的输入按钮
 */

public class LoginInput extends LinearLayout implements TextWatcher, View.OnClickListener{
    EditText mEditText;
    LinearLayout mImageViewClear;

    public LoginInput(Context context) {
        this(context, null);
    }

    public LoginInput(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoginInput(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context, attributeSet, defStyle);
    }

    private void initView(Context context, AttributeSet attr, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_login_input, this);

        // Attributes are read by position in the register_input styleable, so these indices follow
        // the order declared there; reordering that declaration changes which value each read
        // returns.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.register_input);
        // Zero, which is also the default, hides the leading icon and uses 10dp left padding; any
        // other value keeps the icon and uses 50dp.
        int promptType = a.getInt(6, 0);
        a.getString(5);
        String hint = a.getString(0);                                         // 提示语句
        // Defaults to -1 when absent. A value of 0 masks the text as a password and 1 asks for a
        // numeric keyboard; anything else leaves the layout's input type.
        int inputType = a.getInt(8, -1);                                 // 按钮输入类型
        // Applied below as a text size in pixels; -1 keeps the layout's size.
        int textWidth = a.getDimensionPixelSize(4, -1);                   // 文字大小
        String declareText = a.getString(7);

        ImageView imageView = (ImageView) view.findViewById(R.id.view_reg_input_prompt);
        mEditText = (EditText) view.findViewById(R.id.view_reg_input_edittext);
        mEditText.addTextChangedListener(this);
        mImageViewClear = (LinearLayout) view.findViewById(R.id.clear_image);
        mImageViewClear.setOnClickListener(this);

        int promptContent = a.getResourceId(1, R.mipmap.followme_v2_login_icon_phone);
        int inputLines = a.getInt(3, -1);
        int addLines = a.getInt(2, -1);

        if (-1 != textWidth) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textWidth);
        }

        imageView.setImageResource(promptContent);

        // Index 2 caps the width in ems and index 3 sets its minimum; -1 leaves either unset.
        if (-1 != addLines) {
            mEditText.setMaxEms(addLines);
        }
        if (-1 != inputLines) {
            mEditText.setMinEms(inputLines);
        }
        mEditText.setSingleLine();

        mEditText.setBackgroundResource(R.drawable.selector_button_login);

        boolean isConfig = false;
        if (0 == promptType) {
            isConfig = false;
        } else {
            isConfig = true;
        }

        int paddingLength = 10;
        if (!isConfig) {
            imageView.setVisibility(View.GONE);
            paddingLength = 10;
        }

        if (isConfig) {
            paddingLength = 50;
        }
        if (null != mEditText) {
            mEditText.setHint(hint);
        }
        if (null != declareText && null != mEditText) {
            mEditText.setText(declareText);
        }

        // 密码
        if (inputType == 0) {
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 电话
        if (1 == inputType) {
            mEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        }
        mEditText.setTextColor(getResources().getColor(R.color.color_3b3c4b));
        a.recycle();

        // Padding is set only after the background, because setting a background resource can
        // replace padding with the drawable's own.
        mEditText.setPadding(DisplayUtils.dip2px(context, paddingLength), 0, 0, 0);

        // The background swaps between the normal and pressed shapes. Padding is read before the
        // swap and restored after it, so the icon gap survives. On blur the clear button hides; on
        // focus it shows only if there is non-blank text.
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int paddingTop = v.getPaddingTop();
                int paddingBottom = v.getPaddingBottom();
                int paddingLeft = v.getPaddingLeft();
                int paddingRight = v.getPaddingRight();
                LogUtils.i("LoginInput left = " + v.getPaddingLeft() + " top  = " + v.getPaddingTop() + " right = " + v.getPaddingRight() + " bottom = " + v.getPaddingBottom());
                int drawable = R.drawable.shape_login_button_normal;
                if (hasFocus) {
                    drawable = R.drawable.shape_login_button_press;
                }

                mEditText.setBackgroundResource(drawable);
                mEditText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                if ( hasFocus ) {
                    setClearButtonStatus();
                } else {
                    mImageViewClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the clear button only when the trimmed text is not blank: "  " keeps it gone, while "
     * a " shows it. This also runs on every text change, not only on focus, so a setText while
     * unfocused can reveal the button.
     */
    final void setClearButtonStatus() {
        String text = mEditText.getText().toString().trim();

        int status = View.GONE;

        if (StringUtils.isBlank(text) || "".equals(text)) {
            status = View.GONE;
        } else {
            status = View.VISIBLE;
        }

        mImageViewClear.setVisibility(status);
    }

    /**
     * This view stays registered as well, so the clear button keeps tracking the text.
     */
    public void addTextChangeListener(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    public void afterTextChanged(Editable editable) {

    }

    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Returns the text trimmed of surrounding whitespace, not the raw content.
     */
    public String getText() {
        return mEditText.getText().toString().trim();
    }

    /**
     * Emptying the text fires onTextChanged, which hides the button again.
     */
    public void onClick(View view) {
        if ( null != mEditText ) {
            mEditText.setText("");
        }
    }

    public void onTextChanged(CharSequence cs, int i, int i2, int i3) {
        setClearButtonStatus();
    }

    /**
     * Places the cursor at the trimmed length, so for "abc  " it lands at 3. Blank text leaves the
     * cursor where it is.
     */
    public void selectionLast() {
        String name = mEditText.getText().toString().trim();
        if (!StringUtils.isBlank(name)) {
            mEditText.setSelection(name.length());
        }
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

}
