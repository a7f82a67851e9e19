/*
 * Orange notice bar that switches between a connecting message and a caller-supplied failure text;
 * isConnecting decides whether setCustomText shows its text at once or keeps it until
 * dismissConnecting.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * 行情/交易连接失败时的提示条。连接中显示连接中的文字，连接失败时显示 {@link #setCustomText} 设置的文字；
 * 是否显示由调用方控制。
 */
public class ConnectFailView extends AppCompatTextView {

    private CharSequence customText;
    /**
     * True between showConnecting and dismissConnecting; while set, new failure text is only
     * stored.
     */
    private boolean isConnecting;

    public ConnectFailView(Context context) {
        this(context, null);
    }

    public ConnectFailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ConnectFailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(ResUtils.getColor(R.color.color_ff7241));
        setBackgroundColor(ResUtils.getColor(R.color.color_ff7241_30p));
        // 8 dp of padding, converted to pixels with the current display metrics.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
    }

    /**
     * 连接失败的提示文字；连接中时先保存，结束连接中后显示
     */
    public void setCustomText(CharSequence text) {
        customText = text;
        if (!isConnecting) {
            setText(text);
        }
    }

    /**
     * 切换为连接中状态，不改变可见性
     */
    public void showConnecting() {
        // Calling this twice does no harm; the stored failure text is not touched.
        isConnecting = true;
        setText(ResUtils.getString(R.string.trade_main_connecting));
    }

    /**
     * 结束连接中状态，恢复失败提示文字
     */
    public void dismissConnecting() {
        isConnecting = false;
        // If setCustomText was never called, customText is null and the bar becomes empty.
        setText(customText);
    }

    /**
     * Replaces the translucent orange background set in the constructor.
     */
    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
