package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 页面数据的本地缓存（列表首页、图表缩放等），退出登录或切换环境时整体清除
 */
public class CacheSharePreference {

    public static final String FILE_NAME = "fm_cache";

    private static SharedPreferences getPreferences(Context context) {
        Context ctx = context != null ? context : Utils.getApp();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有缓存时返回 ""
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    /**
     * 清除全部缓存
     */
    public static void clearCache() {
        getPreferences(null).edit().clear().apply();
    }

    /**
     * 切换环境时清除缓存的列表数据（缓存只有这一份，所以全部清除，并立即写入）
     */
    public static void clearChineseListCache() {
        getPreferences(null).edit().clear().commit();
    }
}
