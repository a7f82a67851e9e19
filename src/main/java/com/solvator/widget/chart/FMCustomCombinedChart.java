/*
 * A combined chart that keeps parents from taking over touch events while the chart is handling a
 * gesture, and can install the custom bubble marker from a single text listener.
 * setOnMarkerViewSetText turns marker drawing on and links the marker back to this chart, which
 * the bubble needs to place its arrow.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.IMarker;

public class FMCustomCombinedChart extends CombinedChart {
    public FMCustomCombinedChart(Context context) {
        // Each constructor chains down to the three-argument one, so all go through the same
        // setup.
        this(context, null);
    }

    public FMCustomCombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMCustomCombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * drawMarkers runs during drawing; a non-zero touch mode means the touch listener is in a
     * gesture, so parents are asked not to intercept it.
     */
    @Override
    public void drawMarkers(Canvas canvas) {
        //当前是否滑动
        if (getOnTouchListener().getTouchMode() != 0) {
            requestDisallowInterceptTouchEvent(true);
        }
        super.drawMarkers(canvas);
    }


    /**
     * 设置pop显示的内容
     */
    public void setOnMarkerViewSetText(FMCustomBlackMarkerView.OnSetTextListener listener) {
        // A null listener leaves the current marker and the draw-markers setting unchanged.
        if (listener == null) {
            return;
        }
        setDrawMarkers(true);

        FMCustomBlackMarkerView fmCustomBlackMarkerView = new FMCustomBlackMarkerView(this.getContext());
        fmCustomBlackMarkerView.setListener(listener);
        // Gives the marker its chart, which refreshContent passes to the bubble for arrow
        // placement.
        fmCustomBlackMarkerView.setChartView(this);
        fmCustomBlackMarkerView.setPosition(IMarker.MarkerPosition.TOP);

        setMarker(fmCustomBlackMarkerView);
    }
}
