/*
 * Drives the login screen's network calls: login by token, by third-party openid, by third-party
 * platform token, and by account plus password, plus a check for whether an account exists. Each
 * public method sends one request through the shared companion netService, observes on the main
 * thread, and hands the outcome to a View callback through mView. Every successful login runs
 * UserManager.login and then trackLoginOrSignUp, whose callback calls loginSuccess. authorize
 * builds the ShareWrap.AuthResultBean that thirdLogin and thirdPlatformLogin consume.
 */
package com.solvator.componentuser.mvp.presenter

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.callback.CallBack
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.sdkwrap.QuickLoginListener
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentuser.R
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class GlobalPswLoginPresenter @Inject constructor() : WPresenter<GlobalPswLoginPresenter.View>() {

    /**
     * Every call from the subscribers goes through mView?, so a detached view receives nothing.
     */
    interface View : IView {
        fun toSetPassword(signature: String, mobile: String)

        fun toBindInfo(signature: String)

        fun checkLoginFailed()

        fun loginSuccess()

        fun showError(message: String?)

        fun onCheckResult(result: Boolean)

        fun transparentFinish()
    }


    /**
     * 使用 token 登录
     */
    fun loginWithToken(token: String) {
        // isNext marks a response that needs another step. If both signature and mobile are
        // non-empty it goes to toSetPassword, otherwise the server message is shown. Without
        // isNext, a response carrying a user is a completed login.
        val disposable = netService.loginThreeNetWork(token)
                .subscribeIoObserveMain()
                .withTipDialog(mView)
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        if (it.data.isNext) {
                            if (!TextUtils.isEmpty(it.data.signature) && !TextUtils.isEmpty(it.data.mobile)) {
                                mView?.toSetPassword(it.data.signature, it.data.mobile)
                            } else {
                                mView?.showError(it.message)
                            }
                        } else {
                            if (it.isSuccess && it.data != null && it.data.user != null) {
                                //登录成功
                                UserManager.login(it.data.user)
                                // Saves the mobile from the response, not the token, under
                                // last_login_account, the same key that passwordLogin fills with
                                // the typed account.
                                SPUtils.getInstance().put("last_login_account", it.data.mobile)
                                // The lambda ignores the Boolean passed by trackLoginOrSignUp, so
                                // loginSuccess fires whether or not the user-info fetch succeeded.
                                trackLoginOrSignUp("login") {
                                    mView?.loginSuccess()
                                }
                            } else {
                                mView?.showError(it.message ?: "")
                            }
                        }
                    } else {
                        mView?.showError(it.message)
                    }
                }, {
                    // Transport errors show the generic request-failed string, while
                    // server-reported failures show the server's own message.
                    mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
                })
        // Adding the disposable to mCompositeDisposable keeps the request in the presenter's
        // subscription set from WPresenter.
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 检查账号是否存在
     */
    fun checkAccount(email: String, mobile: String, nation: String) {
        val disposable = netService.checkAccountExist(email, mobile, nation)
                .subscribeIoObserveMain()
                .withTipDialog(mView)
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        // flag is passed straight through as the result; this method neither logs
                        // in nor stores anything.
                        mView?.onCheckResult(it.data.flag)
                    } else {
                        mView?.showError(it.message)
                    }
                }, {
                    it.printStackTrace()
                    // Errors pass an empty message, unlike the login methods, which show the
                    // request-failed string.
                    mView?.showError("")
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 【三方登录】检测是否需要绑定手机邮箱
     */
    fun thirdLogin(resultBean: ShareWrap.AuthResultBean) {
        // userId is passed through EncryptUtils.encryptPassword before sending, whereas
        // thirdPlatformLogin sends it unchanged together with the platform token.
        val disposable = netService.loginByOpenid(EncryptUtils.encryptPassword(resultBean.userId), resultBean.nodejsNeedPlatName)
                .subscribeIoObserveMain()
                .withTipDialog(mView)
                .subscribe({ response ->
                    if (response.isSuccess && response.data != null) {
                        // isFlag being false is not treated as an error here: it calls
                        // checkLoginFailed instead of showError.
                        if (response.data.isFlag) {
                            if (response.data.user != null) {
                                UserManager.login(response.data.user)
                                trackLoginOrSignUp("login") {
                                    mView?.loginSuccess()
                                }
                            } else {
                                mView?.showError(response.message ?: "")
                            }
                        } else {
                            mView?.checkLoginFailed()
                        }
                    } else {
                        mView?.showError(response.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 第三方平台 token 登录
     */
    fun thirdPlatformLogin(resultBean: ShareWrap.AuthResultBean) {
        // An empty platform token ends the method before any request is made, showing the
        // request-failed string.
        if (TextUtils.isEmpty(resultBean.platFormToken)) {
            mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
            return
        }
        val disposable = netService.thirdPlatformLogin(resultBean.userId, resultBean.nodejsNeedPlatName, resultBean.platFormToken)
                .subscribeIoObserveMain()
                .withTipDialog(mView)
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        // Unlike loginWithToken, isNext needs only a signature and leads to
                        // toBindInfo, and a successful login here saves no last_login_account.
                        if (it.data.isNext) {
                            if (!TextUtils.isEmpty(it.data.signature)) {
                                mView?.toBindInfo(it.data.signature)
                            } else {
                                mView?.showError(it.message)
                            }
                        } else {
                            if (it.isSuccess && it.data != null && it.data.user != null) {
                                //登录成功
                                UserManager.login(it.data.user)
                                trackLoginOrSignUp("login") {
                                    mView?.loginSuccess()
                                }
                            } else {
                                mView?.showError(it.message ?: "")
                            }
                        }
                    } else {
                        mView?.showError(it.message)
                    }
                }, {
                    mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 账号 + 密码登录
     */
    fun passwordLogin(account: String, password: String, nation: String, nationName: String) {
        // nation is parsed with parseToInt for the request but is stored afterwards as the
        // original string.
        val disposable = netService.newPasswordLogin(account, EncryptUtils.encryptPassword(password), nation.parseToInt())
                .subscribeIoObserveMain()
                .withTipDialog(mView)
                .subscribe({
                    if (it.isSuccess && it.data != null && it.data.user != null) {
                        //登录成功
                        UserManager.login(it.data.user)
                        SPUtils.getInstance().put("last_login_account", account)
                        // An account containing '@' leaves the nation keys untouched. A
                        // digits-only account saves nation, and saves nationName only when it is
                        // non-empty, so an empty name keeps the one saved earlier.
                        if (!account.contains("@")) {
                            SPUtils.getInstance().put("last_login_nation", nation)
                            if (!TextUtils.isEmpty(nationName)) {
                                SPUtils.getInstance().put("last_login_nation_name", nationName)
                            }
                        }
                        trackLoginOrSignUp("login") {
                            mView?.loginSuccess()
                        }
                    } else {
                        mView?.showError(it.message ?: "")
                    }
                }, {
                    it.printStackTrace()
                    mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    companion object {
        /**
         * Built once when the class is loaded and shared by every presenter instance and by the
         * companion functions.
         */
        private val netService: UserNetService = UserNetService(HttpManager.getInstance().socialApi)

        /**
         * 三方授权：signs in with the platform (ShareSDK) and hands its account to listener, under the back-end's
         * name of the platform.
         */
        fun authorize(platformName: String, backEndName: String, listener: ShareWrap.AuthResultListener) {
            val platform = ShareSDK.getPlatform(platformName)
            // Only onComplete reaches listener. It reads userId and token from the platform's db
            // and carries backEndName as nodejsNeedPlatName for the back-end login calls.
            platform.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(p: Platform, action: Int, res: HashMap<String, Any>?) {
                    val bean = ShareWrap.AuthResultBean()
                    bean.resultCode = ShareWrap.AuthResultCode.SUCCESS
                    bean.platformName = p.name
                    bean.nodejsNeedPlatName = backEndName
                    bean.userId = p.db.userId
                    bean.platFormToken = p.db.token
                    listener.result(bean)
                }

                override fun onError(p: Platform, action: Int, t: Throwable?) {}

                override fun onCancel(p: Platform, action: Int) {}
            })
            platform.authorize()
        }

        /**
         * 一键登录：the carrier's one-click login (JVerification) hands listener the login token of the SIM's number.
         */
        fun quickLogin(context: Context, listener: QuickLoginListener) {
            // listener is called only when code equals 6000, always with 0 as its second argument;
            // any other code produces no callback.
            JVerificationInterface.loginAuth(context, true) { code, token, _ -> if (code == 6000) listener.loginResult(token, 0) }
        }

        /**
         * 同步用户信息并上报登录/注册事件
         */
        fun trackLoginOrSignUp(actionType: String, callBack: CallBack<Boolean>) {
            // The event post and the tracking below run at once, before fetchMeInfo completes.
            // callBack is the only signal tied to the fetch: true for a successful response, false
            // for a failed response or an error.
            CustomerWrap.onLogin()
            UserManager.fetchMeInfo().subscribeIoObserveMain().subscribe({
                if (it.isSuccess) {
                    callBack.onCallBack(true)
                } else {
                    callBack.onCallBack(false)
                }
            }, {
                it.printStackTrace()
                callBack.onCallBack(false)
            })
            EventBus.getDefault().post(UserStatusChangeEvent("", false))

            //跟踪是登陆，还是注册
            if ("login" == actionType) {
                ServiceBridgeManager.trackBridge?.fireBaseLoginSignUp("login")
                ServiceBridgeManager.trackBridge?.appsFlyerLoginSignUp("login")
            } else {
                ServiceBridgeManager.trackBridge?.fireBaseLoginSignUp("sign_up")
                ServiceBridgeManager.trackBridge?.appsFlyerLoginSignUp("sign_up")
            }
        }
    }
}
