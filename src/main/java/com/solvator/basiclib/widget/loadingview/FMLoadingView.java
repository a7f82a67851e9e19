/*
 * Builds a vertical, centred stack in code: a 36dp indeterminate spinner, with a tip line below it
 * that appears only while setTipsTextView has been given non-empty text.
 */
package com.solvator.basiclib.widget.loadingview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 加载中动画：转圈的进度条，下面可带一行提示文字（没有文字时不显示）
 */
public class FMLoadingView extends LinearLayout {

    private TextView tipsTextView;

    public FMLoadingView(Context context) {
        this(context, null);
    }

    public FMLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 36dp to pixels for the current screen; at density 2 this gives 72px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(size, size));
        tipsTextView = new TextView(context);
        tipsTextView.setGravity(Gravity.CENTER);
        tipsTextView.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap below the spinner is a quarter of its size, for example 18px when size is 72px.
        params.topMargin = size / 4;
        addView(tipsTextView, params);
    }

    /**
     * 设置提示文字；为空时隐藏
     */
    public void setTipsTextView(CharSequence tips) {
        tipsTextView.setText(tips);
        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the line, and
        // it takes no space.
        tipsTextView.setVisibility(TextUtils.isEmpty(tips) ? GONE : VISIBLE);
    }
}
