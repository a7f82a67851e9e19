/*
 * Holds compile-time settings for the Datadog SDK: app identity, environment, build details and
 * the client token; LogService reads clientToken and environment when it initializes.
 */
package com.selveria.basic_log

/**
 *
 * @Description:   datadog配置
 */
class DatadogConfig {
    companion object{

        const val applicationId = "com.example.app"
        const val buildType = "release"

        const val environment = "prod"

        const val configVersion = 1

        const val appVersion = "1.0"

        const val serviceName = ""

        const val variant = ""

        const val clientToken = "YOUR_DATADOG_CLIENT_TOKEN"

        const val flavor = ""

        const val region = ""

        const val site = ""

        const val sourceTag = ""
        const val traceTag = ""
        const val commitHash = "cff7078d"
    }
}
