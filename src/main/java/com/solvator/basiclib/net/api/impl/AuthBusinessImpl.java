/*
 * Turns the account and sign-in calls of SocialApi into either Observables or callback results.
 * The verify and reset calls rebuild each server Response as a BaseResponse and compose the
 * lifecycle binding of the given provider, leaving the caller to check the code. The remaining
 * calls deliver results to a ResponseCallback, either by subscribing here or through
 * requestWithLifecycle. Only getCaptcha runs without a lifecycle, on the schedulers from RxUtils.
 */
package com.solvator.basiclib.net.api.impl;

import android.content.Context;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.inter.AuthBusiness;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.request.RegisterRequestBody;
import com.solvator.basiclib.net.model.newmodel.request.ResetPwdRequest;
import com.solvator.basiclib.net.model.newmodel.request.UpdataPwdRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifyEmailCodeRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifySMScodeRequest;
import com.solvator.basiclib.net.model.newmodel.response.Captcha;
import com.solvator.basiclib.net.model.newmodel.response.Result;
import com.solvator.basiclib.net.model.newmodel.response.ThreePlatResponse;
import com.solvator.basiclib.utils.RxUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

/**
 * Each method that returns an Observable hands back an unsubscribed stream, so nothing is sent
 * until the caller subscribes.
 */
public class AuthBusinessImpl extends BaseBusinessImpl implements AuthBusiness {

    /**
     * Copies code, message and data, so callers of the BaseResponse methods see the same result.
     */
    private static BaseResponse toBaseResponse(Response<?> response) {
        // No code check happens in this conversion, so a failing server code arrives in onNext as
        // a BaseResponse carrying that code, never as onError.
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode(response.getCode());
        baseResponse.setMessage(response.getMessage());
        baseResponse.setData(response.getData());
        return baseResponse;
    }

    @Override
    public Observable<BaseResponse> verifyCaptcha(LifecycleProvider lifecycleProvider, String captcha) {
        // The typed captcha text goes in the code field of the same Captcha type that getCaptcha
        // returns as data.
        Captcha body = new Captcha();
        body.setCode(captcha);
        return HttpManager.getInstance().getSocialApi().verifyCaptcha(body)
                .map(AuthBusinessImpl::toBaseResponse)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * The token from the verify step goes along with the old and new passwords.
     */
    @Override
    public Observable<BaseResponse> upDatePwd(LifecycleProvider lifecycleProvider, String oldPwd, String newPwd, String token) {
        UpdataPwdRequest request = new UpdataPwdRequest();
        request.setOldpwd(oldPwd);
        request.setNewpwd(newPwd);
        request.setToken(token);
        // There is no toBaseResponse step here because updatePwd already emits BaseResponse
        // values, so the result goes straight to the lifecycle binding.
        return HttpManager.getInstance().getSocialApi().updatePwd(request)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<BaseResponse> verifyEmailcode(LifecycleProvider lifecycleProvider, String email, String code) {
        VerifyEmailCodeRequest request = new VerifyEmailCodeRequest();
        request.setEmail(email);
        request.setCode(code);
        return HttpManager.getInstance().getSocialApi().verifyEmailCode(request)
                .map(AuthBusinessImpl::toBaseResponse)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<BaseResponse> verifySMScode(LifecycleProvider lifecycleProvider, String mobile, String code) {
        VerifySMScodeRequest request = new VerifySMScodeRequest();
        request.setMobile(mobile);
        // The email request carries its code in a code field, while this one uses smscode.
        request.setSmscode(code);
        return HttpManager.getInstance().getSocialApi().verifySMSCode(request)
                .map(AuthBusinessImpl::toBaseResponse)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * passwordConfirm is only compared on the screen; the request carries the password once.
     */
    @Override
    public Observable<BaseResponse> reSetPwd(LifecycleProvider lifecycleProvider, String account, String code, String token,
                                             String password, String passwordConfirm) {
        ResetPwdRequest request = new ResetPwdRequest();
        request.setAccount(account);
        request.setCode(code);
        request.setToken(token);
        request.setPassword(password);
        return HttpManager.getInstance().getSocialApi().reSetPwd(request)
                .map(AuthBusinessImpl::toBaseResponse)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public void signinThree(RxAppCompatActivity activity, String openId, String type, ResponseCallback<ThreePlatResponse> responseCallback) {
        // The activity serves as the lifecycle for requestWithLifecycle, and openId and type go to
        // signinThree unchanged.
        requestWithLifecycle(activity, HttpManager.getInstance().getSocialApi().signinThree(openId, type), responseCallback);
    }

    /**
     * The whole response goes to the callback, so the caller can read the code and message.
     */
    @Override
    public void register(RxAppCompatActivity lifecycleProvider, RegisterRequestBody registerRequestBody,
                         ResponseCallback<Response<UserModel>> responseCallback) {
        HttpManager.getInstance().getSocialApi().register(registerRequestBody)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .subscribe(responseCallback::onSuccess, responseCallback::onFail);
    }

    @Override
    public void setUserNickname(RxFragment lifecycleProvider, long userId, String nickname,
                                ResponseCallback<Response<Result>> responseCallback) {
        // As in register, a failing server code still arrives at onSuccess inside the Response,
        // and onFail gets only errors raised by the stream itself.
        HttpManager.getInstance().getSocialApi().setUserNickname(userId, nickname)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .subscribe(responseCallback::onSuccess, responseCallback::onFail);
    }

    /**
     * The account is sent as the captcha token. With no lifecycle to bind, the request runs to its
     * end.
     */
    @Override
    public void getCaptcha(Context context, String account, final ResponseCallback<Captcha> responseCallback) {
        HttpManager.getInstance().getSocialApi().getCaptcha(account)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // Unlike register, the code is checked here: on success only the data reaches
                    // onSuccess, and anything else becomes a Throwable carrying the server
                    // message.
                    if (response.isSuccess()) {
                        responseCallback.onSuccess(response.getData());
                    } else {
                        responseCallback.onFail(new Throwable(response.getMessage()));
                    }
                }, responseCallback::onFail);
    }
}
