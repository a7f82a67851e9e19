/*
 * A labelled pair of integer inputs for a search range: the title is read from a styled attribute
 * at construction, and callers read the typed min and max numbers on demand. Any field that does
 * not hold a valid int is reported as -1.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

public class SearchParameterInput extends LinearLayout {

    private EditText editTextMax;
    private EditText editMin;
    private TextView textViewTitle;

    public SearchParameterInput(Context context) {
        this(context, null);
    }

    public SearchParameterInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchParameterInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_search_paramter_input, this);

        // Index 0 of the styleable array is the title, and a missing attribute gives a null title.
        // recycle must follow the read so the TypedArray can be reused.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.view_search_parameter_input, defStyle, 0);
        String title = a.getString(0);
        a.recycle();
        textViewTitle = (TextView) findViewById(R.id.title);
        textViewTitle.setText(title);

        editTextMax = (EditText) findViewById(R.id.max_value);
        editMin = (EditText) findViewById(R.id.min_value);
    }

    /**
     * 获取最大值
     */
    public int getMaxValue() {
        // Integer.valueOf throws for empty text, non-digits or values outside int range, and each
        // of those yields -1. A typed "-1" gives the same result.
        String trim = editTextMax.getText().toString();
        int result = -1;
        try {
            result = Integer.valueOf(trim);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Returned in the order {min, max}, and each element follows its getter's -1 fallback.
     */
    public int[] getMinAndMaxValue() {
        return new int[]{getMinValue(), getMaxValue()};
    }

    /**
     * 获取最小值
     */
    public int getMinValue() {
        String trim = editMin.getText().toString();
        int result = -1;
        try {
            result = Integer.valueOf(trim);
        } catch (Exception e) {

        }
        return result;
    }
}
