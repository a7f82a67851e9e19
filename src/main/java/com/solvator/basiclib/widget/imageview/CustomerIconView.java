/*
 * Image view whose constructors all lead to the three-argument one, which makes it call
 * CustomerWrap.openChat on click; the picture is set from outside.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solvator.basiclib.sdkwrap.CustomerWrap;

/**
 * 在线客服入口图标：点击打开在线客服（图标由布局设置）
 */
public class CustomerIconView extends AppCompatImageView {

    public CustomerIconView(Context context) {
        this(context, null);
    }

    public CustomerIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setOnClickListener also makes the view clickable; a listener set later by a caller
        // replaces this one.
        setOnClickListener(v -> CustomerWrap.openChat());
    }
}
