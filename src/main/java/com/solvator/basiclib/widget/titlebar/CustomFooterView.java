/*
 * Builds a 50dp-high centred row that holds a 16dp spinner and a grey 14sp label, and any tap on
 * the row reaches onClick. The isLoading flag is the only state. onClick sets it, shows the
 * spinner, swaps the label and calls the listener, and only stopLoadMoreEnd clears it. The owner
 * must therefore call stopLoadMoreEnd once each requested page has arrived or failed; until then
 * every tap is dropped.
 */
package com.solvator.basiclib.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * 列表底部的"点击加载更多"：点击后显示加载中并通知监听，加载结束后由 {@link #stopLoadMoreEnd()} 恢复。
 */
public class CustomFooterView extends LinearLayout implements View.OnClickListener {

    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private boolean isLoading;
    private OnLoadMoreClickListener onLoadMoreClickListener;

    public CustomFooterView(Context context) {
        this(context, null);
    }

    public CustomFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 50dp becomes pixels through the display density, e.g. 150px at density 3.0; the int cast
        // truncates any fraction.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        int progressSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(progressSize, progressSize);
        // Half the spinner size, 8dp, separates the spinner from the label.
        progressParams.rightMargin = progressSize / 2;
        addView(mProgressBar, progressParams);

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setTextColor(ResUtils.getColor(R.color.color_999999));
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(this);
        // Starts idle: the flag is cleared, the spinner is gone and the idle text is shown.
        stopLoadMoreEnd();
    }

    public void setOnLoadMoreClickListener(OnLoadMoreClickListener onLoadMoreClickListener) {
        this.onLoadMoreClickListener = onLoadMoreClickListener;
    }

    /**
     * 加载结束，恢复显示"点击加载更多"
     */
    public void stopLoadMoreEnd() {
        isLoading = false;
        mProgressBar.setVisibility(GONE);
        mTextView.setText(ResUtils.getString(R.string.brvah_load_complete));
    }

    @Override
    public void onClick(View v) {
        // A tap while loading is ignored, so one tap asks for one page.
        if (isLoading) {
            return;
        }
        // The state switches even when no listener is set, and the footer then stays in loading
        // until stopLoadMoreEnd is called.
        isLoading = true;
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setText(ResUtils.getString(R.string.brvah_loading));
        if (onLoadMoreClickListener != null) {
            onLoadMoreClickListener.onLoadMoreClickListener(v);
        }
    }

    /**
     * Receives the view that was tapped, which is this footer, because the click listener is set
     * on the footer itself.
     */
    public interface OnLoadMoreClickListener {
        void onLoadMoreClickListener(View v);
    }
}
