/*
 * Keeps the latest sample from a vital observer and, for each registered listener, a running
 * count, minimum, maximum and mean of the samples it has received since registering. onNewSample
 * stores the value in a and hands it to c, which passes it to b once per listener. b folds the
 * value into that listener's VitalInfo and notifies the listener. d seeds a new listener with the
 * last known sample, and e drops its statistics.
 */
package com.datadog.android.rum.internal.vitals

import kotlin.math.max
import kotlin.math.min

internal class VitalMonitor : VitalObserver {

    private var a = Double.NaN
    private val b = mutableMapOf<VitalListener, VitalInfo>()

    fun a(): Double = a

    // region VitalObserver

    override fun onNewSample(value: Double) {
        a = value
        c(value)
    }

    // endregion

    // region Internal

    private fun c(value: Double) {
        synchronized(b) {
            for (listener in b.keys) {
                b(listener, value)
            }
        }
    }

    private fun b(listener: VitalListener, value: Double) {
        val info = b[listener] ?: VitalInfo.EMPTY

        // running mean over all samples seen by this listener
        val count = info.sampleCount + 1
        // The old total is rebuilt from the old mean: a mean of 2 over 3 samples plus a value of 6
        // gives (2*3+6)/4 = 3.
        val average = (info.meanValue * info.sampleCount + value) / count
        val newInfo = VitalInfo(
            count,
            min(value, info.minValue),
            max(value, info.maxValue),
            average
        )

        listener.onVitalUpdate(newInfo)
        synchronized(b) {
            b[listener] = newInfo
        }
    }

    // endregion

    // region Listener

    fun d(listener: VitalListener) {
        val currentValue = a
        synchronized(b) {
            b[listener] = VitalInfo.EMPTY
        }

        // a is NaN until the first sample arrives, so a listener registered before then gets no
        // immediate update.
        if (!currentValue.isNaN()) {
            b(listener, currentValue)
        }
    }

    fun e(listener: VitalListener) {
        synchronized(b) {
            b.remove(listener)
        }
    }

    // endregion
}
