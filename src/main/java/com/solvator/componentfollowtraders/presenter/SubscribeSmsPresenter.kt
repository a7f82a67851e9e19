/*
 * Drives SMS verification and the cancelling of a subscription, using a SocialApi held in a field
 * that is injected separately from the constructor. Each method builds a request, sends it through
 * socialApi with withTipDialogView(mView), and maps the reply onto View callbacks. Because every
 * call goes through socialApi?., nothing is sent until injection has set the field. sendVerifyCode
 * asks the view for a verify-code dialog for two specific server codes, and verifySmsCode checks
 * the code the user entered. Subscriptions go into the inherited mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.presenter

import android.text.TextUtils

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.SubscribeCancelRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode
import com.solvator.basiclib.net.model.newmodel.request.VerifySMScodeRequest
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.utils.AndroidWrapUtils
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R

import javax.inject.Inject

import kotlin.jvm.JvmField

class SubscribeSmsPresenter @Inject constructor() : WPresenter<SubscribeSmsPresenter.View>() {
    /**
     * Set by field injection; while it is still null, every method here returns without making a
     * request or a view callback.
     */
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    /**
     * showError receives either server text or local strings. showMessage, which sendVerifyCode
     * also calls, is not declared here and comes from IView.
     */
    interface View : IView {
        fun showError(msg: String)
        fun showVerifyCodeDialog()
        fun sendSmsSuccess()
        fun verifySmsSuccess()

        fun cancelSubscribeFail(msg: String)
        fun cancelSubscribeSuccess(data: ResultOnlyModel?)
    }
    /**
     * 取消跟单
     */
    fun cancelSubscribe(sid: Int, buyerAccountIndex: Int) {
        val request = SubscribeCancelRequest(sid = sid)
        socialApi?.cancelSubscribe(request,buyerAccountIndex)
                ?.withTipDialogView(mView)
                ?.compose(RxUtils.applySchedulers())
                ?.subscribe({response ->
                    if (response != null && response.code == 0 && response.data.isResult) {
                        mView?.cancelSubscribeSuccess(response.data)
                    } else {
                        if (!TextUtils.isEmpty(response?.message)) {
                            mView?.cancelSubscribeFail(response.message)
                        } else {
                            mView?.cancelSubscribeFail(ResUtils.getString(R.string.followtraders_order_error))
                        }
                    }

                }, {
                    it.printStackTrace()
                    // Thrown errors always use the local text, never the throwable's message.
                    mView?.cancelSubscribeFail(ResUtils.getString(R.string.followtraders_order_error))
                })
                ?.addToComposite(mCompositeDisposable)
    }


    /**
     * 发送短信验证码
     */
    fun sendVerifyCode(mobile: String, captcha: String = "") {

        val model = VerifyCodeBode()


        val currentTimeMillis = System.currentTimeMillis()

        // The nonce input joins the mobile number, a fixed literal, the client id from
        // NetworkModule, the literal again and the timestamp with "::". For mobile 555 at time
        // 1000 it is "555::<literal>::<clientId>::<literal>::1000" before encryptPasswordNew
        // transforms it.
        val data = mobile + "::" + "fmfecode" + "::" + NetworkModule.getClientId() + "::" + "fmfecode" +
                "::" + currentTimeMillis.toString()

        model.nonce = EncryptUtils.encryptPasswordNew(data)

        // Falls back to an empty string when there is no user copy or its nation is null.
        model.signature = UserManager.getUserCopy()?.nation ?: ""
        model.timestamp = AndroidWrapUtils.getSensorAnonymousId(FollowMeApp.instance)
        // uuid reuses the same currentTimeMillis, so it matches the time embedded in the nonce.
        model.uuid = currentTimeMillis.toString()
        model.token = "default"
        model.account = "text"
        model.sessionId = "androidapp"
        model.verifyType = Config.SESSION_ID

        this.socialApi?.sendVerifyCode(mobile, model)
                ?.withTipDialogView(mView)
                ?.compose(RxUtils.applySchedulers())
                ?.subscribe({ response ->
                    val message = response.message
                    if (response.isSuccess) {
                        mView?.sendSmsSuccess()
                    } else {
                        // For these two codes, any non-empty server message is shown first and
                        // then the view is asked for the verify-code dialog. Every other failure
                        // goes straight to showError.
                        if (response.code == 2010024 || response.code == 2010007) {
                            if (!TextUtils.isEmpty(message)) {
                                mView?.showMessage(message)
                            }
                            mView?.showVerifyCodeDialog()
                        } else {
                            mView?.showError(message)
                        }

                    }

                }, {
                    it.printStackTrace()
                    // On a thrown error the same send_fail text is passed to both showMessage and
                    // showError.
                    mView?.showMessage(ResUtils.getString(R.string.send_fail))
                    mView?.showError(ResUtils.getString(R.string.send_fail))
                })?.addToComposite(mCompositeDisposable)
    }

    /**
     * 验证
     */
    fun verifySmsCode(phone: String, code: String) {

        val request = VerifySMScodeRequest()
        request.mobile = phone
        request.smscode = code
        socialApi?.verifySMSCode(request)
                ?.withTipDialogView(mView)
                ?.subscribeIoObserveMain()
                ?.subscribe({ response ->


                    if (!response.isSuccess && !TextUtils.isEmpty(response.message)) {
                        mView?.showError(response.message)
                    } else {
                        // data is asserted non-null. A true flag leads to verifySmsSuccess, and a
                        // false one shows the local message_verification_error2 text.
                        if (response.data!!.flag) {
                            mView?.verifySmsSuccess()
                        } else {
                            mView?.showError(ResUtils.getString(R.string.message_verification_error2))
                        }
                    }

                }, {
                    it.printStackTrace()
                    // Thrown errors show the send_fail text here as well, not the throwable's
                    // message.
                    mView?.showError(ResUtils.getString(R.string.send_fail))
                })?.addToComposite(mCompositeDisposable)
    }
}
