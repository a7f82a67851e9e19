/*
 * Supplies MPAndroidChart with one fixed y value as the baseline that a line data set's fill is
 * drawn down to, ignoring the data set and chart passed in.
 */
package com.solvator.followme.widget.MPChartView;

import com.github.mikephil.charting.formatter.FillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class CustomFillFormatter implements FillFormatter {

    private float fillMin ;

    public CustomFillFormatter(float fillMin){
        this.fillMin = fillMin;
    }
    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return fillMin;
    }
}
