/*
 * Keeps the server-supplied app configuration and the user's audit rights in static fields, loaded
 * from local storage and refreshed over the network. init starts a background thread that reads
 * both stored copies and, without waiting for it, sends both network requests. getGlobalConfig
 * fetches the config on the IO scheduler, handles the reply on the main thread with retries
 * through RetryObservable, and saves the result in memory and storage. It then gives the listener
 * the config field chosen by a type code and posts a MarketVerifyEvent. Most accessors answer from
 * the cached model when one exists and otherwise start a fetch with their own type code.
 */
package com.solvator.basiclib.utils.global;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.event.MarketVerifyEvent;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.RetryObservable;
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse;
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel;
import com.solvator.basiclib.utils.SPUtilsWrapKt;
import com.solvator.basiclib.utils.VersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GlobalConfig {
    /**
     * Type codes 1 to 11 choose which ConfigModel field getGlobalConfig passes to the listener; 0
     * refreshes the cache without calling any listener.
     */
    private static final int TYPE_FB_AWARD = 1;
    private static final int TYPE_CHANNEL_ANDROID = 2;
    private static final int TYPE_ICON_CONFIG = 3;
    private static final int TYPE_MENU_FLAG = 4;
    /**
     * 上传文件大小
     */
    private static final int TYPE_FILE_FLAG = 5;
    /**
     * 交易笔记开关
     */
    private static final int TYPE_TRADE_NOTES_FLAG = 6;
    private static final int TYPE_NATION = 7;
    private static final int TYPE_USER = 8;
    public static final int TYPE_APPSWITCH = 9;
    /**
     * 大赛地址
     */
    public static final int TYPE_CONTESTURL = 10;
    public static final int TYPE_REPORTLINK = 11;
    /**
     * Holds the subscription of the latest config request; each call to getGlobalConfig replaces
     * it.
     */
    private static Disposable disposable;
    private static Disposable disposableUserRights;
    /**
     * Null until a fetch succeeds or a stored copy is read by init or getSyncChannelAndroid;
     * accessors test it to choose between answering at once and fetching.
     */
    private static ConfigModel configModel;
    private static SimpleValueResponse userRights;
    /**
     * Storage keys under which SPUtilsWrapKt persists the config and the rights objects.
     */
    private static final String GLOBAL_CONFIG_KEY = "GLOBAL_CONFIG_KEY";
    private static final String GLOBAL_USER_RIGHTS = "GLOBAL_USER_RIGHTS";


    /**
     * Called on the main thread with the requested value, or with null when the request fails.
     */
    public interface SuccessListener<T> {
        void onData(T data);
    }

    /**
     * Unlike most accessors, this skips the cache and always sends a request.
     */
    public static void getAppSwitch(SuccessListener<ConfigModel.appSwitchBean> listener) {
        getGlobalConfig(TYPE_APPSWITCH, listener);
    }

    public static void getChannelAndroid(SuccessListener<List<ConfigModel.ChannelsBean>> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_CHANNEL_ANDROID, listener);
        } else {
            if (listener != null)
                listener.onData(configModel.getChannels());
        }
    }

    /**
     * While nothing is cached this returns "" and starts a fetch with no listener, so a later call
     * can return the loaded URL.
     */
    public static String getCompetitionUrl() {
        if (configModel == null) {
            getGlobalConfig(TYPE_CONTESTURL, null);
            return "";
        } else {
            return configModel.getContestUrl();
        }
    }

    public static void getFbBindPhoneAward(SuccessListener<Integer> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_FB_AWARD, listener);
        } else {
            if (listener != null)
                listener.onData(configModel.getFb_bind_phone_award());
        }
    }

    /**
     * The listener is a raw type, so the caller must match the type code to the listener's generic
     * type: for example, type 5 (TYPE_FILE_FLAG) delivers getMaxFileUploadSize to a
     * SuccessListener<Integer>.
     */
    @SuppressLint("CheckResult")
    public static void getGlobalConfig(int type, SuccessListener listener) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.isDisposed();
        }
        // Sends the fixed value "3", the app version name and the stored main_menu_flag int, which
        // defaults to 0.
        disposable = HttpManager.getInstance()
                .getSocialApi()
                .getGlobalConfig("3", "" + VersionUtil.getVersionName(FollowMeApp.getInstance()), SPUtils.getInstance().getInt("main_menu_flag", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryObservable(3, 1000))
                .subscribe(response -> {
                    // A reply that is not successful or has no data leaves the cache as it is and
                    // calls no listener; only the error path below passes null.
                    if (response.isSuccess() && response.getData() != null) {
                        configModel = response.getData();
                        SPUtilsWrapKt.put(GLOBAL_CONFIG_KEY, configModel);
                        // init passes type 0 here, so the startup fetch only fills the cache and
                        // storage.
                        if (type != 0 && listener != null) {
                            if (type == TYPE_FB_AWARD) {
                                listener.onData(configModel.getFb_bind_phone_award());
                            } else if (type == TYPE_CHANNEL_ANDROID) {
                                listener.onData(configModel.getChannels());
                            } else if (type == TYPE_ICON_CONFIG) {
                                listener.onData(configModel.getMenus());
                            } else if (type == TYPE_MENU_FLAG) {
                                listener.onData(configModel.getFlag());
                            } else if (type == TYPE_FILE_FLAG) {
                                listener.onData(configModel.getMaxFileUploadSize());
                            } else if (type == TYPE_TRADE_NOTES_FLAG) {
                                listener.onData(configModel.isTransaction_notes_display());
                            } else if (type == TYPE_NATION) {
                                listener.onData(configModel.getRegion());
                            } else if (type == TYPE_USER) {
                                listener.onData(configModel.getUser());
                            } else if (type == TYPE_APPSWITCH) {
                                listener.onData(configModel.getAppSwitch());
                            } else if (type == TYPE_CONTESTURL) {
                                listener.onData(configModel.getContestUrl());
                            } else if (type == TYPE_REPORTLINK) {
                                listener.onData(configModel.getReport_link());
                            }
                        }
                        // Posted after every successful fetch, including type 0 refreshes that
                        // call no listener.
                        EventBus.getDefault().post(new MarketVerifyEvent());
                    }
                }, e -> {
                    // Runs once the retries give up, so a waiting listener gets null instead of no
                    // answer.
                    if (listener != null) listener.onData(null);
                });
    }


    public static void getMaxFileUploadSize(SuccessListener<Integer> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_FILE_FLAG, listener);
        } else {
            if (listener != null)
                listener.onData(configModel.getMaxFileUploadSize());
        }
    }

    /**
     * Always sends a request, even when the menus are already cached.
     */
    public static void getMenuConfig(SuccessListener<List<ConfigModel.MenusBean>> listener) {
        getGlobalConfig(TYPE_ICON_CONFIG, listener);
    }

    public static void getNation(SuccessListener<ConfigModel.RegionBean> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_NATION, listener);
        } else {
            if (listener != null)
                listener.onData(configModel.getRegion());
        }
    }

    public static String getReportUrl() {
        if (configModel == null) {
            getGlobalConfig(TYPE_REPORTLINK, null);
            return "";
        } else {
            return configModel.getReport_link();
        }
    }

    /**
     * Reads the stored copy when memory is empty and keeps it in memory, so later async accessors
     * answer from it; gives an empty list if neither copy exists.
     */
    public static List<ConfigModel.ChannelsBean> getSyncChannelAndroid() {
        if (configModel == null) {
            configModel = (ConfigModel) SPUtilsWrapKt.get(GLOBAL_CONFIG_KEY);
        }
        return configModel != null ? configModel.getChannels() : new ArrayList<>();
    }

    public static void getTradeNotesTab(SuccessListener<Boolean> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_TRADE_NOTES_FLAG, listener);
        } else {
            if (listener != null)
                listener.onData(configModel.isTransaction_notes_display());
        }
    }

    /**
     * Does not fetch; returns null until the config has been loaded.
     */
    public static ConfigModel.UserBean getUser() {
        return configModel == null ? null : configModel.getUser();
    }

    /**
     * With a cached value and a listener, the listener is called at once and the refresh only
     * updates the cache; without a cached value, the listener waits for the network result, or
     * null on error.
     */
    @SuppressLint("CheckResult")
    public static void getUserRights(SuccessListener<SimpleValueResponse> listener) {
        boolean hasCallback = false;
        if (userRights != null && listener != null) {
            listener.onData(userRights);
            hasCallback = true;
        }
        if (disposableUserRights != null && !disposableUserRights.isDisposed()) {
            disposableUserRights.isDisposed();
        }
        // Lambdas need an effectively final copy of the flag.
        boolean finalHasCallback = hasCallback;
        disposableUserRights = HttpManager.getInstance()
                .getSocialApi()
                .getAuditRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryObservable(3, 1000))
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        userRights = response.getData();
                        SPUtilsWrapKt.put(GLOBAL_USER_RIGHTS, userRights);
                        if (!finalHasCallback && listener != null) {
                            listener.onData(userRights);
                        }
                    }
                }, e -> {
                    if (!finalHasCallback && listener != null) listener.onData(null);
                });
    }

    /**
     * Checks memory, then storage; returns null if neither holds the rights.
     */
    public static SimpleValueResponse getUserRightsRightNow() {
        if (userRights == null) {
            userRights = (SimpleValueResponse) SPUtilsWrapKt.get(GLOBAL_USER_RIGHTS);
        }
        return userRights;
    }

    /**
     * The storage reads run on a separate thread, while both network requests start right away on
     * the calling thread.
     */
    public static void init() {
        try {
            new Thread() {
                @Override
                public void run() {
                    configModel = (ConfigModel) SPUtilsWrapKt.get(GLOBAL_CONFIG_KEY);
                    userRights = (SimpleValueResponse) SPUtilsWrapKt.get(GLOBAL_USER_RIGHTS);
                }
            }.start();
        } catch (Exception e) {
        }

        getGlobalConfig(0, null);
        getUserRights(null);
    }

}
