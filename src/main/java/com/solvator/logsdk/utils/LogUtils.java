/*
 * Writes timestamped messages to the Android log at error level under one tag, and only once
 * logging is switched on.
 */
package com.solvator.logsdk.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    /**
     * Off by default, so log calls do nothing until setEnabled(true).
     */
    private static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String time = sdf.format(new Date());
            Log.e("FMLogger", time + "：" + msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }
}
