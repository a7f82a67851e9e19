/*
 * Loads global and app config, syncs the JS URLs and, when a log service is registered, sets up
 * Datadog logging, tracking consent and user info. It runs off the main thread without the main
 * thread waiting.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.bridge.ServiceBridgeManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.utils.global.FollowmeConfig;
import com.solvator.basiclib.utils.global.GlobalConfig;
import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.Startup;

import java.util.ArrayList;
import java.util.List;

public class NetworkDataStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        GlobalConfig.init();
        FollowmeConfig.INSTANCE.init(context);
        UrlManager.Url.syncJsUrls();
        // The log service is optional, and when it is absent all three logging steps are skipped.
        // When present, Datadog starts first, then consent, then user info.
        if (ServiceBridgeManager.logService != null){
            ServiceBridgeManager.logService.initDataDog(context);
            ServiceBridgeManager.logService.setTrackingConsent();
            ServiceBridgeManager.logService.setUserInfo();
        }
        return null;
    }

    @Nullable
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        List<Class<? extends Startup<?>>> list = new ArrayList<>();
        // Both listed tasks finish before create runs, so the config and URL steps can use the box
        // store and the host values that NetWorkStartup sets.
        list.add(ObjectBoxStartup.class);
        list.add(NetWorkStartup.class);
        return list;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
