// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** A data set drawn as bars (stacked when its entries hold several values). */
public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {
    private int mStackSize = 1;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth = 0.0f;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    private String[] mStackLabels = new String[]{"Stack"};
    private List<Integer> mHighLightColors;
    private boolean mHighlightLineEnabled = false;
    private float mHighlightLineWidth = Utils.convertDpToPixel(1f);
    private DashPathEffect mHighlightLineDashPathEffect;
    private boolean mAutoLabelColor = false;
    private float mOverflowBottomDy = 0f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        mHighLightColor = Color.rgb(0, 0, 0);
        calcStackSize();
    }

    private void calcStackSize() {
        mStackSize = 1;
        for (BarEntry e : mValues) {
            float[] vals = e.getYVals();
            if (vals != null && vals.length > mStackSize) mStackSize = vals.length;
        }
    }

    @Override
    protected void calcMinMaxY(BarEntry e) {
        if (e.getYVals() == null) {
            super.calcMinMaxY(e);
        } else {
            if (-e.getNegativeSum() < mYMin) mYMin = -e.getNegativeSum();
            if (e.getPositiveSum() > mYMax) mYMax = e.getPositiveSum();
        }
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        if (mValues != null) calcStackSize();
    }

    @Override
    public int getStackSize() {
        return mStackSize;
    }

    /** Draws this set's legend label in the set's own colour instead of the legend text colour. */
    public void setAutoLabelColor(boolean enabled) {
        mAutoLabelColor = enabled;
    }

    public boolean isAutoLabelColor() {
        return mAutoLabelColor;
    }

    @Override
    public boolean isStacked() {
        return mStackSize > 1;
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    /** Alpha (0-255) of the highlight drawn over a bar. */
    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    /** Colours for highlighted bars, by entry index (repeating); a highlighted bar is drawn in its colour. */
    public void setHighLightColors(List<Integer> colors) {
        mHighLightColors = colors;
    }

    public List<Integer> getHighLightColors() {
        return mHighLightColors;
    }

    /** Also draws a vertical highlight line through a highlighted bar. */
    public void setHighlightLineEnabled(boolean enabled) {
        mHighlightLineEnabled = enabled;
    }

    public boolean isHighlightLineEnabled() {
        return mHighlightLineEnabled;
    }

    /** Width (dp) of the vertical highlight line. */
    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = Utils.convertDpToPixel(width);
    }

    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    /** Draws the vertical highlight line dashed. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mHighlightLineDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getHighlightLineDashPathEffect() {
        return mHighlightLineDashPathEffect;
    }

    /** With the chart's overflow coordinate line on: how far the highlight line ends above the content bottom. */
    public void setOverflowCoordinateLineBottomDy(float dy) {
        mOverflowBottomDy = dy;
    }

    public float getOverflowCoordinateLineBottomDy() {
        return mOverflowBottomDy;
    }
}
