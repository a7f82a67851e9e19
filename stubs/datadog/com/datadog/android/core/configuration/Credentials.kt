// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): the
// client token and the names the SDK tags its data with.
package com.datadog.android.core.configuration

data class Credentials @JvmOverloads constructor(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String? = null
)
