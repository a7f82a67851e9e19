/*
 * PieChart subclass that adds no behaviour. Its constructors chain down to the three-argument one,
 * which passes context, attributes and default style to PieChart, so the chart can be built in
 * code or inflated from XML.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The pie of PieAndBarChart; its markers come from FMCustomBlackMarkerView.
 */
public class FMCustomPieChart extends PieChart {
    public FMCustomPieChart(Context context) {
        this(context, null);
    }

    public FMCustomPieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMCustomPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
