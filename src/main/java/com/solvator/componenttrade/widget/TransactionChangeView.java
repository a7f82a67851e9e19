package com.solvator.componenttrade.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.componenttrade.R;

/**
 * Quote bar showing bid on the left, labelled as selling, and ask on the right, labelled as
 * buying, with the spread in the centre. A price change is shown either by the side's background
 * (the default) or, after setSetTextColor(true), by its text colour.
 */
public class TransactionChangeView extends FrameLayout implements View.OnClickListener {
    private TextView tvLeft, tvCenter, tvRight;
    private boolean useTextColor = false;

    public interface OnLeftRightClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    private OnLeftRightClickListener mOnLeftRightClickListener;

    public TransactionChangeView(Context context) {
        this(context, null);
    }

    public TransactionChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_transaction_change, this);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvCenter = findViewById(R.id.tv_center);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the side texts have click listeners.
        if (mOnLeftRightClickListener != null) {
            if (v == tvLeft) {
                mOnLeftRightClickListener.onLeftClick(v);
            } else if (v == tvRight) {
                mOnLeftRightClickListener.onRightClick(v);
            }
        }
    }

    public void setOnLeftRightClickListener(OnLeftRightClickListener onLeftRightClickListener) {
        this.mOnLeftRightClickListener = onLeftRightClickListener;
    }

    public void setLeftBackground(int color) {
        tvLeft.setBackgroundColor(color);
    }

    public void setRightBackground(int color) {
        tvRight.setBackgroundColor(color);
    }

    /**
     * true shows a price change by text colour and leaves the backgrounds as set.
     */
    public void setSetTextColor(boolean useTextColor) {
        this.useTextColor = useTextColor;
    }

    public void setCenterTextVisiable(int visibility) {
        tvCenter.setVisibility(visibility);
    }

    public void setValue(BaseSymbolModel symbol) {
        // A null symbol leaves the last quotes on screen.
        if (symbol == null) {
            return;
        }
        if (useTextColor) {
            StringUtils.setOnlineTxTextColorStyle(tvLeft, symbol.getBID(), symbol.getBID_CHANGE());
            StringUtils.setOnlineTxTextColorStyle(tvRight, symbol.getASK(), symbol.getASK_CHANGE());
        } else {
            StringUtils.setOnlineTxTextStyle(tvLeft, symbol.getBID(), symbol.getBID_CHANGE());
            StringUtils.setOnlineTxTextStyle(tvRight, symbol.getASK(), symbol.getASK_CHANGE());
        }
        // The label is prepended after styling; TextUtils.concat keeps the price spans.
        tvLeft.setText(TextUtils.concat(getContext().getString(R.string.sold_out), "\n", tvLeft.getText()));
        tvRight.setText(TextUtils.concat(getContext().getString(R.string.buyin), "\n", tvRight.getText()));
        tvCenter.setText(StringUtils.getSpread(symbol));
    }
}
