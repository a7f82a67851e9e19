/*
 * Opens the ObjectBox store into FollowMeApp's shared field, then clears expired drafts on a
 * background thread. It runs off the main thread while the main thread waits, and it declares no
 * dependencies.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.objectbox.MyObjectBox;
import com.solvator.basiclib.sdkwrap.SQLWrap;
import com.rousetime.android_startup.AndroidStartup;

public class ObjectBoxStartup extends AndroidStartup<Void> {

    private void initObjectBox() {
        // Environment 0 uses the default database name. Any positive value, such as 1, opens
        // Config.DEBUG_DB_NAME so test data stays apart.
        if (Config.BaseUrlManager.getEnvironment() > 0) {//测试环境数据库分开
            FollowMeApp.mBoxStore = MyObjectBox.builder()
                    .androidContext(FollowMeApp.instance)
                    .name(Config.DEBUG_DB_NAME)
                    .build();
        } else {
            FollowMeApp.mBoxStore = MyObjectBox.builder()
                    .androidContext(FollowMeApp.instance)
                    .build();
        }

        //清理掉本地数据库已过期的草稿
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This cleanup starts only after mBoxStore is assigned, and create returns without
                // waiting for it.
                SQLWrap.removeExpiredEdits();
            }
        }).start();

    }

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        initObjectBox();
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
