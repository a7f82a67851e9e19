/*
 * Keeps one random anonymous id for statistics in a private SharedPreferences file and returns
 * that same id until the app's data is cleared.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 与统计相关的设备标识
 */
public class AndroidWrapUtils {

    private static final String PREF_NAME = "statistics_anonymous";
    private static final String KEY_ANONYMOUS_ID = "anonymous_id";

    /**
     * 匿名 ID: 首次调用时生成一个随机 UUID 并保存，之后一直返回同一个值
     */
    public static synchronized String getSensorAnonymousId(Context context) {
        if (context == null) {
            return "";
        }
        // synchronized stops two threads from both finding no id and saving different ones. apply
        // updates the in-memory value at once, so later reads see it before the disk write
        // finishes.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ANONYMOUS_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_ANONYMOUS_ID, id).apply();
        }
        return id;
    }
}
