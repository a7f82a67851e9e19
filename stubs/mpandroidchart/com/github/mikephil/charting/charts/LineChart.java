// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A chart of lines. */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private DataDrawer mDrawer;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Upstream MPAndroidChart's LineChart sets a LineChartRenderer as mRenderer here; this
        // stub sets no renderer and draws each data set through DataDrawer in the overrides below.
        mDrawer = new DataDrawer(this);
    }

    @Override
    protected void drawData(Canvas c) {
        for (ILineDataSet set : mData.getDataSets()) mDrawer.drawLine(c, set, mPhaseY);
    }

    @Override
    protected void drawValues(Canvas c) {
        for (ILineDataSet set : mData.getDataSets()) mDrawer.drawValues(c, set, mPhaseY, 0f, true);
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            if (h != null) mDrawer.drawHighlight(c, h, mData.getDataSetByIndex(h.getDataSetIndex()), 0f, mPhaseY);
        }
    }

    @Override
    public LineData getLineData() {
        return mData;
    }
}
