// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** A chart of bars. */
public class BarChart extends BarLineChartBase<BarData> {
    private DataDrawer mDrawer;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mDrawBarShadow = false;
    protected boolean mHighlightFullBarEnabled = false;
    protected boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawer = new DataDrawer(this);
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars) addBarSpace(mData);
    }

    @Override
    protected void drawData(Canvas c) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (set instanceof BarDataSet) mDrawer.drawBars(c, (BarDataSet) set, mData.getBarWidth(), mDrawBarShadow, mPhaseY);
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        for (IBarDataSet set : mData.getDataSets()) mDrawer.drawValues(c, set, mPhaseY, mData.getBarWidth(), mDrawValueAboveBar);
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            if (h == null) continue;
            Highlight use = h;
            // Full-bar mode only changes what is drawn here, and the stored highlight keeps its
            // stack index; MPAndroidChart clears the stack index when it looks up the touched
            // highlight.
            if (mHighlightFullBarEnabled && h.isStacked()) use = new Highlight(h.getX(), h.getY(), h.getDataSetIndex());
            mDrawer.drawHighlight(c, use, mData.getDataSetByIndex(h.getDataSetIndex()), mData.getBarWidth(), mPhaseY);
            h.setDraw(use.getDrawX(), use.getDrawY());
        }
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    /** Widens the x range so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** Places the bars of the data sets side by side (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this stub returns silently, while MPAndroidChart's groupBars throws a
        // RuntimeException.
        if (mData == null) return;
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }
}
