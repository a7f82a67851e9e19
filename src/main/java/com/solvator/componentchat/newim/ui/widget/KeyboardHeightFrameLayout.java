package com.solvator.componentchat.newim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A panel (the emoji keyboard) that takes the height of the soft keyboard when shown, so the
 * screen does not jump when one replaces the other.
 */
public class KeyboardHeightFrameLayout extends FrameLayout implements InputAwareLayout.InputView {

    public KeyboardHeightFrameLayout(Context context) {
        this(context, null);
    }

    public KeyboardHeightFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardHeightFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void show(int height, boolean immediate) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && height > 0 && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(boolean immediate) {
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
