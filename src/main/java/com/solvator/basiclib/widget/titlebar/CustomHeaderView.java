/*
 * A FrameLayout at least 48dp tall stacks three children: the left title at the start, the right
 * text at the end, and an 18dp spinner at the end that starts hidden. Both texts send their taps
 * to onClick. For the left title it finishes the bound activity; for the right text it calls the
 * listener unless isRefreshing is set. showRefreshing and stopRefreshing flip that flag and swap
 * the right text with the spinner. The view never calls them itself, so whoever handles the
 * right-text tap has to.
 */
package com.solvator.basiclib.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * Title bar of the filter pages: a left title (tapping it closes the bound activity, with an optional
 * start icon) and a right text button. While the right button's work runs the text gives way to a
 * small spinner ({@link #showRefreshing()} / {@link #stopRefreshing()}).
 */
public class CustomHeaderView extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftTitle;
    private final TextView mRightTitle;
    private final ProgressBar mProgressBar;
    private Activity mBindActivity;
    private OnClickLister mOnClickLister;
    private boolean isRefreshing;

    public CustomHeaderView(Context context) {
        this(context, null);
    }

    public CustomHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One 16dp value is both texts' horizontal padding and the spinner's end margin, so the
        // spinner's end edge lines up with the end of the right text.
        int padding = dp(16);
        setMinimumHeight(dp(48));

        mLeftTitle = new TextView(context);
        mLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mLeftTitle.setTextColor(ResUtils.getColor(R.color.color_333333));
        mLeftTitle.setGravity(Gravity.CENTER_VERTICAL);
        mLeftTitle.setCompoundDrawablePadding(dp(8));
        mLeftTitle.setPadding(padding, 0, padding, 0);
        addView(mLeftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mRightTitle = new TextView(context);
        mRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTitle.setTextColor(ResUtils.getColor(R.color.color_ff7241));
        mRightTitle.setGravity(Gravity.CENTER_VERTICAL);
        mRightTitle.setPadding(padding, 0, padding, 0);
        addView(mRightTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        mProgressBar = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(dp(18), dp(18), Gravity.END | Gravity.CENTER_VERTICAL);
        progressParams.setMarginEnd(padding);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, progressParams);

        mLeftTitle.setOnClickListener(this);
        mRightTitle.setOnClickListener(this);
    }

    /**
     * Converts dp to pixels and truncates, e.g. at density 2.75, 16dp is 44px and 18dp is 49.5,
     * which becomes 49px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Tapping the left title finishes this activity.
     */
    public void bindActivity(Activity activity) {
        // With a null activity, taps on the left title do nothing; the view holds this reference
        // until it is replaced.
        mBindActivity = activity;
    }

    public void setLeftTitle(CharSequence title) {
        mLeftTitle.setText(title);
    }

    public void setRightTitle(CharSequence title) {
        mRightTitle.setText(title);
    }

    public void setDrawableStartOfLeft(@DrawableRes int resId) {
        // A resId of 0 removes the start icon; the 8dp compound padding set in the constructor
        // spaces the icon from the text.
        mLeftTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setonRightTextViewClickListener(OnClickLister onClickLister) {
        mOnClickLister = onClickLister;
    }

    /**
     * The right button's work started: hide its text, show the spinner, ignore further taps.
     */
    public void showRefreshing() {
        isRefreshing = true;
        // INVISIBLE rather than GONE keeps the right text in measurement, so the bar's size does
        // not change while the spinner shows.
        mRightTitle.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(VISIBLE);
    }

    public void stopRefreshing() {
        isRefreshing = false;
        mProgressBar.setVisibility(GONE);
        mRightTitle.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftTitle) {
            if (mBindActivity != null) {
                mBindActivity.finish();
            }
        } else if (v == mRightTitle) {
            // The flag check also drops a click that reaches the hidden text by other means, such
            // as performClick.
            if (!isRefreshing && mOnClickLister != null) {
                mOnClickLister.onClickListener(v);
            }
        }
    }

    public interface OnClickLister {
        void onClickListener(View v);
    }
}
