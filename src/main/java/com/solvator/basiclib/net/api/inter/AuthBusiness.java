package com.solvator.basiclib.net.api.inter;

import android.content.Context;

import com.solvator.basiclib.base.BaseBusiness;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.request.RegisterRequestBody;
import com.solvator.basiclib.net.model.newmodel.response.Captcha;
import com.solvator.basiclib.net.model.newmodel.response.Result;
import com.solvator.basiclib.net.model.newmodel.response.ThreePlatResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

/**
 * Results come back in two styles: methods returning Observable do their work only when
 * subscribed, and void methods report through their ResponseCallback. The lifecycle parameter
 * types differ per method, so register needs an RxAppCompatActivity and setUserNickname needs an
 * RxFragment.
 */
public interface AuthBusiness extends BaseBusiness {

    /**
     * 验证码校验
     * (验证码校验)
     *
     * @return
     */
    Observable<BaseResponse> verifyCaptcha(LifecycleProvider lifecycleProvider, String captcha);

    /**
     * 修改密码
     * (修改密码)
     *
     * @return
     */
    Observable<BaseResponse> upDatePwd(LifecycleProvider lifecycleProvider, String oldPwd, String newPwd,
            String token);

    /**
     * 验证邮箱
     *
     * @param lifecycleProvider
     * @param email             邮箱账号名
     * @param code              验证码
     * @return
     */
    Observable<BaseResponse> verifyEmailcode(LifecycleProvider lifecycleProvider, String email, String code);

    /**
     * 验证手机
     *
     * @param lifecycleProvider
     * @param mobile            手机号码
     * @param code              验证码
     * @return
     */
    Observable<BaseResponse> verifySMScode(LifecycleProvider lifecycleProvider, String mobile, String code);

    /**
     * 重新设置密码
     *
     * @param lifecycleProvider
     * @param account           账号或 邮箱号码
     * @param code              验证码
     * @param token             更改密码 token
     * @param password          要更改的 密码
     * @param passwordConfirm   确认密码
     * @return
     */
    Observable<BaseResponse> reSetPwd(LifecycleProvider lifecycleProvider, String account, String code,
            String token, String password, String passwordConfirm);

    /**
     * 第三方登录
     *
     * @param activity
     * @param openId           第三方的账号
     * @param type             第三方登录类型
     * @param responseCallback 登录结果
     */
    void signinThree(RxAppCompatActivity activity, String openId, String type,
            ResponseCallback<ThreePlatResponse> responseCallback);

    /**
     * 注册帐号
     *
     * @param lifecycleProvider rxjava 生命周期
     * @param registerRequestBody
     * @param responseCallback
     */
    void register(RxAppCompatActivity lifecycleProvider, RegisterRequestBody registerRequestBody,
            ResponseCallback<Response<UserModel>> responseCallback);

    /**
     * 设置用户昵称
     */
    void setUserNickname(RxFragment lifecycleProvider, long userId, String nickname,
            ResponseCallback<Response<Result>> responseCallback);

    /**
     * This takes a plain Context rather than a LifecycleProvider, so the signature offers no
     * lifecycle to bind the request to. Marking an interface parameter final does not bind
     * implementations.
     */
    void getCaptcha(Context context, String account, final ResponseCallback<Captcha> responseCallback);
}
