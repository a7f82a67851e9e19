/*
 * Receives the push events that PushServiceWrap forwards: registration id, connection changes,
 * message arrival, dismissal and opening, and settings checks.
 */
package com.solvator.pushservice;

import android.content.Context;

/**
 * 推送事件的监听者
 */
public interface RegisterListener {


    void onRegister(String registerId);

    void onConnected(Context context, boolean isConnected);



    void onMessageArrived(String msg);

    void onMessageDismiss(String msg);

    void onMessageOpened(String msg);

    void SettingsCheck(boolean isOn, int source);
}
