/*
 * Shows a title and a value side by side from an inflated layout. Initial text, sizes and colours
 * come from style attributes, and setters change the text later.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class HorizontalTextView2 extends LinearLayout {

    private View view;
    private TextView title;
    private TextView value;
    /**
     * Holds a colour resource id, resolved with getColor whenever an attribute colour is missing.
     */
    private int defaultColor = R.color.black;

    public HorizontalTextView2(Context context) {
        this(context, null);
    }

    public HorizontalTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        view = layoutInflater.inflate(R.layout.view_horizontal_text2, this);
        title = (TextView) view.findViewById(R.id.title);
        value = (TextView) view.findViewById(R.id.value);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.horizontal_text_view, defStyleAttr, 0);

        // -1 marks an unset size. The int pixel value is widened to float and compared with -1.0f,
        // so a missing attribute keeps the layout's own size.
        float textSize1 = typedArray.getDimensionPixelSize(4, -1);
        float textSize2 = typedArray.getDimensionPixelSize(5, -1);
        String textValue1 = typedArray.getString(0);
        String textValue2 = typedArray.getString(1);
        int textColor1 = typedArray.getColor(2, getResources().getColor(defaultColor));
        int textColor2 = typedArray.getColor(3, getResources().getColor(defaultColor));

        if (-1.0f != textSize1) {
            // Sizes are applied in pixels because getDimensionPixelSize has already converted
            // them.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
        }
        if (-1.0f != textSize2) {
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2);
        }
        // A null string means the attribute was absent, so the layout's text is kept instead of
        // being cleared.
        if (null != textValue1) {
            title.setText(textValue1);
        }
        if (null != textValue2) {
            value.setText(textValue2);
        }
        // Colours are always applied, so without the attributes both texts become black even if
        // the layout set other colours.
        title.setTextColor(textColor1);
        value.setTextColor(textColor2);
        typedArray.recycle();
    }


    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setValue(int resId) {
        value.setText(resId);
    }

    public void setValue(String text) {
        value.setText(text);
    }


    /**
     * Sets the gravity of this layout's content.
     */
    public void setValueGravity(int gravity){
        setGravity(gravity);
    }
}
