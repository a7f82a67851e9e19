/*
 * Drives the verification-code flows against UserNetService for a view that implements the nested
 * View interface: sending a code, logging in with a code, checking a code, and binding a phone
 * number or email. Every public method follows the same path. It calls the service, chains
 * subscribeIoObserveMain and withTipDialogAutoDismiss(mView), subscribes with a success handler
 * and an error handler, and adds the subscription to mCompositeDisposable. Results reach the
 * screen only through mView callbacks made with safe calls, so nothing is delivered while mView is
 * null. Beyond the view, only a successful code login touches other state, through UserManager and
 * SPUtils.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode
import com.solvator.basiclib.utils.AndroidWrapUtils
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.componentuser.R
import javax.inject.Inject

/**
 * Built by injection, with mNetService as its only dependency; every request goes through it.
 */
class VerifyCodePresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<VerifyCodePresenter.View>() {

    fun sendVerifyCode(target: String, areaCode: String, type: String, action: String) {
        // The current time in milliseconds is used twice: as the uuid field and as the last part
        // of the string that becomes the nonce, so the two always carry the same value.
        val uuid = System.currentTimeMillis()
        val str = target + "::fmfecode::" + NetworkModule.getClientId() + "::fmfecode::" + uuid
        val nonce = EncryptUtils.encryptPasswordNew(str)
        // The timestamp field is filled with the anonymous id that
        // AndroidWrapUtils.getSensorAnonymousId returns for the app instance.
        val timestamp = AndroidWrapUtils.getSensorAnonymousId(FollowMeApp.instance)

        val body = VerifyCodeBode()
        body.account = action
        body.nonce = nonce
        body.token = type
        body.sessionId = "androidapp"
        body.signature = areaCode
        body.timestamp = timestamp
        body.uuid = uuid.toString()
        body.verifyType = Config.SESSION_ID

        // The target is passed next to the body and is also part of the nonce, so both must come
        // from the same value.
        mNetService.sendVerifyCode(target, body)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { response ->
                    if (response.isSuccess && response.data != null && response.data!!.isIsOk) {
                        // On success both callbacks fire in order: first sendVerifyCodeSuccess,
                        // then showVoiceCode with the server's isIsShowVoice flag.
                        mView?.sendVerifyCodeSuccess()
                        mView?.showVoiceCode(response.data!!.isIsShowVoice)
                    } else {
                        // A failed response, null data or a false isIsOk all end here with the
                        // server message, which may be null.
                        mView?.sendVerifyCodeFailed(response.message)
                    }
                },
                { error ->
                    error.printStackTrace()
                    // Network or parsing errors send an empty string, not null.
                    mView?.sendVerifyCodeFailed("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 验证码登录
     * @param mobile 手机号
     * @param areaCode 区号
     * @param code 验证码
     */
    fun verifyCodeLogin(
        mobile: String,
        areaCode: String,
        code: String,
        nationName: String
    ) {
        // The true flag and "android" are the same on every call; the other three arguments come
        // straight from the caller.
        mNetService.verifyCodeLogin(mobile, areaCode, code, true, "android")
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { response ->
                    if (response.isSuccess && response.data != null && response.data!!.user != null) {
                        // The user is stored in UserManager first, and then the account and area
                        // code are saved under the last_login_ keys.
                        UserManager.login(response.data!!.user)
                        SPUtils.getInstance().put("last_login_account", mobile)
                        SPUtils.getInstance().put("last_login_nation", areaCode)
                        // An empty nationName does not clear the stored nation name; any earlier
                        // value stays.
                        if (!TextUtils.isEmpty(nationName)) {
                            SPUtils.getInstance().put("last_login_nation_name", nationName)
                        }
                        // The view hears of success only after trackLoginOrSignUp calls back, not
                        // as soon as the network response arrives.
                        GlobalPswLoginPresenter.trackLoginOrSignUp("register") { onLoginRegisterDone(it) }
                    } else {
                        // The message falls back to an empty string because codeVerifyFailed takes
                        // a non-null String.
                        mView?.codeVerifyFailed(response.message ?: "")
                    }
                },
                { error ->
                    error.printStackTrace()
                    mView?.codeVerifyFailed("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Runs as the tracking callback and calls verifyCodeLoginSuccess whatever the value of
     * isSuccess.
     */
    private fun onLoginRegisterDone(isSuccess: Boolean) {
        mView?.verifyCodeLoginSuccess()
    }

    /**
     * 验证码验证
     * @param target 目标
     * @param email 邮箱
     * @param mobile 手机号
     * @param nation 手机区号
     * @param code 验证码
     */
    fun codeVerify(
        target: String,
        email: String,
        mobile: String,
        nation: String,
        code: String
    ) {
        mNetService.codeVerify(target, email, mobile, nation, code)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { response ->
                    if (response.isSuccess && response.data != null && response.data!!.flag) {
                        mView?.codeVerifySuccess()
                    } else {
                        // Here any failed check shows a fixed localized error message instead of
                        // the server message.
                        mView?.codeVerifyFailed(
                            ResUtils.getString(R.string.user_login_verify_code_error)
                        )
                    }
                },
                { error ->
                    error.printStackTrace()
                    mView?.codeVerifyFailed("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 校验手机号邮箱
     * @param email 邮箱
     * @param mobile 手机号
     * @param nation 国家码
     * @param code 验证码
     */
    fun checkPhoneEmail(
        email: String,
        mobile: String,
        nation: String,
        code: String
    ) {
        // Success needs only isSuccess and non-null data, with no flag check; the returned
        // signature is passed to checkPhoneMailSuccess.
        mNetService.checkPhoneEmail(email, mobile, nation, code)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { response ->
                    if (response.isSuccess && response.data != null) {
                        mView?.checkPhoneMailSuccess(response.data!!.signature)
                    } else {
                        mView?.codeVerifyFailed(response.message)
                    }
                },
                { error ->
                    error.printStackTrace()
                    mView?.codeVerifyFailed("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 绑定邮箱或手机号
     * @param account 邮箱或手机号
     * @param type 类型
     * @param nation 国家码
     * @param code 验证码
     */
    fun addPhoneOrEmail(
        account: String,
        type: String,
        nation: String,
        code: String
    ) {
        // Uses the same success rule as codeVerify (isSuccess, data and flag), but a failure shows
        // the server message.
        mNetService.addPhoneOrEmail(account, type, nation, code)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { response ->
                    if (response.isSuccess && response.data != null && response.data!!.flag) {
                        mView?.codeVerifySuccess()
                    } else {
                        mView?.codeVerifyFailed(response.message)
                    }
                },
                { error ->
                    error.printStackTrace()
                    mView?.codeVerifyFailed("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 绑定邮箱和手机号(新)
     * @param account 账号
     * @param type 类型
     * @param nation 国家码
     * @param code 验证码
     * @param signature 验证新手机号或邮箱时返回的签名
     */
    fun addPhoneEmail(
        account: String,
        type: String,
        nation: String,
        code: String,
        signature: String
    ) {
        // Differs from addPhoneOrEmail only in that it passes signature on to the service.
        mNetService.addPhoneEmail(account, type, nation, code, signature)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { response ->
                    if (response.isSuccess && response.data != null && response.data!!.flag) {
                        mView?.codeVerifySuccess()
                    } else {
                        mView?.codeVerifyFailed(response.message)
                    }
                },
                { error ->
                    error.printStackTrace()
                    mView?.codeVerifyFailed("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Five of the presenter's methods report failure through the shared codeVerifyFailed, and
     * their error handlers pass an empty string.
     */
    interface View : IView {
        fun sendVerifyCodeSuccess()

        /**
         * The parameter is nullable because sendVerifyCode passes response.message on unchanged.
         */
        fun sendVerifyCodeFailed(message: String?)
        fun showVoiceCode(isShowVoice: Boolean)
        fun codeVerifySuccess()
        fun codeVerifyFailed(message: String)
        fun verifyCodeLoginSuccess()

        fun mobileRegisterOneSuccess(signature: String)
        fun checkPhoneMailSuccess(message: String)
    }
}
