/*
 * Presenter for a phone-binding dialog: it asks the server to send a verification code and submits
 * the bind, reporting each outcome to the attached View. Each request is an Rx chain whose
 * subscription joins mCompositeDisposable. Results reach the view only through the nullable mView,
 * so they are dropped when no view is attached.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode
import com.solvator.basiclib.utils.AndroidWrapUtils
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.mvp.ui.activity.BindPhoneDialogActivity
import io.reactivex.Observable
import javax.inject.Inject

class BindPhoneDialogPresenter @Inject constructor(
        val mNetService: UserNetService
) : WPresenter<BindPhoneDialogPresenter.View>() {

    fun bindPhone(account: String, code: String, countryCode: String, imageCode: String) {
        // Only the account has its spaces removed; code, countryCode and imageCode are sent as
        // given.
        mNetService.bindPhoneOrEmail(account.replace(" ", ""), code, countryCode, imageCode)
                .flatMap { response ->
                    // 绑定成功后重新获取用户信息
                    if (response.isSuccess && response.data.flag) {
                        // After a successful bind the user info is fetched again and its result
                        // discarded, so the bind response is re-emitted; a failure of that fetch
                        // reaches the error branch below.
                        UserManager.fetchMeInfo().map { _ ->
                            response
                        }
                    } else {
                        Observable.just(response)
                    }
                }
                .subscribeIoObserveMain()
                .subscribe({
                    // Only data.flag decides success here; on failure the server message is shown
                    // when present, otherwise the generic unknown-error string.
                    if (it.data.flag) {
                        mView?.success()
                    } else {
                        ToastUtils.show(if (it.message != null) it.message else ResUtils.getString(R.string.unknown_error))
                    }
                }, {
                    it.printStackTrace()
                    ToastUtils.show(ResUtils.getString(R.string.unknown_error))
                })
                .addToComposite(mCompositeDisposable)
    }

    fun sendVerifyCode(account: String, imageCode: String, areaCode: String, pageType: Int) {
        // Wrapping pageType in an Observable lets the request for that page type be chosen inside
        // the chain, under the same schedulers as the rest.
        Observable.just(pageType)
                .flatMap {
                    when (it) {
                        // TYPE_ONE, TYPE_THREE and any unlisted type send the same request body
                        // from buildVerifyCodeBode; TYPE_TWO and TYPE_EIGHT use the bind endpoint
                        // and TYPE_FOUR the register endpoint, each with the account alone.
                        BindPhoneDialogActivity.TYPE_ONE -> {
                            mNetService.sendVerifyCode(account, buildVerifyCodeBode(account, areaCode,
                                    "text", "tobind"))
                        }
                        BindPhoneDialogActivity.TYPE_TWO -> {
                            mNetService.sendBindVerifyCode(account)
                        }
                        BindPhoneDialogActivity.TYPE_THREE -> {
                            mNetService.sendVerifyCode(account, buildVerifyCodeBode(account, areaCode,
                                    "text", "tobind"))
                        }
                        BindPhoneDialogActivity.TYPE_FOUR -> {
                            mNetService.sendRegisterVerifyCode(account)
                        }
                        BindPhoneDialogActivity.TYPE_EIGHT -> {
                            mNetService.sendBindVerifyCode(account)
                        }
                        else -> {
                            mNetService.sendVerifyCode(account, buildVerifyCodeBode(account, areaCode,
                                    "text", "tobind"))
                        }
                    }
                }
                .subscribeIoObserveMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.sendCodeSuccess(account)
                    } else {
                        // These two server codes open the image-code dialog instead of a message;
                        // any other failure shows the server message as is.
                        when (it.code) {
                            2010024, 2010007 -> {
                                mView?.showVerifyCodeDialog()
                            }
                            else -> mView?.showMessage(it.message)
                        }
                    }
                }, {
                    // Thrown errors are only logged; the view gets no callback.
                    it.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    /**
     * Builds the body for sendVerifyCode, filling each field with exactly the value assigned
     * below.
     */
    private fun buildVerifyCodeBode(str: String, dialCode: String,
                                    type: String,
                                    action: String): VerifyCodeBode {

        // One timestamp feeds both the nonce input and uuid, so they match within a request, and
        // each call produces a new nonce.
        val currentTime = System.currentTimeMillis()

        return VerifyCodeBode().apply {
            // The nonce is EncryptUtils.encryptPasswordNew applied to the account, the client id
            // and the time, joined by a fixed separator.
            val nonceValue = EncryptUtils.encryptPasswordNew("$str::fmfecode::${NetworkModule.getClientId()}::fmfecode::${currentTime}")
            nonce = nonceValue
            signature = dialCode
            timestamp = AndroidWrapUtils.getSensorAnonymousId(FollowMeApp.instance)
            uuid = currentTime.toString()
            token = type
            account = action
            sessionId = "androidapp"
            verifyType = Config.SESSION_ID
        }

    }

    interface View : IView {
        fun success()
        fun sendCodeSuccess(account: String)
        fun showVerifyCodeDialog()
        fun verifySuccess()
    }

}
