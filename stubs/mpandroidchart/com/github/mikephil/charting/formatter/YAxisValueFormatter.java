// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

/** Older y label contract. */
public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
