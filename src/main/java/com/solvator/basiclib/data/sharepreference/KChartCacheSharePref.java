/*
 * Stores string values under caller-chosen keys in one private SharedPreferences file. saveSymbol
 * writes through the given context and getKey reads through the application context, and both open
 * the same file by name.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * K 线图的缓存，例如最后选择的时间范围
 */
public class KChartCacheSharePref {

    private static final String SHAREPREF_NAME = "KChartCacheSharePref";

    public static void saveSymbol(Context context, String key, String value) {
        // With a null context the save does nothing, rather than falling back to the application
        // context.
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(SHAREPREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Returns null when nothing was saved under the key.
     */
    public static String getKey(String key) {
        SharedPreferences pref = Utils.getApp().getSharedPreferences(SHAREPREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, null);
    }
}
