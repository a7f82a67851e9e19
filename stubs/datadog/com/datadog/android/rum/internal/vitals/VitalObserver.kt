// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): fed
// each new sample of a vital.
package com.datadog.android.rum.internal.vitals

internal interface VitalObserver {
    fun onNewSample(value: Double)
}
