/*
 * Switch that can show a new checked state without running its change listener, by keeping its own
 * reference to the listener and detaching it around setChecked.
 */
package com.solvator.basiclib.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮。setCheckedNoEvent 改变状态但不通知 OnCheckedChangeListener（用于回显服务端状态）。
 */
public class SwitchButton extends SwitchCompat {

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * The listener is detached only for this call and reattached afterwards; if none was ever set,
     * null is put back, which changes nothing.
     */
    public void setCheckedNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(checkedChangeListener);
    }
}
