/*
 * Background thread that initializes Realm. run stores the app's flavor market in the static
 * channel, logs it, then passes the app to RealmBusiness.realmInit. FollowMeApp.getInstance() must
 * already return the app when run starts, and start() must be used so the work leaves the calling
 * thread.
 */
package com.solvator.basiclib.service;

import android.util.Log;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.realm.RealmBusiness;

/**
 * 用于初始化
 */

public class InitializeService extends Thread {
    private static final String ACTION_INIT = "com.follolwme.basiclib.action.INIT";
    private static Boolean initialized;
    private static String channel;

    public InitializeService() {
        super("InitializeService");
    }

    private void performInit(FollowMeApp application) {
        Log.d("InitializeService","performInit  channel="+channel);
        RealmBusiness.getInstance().realmInit(application);

        afterInit();

    }

    private void afterInit() {
    }

    @Override
    public void run() {
        super.run();
        channel = FollowMeApp.getInstance().getFlavorMarket();
        performInit(FollowMeApp.getInstance());
    }

}
