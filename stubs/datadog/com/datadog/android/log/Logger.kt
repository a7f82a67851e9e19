// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): a
// logger that hands each line to android.util.Log when logcat logs are on and keeps it in
// Datadog.logs when Datadog logs are on; nothing is sent.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.Datadog

class Logger internal constructor(
    private val loggerName: String,
    private val logcatLogsEnabled: Boolean,
    private val datadogLogsEnabled: Boolean
) {

    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        log(Log.INFO, message, throwable, attributes)
    }

    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        log(Log.ERROR, message, throwable, attributes)
    }

    private fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (logcatLogsEnabled) {
            Log.println(
                priority,
                loggerName,
                if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
            )
        }
        if (datadogLogsEnabled) {
            Datadog.logs.add(Datadog.LogLine(loggerName, priority, message, throwable, attributes.toMap()))
        }
    }

    class Builder {
        private var networkInfoEnabled = false
        private var logcatLogsEnabled = false
        private var datadogLogsEnabled = true
        private var loggerName = ""

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = apply { networkInfoEnabled = enabled }

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun setDatadogLogsEnabled(enabled: Boolean): Builder = apply { datadogLogsEnabled = enabled }

        fun setLoggerName(name: String): Builder = apply { loggerName = name }

        fun build(): Logger = Logger(loggerName, logcatLogsEnabled, datadogLogsEnabled)
    }
}
