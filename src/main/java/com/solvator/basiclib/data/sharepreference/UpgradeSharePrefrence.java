/*
 * Writes one long under the key ignore_time in a private SharedPreferences file, using
 * Utils.getApp() when the context is null; each call replaces the previous value.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 升级/公告弹窗上次被用户关掉的时间
 */
public class UpgradeSharePrefrence {

    public static final String FILE_NAME = "fm_upgrade";

    private static SharedPreferences getPreferences(Context context) {
        Context ctx = context != null ? context : Utils.getApp();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 记下关掉弹窗的时间
     */
    public static void setIngoreTime(Context context, long time) {
        getPreferences(context).edit().putLong("ignore_time", time).apply();
    }
}
