// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): the
// aggregate of a vital's samples (count, min, max, mean).
package com.datadog.android.rum.internal.vitals

internal data class VitalInfo(
    val sampleCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val meanValue: Double
) {
    companion object {
        val EMPTY = VitalInfo(0, Double.MAX_VALUE, -Double.MAX_VALUE, 0.0)
    }
}
