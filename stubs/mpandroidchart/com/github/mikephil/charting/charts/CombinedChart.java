// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/** Lines, bars, scatter shapes and candles in one chart, drawn in the draw order. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {
    private DataDrawer mDrawer;
    private boolean mDrawValueAboveBar = true;
    private boolean mHighlightFullBarEnabled = false;
    private boolean mDrawBarShadow = false;
    protected DrawOrder[] mDrawOrder;

    /** The kinds of data, in the order they can be drawn. */
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawer = new DataDrawer(this);
        mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    }

    @Override
    protected void drawData(Canvas c) {
        for (DrawOrder order : mDrawOrder) {
            // BUBBLE is in the default order but has no case here, so bubble data is never drawn,
            // unlike the library, whose combined renderer draws it; bars, candles and scatter sets
            // are drawn only when they are the concrete BarDataSet, CandleDataSet or
            // ScatterDataSet classes, while the library draws any set implementing the interface.
            switch (order) {
                case BAR:
                    BarData bar = mData.getBarData();
                    if (bar == null) break;
                    for (IBarDataSet set : bar.getDataSets()) {
                        if (set instanceof BarDataSet) mDrawer.drawBars(c, (BarDataSet) set, bar.getBarWidth(), mDrawBarShadow, mPhaseY);
                    }
                    break;
                case LINE:
                    LineData line = mData.getLineData();
                    if (line == null) break;
                    for (ILineDataSet set : line.getDataSets()) mDrawer.drawLine(c, set, mPhaseY);
                    break;
                case CANDLE:
                    CandleData candle = mData.getCandleData();
                    if (candle == null) break;
                    for (ICandleDataSet set : candle.getDataSets()) {
                        if (set instanceof CandleDataSet) mDrawer.drawCandles(c, (CandleDataSet) set, mPhaseY);
                    }
                    break;
                case SCATTER:
                    ScatterData scatter = mData.getScatterData();
                    if (scatter == null) break;
                    for (IScatterDataSet set : scatter.getDataSets()) {
                        if (set instanceof ScatterDataSet) mDrawer.drawScatter(c, (ScatterDataSet) set, mPhaseY);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        float barWidth = mData.getBarData() == null ? 0f : mData.getBarData().getBarWidth();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) mDrawer.drawValues(c, set, mPhaseY, barWidth, mDrawValueAboveBar);
    }

    @Override
    protected void drawHighlighted(Canvas c, Highlight[] indices) {
        float barWidth = mData.getBarData() == null ? 0f : mData.getBarData().getBarWidth();
        for (Highlight h : indices) {
            if (h == null) continue;
            IDataSet<? extends Entry> set;
            if (h.getDataIndex() >= 0) {
                BarLineScatterCandleBubbleData<?> data = mData.getDataByIndex(h.getDataIndex());
                set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
            } else {
                set = mData.getDataSetByIndex(h.getDataSetIndex());
            }
            mDrawer.drawHighlight(c, h, set, barWidth, mPhaseY);
        }
    }

    @Override
    protected void collectAllHighlights(float x, float y, List<Highlight> out) {
        List<BarLineScatterCandleBubbleData> all = mData.getAllData();
        for (int i = 0; i < all.size(); i++) collectHighlights(all.get(i), i, x, y, out);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight h = super.getHighlightByTouchPoint(x, y);
        if (h != null && mHighlightFullBarEnabled && h.isStacked()) {
            Highlight full = new Highlight(h.getX(), h.getY(), h.getXPx(), h.getYPx(), h.getDataSetIndex(), -1, h.getAxis());
            full.setDataIndex(h.getDataIndex());
            return full;
        }
        return h;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order == null || order.length <= 0) return;
        mDrawOrder = order;
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public ScatterData getScatterData() {
        return mData == null ? null : mData.getScatterData();
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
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
}
