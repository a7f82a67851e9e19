/*
 * Static helpers that read and write boolean and int flags in one private SharedPreferences file.
 * When the caller passes a null context they fall back to the application context from
 * Utils.getApp(). Writes use apply(), so they return before the data reaches disk.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 首次标识等本地开关（如图表工具栏是否展开、画线颜色）
 */
public class FirstFlagSharePreference {

    public static final String FILE_NAME = "fm_first_flag";

    private static SharedPreferences getPreferences(Context context) {
        Context ctx = context != null ? context : Utils.getApp();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存过时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Returns defValue when the key was never written, whereas getBoolean always defaults to
     * false.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }
}
