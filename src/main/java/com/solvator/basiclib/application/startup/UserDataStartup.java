/*
 * Restores cached user and account data, then starts a one-off background fetch of order data. It
 * runs off the main thread, and the main thread waits for the cache loads.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.Startup;

import java.util.ArrayList;
import java.util.List;

public class UserDataStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        // 加载之前的数据
        UserManager.loadUserFromCache();
        // Accounts load after the user, both synchronously. Only the order fetch goes to a
        // separate thread that create does not wait for.
        AccountManager.loadAccountsFromCache();
        //线程初始化拉取一次订单数据
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The fetch passes null to refresh and may finish after startup has completed.
                OnlineOrderDataManager.getInstance().refresh(null);
            }
        }.start();
        return null;
    }

    @Nullable
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        List<Class<? extends Startup<?>>> list = new ArrayList<>();
        // These are the only ordering rules. NetWorkStartup is not listed, so host setup may not
        // have run when the order fetch starts.
        list.add(InitStartup.class);
        list.add(HwkStartup.class);
        return list;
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
