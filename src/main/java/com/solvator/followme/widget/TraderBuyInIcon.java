/*
 * Renders an order side badge: setCMD turns an order command code into a buy or sell label with
 * white text and a matching background shape.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

/**
 * 买入 卖出图标，按钮
 */
public class TraderBuyInIcon extends LinearLayout {
    private TextView mTextTitle;
    private Context  mContext;

    public TraderBuyInIcon(Context context) {
        this(context,null);
    }

    public TraderBuyInIcon(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TraderBuyInIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        View view= LayoutInflater.from(context).inflate(R.layout.view_trader_in_out_icon, this);
        mTextTitle=(TextView) view.findViewById(R.id.title);
    }

    /**
     * 现实文本内容
     * @param text
     */
    private void setText(String text){
        mTextTitle.setText(text);
        // The float overload uses scaled pixels, so the label is set to 12sp each time text is
        // set, overriding any size from the layout.
        mTextTitle.setTextSize(12.f);
    }

    /**
     * 设置文字颜色
     * @param colorId
     */
    private void setTextColor(int colorId){
        mTextTitle.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置 订单 买入还是 卖出 cmd
     * @param cmd
     */
    public void setCMD(int cmd){
        setTextColor(R.color.white);//设置统一文字颜色
        // cmd 0, 4 and 2 are buy orders
        if(cmd==0||cmd==4||cmd==2){
            setText(mContext.getString(R.string.buy));
            this.setBackgroundResource(R.drawable.shape_trader_order_buy_icon);
            return;
        }else {
            setText(mContext.getString(R.string.sell));
            this.setBackgroundResource(R.drawable.shape_trader_order_sell_icon);

        }
    }
}
