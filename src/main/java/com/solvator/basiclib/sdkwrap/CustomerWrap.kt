/*
 * Keeps one online-support session in a process-wide object: the user id, broker id, user type and
 * remark. login copies the user id from UserManager, and setBrokerInfo and setRemark fill the
 * rest. openChat turns every non-empty value into a URL parameter and opens the page through
 * ActivityRouterHelper. release keeps the user id, while logout clears all four.
 */
package com.solvator.basiclib.sdkwrap

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager

/**
 * 在线客服的封装类
 *
 * 记录当前客服会话的用户、经纪商信息和备注，打开在线客服页面时一并带上
 */
object CustomerWrap {

    /**
     * Application context, so the singleton keeps no Activity alive; null until init or preInit
     * runs.
     */
    private var context: Context? = null

    /** 当前会话的用户id，未登录为空 */
    private var customerUserId: String? = null

    private var brokerId: String? = null

    private var userType: String? = null

    private var remark: String? = null

    @JvmStatic
    fun init(application: Application) {
        context = application.applicationContext
    }

    /**
     * 进入首页时预先初始化
     */
    @JvmStatic
    fun preInit() {
        if (context == null) {
            // Falls back to the app instance only when init has not run; if that is null too, the
            // context stays null.
            FollowMeApp.getInstance()?.let { init(it) }
        }
        if (UserManager.isLogin()) {
            login()
        }
    }

    /**
     * 以当前登录用户建立客服会话
     */
    @JvmStatic
    fun login() {
        // Re-reads the login state each time, so calling it while logged out clears a stale id.
        customerUserId = if (UserManager.isLogin()) UserManager.getUserIdString() else null
    }

    /**
     * 登录/注册成功后同步用户信息
     */
    @JvmStatic
    fun onLogin() {
        login()
    }

    @JvmStatic
    fun logout() {
        customerUserId = null
        brokerId = null
        userType = null
        remark = null
    }

    /**
     * 首页销毁时释放会话数据（用户身份保留）
     */
    @JvmStatic
    fun release() {
        brokerId = null
        userType = null
        remark = null
    }

    @JvmStatic
    fun setBrokerInfo(brokerId: String?, userType: String?) {
        this.brokerId = brokerId
        this.userType = userType
    }

    @JvmStatic
    fun setRemark(remark: String?) {
        this.remark = remark
    }

    /**
     * 联系指定经纪商的客服
     */
    @JvmStatic
    fun contactCustomerService(brokerId: String?, userType: String?) {
        // The broker info stays stored after the chat opens, so a later openChat reuses it until
        // release or logout.
        setBrokerInfo(brokerId, userType)
        openChat()
    }

    /**
     * 打开在线客服页面
     */
    @JvmStatic
    fun openChat() {
        // Without any context the call returns silently.
        val ctx = context ?: FollowMeApp.getInstance() ?: return
        val params = HashMap<String, Any>()
        // Null and empty values are skipped; e.g. a brokerId of "" adds no brokerId key.
        customerUserId?.takeIf { !TextUtils.isEmpty(it) }?.let { params["userId"] = it }
        brokerId?.takeIf { !TextUtils.isEmpty(it) }?.let { params["brokerId"] = it }
        userType?.takeIf { !TextUtils.isEmpty(it) }?.let { params["userType"] = it }
        remark?.takeIf { !TextUtils.isEmpty(it) }?.let { params["remark"] = it }
        val url = UrlManager.Url.getUrlWithOptions(UrlManager.Url.CODE_44102001, params, false)
        if (TextUtils.isEmpty(url)) {
            return
        }
        ActivityRouterHelper.openNormalWebWithTitle(url, "", true, ctx, true)
    }
}
