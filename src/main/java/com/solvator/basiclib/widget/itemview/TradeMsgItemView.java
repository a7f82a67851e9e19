/*
 * Shows one order detail row as a title text and a value text inflated from a layout, with the
 * title, colors, sizes and alignment read once from XML attributes in the three-argument
 * constructor. The two shorter constructors delegate there, so every instance goes through the
 * same setup. After construction, callers change the value through the setValue overloads,
 * setValueColor or the returned value view, and the title through setTitle with a string resource
 * id.
 */
package com.solvator.basiclib.widget.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;

/**
 * 订单明细（标题+值）
 */
public class TradeMsgItemView extends RelativeLayout {
    private TextView mTextTitle;
    private TextView mTextValue;

    public TradeMsgItemView(Context context) {
        this(context, null);
    }

    public TradeMsgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeMsgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_trader_msg_item, this);
        mTextTitle = (TextView) view.findViewById(R.id.view_trader_msg_item_title);
        mTextValue = (TextView) view.findViewById(R.id.view_trader_msg_item_value);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.trader_msg_item);
        // attribute indices: 0 = title, 1 = center alignment, 2/3 = title/value color, 4/5 = title/value size
        String title = ta.getString(0);
        boolean alignCenter = ta.getBoolean(1, false);
        // Both colors fall back to the same main text color when their attribute is unset, so an
        // unstyled row shows title and value alike.
        int titleTextColor = ta.getColor(2, this.getResources().getColor(R.color.main_text_color));
        int valueTextColor = ta.getColor(3, this.getResources().getColor(R.color.main_text_color));
        // -1 marks an unset size so the layout's own size stays; a set value arrives already
        // converted to whole pixels, e.g. 14sp at density 2 gives 28, which is why setTextSize is
        // called with the pixel unit.
        float titleTextSize = ta.getDimensionPixelSize(4, -1);
        float valueTextSize = ta.getDimensionPixelSize(5, -1);
        if (-1f != titleTextSize) {
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (-1f != valueTextSize) {
            mTextValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        }
        mTextTitle.setTextColor(titleTextColor);
        mTextValue.setTextColor(valueTextColor);
        // One flag drives both texts, so title and value are always aligned alike, either centered
        // or left.
        int alignV = alignCenter ? Gravity.CENTER : Gravity.LEFT;
        mTextTitle.setGravity(alignV);
        mTextValue.setGravity(alignV);
        mTextTitle.setText(title);

        mTextTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.i("on editor listener ");
                // Returning false means the listener does not consume the action, so default
                // handling still runs after the log line.
                return false;
            }
        });
        ta.recycle();
    }

    public TextView getValueTextView() {
        return mTextValue;
    }

    /**
     * Takes a string resource id, not text, because the int overload of setText looks the resource
     * up.
     */
    public void setTitle(int title) {
        mTextTitle.setText(title);
    }

    /**
     * String.valueOf gives Java's float form, e.g. 2.5f shows as 2.5 and 3f as 3.0, with no
     * rounding or grouping applied.
     */
    public void setValue(float value) {
        mTextValue.setText(String.valueOf(value));
    }

    public void setValue(int value) {
        mTextValue.setText(String.valueOf(value));
    }

    public void setValue(String value) {
        mTextValue.setText(value);
    }

    public void setValueColor(int color) {
        mTextValue.setTextColor(color);
    }
}
