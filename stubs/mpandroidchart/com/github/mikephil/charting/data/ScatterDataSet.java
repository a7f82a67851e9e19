// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** A data set drawn as separate shapes. */
public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> implements IScatterDataSet {
    private float mShapeSize = 15f;
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    private float mScatterShapeHoleRadius = 0f;
    private int mScatterShapeHoleColor = 0x112233;
    private boolean mAutoLabelColor = false;
    private boolean mShapeStrokeEnabled = false;
    private boolean mScatterShapeHighLight = false;
    private int mScatterShapeHighLightStrokeColor = 0xFFFFFFFF;
    private int mScatterShapeHighLightHoleColor = 0xFFFFFFFF;
    private boolean mShapeHighLightStrokeEnabled = false;

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Size in dp. */
    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    /**
     * Converts the stored dp size to pixels on every call, so the setter keeps the raw dp value
     * and callers get pixels here; in MPAndroidChart this getter returns the stored size
     * unconverted.
     */
    @Override
    public float getScatterShapeSize() {
        return Utils.convertDpToPixel(mShapeSize);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    public void setScatterShapeHoleRadius(float radius) {
        mScatterShapeHoleRadius = radius;
    }

    public float getScatterShapeHoleRadius() {
        return mScatterShapeHoleRadius;
    }

    public void setScatterShapeHoleColor(int color) {
        mScatterShapeHoleColor = color;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mScatterShapeHoleColor;
    }

    /** Value labels take the colour of the set (fork). */
    public void setAutoLabelColor(boolean enabled) {
        mAutoLabelColor = enabled;
    }

    public boolean getAutoLabelColor() {
        return mAutoLabelColor;
    }

    /** A white stroke is drawn around each shape (fork). */
    public void setShapeStrokeEnabled(boolean enabled) {
        mShapeStrokeEnabled = enabled;
    }

    public boolean isShapeStrokeEnabled() {
        return mShapeStrokeEnabled;
    }

    /** The highlighted point is drawn enlarged with a hole (fork). */
    public void setScatterShapeHighLight(boolean enabled) {
        mScatterShapeHighLight = enabled;
    }

    public boolean isScatterShapeHighLight() {
        return mScatterShapeHighLight;
    }

    /** Stroke colour of the highlighted point (the fork's setter name). */
    public void setGetScatterShapeHighLightStrokeColor(int color) {
        mScatterShapeHighLightStrokeColor = color;
    }

    public int getScatterShapeHighLightStrokeColor() {
        return mScatterShapeHighLightStrokeColor;
    }

    public void setScatterShapeHighLightHoleColor(int color) {
        mScatterShapeHighLightHoleColor = color;
    }

    public int getScatterShapeHighLightHoleColor() {
        return mScatterShapeHighLightHoleColor;
    }

    public void setShapeHighLightStrokeEnabled(boolean enabled) {
        mShapeHighLightStrokeEnabled = enabled;
    }

    public boolean isShapeHighLightStrokeEnabled() {
        return mShapeHighLightStrokeEnabled;
    }
}
