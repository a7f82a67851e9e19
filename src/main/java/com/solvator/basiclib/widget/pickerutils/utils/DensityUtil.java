/*
 * Converts dp to px with the system display density, adding 0.5 before truncating; 3dp at density
 * 1.5 gives 5px.
 */
package com.solvator.basiclib.widget.pickerutils.utils;

import android.content.res.Resources;

/**
 * dp 转 px（按系统显示密度，四舍五入）
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
