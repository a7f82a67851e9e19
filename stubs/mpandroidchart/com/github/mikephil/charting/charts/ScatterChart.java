// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/** A chart of separate shapes. */
public class ScatterChart extends BarLineChartBase<ScatterData> {
    private DataDrawer mDrawer;

    /** Shapes a scatter value can be drawn with. */
    public enum ScatterShape {
        SQUARE, CIRCLE, TRIANGLE, TRIANGLE_DOWN
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawer = new DataDrawer(this);
    }

    @Override
    protected void drawData(Canvas c) {
        for (IScatterDataSet set : mData.getDataSets()) {
            // Only ScatterDataSet instances are drawn here, and visibility is not checked, whereas
            // MPAndroidChart's scatter renderer draws each visible IScatterDataSet.
            if (set instanceof ScatterDataSet) mDrawer.drawScatter(c, (ScatterDataSet) set, mPhaseY);
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (IScatterDataSet set : mData.getDataSets()) mDrawer.drawValues(c, set, mPhaseY, 0f, true);
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            if (h != null) mDrawer.drawHighlight(c, h, mData.getDataSetByIndex(h.getDataSetIndex()), 0f, mPhaseY);
        }
    }

    public ScatterData getScatterData() {
        return mData;
    }
}
