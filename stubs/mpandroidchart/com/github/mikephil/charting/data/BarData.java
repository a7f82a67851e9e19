// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bar data; bars are barWidth x-units wide. */
public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width of one group of bars (one bar per data set plus spaces). */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Places the bars of all data sets side by side: group i starts at fromX + i * groupWidth.
     * Entries are moved to their new x.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount <= 1) return;
        int groups = getMaxEntryCountSet().getEntryCount();
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float groupStart = fromX + i * groupWidth + groupSpace / 2f;
            for (int k = 0; k < setCount; k++) {
                IBarDataSet set = mDataSets.get(k);
                if (i >= set.getEntryCount()) continue;
                BarEntry entry = set.getEntryForIndex(i);
                if (entry != null) {
                    entry.setX(groupStart + k * (mBarWidth + barSpace) + barSpace / 2f + mBarWidth / 2f);
                }
            }
        }
        for (IBarDataSet set : mDataSets) set.calcMinMax();
        notifyDataChanged();
    }
}
