/*
 * Runs a one-off vibration of the given length, and returns quietly when there is no context, no
 * vibrator service or no vibrator hardware.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * 短震动反馈
 */
public class VibratorUtil {

    /**
     * 震动 milliseconds 毫秒；设备没有震动器时什么也不做
     */
    public static void Vibrate(Context context, long milliseconds) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // From API 26 the length goes through a one-shot VibrationEffect at the device's default
        // amplitude; older releases take the plain millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
