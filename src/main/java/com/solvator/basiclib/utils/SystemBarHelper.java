/*
 * Colours the status bar and switches its icons and text to the dark variant on Android 6.0 and
 * later.
 */
package com.solvator.basiclib.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class SystemBarHelper {

    /**
     * Android 6.0 及以上：状态栏设为 color，并使用深色的状态栏图标和文字；低版本不做任何事
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarDarkModeForM(Window window, int color) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // A translucent status bar ignores setStatusBarColor, and the colour is painted only when
        // the window draws system bar backgrounds, so both flags are needed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // The OR keeps the view's other system UI flags, and nothing here clears the light flag
        // again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
