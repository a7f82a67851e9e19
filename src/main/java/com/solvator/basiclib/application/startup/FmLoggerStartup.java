/*
 * Sets up the log SDK at startup and gives it a listener that uploads committed log batches. When
 * the SDK hands over a batch and its commit model, the listener turns each base entry into an
 * upload record and wraps the list under one map key. It sends that map through the social API
 * and, on success, asks the SDK to delete the logs of that model. The mapping step runs on the
 * thread that calls the listener, since no scheduler is set here. The task runs off the main
 * thread while the main thread waits.
 */
package com.solvator.basiclib.application.startup;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.sdkwrap.log.FMLogData;
import com.solvator.basiclib.sdkwrap.log.FMLogSocketData;
import com.solvator.logsdk.FMLogger;
import com.solvator.logsdk.config.FMLogBaseData;
import com.solvator.logsdk.config.model.CommitModel;
import com.google.gson.Gson;
import com.rousetime.android_startup.AndroidStartup;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FmLoggerStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        initLog();
        return null;
    }

    private void initLog() {
        // Init gets the application and its host-switch flag, and the unique device id is attached
        // before the commit listener is set.
        FMLogger.init(FollowMeApp.getInstance(), FollowMeApp.instance.isCanChangeHost())
                .setDeviceInfo(DeviceUtils.getUniqueDeviceId())
                .setOnCommitLogDataListener(new FMLogger.OnCommitLogDataLlistener<FMLogBaseData>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void commitLogDataListener(final List<FMLogBaseData> data, final CommitModel model) {
                        // just(0) only starts the chain: the map step ignores the value and builds
                        // the request body from the captured data list.
                        Observable.just(0)
                                .map(new Function<Integer, Map<String, List<FMLogData>>>() {
                                    @Override
                                    public Map<String, List<FMLogData>> apply(Integer integer) throws Exception {
                                        Gson gson = new Gson();
                                        FMLogSocketData socketData;
                                        FMLogBaseData.CustomLog customLog;
                                        FMLogData logData;
                                        FMLogSocketData.ExtraData extraData;
                                        List<FMLogData> mFMLogData = new ArrayList<>();

                                        // Every entry needs a non-null custom log whose label
                                        // parses to ExtraData, and non-null content. Otherwise
                                        // apply throws before any upload call.
                                        for (FMLogBaseData fmLogBaseData : data) {
                                            customLog = fmLogBaseData.getCustomLog();
                                            // The custom log's label text is parsed as JSON into
                                            // ExtraData, which supplies both the user id and the
                                            // source used below.
                                            extraData = gson.fromJson(customLog.getLabel().toString(), FMLogSocketData.ExtraData.class);
                                            logData = new FMLogData();
                                            // The record's content holds the user id from the
                                            // label. The label's source becomes the socket tag,
                                            // and the custom log's content text becomes the socket
                                            // message.
                                            logData.setContent(extraData.getUserId());
                                            logData.setTag(fmLogBaseData.getTag());
                                            logData.setTimestamp(fmLogBaseData.getTimestamp());
                                            logData.setData(fmLogBaseData.getData());
                                            logData.setType(fmLogBaseData.getType());
                                            socketData = new FMLogSocketData();
                                            socketData.setTag(extraData.getSource());
                                            socketData.setMessage(customLog.getContent().toString());
                                            logData.setSocketData(socketData);
                                            mFMLogData.add(logData);
                                        }
                                        Map<String, List<FMLogData>> mparams = new HashMap<String, List<FMLogData>>();
                                        // The reversal sends records in the opposite order of the
                                        // SDK batch: entries A, B, C upload as C, B, A.
                                        Collections.reverse(mFMLogData);
                                        // The whole batch goes under the single key "log". An
                                        // empty batch still uploads an empty list.
                                        mparams.put("log", mFMLogData);
                                        return mparams;
                                    }
                                })
                                .flatMap(menuMap -> HttpManager.getInstance().getSocialApi().uploadAppLog(menuMap))
                                .subscribe(response -> {
                                    // Only a successful response deletes the committed logs. A
                                    // failed response or an error, which is just printed, keeps
                                    // them for the next commit.
                                    if (response.isSuccess()) {
                                        FMLogger.deleteLogs(model);
                                    }
                                }, Throwable::printStackTrace);
                    }
                });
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
