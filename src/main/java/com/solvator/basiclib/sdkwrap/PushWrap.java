/*
 * Connects the push SDK to the app. init stores the Application, initializes PushServiceWrap and
 * registers a listener. That listener caches the registration ID as the push token, applies the
 * switch state the SDK reports, and forwards every message event to handlePushMessage with type 1
 * for arrived, 2 for dismissed and 3 for opened. handlePushMessage sends logged-out users to a
 * login screen. For logged-in users it opens a chat for pushType "1"; any other push is reported
 * back to the server and, when opened, launches its URL or the main screen. State lives in two
 * static fields, so setPushEnabled does nothing until init has run.
 */
package com.solvator.basiclib.sdkwrap;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.ConfigBusinessImpl;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.newmodel.custom.PushDataModel;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.pushservice.PushServiceWrap;
import com.solvator.pushservice.RegisterListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 推送Sdk wrap
 */
public class PushWrap
{
    /**
     * Set only by init; while it is null, setPushEnabled returns without touching the SDK or the
     * server.
     */
    private static Application application;
    /**
     * Token cache, filled from the stored "push_token" value or from the registration ID on first
     * connect.
     */
    private static String pushToken;

    /**
     * Resumes or stops the SDK first, then reports the new switch state to the server through
     * ConfigBusinessImpl.
     */
    public static void setPushEnabled(boolean push)
    {
        if (application == null){
            return;
        }
        ConfigBusinessImpl configBusiness = new ConfigBusinessImpl();
        if (push){
            PushServiceWrap.getInstance().resumePush();
        }else {
            PushServiceWrap.getInstance().stopPush();
        }
        configBusiness.updatePushSwitch(push);
    }

    /**
     * An empty cache falls back to the stored "push_token" value, which may itself be empty if
     * nothing has been saved yet.
     */
    public static String getPushToken(){
        if (TextUtils.isEmpty(pushToken)){
            pushToken = SPUtils.getInstance().getString("push_token");
        }
        return pushToken;
    }

    @SuppressLint("CheckResult")
    public static void handlePushMessage(String pushData, int type){
        // For an opened push, a logged-out user is routed to a login screen and the payload is not
        // parsed: the welcome screen when no account info is stored at all, otherwise the
        // last-login screen.
        if (!UserManager.isLoggedIn()){
            if (type != 3){
                return;
            }
            String oldUser = SPUtils.getInstance().getString("last_login_account");
            String user = SPUtils.getInstance().getString("auth_result_info");

            if (TextUtils.isEmpty(oldUser) && TextUtils.isEmpty(user)){

                ARouter.getInstance().build("/app/welcomeLogin_register")
                       .navigation();
            }else {

                ARouter.getInstance().build("/user/last_login").navigation();
            }
            return;
        }
        // The payload is parsed only for logged-in users. pushType "1" is handled as a chat push
        // and any other value as a feedback push.
        PushDataModel pushDataModel = new Gson().fromJson(pushData,
            new TypeToken<PushDataModel>(){}.getType());

        if ("1".equals(pushDataModel.getPushType())){
            Message finalMessage = new Message();
            // jumpType "0" builds a single chat with jumpTarget as its id; any other value builds
            // a group conversation.
            if (pushDataModel.getJumpType().equals("0")){
                finalMessage.conversation = new Conversation(Conversation.ConversationType.Single,
                    pushDataModel.getJumpTarget());
            }else {
                finalMessage.conversation = new Conversation(Conversation.ConversationType.Group,
                    pushDataModel.getJumpTarget());
            }
            // The chat is opened only for an opened push, only after the main screen route
            // arrives, and only when the main activity is not already present.
            if (type == 3 && !FollowMeApp.isContainsMainFragmentActivity()) {
                ActivityRouterHelper.openMainFragmentWithCallback(ActivityUtils.getTopActivity(),
                    "app-module/ChatRoom",
                    new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            ActivityRouterHelper.openChat(finalMessage.conversation);
                        }
                    });
            }

        }else {
            // Feedback is sent for every event type (1, 2 or 3) on the IO scheduler; errors are
            // only printed.
            HttpManager.getInstance()
                    .getSocialApi()
                    .pushFeedback(pushDataModel.getCustomUrl(), pushDataModel.getId(), type)
                    .subscribeOn(RxUtils.getSchedulerIO())
                    .subscribe(PushWrap::onFeedbackResponse, Throwable::printStackTrace);

            // Only an opened push navigates. A non-empty custom URL is trimmed and launched in the
            // web view; otherwise the main screen opens if it is missing.
            if (type == 3){
                if (!TextUtils.isEmpty(pushDataModel.getCustomUrl())) {
                    String url = pushDataModel.getCustomUrl().trim();
                    WebviewUrlHelper.launchUrl(ActivityUtils.getTopActivity(), url);
                }else {
                    openMainActivityIfNeeded(ActivityUtils.getTopActivity());
                }
            }

        }

    }

    public static void init(Application application, String channelName) {
        PushWrap.application = application;
        PushServiceWrap.init(application, channelName, false);
        PushServiceWrap.getInstance().setRegisterListener(new RegisterListener() {
            @Override
            public void SettingsCheck(boolean enable, int code) {
                // Stores the state reported by the SDK, then applies it through setPushEnabled,
                // which also reports it to the server.
                SettingSharePrefernce.setPush(application, enable);
                PushWrap.setPushEnabled(enable);

            }

            @Override
            public void onConnected(Context context, boolean isConnect) {
                if (isConnect) {
                    String registrationID = JCoreInterface.getRegistrationID(context);
                    // The registration ID is cached and stored only when it is non-empty and no
                    // token is cached yet, so an existing token is kept.
                    if (registrationID != null) {
                        if (!TextUtils.isEmpty(registrationID)){
                            if (TextUtils.isEmpty(pushToken)){
                                pushToken = registrationID;
                                SPUtils.getInstance().put("push_token",registrationID);
                            }
                        }
                    }
                }
            }

            @Override
            public void onMessageArrived(String result) {
                handlePushMessage(result,1);
            }

            @Override
            public void onMessageDismiss(String result) {
                handlePushMessage(result,2);
            }

            @Override
            public void onMessageOpened(String result) {
                   handlePushMessage(result,3);
            }

            @Override
            public void onRegister(String registerId) {
               // Writes only the stored preference; the cached pushToken field is left unchanged.
               SPUtils.getInstance().put("push_token",registerId);
            }
        });
    }

    /**
     * Success consumer for the feedback call; the response is ignored.
     */
    private static void onFeedbackResponse(ResponsePage2 responseZero) throws Exception
    {
    }

    /**
     * Opens the main screen only when FollowMeApp reports it is not already present.
     */
    public static void openMainActivityIfNeeded(Context context){
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(context);
        }
    }
}
