/*
 * Reports whether the device has a connected active network, either from a given Context or from
 * the application held by FollowMeApp.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvator.basiclib.application.FollowMeApp;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * 当前是否有可用的网络连接
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnect(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network this is null. isConnected is false for a network that is still
        // connecting.
        return info != null && info.isConnected();
    }

    /**
     * 应用当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable() {
        // Needs no context from the caller, so it can be used where none is at hand.
        return isConnect(FollowMeApp.getInstance().getApplication());
    }
}
