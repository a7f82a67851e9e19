// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** A data set drawn as a line. */
public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors;
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private float mCubicIntensity = 0.2f;
    private DashPathEffect mDashPathEffect = null;
    private IFillFormatter mFillFormatter;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mAutoLabelColor = false;
    private boolean mHighlightCircleEnabled = false;
    private boolean mUseValueColorForLineAndText = false;
    private float mOverflowTopDy = 0f;
    private float mOverflowBottomDy = 0f;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors = new ArrayList<>();
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /** Between 0.05 and 1. */
    public void setCubicIntensity(float intensity) {
        if (intensity > 1f) intensity = 1f;
        if (intensity < 0.05f) intensity = 0.05f;
        mCubicIntensity = intensity;
    }

    @Override
    public float getCubicIntensity() {
        return mCubicIntensity;
    }

    /** Radius in dp (at least 1). */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) mCircleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** Radius in dp. */
    public void setCircleHoleRadius(float holeRadius) {
        if (holeRadius >= 0.5f) mCircleHoleRadius = Utils.convertDpToPixel(holeRadius);
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableDashedLine() {
        mDashPathEffect = null;
    }

    @Override
    public boolean isDashedLineEnabled() {
        return mDashPathEffect != null;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public List<Integer> getCircleColors() {
        return mCircleColors;
    }

    @Override
    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    @Override
    public int getCircleColorCount() {
        return mCircleColors.size();
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = colors;
    }

    public void setCircleColors(int... colors) {
        mCircleColors = new ArrayList<>();
        for (int c : colors) mCircleColors.add(c);
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public void resetCircleColors() {
        mCircleColors = new ArrayList<>();
    }

    /** Colour of the hole inside the circles. */
    public void setCircleColorHole(int color) {
        mCircleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    /** Same as getCircleHoleColor (pairs with setCircleColorHole). */
    public int getCircleColorHole() {
        return mCircleHoleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    /** Draws the highlight lines in the line's own colour instead of the highlight colour. */
    public void setAutoLabelColor(boolean enabled) {
        mAutoLabelColor = enabled;
    }

    public boolean isAutoLabelColor() {
        return mAutoLabelColor;
    }

    /** Same as isAutoLabelColor (the fork's getter name). */
    public boolean getAutoLabelColor() {
        return mAutoLabelColor;
    }

    /** Draws a circle on the highlighted value. */
    public void setHighlightCircleEnabled(boolean enabled) {
        mHighlightCircleEnabled = enabled;
    }

    public boolean isHighlightCircleEnabled() {
        return mHighlightCircleEnabled;
    }

    /** Draws the value texts in the line colour. */
    public void setUserValueColorForLineAndText(boolean enabled) {
        mUseValueColorForLineAndText = enabled;
    }

    public boolean isUserValueColorForLineAndText() {
        return mUseValueColorForLineAndText;
    }

    /** With the chart's overflow coordinate line on: how far the vertical highlight line starts below the view top. */
    public void setOverflowCoordinateLineTopDy(float dy) {
        mOverflowTopDy = dy;
    }

    public float getOverflowCoordinateLineTopDy() {
        return mOverflowTopDy;
    }

    /** With the chart's overflow coordinate line on: how far the vertical highlight line ends above the view bottom. */
    public void setOverflowCoordinateLineBottomDy(float dy) {
        mOverflowBottomDy = dy;
    }

    public float getOverflowCoordinateLineBottomDy() {
        return mOverflowBottomDy;
    }
}
