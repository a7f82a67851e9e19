/*
 * Keeps the application context and a demo name and flag in static fields shared across the
 * process, with no persistence, so they reset when the process restarts.
 */
package com.solvator.basiclib.config;

import android.content.Context;

/**
 * 缓存
 */
public class DemoCache {

    private static Context appContext;
    private static String demoName;
    private static boolean demoEnabled;

    public static void clearDemoName() {
        demoName = null;
    }

    public static String getDemoName() {
        return demoName;
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isDemoEnabled() {
        return demoEnabled;
    }

    public static void setDemoName(String demoName) {
        DemoCache.demoName = demoName;
    }

    /**
     * Stores getApplicationContext() of the argument, so a passed activity is not retained;
     * getAppContext returns null until this runs.
     */
    public static void initAppContext(Context context) {
        DemoCache.appContext = context.getApplicationContext();
    }


    public static void setDemoEnabled(boolean demoEnabled) {
        DemoCache.demoEnabled = demoEnabled;
    }
}
