/*
 * Implements ILogService by forwarding the app's log calls to the Datadog SDK. initDataDog must
 * run first, because it initializes the SDK and then builds the logger. Until then logger is null,
 * so every log method does nothing. setTrackingConsent later switches consent to granted, and
 * setUserInfo attaches the current user from UserManager.
 */
package com.selveria.basic_log

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.solvator.basiclib.bridge.log.ILogService
import com.solvator.basiclib.manager.UserManager

/**
 * 日志打印
 */
@Route(path = "/log/Datadog", name = "datadog上报服务")
class LogService : ILogService {

    private var logger: Logger? = null


    override fun dataDogE(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        // Each error is prefixed with the user id and getAccountIndex2 joined by an underscore,
        // for example "42_1 message".
        logger?.e("${UserManager.getUserId()}_${UserManager.getAccountIndex2()} $message", throwable, attributes)
    }

    override fun dataDogI(message: String, attributes: Map<String, Any?>) {
        logger?.i("{message:$message", attributes = attributes)
    }

    override fun init(context: Context?) {

    }

    /**
     * The SDK starts with consent PENDING, so nothing is sent until setTrackingConsent grants it.
     * The logger is created only after initialization.
     */
    override fun initDataDog(context: Context) {
        //region 初始化dataDog
        Datadog.initialize(
            context,
            buildCredentials(DatadogConfig.clientToken),
            buildConfiguration(),
            TrackingConsent.PENDING
        )
        Datadog.setVerbosity(Log.VERBOSE)
        //endregion

        createLogger()
    }

    override fun logNetResponse(url: String, statusCode: Int, serverCode: Int, msg: String) {
        // The server code and text go into the message. The URL, HTTP status and server code are
        // also sent as attributes, tagged with log_tag Request.
        logger?.i("{code:$serverCode},message:$msg",
            attributes = mapOf(
                "http.url" to url,
                "http.status_code" to statusCode,
                "http.server_code" to serverCode,
                "log_tag" to "Request"
            )
        )
    }

    override fun setTrackingConsent() {
        //dataDog请求日志授权
        Datadog.setTrackingConsent(TrackingConsent.GRANTED)
    }

    override fun setUserInfo() {
        //存储用户信息
        Datadog.setUserInfo(
            "${UserManager.getUserId()}",
            UserManager.getNickname(),
            UserManager.getUserCopy()?.accountMobile,
            mapOf("email" to UserManager.getUserCopy()?.accountEmail)
        )
    }

    //----------------------------一些工具方法----------------------------


    /**
     * 创建buildConfiguration
     */
    private fun buildConfiguration(): Configuration {
        return Configuration
            .Builder(
                true,
                true,
                true,
                true )
            .setFirstPartyHosts(trackingHosts)
            .trackInteractions()
            .trackLongTasks(250)
            .build()
    }

    companion object {
        private val trackingHosts = listOf(
            "datadoghq.com",
            "127.0.0.1"
        )
    }

    /**
     * 创建Credentials
     */
    private fun buildCredentials(clientToken: String): Credentials {
        return Credentials(
            clientToken,
            DatadogConfig.environment,
            DatadogConfig.environment,
            ""
        )
    }

    private fun createLogger() {
        // Logs go to both logcat and Datadog, with network info attached, under the logTag name.
        logger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(true)
            .setDatadogLogsEnabled(true)
            .setLoggerName(logTag)
            .build()
    }
}
