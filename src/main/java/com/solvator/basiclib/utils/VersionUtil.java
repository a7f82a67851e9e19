/*
 * Reads this app's versionName and versionCode from PackageManager, giving "" or 0 when the lookup
 * fails. getVersionName turns the name into an int by keeping only its digits.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class VersionUtil {

    /**
     * 版本名的数字形式：去掉非数字字符后的整数，例如 "6.4.9" 为 649；取不到时为 0
     */
    public static int getVersionName(Context context) {
        // E.g. "6.4.10-beta" becomes "6410". The dots carry no weight, so "6.41" and "64.1" both
        // give 641.
        String digits = getVersionNameString(context).replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            // A digit string larger than Integer.MAX_VALUE throws here and falls back to 0.
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 版本名，例如 "6.4.9"；取不到时为 ""
     */
    public static String getVersionNameString(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号；取不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for only the basic package info. NameNotFoundException is the only
            // exception handled.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
