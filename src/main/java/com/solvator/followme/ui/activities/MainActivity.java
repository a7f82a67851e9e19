/*
 * Welcome screen that decides from the cached login where to send the user. With no cache, or with
 * a cached user who has a nickname, onCreate opens the password login screen. With a blank
 * nickname it asks the server whether one was set on the web and leaves promptShown false, so the
 * waiting popup appears on first window focus. With a cache but no user it clears the cache. The
 * handler routes the server reply to the login screen, the nickname screen or a retry, and
 * RemindNewsService runs from onCreate until onDestroy.
 */
package com.solvator.followme.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.BasicActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.RegisterService;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.response.login.LoginByEmailResponse;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.service.RemindNewsService;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.followme.ui.activities.user.SetNickNameActivity;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

/**
 * 应用欢迎界面
 */
public class MainActivity extends BasicActivity implements View.OnClickListener {
    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Set true on every onCreate path except the blank-nickname one, so the popup appears only
     * while the nickname check is pending, and at most once.
     */
    private boolean promptShown = false;

    @Override
    public void onBackPressed() {
        // Back closes the prompt popup first, if it is showing, instead of leaving the screen.
        if (promptPopupWindow != null && promptPopupWindow.isShowing()) {
            promptPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Class cls = null;

        // Login opens with CONTENT_PARAMETER false. Register and the stroll area pass true and log
        // the notregister analytics event. A click on any other view does nothing.
        if (view == loginButton) {
            startTargetActivity(GlobalPswLoginActivity.class, false);
        } else {
            if (view == registerButton) {
                cls = RegisterActivity.class;
            }

            if (view == strollLayout) {
                cls = GlobalPswLoginActivity.class;
            }

            if (cls != null) {
                startTargetActivity(cls, true);
                MobclickAgent.onEvent(this, "notregister");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        loginButton = (Button) findViewById(R.id.actvitiy_main_btn_login);
        registerButton = (Button) findViewById(R.id.actvitiy_main_btn_register);
        strollLayout = (LinearLayout) findViewById(R.id.actvitiy_main_text_stroll);

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        strollLayout.setOnClickListener(this);

        UmengRegistrar.getRegistrationId(this);

        //检测登陆状态和昵称设置
        LoginByEmailResponse.LoginByEmailResponseData data = LoginMsgSharePre.getLoginMsgData(this);

        if(data == null) {
            promptShown = true;

            if(promptPopupWindow != null && promptPopupWindow.isShowing()) {
                promptPopupWindow.closeLater(0);
            }

            startTargetActivity(GlobalPswLoginActivity.class, true);
        } else {
            LogUtils.i("Login cache has data");
            FollowMeApplication.currentUser = data.getUser();
            FollowMeApplication.loginToken = data.getToken();

            if (FollowMeApplication.currentUser != null) {
                LogUtils.i("Login cache parser data");
                if(StringUtils.isBlank(FollowMeApplication.currentUser.getNickName())) {
                    // With a blank nickname, promptShown stays false, and the handler decides
                    // where to go once the server answers.
                    registerAgain();
                } else {
                    promptShown = true;
                    startTargetActivity(GlobalPswLoginActivity.class, true);
                }
            } else {
                LogUtils.i("Login cache parser fail");
                // The cache held data but no user, so it is cleared and the user stays on these
                // buttons.
                LoginMsgSharePre.clearLoginMsg();

                promptShown = true;
                if(promptPopupWindow != null && promptPopupWindow.isShowing()) {
                    promptPopupWindow.closeLater(0);
                }
            }
        }

        //检测更新
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.update(FollowMeApplication.getInstance());
        UmengUpdateAgent.setUpdateOnlyWifi(false);

        //启动后台服务
        startService(new Intent(this, RemindNewsService.class));

        // The popup is built here but shown only from onWindowFocusChanged, when the window has
        // focus and loginButton can anchor it.
        promptPopupWindow = new PromptPopupWindow(this);
        promptPopupWindow.setPromptText(getString(R.string.check_name_is_set_in_web), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reminder service and cancels every pending Volley request tagged with TAG,
        // including nickname checks from registerAgain, so no reply is delivered for a destroyed
        // activity.
        stopService(new Intent(this, RemindNewsService.class));

        if(requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(hasFocus && !promptShown) {
            promptPopupWindow.showAtLocation(loginButton, Gravity.CENTER, 0, 0);
            promptShown = true;
        }
    }

    /**
     * Opens cls without finishing this activity and passes setContent as the boolean extra
     * CONTENT_PARAMETER.
     */
    final void startTargetActivity(Class<?> cls, boolean setContent) {
        Intent intent = new Intent();
        intent.setClass(MainActivity.this, cls);
        intent.putExtra("CONTENT_PARAMETER", setContent);
        startActivity(intent);
    }

    /**
     * Counts the nickname-check attempts left. registerAgain decrements before sending, so the
     * call from onCreate leaves 2. Failures (what 1 or 2) retry at 2 and at 1, and a failure at 0
     * gives up, for three requests in all.
     */
    int retryCount = 3;
    /**
     * 再次向注册后台询问昵称设置结果
     */
    final void registerAgain() {
        --retryCount;
        RequestDataType requestDataType = new RequestDataType();
        requestDataType.setRequestType(60);
        RegisterService registerService = new RegisterService();
        registerService.checkNickNameIsSetInWeb(requestQueue, MainActivity.this, handler, requestDataType, TAG);
    }

    /**
     * Handles replies to checkNickNameIsSetInWeb. A what of 0 carries the web nickname under
     * CONTENT_PARAMETER; it is set on the current user, stored in the login cache, and the login
     * screen opens. A what of 908 opens SetNickNameActivity, and unknown codes are ignored.
     */
    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data;
            String nickName;
            UserModel user;
            switch (msg.what) {
                case 0:
                    data = msg.getData();
                    nickName = data.getString("CONTENT_PARAMETER");
                    user = FollowMeApplication.currentUser;
                    if (user != null) user.setNickName(nickName);
                    // A failure to store the nickname is ignored, so the user still moves on to
                    // the login screen.
                    try {
                        LoginMsgSharePre.updateUserInLoginMsg(MainActivity.this, user);
                    } catch (Exception ignored) {
                    }
                    startTargetActivity(GlobalPswLoginActivity.class, true);
                    if(promptPopupWindow != null) {
                        promptPopupWindow.closeLater(0);
                    }
                    break;
                case 908:
                    startTargetActivity(SetNickNameActivity.class, true);
                    if(promptPopupWindow != null) {
                        promptPopupWindow.closeLater(0);
                    }
                    break;
                case 1:
                case 2:
                    if (retryCount > 0) {
                        registerAgain();
                    } else {
                        // With no retries left, the popup closes and the user stays on this
                        // screen.
                        if(promptPopupWindow != null && promptPopupWindow.isShowing()) {
                            promptPopupWindow.closeLater(0);
                        }
                    }
                    break;
            }
        }
    };

    private Button loginButton;
    private Button registerButton;
    private LinearLayout strollLayout;
    private RequestQueue requestQueue;
    PromptPopupWindow promptPopupWindow;

}
