// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;

/** Unit conversion and text measuring helpers. */
public final class Utils {
    public static final float FDEG2RAD = (float) (Math.PI / 180.0);
    private static DisplayMetrics sMetrics;
    private static int sMinFling = 50;
    private static int sMaxFling = 8000;

    private Utils() {
    }

    public static void init(Context context) {
        // A null context keeps the fling limits at 50 and 8000 in this stub, while MPAndroidChart
        // then uses the unscaled ViewConfiguration defaults.
        if (context == null) return;
        sMetrics = context.getResources().getDisplayMetrics();
        ViewConfiguration vc = ViewConfiguration.get(context);
        sMinFling = vc.getScaledMinimumFlingVelocity();
        sMaxFling = vc.getScaledMaximumFlingVelocity();
    }

    private static DisplayMetrics metrics() {
        // If init was not called, this stub converts with the system display metrics, whereas
        // MPAndroidChart logs an error and returns the dp value unchanged.
        return sMetrics != null ? sMetrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / metrics().density;
    }

    /** Scaled pixels (they follow the user's font size) to pixels. */
    public static float convertSpToPixel(float sp) {
        return sp * metrics().scaledDensity;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        String s = text == null ? "" : text;
        paint.getTextBounds(s, 0, s.length(), r);
        return r.height();
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getMinimumFlingVelocity() {
        return sMinFling;
    }

    public static int getMaximumFlingVelocity() {
        return sMaxFling;
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    /** Rounds up to the next number with one significant digit (e.g. 0.0234 gives 0.03). */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0;
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** Number of decimals needed to show numbers of the given step. */
    public static int getDecimals(float number) {
        float i = roundToNextSignificant(number);
        if (Float.isInfinite(i) || i == 0) return 0;
        return (int) Math.ceil(-Math.log10(i)) + 2;
    }

    public static float getNormalizedAngle(float angle) {
        while (angle < 0.f) angle += 360.f;
        return angle % 360.f;
    }
}
