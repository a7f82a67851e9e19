/*
 * Base for screens that edit part of the user profile and send it to the server. onCreate takes
 * the request queue from VolleySingleton and lets the subclass build its prompt window. It then
 * builds one SetUserInfo request around a data object that subclasses fill. submit shows the
 * prompt and hands the request to UserService together with resultHandler. The handler shows the
 * outcome in the prompt. One second later it dismisses the prompt, and on success it sets
 * RESULT_OK and may finish.
 */
package com.solvator.followme.ui.activities.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.user.SetUserInfo;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;

/**
 * 修改用户信息页面的基类
 */
public abstract class ChangeUserInfoActivity extends BaseActivity {
    /**
     * Passed to UserService as the request tag.
     */
    public static final String TAG = ChangeUserInfoActivity.class.getSimpleName();
    /**
     * requestData is attached to this request in onCreate, so whatever a subclass writes into
     * requestData before submit is what gets sent.
     */
    protected SetUserInfo setUserInfoRequest;
    protected SetUserInfo.SetUserInfoData requestData;


    /**
     * 是否在更新用户信息成功时finish当前activity
     */
    protected boolean finishOnSuccess = true;

    protected RequestQueue requestQueue;
    /**
     * This is not created here. A subclass must assign it in createPromptWindow, because submit
     * and resultHandler use it without a null check.
     */
    protected PromptPopupWindow promptWindow;

    /**
     * 不同状态栏提示内容和颜色不同 所以在子类完成该方法
     */
    protected abstract void createPromptWindow();


    /**
     * The handler treats 0 as success and 1 or 2 as failure. Each schedules a follow-up 1000 ms
     * later: 999 after success and 998 after failure. Any other code is ignored.
     */
    protected Handler resultHandler = new BaseHandler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    promptWindow.setPromptText(R.string.change_user_info_success,false);
                    // This runs before the delayed close, so subclasses update local user data
                    // while the success text is still on screen.
                    onUpdateSuccess();
                    sendEmptyMessageDelayed(999,1000);
                    break;
                case 1:
                case 2:
                    promptWindow.setPromptText(R.string.change_user_info_fail,false);
                    sendEmptyMessageDelayed(998,1000);
                    break;
                case 998:
                    if(promptWindow.isShowing()){
                        promptWindow.dismiss();
                    }
                    break;
                // Only this path sets RESULT_OK. A dismiss exception is logged rather than thrown,
                // so the result is still set and finish still runs.
                case 999:
                    if(promptWindow.isShowing()){
                        try {
                            promptWindow.dismiss();
                        }catch (Exception e){
                            LogUtils.e(e.toString());
                        }
                    }
                    setResult(Activity.RESULT_OK);
                    // A subclass can set finishOnSuccess to false to stay on screen after a
                    // successful update. The result is set either way.
                    if (finishOnSuccess){
                        finish();
                    }
                    break;
            }
        }
    };


    /**
     * Adds nothing to the framework finish.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 用户在成功更新用户信息的时候回调该方法
     */
    protected void onUpdateSuccess() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        // This runs before the request objects exist, so createPromptWindow must not touch
        // setUserInfoRequest or requestData.
        createPromptWindow();
        // Both request objects are created here, so a subclass must call super.onCreate before it
        // touches requestData.
        setUserInfoRequest = new SetUserInfo();
        requestData = new SetUserInfo.SetUserInfoData();
        setUserInfoRequest.setRequestData(requestData);
        // The request type is fixed here for every subclass.
        setUserInfoRequest.setRequestType(82);
    }

    /**
     * 把数据填充到请求对象
     */
    public final void fillRequestData(){
        // Copies introduction, gender, blood group, birthday and real name from the current user.
        // It needs a current user, because the user is dereferenced with no null check.
        UserModel userModel = FollowMeApplication.currentUser;
        requestData.setIntroduction(userModel.getIntroduction());
        requestData.setSex(userModel.getGender());
        requestData.setBloodGroup(userModel.getBloodGroup());
        requestData.setBirthday(userModel.getBirthday());
        requestData.setRealName(userModel.getRealName());
    }

    /**
     * 提交用户信息到服务器
     */
    protected final void submit(View view){
        // The prompt is opened only if it is not already showing, so a repeated submit does not
        // reopen it. The request is still sent on every call.
        if (!promptWindow.isShowing()){
            promptWindow.showAtLocation(view);
        }
        UserService userService = new UserService();
        userService.updateUserInfo(requestQueue,this,resultHandler,setUserInfoRequest,TAG);
    }


}
