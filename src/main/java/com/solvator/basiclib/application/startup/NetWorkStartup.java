package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.di.helper.BaseComponentHelper;
import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.Startup;

import java.util.ArrayList;
import java.util.List;

public class NetWorkStartup extends AndroidStartup<Void> {


    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        initBaseHost();
        // 依赖注入
        BaseComponentHelper.INSTANCE.getAppComponent()
                .inject(FollowMeApp.instance);
        return null;
    }

    @Nullable
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        List<Class<? extends Startup<?>>> list = new ArrayList<>();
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

    /**
     * With host switching on, the stored dev URLs and the "url_type" environment (default 1)
     * replace the built-in values; the trading host and its socket follow the dev node. Otherwise
     * the environment is always 0. ObjectBoxStartup reads this environment to choose its database.
     */
    private void initBaseHost() {
        if (FollowMeApp.instance.isCanChangeHost()) {
            Config.BaseUrlManager.DEV_MAPI_URL = SPUtils.getInstance().getString("url_personal_node", Config.BaseUrlManager.DEV_MAPI_URL);
            Config.BaseUrlManager.DEV_HYBRID_URL = SPUtils.getInstance().getString("url_personal_hybrid", Config.BaseUrlManager.DEV_HYBRID_URL);
            Config.BaseUrlManager.DEV_PUSH_URL = SPUtils.getInstance().getString("url_personal_push", Config.BaseUrlManager.DEV_PUSH_URL);
            // the dev node also carries the trading host and its quote socket
            String node = SPUtils.getInstance().getString("url_personal_node", "");
            if (!node.isEmpty()) {
                Config.BaseUrlManager.TRADE_ONLINE_URL = node;
                Config.BaseUrlManager.DEV_ONLINE_WS_URL = node.replaceFirst("^http", "ws") + "api/v3/followtrade/ws";
            }
            Config.BaseUrlManager.setEnvironment(SPUtils.getInstance().getInt("url_type", 1));


        } else {
            Config.BaseUrlManager.setEnvironment(0);
        }
    }
}
