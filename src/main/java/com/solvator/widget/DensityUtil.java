/*
 * Rescales the application's and the given context's display metrics so that the screen width
 * always counts as 360 dp. On the first call it records the original density and font-scaled
 * density in static fields and registers a callback that refreshes the font-scaled base when the
 * font scale changes. Each call then derives the new density, scaled density and dpi from the
 * pixel width and writes them to both metrics objects.
 */
package com.solvator.widget;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DensityUtil {

    //屏幕密度
    private static float baseDensity;
    //字体缩放密度
    private static float baseScaledDensity;


    /**
     * 屏幕密度根据宽度比例变化，不适配高度
     */
    public static void adaptDensity(Context context,Application application) {
        //获取屏幕宽高（px）
        final DisplayMetrics displayMetrics =
                application.getResources().getDisplayMetrics();

        // A zero base density marks the first call, so the originals are captured and the callback
        // registered only once per process.
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            //屏幕密度变化监听
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //字体缩放密度变化
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Re-reads scaledDensity from the application's metrics object, the same
                        // object this method overwrites below.
                        baseScaledDensity = displayMetrics.scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() {

                }
            });
        }
        //计算适配后的密度（以360为设计宽度）
        final float targetDensity = displayMetrics.widthPixels / 360.0F;
        // Keeps the user's font scale: e.g. width 1080 px gives 3.0; with base 2.75 and scaled
        // base 3.025, the result is 3.025 / 2.75 × 3.0 = 3.3.
        final float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        // 160 is the baseline dpi for density 1.0, so a density of 3.0 gives 480.
        final int targetDensityDpi = (int) (160 * targetDensity);

        //更新系统密度
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        //更新context的密度
        final DisplayMetrics activityDisplayMetrics =
                context.getResources().getDisplayMetrics();
        // Views inflated from this context read its own metrics, so the same three values are
        // written there too.
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
