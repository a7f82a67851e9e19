// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): the
// user's consent to data collection.
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
