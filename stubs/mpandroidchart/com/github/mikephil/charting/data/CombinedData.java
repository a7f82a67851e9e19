// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line, bar, scatter and candle data drawn in one chart. */
public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private ScatterData mScatterData;
    private CandleData mCandleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        mScatterData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public ScatterData getScatterData() {
        return mScatterData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    /** The parts that are set, in the order line, bar, scatter, candle (highlight data indices follow it). */
    public List<BarLineScatterCandleBubbleData> getAllData() {
        List<BarLineScatterCandleBubbleData> data = new ArrayList<>();
        if (mLineData != null) data.add(mLineData);
        if (mBarData != null) data.add(mBarData);
        if (mScatterData != null) data.add(mScatterData);
        if (mCandleData != null) data.add(mCandleData);
        return data;
    }

    public BarLineScatterCandleBubbleData getDataByIndex(int index) {
        List<BarLineScatterCandleBubbleData> all = getAllData();
        if (index < 0 || index >= all.size()) return null;
        return all.get(index);
    }

    public int getDataIndex(ChartData data) {
        return getAllData().indexOf(data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void notifyDataChanged() {
        if (mLineData != null) mLineData.notifyDataChanged();
        if (mBarData != null) mBarData.notifyDataChanged();
        if (mScatterData != null) mScatterData.notifyDataChanged();
        if (mCandleData != null) mCandleData.notifyDataChanged();
        calcMinMax();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void calcMinMax() {
        if (mDataSets == null) mDataSets = new ArrayList<>();
        mDataSets.clear();
        for (BarLineScatterCandleBubbleData d : getAllData()) {
            mDataSets.addAll((List<IBarLineScatterCandleBubbleDataSet<? extends Entry>>) d.getDataSets());
        }
        super.calcMinMax();
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight == null) return null;
        if (highlight.getDataIndex() < 0) return super.getEntryForHighlight(highlight);
        ChartData data = getDataByIndex(highlight.getDataIndex());
        if (data == null) return null;
        // If no entry at the highlight's x has the highlight's y, this still returns the closest
        // entry through the part's own lookup; the library's CombinedData returns null in that
        // case.
        return data.getEntryForHighlight(highlight);
    }

    @Override
    public boolean removeDataSet(IBarLineScatterCandleBubbleDataSet<? extends Entry> d) {
        boolean removed = false;
        for (BarLineScatterCandleBubbleData data : getAllData()) {
            @SuppressWarnings("unchecked") boolean r = data.removeDataSet(d);
            removed |= r;
        }
        calcMinMax();
        return removed;
    }
}
