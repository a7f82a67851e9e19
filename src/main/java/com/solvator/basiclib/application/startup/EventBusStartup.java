/*
 * Installs a default EventBus that neither logs nor posts a follow-up event when a post has no
 * subscriber. It runs off the main thread while the main thread waits for it.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rousetime.android_startup.AndroidStartup;

import org.greenrobot.eventbus.EventBus;

public class EventBusStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
     try {
         // 配置 EventBus
         EventBus.builder()
                 .logNoSubscriberMessages(false)
                 .sendNoSubscriberEvent(false)
                 .installDefaultEventBus();
     }catch (Exception e){
         // Any builder failure, such as a default bus that is already installed, is only printed,
         // so startup goes on.
         e.printStackTrace();
     }
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
