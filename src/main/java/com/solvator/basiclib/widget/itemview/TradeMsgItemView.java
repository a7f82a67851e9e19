package com.solvator.basiclib.widget.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 订单明细的值: the value line of a detail row, which TextViewUtil fills and colours.
 */
public class TradeMsgItemView extends LinearLayout {
    private TextView mTextValue;

    public TradeMsgItemView(Context context) {
        this(context, null);
    }

    public TradeMsgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeMsgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTextValue = new TextView(context);
        addView(mTextValue);
    }

    public TextView getValueTextView() {
        return mTextValue;
    }

    public void setValue(String value) {
        mTextValue.setText(value);
    }

    public void setValueColor(int color) {
        mTextValue.setTextColor(color);
    }
}
