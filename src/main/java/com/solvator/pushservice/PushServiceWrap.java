/*
 * Wraps JPush: init starts the push SDK for the application, and stopPush and resumePush toggle
 * it. The notify methods pass push events on to the single listener set on the shared instance.
 */
package com.solvator.pushservice;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Push服务的入口
 */
public class PushServiceWrap {

    /**
     * Set only by init; stopPush and resumePush pass it to JPush, so they need init to have run
     * first.
     */
    private static Application application;
    private static PushServiceWrap instance;
    /**
     * One listener at a time; setting another replaces it, and every notify method does nothing
     * while it is null.
     */
    private RegisterListener listener;

    private PushServiceWrap() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances with separate listeners.
     */
    public static synchronized PushServiceWrap getInstance() {
        if (instance == null) {
            instance = new PushServiceWrap();
        }
        return instance;
    }

    public static void init(Application applicationIn, String channel, boolean mDebug) {
        application = applicationIn;
        JPushInterface.init(applicationIn);
        JPushInterface.setDebugMode(mDebug);
        JPushInterface.setChannel(application, channel);
    }


    public void notifyMessageArrived(String msg) {
        // Copied to a local so the null check and the call use the same listener even if
        // setRegisterListener runs meanwhile.
        RegisterListener listener = this.listener;
        if (listener != null) {
            listener.onMessageArrived(msg);
        }
    }

    public void notifyMessageDismiss(String msg) {
        RegisterListener listener = this.listener;
        if (listener != null) {
            listener.onMessageDismiss(msg);
        }
    }

    public void notifyMessageOpened(String msg) {
        RegisterListener listener = this.listener;
        if (listener != null) {
            listener.onMessageOpened(msg);
        }
    }

    public void notifySettingsCheck(boolean isOn, int source) {
        RegisterListener listener = this.listener;
        if (listener != null) {
            listener.SettingsCheck(isOn, source);
        }
    }

    public void stopPush() {
        JPushInterface.stopPush(application);
    }

    public void resumePush() {
        JPushInterface.resumePush(application);
    }

    public void notifyConnected(Context context, boolean isConnected) {
        RegisterListener listener = this.listener;
        if (listener != null) {
            listener.onConnected(context, isConnected);
        }
    }


    public void notifyRegister(String registrationId) {
        RegisterListener listener = this.listener;
        if (listener != null) {
            listener.onRegister(registrationId);
        }
    }


    /**
     * 设置推送事件的监听者
     */
    public void setRegisterListener(RegisterListener listener) {
        this.listener = listener;
    }
}
