// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): told
// each time a vital's aggregate changes.
package com.datadog.android.rum.internal.vitals

internal interface VitalListener {
    fun onVitalUpdate(info: VitalInfo)
}
