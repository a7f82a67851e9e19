/*
 * Polls the server for new-message reminders for as long as the service runs. onCreate builds one
 * shared request object with request type 51 and starts a Timer whose task first fires after 10 s
 * and then every 5 s. Each run sends a request only when a user is logged in, writing that user's
 * id into the same RequestDataType. Replies go to a BaseHandler, and onDestroy cancels the timer.
 * onBind returns null, so the service can be started but not bound.
 */
package com.solvator.followme.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.business.MessageService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 提示用户有新消息
 *
 */
public class RemindNewsService extends Service {
    public static final String TAG = RemindNewsService.class.getSimpleName();

    private Timer timer;

    /** 定时器的任务，主体 */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // The task runs on the Timer's thread and uses requestQueue, requestDataType and
            // messageService, which onCreate assigns before scheduling, so they are set by the
            // first run.
            if (FollowMeApplication.currentUser != null) {
                requestDataType.setUserID(String.valueOf(FollowMeApplication.currentUser.getId()));
                messageService.requestRemindNews(requestQueue, RemindNewsService.this, handler, requestDataType, TAG);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        requestDataType = new RequestDataType();
        messageService = new MessageService();

        requestDataType.setRequestType(51);

        timer = new Timer();
        timer.schedule(timerTask, 10000, 1000 * 5);
    }

    Handler handler = new BaseHandler() {

    };


    RequestQueue requestQueue;
    RequestDataType requestDataType;
    MessageService messageService;



    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("Remind news service destroy");

        timer.cancel();
    }
}
