/*
 * Drives two steps of sign-up: checking whether an email or mobile with a nation is already taken,
 * and signing in with a third-party platform token. Each request runs through
 * subscribeIoObserveMain, is bound to mView's lifecycle and passed to addToComposite, and its
 * reply is split into View callbacks. A third-party reply either sends the user on to bind details
 * with a signature, or logs the returned user in through UserManager and reports success once the
 * login tracking calls back.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformLoginResponse
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.componentuser.R
import javax.inject.Inject

/**
 * @Dec:仅用于注册和第三方登录相关的步骤
 */
class RegisterPresenter @Inject constructor(private val mNetService: UserNetService) :
    WPresenter<RegisterPresenter.View>() {


    fun checkAccount(email: String, mobile: String, nation: String) {
        mNetService.checkAccountExist(email, mobile, nation)
            .subscribeIoObserveMain()
            .bindLifecycle(view = mView)
            .subscribe({
                handleCheckAccountResult(it)
            }, {
                handleCheckAccountError(it)
            }).addToComposite(mCompositeDisposable)
    }

    private fun handleCheckAccountResult(it: Response<*>?) {
        // Success needs both isSuccess and non-null data; anything else, including a null
        // response, shows the server message, which may itself be null.
        if (it?.isSuccess == true && it.data != null) {
            mView?.checkResult((it.data as FlagResponse).flag)
        } else {
            mView?.showError(it?.message)
        }
    }

    private fun handleCheckAccountError(it: Throwable?) {
        it?.printStackTrace()
        // A thrown error is only printed, and the View gets an empty string rather than a message.
        mView?.showError("")
    }

    /**
     * 第三方平台登录
     */
    fun thirdPlatformLogin(resultBean: ShareWrap.AuthResultBean) {
        // Unless both a platform token and a platform name are present, no request is sent and the
        // View gets request_failed_hint at once.
        if (TextUtils.isEmpty(resultBean.platFormToken) || TextUtils.isEmpty(resultBean.nodejsNeedPlatName)) {
            mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
            return
        }
        mNetService.thirdPlatformLogin(resultBean.userId,resultBean.nodejsNeedPlatName,resultBean.platFormToken).subscribeIoObserveMain()
            .bindLifecycle(view = mView)
            .subscribe({
                handleThirdPlatformResult(it)
            }, {
                handleThirdPlatformError(it)
            }).addToComposite(mCompositeDisposable)
    }

    private fun handleThirdPlatformResult(it: Response<*>) {
        if (it.isSuccess && it.data != null) {
            // isNext true means the account still needs binding, and only a non-empty signature
            // lets the flow continue; isNext false means a finished login and requires a user
            // object.
            if ((it.data as ThirdPlatformLoginResponse).isNext) {
                //需要绑定信息
                if (!TextUtils.isEmpty((it.data as ThirdPlatformLoginResponse).signature)) {
                    mView?.toBindInfo((it.data as ThirdPlatformLoginResponse).signature)
                } else {
                    mView?.showError(it.message)
                }
            } else {
                if ((it.data as ThirdPlatformLoginResponse).user != null) {
                    val user = (it.data as ThirdPlatformLoginResponse).user
                    UserManager.login(user)
                    // loginSuccess is not called here but from the callback passed to
                    // trackLoginOrSignUp, so it fires only when that call invokes it; inside the
                    // lambda, it names the Boolean argument, not the response.
                    GlobalPswLoginPresenter.trackLoginOrSignUp("register") {
                        handleGlobalLoginResult(it)
                    }
                } else {
                    mView?.showError(it.message ?: "")
                }
            }
        } else {
            mView?.showError(it.message)
        }
    }

    private fun handleGlobalLoginResult(b: Boolean) {
        // The Boolean from the tracking callback is ignored, so the View sees a login success
        // whatever value arrives.
        mView?.loginSuccess()
    }

    private fun handleThirdPlatformError(it: Throwable) {
        // The exception is neither printed nor shown; the View always gets request_failed_hint.
        mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
    }


    interface View : IView {
        /**
         * 检查结果
         *
         * @param result
         */
        fun checkResult(result: Boolean)

        /**
         * 显示错误
         *
         * @param message
         */
        fun showError(message: String?)

        /**
         * 跳转到绑定信息
         *
         * @param signature
         */
        fun toBindInfo(signature: String)

        /**
         * 登录成功
         *
         */
        fun loginSuccess()

    }
}
