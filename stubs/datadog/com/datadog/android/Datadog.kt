// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): no
// network; it keeps what it is given (credentials, configuration, consent, verbosity, user info) and
// the lines its loggers send to Datadog.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import java.util.concurrent.CopyOnWriteArrayList

object Datadog {

    /** The user info the app set last. */
    data class UserInfo(
        val id: String?,
        val name: String?,
        val email: String?,
        val extraInfo: Map<String, Any?>
    )

    /** One line a logger sent to Datadog. */
    data class LogLine(
        val loggerName: String,
        val priority: Int,
        val message: String,
        val throwable: Throwable?,
        val attributes: Map<String, Any?>
    )

    @JvmStatic
    var credentials: Credentials? = null
        private set

    @JvmStatic
    var configuration: Configuration? = null
        private set

    @JvmStatic
    var trackingConsent: TrackingConsent? = null
        private set

    @JvmStatic
    var verbosity: Int = Int.MAX_VALUE
        private set

    @JvmStatic
    var userInfo: UserInfo? = null
        private set

    /** Lines sent to Datadog by loggers built with Datadog logs enabled, oldest first. */
    @JvmStatic
    val logs: MutableList<LogLine> = CopyOnWriteArrayList()

    @JvmStatic
    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        this.credentials = credentials
        this.configuration = configuration
        this.trackingConsent = trackingConsent
    }

    @JvmStatic
    fun setVerbosity(level: Int) {
        verbosity = level
    }

    @JvmStatic
    fun setTrackingConsent(consent: TrackingConsent) {
        trackingConsent = consent
    }

    @JvmStatic
    @JvmOverloads
    fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap()
    ) {
        userInfo = UserInfo(id, name, email, extraInfo)
    }
}
