/*
 * Static helpers for reading Android resources through one of two contexts. The plain methods
 * always read from the application context returned by Utils.getApp. getResources2 and
 * getCurrentContext prefer the top activity and fall back to the application; every "2" method,
 * getFormattedString and getConfiguration2 build on them. getString2 and getFormattedString first
 * look up an override in the dynamic string table when the current context is a
 * DynamicStringsActivity and an update is needed. Failing that, they use the normal resources.
 */
package com.solvator.basiclib.expand.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.dynamic.DynamicStringsActivity;
import com.solvator.basiclib.utils.dynamic.DynamicStringsApplication;
import com.solvator.basiclib.utils.dynamic.internal.DynamicStringsUtils;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Resources Utils
 */

public class ResUtils {

    @ColorInt
    public static int getColor(@ColorRes int id) {
        // ContextCompat resolves the color against the application context's theme on every API
        // level.
        return ContextCompat.getColor(getAppContext(), id);
    }

    /**
     * Application resources, like getColor; the methods ending in 2 prefer the top activity's.
     */
    public static String getString(@StringRes int id) {
        return getAppContext().getString(id);
    }

    public static String getStringFormat(@StringRes int id, Object... formatArgs) {
        return getAppContext().getString(id, formatArgs);
    }

    public static String getResText(@StringRes int id) {
        // getText may return styled text; toString drops any spans and keeps only the characters.
        return getAppContext().getText(id).toString();
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getAppContext(), id);
    }

    public static float getDimension(@DimenRes int id) {
        return getAppContext().getResources().getDimension(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        // getDimensionPixelOffset truncates the pixel value, for example 10.6 px becomes 10.
        return getAppContext().getResources().getDimensionPixelOffset(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        // getDimensionPixelSize rounds instead, and a non-zero dimension never yields 0. For
        // example, 10.6 px becomes 11 and 0.3 px becomes 1.
        return getAppContext().getResources().getDimensionPixelSize(id);
    }

    public static int getDimen(@DimenRes int id) {
        // This is an alias of getDimensionPixelOffset, so it truncates rather than rounds.
        return getDimensionPixelOffset(id);
    }

    @ColorInt
    public static int getColor2(@ColorRes int id) {
        // The null theme means the color is resolved without any theme; only the resources' own
        // configuration applies.
        return getResources2().getColor(id, null);
    }

    public static ColorStateList getColorStateList2(@ColorRes int id) {
        return getResources2().getColorStateList(id);
    }

    public static Configuration getConfiguration2() {
        return getResources2().getConfiguration();
    }

    @NonNull
    private static Context getAppContext() {
        return Utils.getApp();
    }

    public static float getDimension2(@DimenRes int id) {
        return getResources2().getDimension(id);
    }

    public static int getDimensionPixelOffset2(@DimenRes int id) {
        return getResources2().getDimensionPixelOffset(id);
    }

    public static Drawable getDrawable2(@DrawableRes int id) {
        // As with getColor2, the drawable is loaded with a null theme.
        return getResources2().getDrawable(id, null);
    }

    public static int[] getIntArray2(@ArrayRes int id) {
        return getResources2().getIntArray(id);
    }

    public static Resources getResources2() {
        // Any exception from the top-activity lookup is printed and swallowed, so callers always
        // receive a Resources object.
        try {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                return activity.getResources();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No top activity available: fall back to the application context.
        return getAppContext().getResources();
    }

    public static Context getCurrentContext() {

        // This uses the same fallback as getResources2, so the result is never null as long as
        // Utils.getApp is.
        try {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                return activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No top activity available: fall back to the application context.
        return getAppContext();
    }

    public static String getString2(@StringRes int id) {
        Context context = getCurrentContext();
        // Both conditions must hold before the override table is consulted. The update check
        // always runs against the DynamicStringsApplication instance, whichever activity is on
        // top.
        if (context instanceof DynamicStringsActivity && DynamicStringsUtils.isNeedUpdate(DynamicStringsApplication.getInstance().getApplicationContext())) {
            // Overrides are keyed by the resource entry name, not the id; a string declared as
            // "title" is looked up under the key "title".
            CharSequence charSequence = ((DynamicStringsActivity) context).dynamicStrings().getStringResources().getText(getResources2().getResourceEntryName(id));
            // A null result means the table has no override for this name, so the normal string
            // resource is used.
            if (charSequence != null) {
                return charSequence.toString();
            }
        }
        return getResources2().getString(id);
    }

    public static String getFormattedString(@StringRes int id, Object... formatArgs) {
        Context context = getCurrentContext();
        if (context instanceof DynamicStringsActivity && DynamicStringsUtils.isNeedUpdate(DynamicStringsApplication.getInstance().getApplicationContext())) {
            CharSequence charSequence = ((DynamicStringsActivity) context).dynamicStrings().getStringResources().getText(getResources2().getResourceEntryName(id));
            if (charSequence != null) {
                // The override text itself serves as the format pattern and is formatted with the
                // device's default Locale.
                return String.format(Locale.getDefault(), charSequence.toString(), formatArgs);
            }
        }
        return getResources2().getString(id, formatArgs);
    }

    /**
     * 这个方法 用于替换{@link String#format(String, Object...)},使用默认Locale格式化
     */
    public static String format(String format,Object... args){
        // The device's default Locale is passed explicitly, so locale-sensitive output such as
        // decimal separators follows the device setting.
        return String.format(Locale.getDefault(), format, args);
    }

    public static String[] getStringArray2(@ArrayRes int id) {
        return getResources2().getStringArray(id);
    }

    // 修改光标颜色
    public static void setCursorDrawable(EditText editText){
        // The value is a drawable resource id, and both branches install that id as the cursor.
        int textCursor = R.drawable.edittext_cursor_color;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // API 29 and above provide a public setter that accepts a drawable resource id.
                editText.setTextCursorDrawable(textCursor);
            } else {
                //低于Android 10的版本，用反射设置mCursorDrawableRes字段
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText,textCursor);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }
}
