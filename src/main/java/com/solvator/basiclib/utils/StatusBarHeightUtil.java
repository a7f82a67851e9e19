/*
 * Returns the status bar height in pixels from the framework dimension, with a fallback based on
 * screen density.
 */
package com.solvator.basiclib.utils;

import android.content.Context;

/**
 * 状态栏高度
 */
public class StatusBarHeightUtil {

    /**
     * 系统状态栏高度（px）；取不到时按 25dp 计算
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        // getIdentifier returns 0 when the resource is missing. E.g. at density 3.0 the fallback
        // is 75 px.
        return (int) (25 * context.getResources().getDisplayMetrics().density);
    }
}
