/*
 * Plain AppCompatTextView with no added behavior; its three constructors only pass their arguments
 * to the superclass, so XML inflation and styles work exactly as for the parent view.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 使用系统默认字体的文本（与使用数字字体的 {@link PriceTextView} 相对），行为与普通 TextView 相同。
 */
public class DefaultTextView extends AppCompatTextView {

    public DefaultTextView(Context context) {
        super(context);
    }

    public DefaultTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
