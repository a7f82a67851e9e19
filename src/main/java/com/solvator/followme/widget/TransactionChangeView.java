/*
 * Shows a symbol quote as a sell price on the left and a buy price on the right, each under its
 * label, with a center value set by StringUtils.setDiancha. Taps on the left and right prices go
 * to an optional listener. The center field has no click handling.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.utils.StringUtils;

public class TransactionChangeView extends FrameLayout implements View.OnClickListener {
    private TextView tvLeft, tvCenter, tvRight;
    private Context context;


    /**
     * Receives taps on the left (sell) and right (buy) prices.
     */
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
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_transaction_change, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvCenter = (TextView) findViewById(R.id.tv_center);
        tvLeft.setOnClickListener(this);
        // Only the two side views get this listener, so the center field is never routed to the
        // callback.
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (mOnLeftRightClickListener != null) {
            switch (v.getId()) {
                case R.id.tv_left:
                    mOnLeftRightClickListener.onLeftClick(v);
                    break;
                case R.id.tv_right:
                    mOnLeftRightClickListener.onRightClick(v);
                    break;
            }
        }
    }

    public void setOnLeftRightClickListener(OnLeftRightClickListener onLeftRightClickListener) {
        this.mOnLeftRightClickListener = onLeftRightClickListener;
    }

    /**
     * A null symbol leaves the previous quote on screen. The price is styled first and the label
     * is prepended afterwards.
     */
    public void setValue(MT4Symbol symbol) {
        if (symbol != null) {
            StringUtils.setOnlineTxTextStyle(tvLeft, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextStyle(tvRight, symbol.getAsk(), symbol.getAskChange());
            // TextUtils.concat keeps spans from the styled price text, so the styling set one line
            // up survives the added label.
            tvLeft.setText(TextUtils.concat(context.getString(R.string.sold_out), "\n", tvLeft.getText()));
            tvRight.setText(TextUtils.concat(context.getString(R.string.buyin), "\n", tvRight.getText()));
           StringUtils.setDiancha(tvCenter, symbol);
        }
    }

    /**
     * Same layout as the MT4Symbol version, for a Symbol.
     */
    public void setValue(Symbol symbol) {
        if (symbol != null) {
            StringUtils.setOnlineTxTextStyle(tvLeft, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextStyle(tvRight, symbol.getAsk(), symbol.getAskChange());
            tvLeft.setText(TextUtils.concat(context.getString(R.string.sold_out), "\n", tvLeft.getText()));
            tvRight.setText(TextUtils.concat(context.getString(R.string.buyin), "\n", tvRight.getText()));
            StringUtils.setDiancha(tvCenter, symbol);
        }
    }


}
