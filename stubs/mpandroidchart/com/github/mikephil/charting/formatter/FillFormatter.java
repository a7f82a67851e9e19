// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.formatter;

/** Older name of the fill formatter contract. */
public interface FillFormatter extends IFillFormatter {
}
