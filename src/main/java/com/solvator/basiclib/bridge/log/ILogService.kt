/*
 * Logging service contract: set up the log SDK, send error or info entries with attribute maps,
 * record network results, and set consent and user details; the two text-only methods are defaults
 * built on the full calls.
 */
package com.solvator.basiclib.bridge.log

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Provided through ARouter at "/log/Datadog" and reached via ServiceBridgeManager.logService.
 */
interface ILogService : IProvider {

    /**
     * 初始化 Datadog
     */
    fun initDataDog(context: Context)

    /**
     * 错误日志
     */
    fun dataDogE(message: String, throwable: Throwable?, attributes: Map<String, Any?>)

    /**
     * 信息日志
     */
    fun dataDogI(message: String, attributes: Map<String, Any?>)

    /**
     * 记录一次网络请求的结果
     */
    fun logNetResponse(url: String, statusCode: Int, serverCode: Int, msg: String)

    /**
     * 设置用户是否同意上报
     */
    fun setTrackingConsent()

    /**
     * 设置上报的用户信息
     */
    fun setUserInfo()

    /**
     * 只有文字的错误日志
     */
    fun e(message: String) {
        // Passes a null throwable and an empty map, so dataDogE implementations must accept both.
        dataDogE(message, null, emptyMap())
    }

    /**
     * 只有文字的信息日志
     */
    fun logInfo(message: String) {
        dataDogI(message, emptyMap())
    }
}
