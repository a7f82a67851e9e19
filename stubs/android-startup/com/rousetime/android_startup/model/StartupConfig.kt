// Stand-in for android-startup (com.rousetime.android_startup, not served by the registry): the
// settings of one StartupManager run: log level and how long await() waits (ms, default 10 s).
package com.rousetime.android_startup.model

class StartupConfig private constructor(
    val loggerLevel: LoggerLevel,
    val awaitTimeout: Long
) {

    class Builder {
        private var loggerLevel = LoggerLevel.NONE
        private var awaitTimeout = DEFAULT_AWAIT_TIMEOUT

        fun setLoggerLevel(level: LoggerLevel): Builder = apply { loggerLevel = level }

        fun setAwaitTimeout(timeoutMillis: Long): Builder = apply { awaitTimeout = timeoutMillis }

        fun build(): StartupConfig = StartupConfig(loggerLevel, awaitTimeout)
    }

    companion object {
        const val DEFAULT_AWAIT_TIMEOUT = 10_000L
    }
}
