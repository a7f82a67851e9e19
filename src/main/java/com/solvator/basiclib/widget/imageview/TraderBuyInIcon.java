/*
 * Shows a small "Buy" or "Sell" tag. It inflates view_trader_in_out_icon into itself and keeps
 * that layout's title TextView. Either an order command code or a boolean picks the label, the
 * background shape and the text color.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

public class TraderBuyInIcon extends LinearLayout {

    private TextView mTextTitle;
    private Context mContext;

    public TraderBuyInIcon(Context context) {
        this(context, null);
    }

    public TraderBuyInIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraderBuyInIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with this as root attaches the layout's children to this view, so findViewById
        // on the returned root finds the title.
        mTextTitle = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_trader_in_out_icon, this)
                .findViewById(R.id.title);
    }

    private void setText(String str) {
        mTextTitle.setText(str);
        // TextView.setTextSize(float) uses sp, so the label is 12 sp.
        mTextTitle.setTextSize(12);
    }

    private void setTextColor(int color) {
        // Takes a color resource id, not a color value, and resolves it through Resources.
        mTextTitle.setTextColor(getResources().getColor(color));
    }

    /**
     * @param cmd 0、2、4 为买入，其余为卖出
     */
    public void setCMD(int cmd) {
        // Each branch below then sets its own text color on the title.
        setTextColor(R.color.white);
        // Only codes 0, 2 and 4 give Buy; for example, 1, 3, 5 or a negative code all give Sell.
        if (cmd == 0 || cmd == 4 || cmd == 2) {
            setText("Buy");
            setBackgroundResource(R.drawable.shape_trader_order_buy_icon_new);
            mTextTitle.setTextColor(ResUtils.getColor(R.color.color_576780));
        } else {
            setText("Sell");
            setBackgroundResource(R.drawable.shape_trader_order_sell_icon_new);
            mTextTitle.setTextColor(Color.WHITE);
        }
    }

    /**
     * Gives the same two looks as setCMD, chosen directly by the flag.
     */
    public void setIsBuy(boolean isBuy) {
        setTextColor(R.color.white);
        if (isBuy) {
            setText("Buy");
            setBackgroundResource(R.drawable.shape_trader_order_buy_icon_new);
            mTextTitle.setTextColor(ResUtils.getColor(R.color.color_576780));
        } else {
            setText("Sell");
            setBackgroundResource(R.drawable.shape_trader_order_sell_icon_new);
            mTextTitle.setTextColor(Color.WHITE);
        }
    }
}
