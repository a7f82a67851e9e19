/*
 * Screen-size helpers. Both getters read a DisplayMetrics filled from the window manager's default
 * display, or take the resources' display metrics when no window manager service is returned.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class XPopupUtils {

    /** Height of the default display in pixels. */
    public static int getWindowHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /** Width of the default display in pixels. */
    public static int getWindowWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        } else {
            // The fallback returns the resources' own DisplayMetrics object instead of the fresh
            // one; callers only read its width and height.
            metrics = context.getResources().getDisplayMetrics();
        }
        return metrics;
    }
}
