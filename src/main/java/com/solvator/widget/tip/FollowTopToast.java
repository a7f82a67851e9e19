/*
 * Overrides only applyGravity, which FollowToast.show calls before each toast appears, so every
 * toast from this instance uses top gravity with the stored yOffset.
 */
package com.solvator.widget.tip;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 显示在屏幕顶部（距顶部 yOffset 像素）的 FollowToast
 */
public class FollowTopToast extends FollowToast {

    private final int yOffset;

    public FollowTopToast(Context context, int yOffset) {
        super(context);
        this.yOffset = yOffset;
    }

    @Override
    protected void applyGravity(Toast toast) {
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
    }
}
