/*
 * Drives the password-setting screen: it resets a forgotten password, and it completes account
 * registration in five ways: by email, by third-party signature with email or phone, by
 * third-party mobile, or by mobile with a code. Each public method encrypts the plain password
 * with EncryptUtils, calls one UserNetService endpoint and reports the result to the View held in
 * mView. A successful registration logs the returned user into UserManager and writes values into
 * SPUtils. It then calls GlobalPswLoginPresenter.trackLoginOrSignUp with "register" and opens the
 * main screen only from that callback. Rejected responses and stream errors end in
 * View.registerFailed, and each subscription is added to mCompositeDisposable.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.viewmodel.LoginResponse
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.utils.EncryptUtils
import javax.inject.Inject

class SetPasswordPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<SetPasswordPresenter.View>() {

    /**
     * Success needs three things together: isSuccess, non-null data and data.flag true. A response
     * with isSuccess true but flag false still goes to registerFailed with the server message,
     * while a stream error reports an empty message.
     */
    fun resetPassword(account: String, type: String, code: String, password: String, nation: String) {
        // Only the encrypted form of the password is passed on to the service.
        val encrypt = EncryptUtils.encryptPassword(password)
        mNetService.forgetPassword(account, type, code, encrypt, nation)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { if (it.isSuccess && it.data != null && it.data!!.flag) mView?.setPwdSuccess() else mView?.registerFailed(it.message) },
                { mView?.registerFailed("") }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 邮箱注册
     */
    fun registerByEmail(email: String, code: String, password: String) {
        val encrypt = EncryptUtils.encryptPassword(password)
        // The literal "android" and 3 are sent with every email registration, so callers cannot
        // vary them.
        mNetService.setEmailRegisterPassword(email, code, encrypt, "android", 3)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { if (it.isSuccess && it.data != null && it.data!!.user != null) {
                    // UserManager.login runs first, so the returned user has already been handed
                    // to UserManager when the tracking callback opens the main screen.
                    UserManager.login(it.data!!.user!!)
                    val spUtils = SPUtils.getInstance()
                    // The email becomes the stored last-login account here; the mobile flows below
                    // store the mobile number under the same key.
                    spUtils.put("last_login_account", email)
                    // newGuide from the response is stored under this key in every registration
                    // path, overwriting any earlier value.
                    spUtils.put("is_show_weibo_detail_id", it.data!!.newGuide)
                    // Navigation waits for the trackLoginOrSignUp callback. The Boolean? it
                    // receives is ignored, so the main screen opens whatever its value, but only
                    // once the callback is invoked.
                    GlobalPswLoginPresenter.trackLoginOrSignUp("register") { onEmailRegisterDone(it) }
                } else mView?.registerFailed(it.message ?: "") },
                 { onEmailRegisterError(it) }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 邮箱注册完成，跳转主页
     */
    private fun onEmailRegisterDone(it: Boolean?) {
        // The Boolean? parameter exists only to match the callback type; its value is never read.
        mView?.toMainActivity()
    }

    /**
     * 邮箱注册失败回调
     */
    private fun onEmailRegisterError(it: Throwable) {
        // After printing, an empty message is reported, so the View cannot tell a stream failure
        // from a rejection that carried no message.
        it.printStackTrace()
        mView?.registerFailed("")
    }

    /**
     * 注册第三方
     */
    fun registerByThirdParty(signature: String, phone: String, code: String, password: String) {
        val encrypt = EncryptUtils.encryptPassword(password)
        // Unlike the email flow, this path stores nothing under last_login_account; on success
        // only newGuide is saved.
        mNetService.thirdRegisterEmail(signature, phone, code, encrypt)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { onThirdRegisterResponse(it) },
                { onThirdRegisterError(it) }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 三方注册请求回调
     */
    private fun onThirdRegisterResponse(it: Response<LoginResponse>) {
        // A failed flag, missing data or missing user each rejects the response, and a null
        // message becomes "" so registerFailed gets no null from here.
        if (!it.isSuccess || it.data == null || it.data!!.user == null) {
            mView?.registerFailed(it.message ?: "")
            return
        }
        UserManager.login(it.data!!.user)
        val spUtils = SPUtils.getInstance()
        spUtils.put("is_show_weibo_detail_id", it.data!!.newGuide)
        GlobalPswLoginPresenter.trackLoginOrSignUp("register") { onThirdRegisterDone(it) }
    }

    /**
     * 三方注册完成，跳转主页
     */
    private fun onThirdRegisterDone(it: Boolean?) {
        mView?.toMainActivity()
    }

    /**
     * 注册第三方error
     */
    private fun onThirdRegisterError(it: Throwable) {
        it.printStackTrace()
        mView?.registerFailed("")
    }

    /**
     * 注册第三方
     */
    fun registerByThirdPartyWithPhone(signature: String, nation: String, code: String, phone: String, password: String) {
        val encrypt = EncryptUtils.encryptPassword(password)
        // The phone variant sends signature, nation, code and phone to thirdRegisterPhone and is
        // handled the same way as the email variant.
        mNetService.thirdRegisterPhone(signature, nation, code, phone, encrypt)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { onThirdPhoneRegisterResponse(it) },
                { onThirdPhoneRegisterError(it) }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 三方注册请求回调
     */
    private fun onThirdPhoneRegisterResponse(it: Response<LoginResponse>) {
        if (!it.isSuccess || it.data == null || it.data!!.user == null) {
            mView?.registerFailed(it.message ?: "")
            return
        }
        UserManager.login(it.data!!.user)
        val spUtils = SPUtils.getInstance()
        spUtils.put("is_show_weibo_detail_id", it.data!!.newGuide)
        // The login, storage and tracking order matches the other registration handlers:
        // navigation happens only inside the callback.
        GlobalPswLoginPresenter.trackLoginOrSignUp("register") { onThirdPhoneRegisterDone(it) }
    }

    /**
     * 三方注册完成，跳转主页
     */
    private fun onThirdPhoneRegisterDone(it: Boolean?) {
        mView?.toMainActivity()
    }

    /**
     * 注册第三方error
     */
    private fun onThirdPhoneRegisterError(it: Throwable) {
        it.printStackTrace()
        mView?.registerFailed("")
    }


    /**
     * 注册第三方
     */
    fun registerThirdPartyMobile(signature: String, mobile: String, password: String) {
        val encrypt = EncryptUtils.encryptPassword(password)
        // The application object must be a FollowMeApp, or this cast throws out of the method
        // before any request is made, rather than reaching onRegisterThirdError.
        mNetService.registerThreeNetwork((Utils.getApp() as FollowMeApp).flavorMarket, "android", mobile, signature, encrypt)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { onRegisterThirdResponse(mobile, it) },
                { onRegisterThirdError(it) }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 注册请求回调
     */
    private fun onRegisterThirdResponse(mobile: String, it: Response<LoginResponse>) {
        if (!it.isSuccess || it.data == null || it.data!!.user == null) {
            mView?.registerFailed(it.message ?: "")
            return
        }
        UserManager.login(it.data!!.user)
        val spUtils = SPUtils.getInstance()
        spUtils.put("last_login_account", mobile)
        spUtils.put("is_show_weibo_detail_id", it.data!!.newGuide)
        GlobalPswLoginPresenter.trackLoginOrSignUp("register") { onRegisterThirdDone(it) }
    }

    /**
     * 注册完成，跳转主页
     */
    private fun onRegisterThirdDone(it: Boolean?) {
        mView?.toMainActivity()
    }

    /**
     * 注册error
     */
    private fun onRegisterThirdError(it: Throwable) {
        it.printStackTrace()
        mView?.registerFailed("")
    }

    /**
     * 手机号注册
     */
    fun registerByMobile(mobile: String, nation: String, code: String, password: String, nationName: String) {
        val encrypt = EncryptUtils.encryptPassword(password)
        // nationName is not sent to the server; it only travels to the response handler for local
        // storage.
        mNetService.mobileRegister(mobile, nation, code, "android",encrypt)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { onMobileRegisterResponse(mobile, nation, nationName, it) },
                { onMobileRegisterError(it) }
            )
            .addToComposite(mCompositeDisposable)
    }


    /**
     * 注册请求回调
     */
    private fun onMobileRegisterResponse(mobile: String, nationCode: String, nationName: String, it: Response<LoginResponse>) {
        if (!it.isSuccess || it.data == null || it.data!!.user == null) {
            mView?.registerFailed(it.message ?: "")
            return
        }
        UserManager.login(it.data!!.user)
        val spUtils = SPUtils.getInstance()
        spUtils.put("last_login_account", mobile)
        // The nation code is always written on success, even when nationName is empty.
        spUtils.put("last_login_nation", nationCode)
        spUtils.put("is_show_weibo_detail_id", it.data!!.newGuide)
        // An empty nationName leaves any earlier last_login_nation_name untouched. For example,
        // nation "44" with nationName "" updates last_login_nation but keeps the old name.
        if (!TextUtils.isEmpty(nationName)) {
            spUtils.put("last_login_nation_name", nationName)
        }
        GlobalPswLoginPresenter.trackLoginOrSignUp("register") { onMobileRegisterDone(it) }
    }

    /**
     * 注册完成，跳转主页
     */
    private fun onMobileRegisterDone(it: Boolean?) {
        mView?.toMainActivity()
    }

    /**
     * 注册error
     */
    private fun onMobileRegisterError(it: Throwable) {
        // The throwable is not printed here; only an empty message reaches the View.
        mView?.registerFailed("")
    }


    /**
     * These are the callbacks the presenter makes on mView; each call goes through mView?., so
     * nothing is invoked while no view is attached.
     */
    interface View : IView {
        /**
         * message can be null from resetPassword, and it is "" after stream errors.
         */
        fun registerFailed(message: String?)
        fun setPwdSuccess()
        fun toMainActivity()
    }
}
