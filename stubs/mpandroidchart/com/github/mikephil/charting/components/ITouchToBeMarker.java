// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.components;

/** Supplies the free marker to create where the user touches in "add marker" mode (fork-only). */
public interface ITouchToBeMarker {
    YAxis.AxisDependency getAxisDependency();

    IFreeMarker getMarker();
}
