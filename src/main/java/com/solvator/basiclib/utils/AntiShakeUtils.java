/*
 * Rejects repeated clicks by storing the last accepted click time in a view tag and refusing
 * clicks that arrive too soon after it.
 */
package com.solvator.basiclib.utils;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.solvator.basiclib.R;

/**
 * 多次点击屏蔽
 */

public class AntiShakeUtils {

    /**
     * Default minimum gap, in milliseconds, between two accepted clicks.
     */
    private static final long INTERNAL_TIME = 1000L;

    public static boolean isInvalidClick(@NonNull View v) {
        return isInvalidClick(v, INTERNAL_TIME);
    }

    /**
     * The first click on a view is always accepted. A rejected click does not refresh the tag, so
     * the window counts from the last accepted click: with 1000 ms, clicks at 0, 600 and 1100 ms
     * are accepted, rejected and accepted.
     */
    public static boolean isInvalidClick(@NonNull View view, @IntRange(from = 0) long internalTime) {
        long previousTime;
        long currentTime = System.currentTimeMillis();
        Object object = view.getTag(R.id.last_click_time);
        if (object == null) {
            view.setTag(R.id.last_click_time, currentTime);
            return false;
        }
        previousTime = (long) object;
        boolean isInvalid = currentTime - previousTime < internalTime;
        if (!isInvalid) {
            view.setTag(R.id.last_click_time, currentTime);
        }
        return isInvalid;
    }

}
