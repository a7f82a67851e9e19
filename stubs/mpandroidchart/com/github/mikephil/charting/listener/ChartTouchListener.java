// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.highlight.Highlight;

/** Turns touches on a chart into gestures, highlights and (fork) free-marker editing. */
public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    /** Told about touch mode changes and clicks around the user's markers (fork addition). */
    public interface TouchModeChangeListener {
        /** The touch mode changed; isCurrent is true when this chart's own touch caused it. */
        void touchModeChange(int mode, IFreeMarker freeMarker, boolean isCurrent);

        /** A touch in marker editing hit no marker. */
        void clickEmpty(float x, float y);

        /** A marker was picked for editing (draw true) or left (draw false). */
        void clickToEnediable(int id, IFreeMarker freeMarker, boolean draw);
    }

    protected static final int NONE = 0;
    protected static final int DRAG = 1;
    protected static final int X_ZOOM = 2;
    protected static final int Y_ZOOM = 3;
    protected static final int PINCH_ZOOM = 4;
    protected static final int POST_ZOOM = 5;
    protected static final int ROTATE = 6;
    /** The next touch creates a marker there. */
    protected static final int ADD_MARKER = 8;
    /** A marker is being edited: touches move it or its ends. */
    protected static final int EDIT_MARKER = 9;

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected int mTouchMode = NONE;
    protected Highlight mLastHighlighted;
    protected GestureDetector mGestureDetector;
    protected T mChart;
    protected TouchModeChangeListener mTouchModeChangeListener;

    public ChartTouchListener(T chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public void startAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartGestureStart(me, mLastGesture);
    }

    public void endAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartGestureEnd(me, mLastGesture);
    }

    public void setLastHighlighted(Highlight high) {
        mLastHighlighted = high;
    }

    public Highlight getLastHighlighted() {
        return mLastHighlighted;
    }

    public int getTouchMode() {
        return mTouchMode;
    }

    /** Sets the touch mode from outside (0 normal, 8 add a marker, 9 edit markers). */
    public void setTouchMode(int mode) {
        mTouchMode = mode;
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }

    public void setTouchModeChangeListener(TouchModeChangeListener listener) {
        mTouchModeChangeListener = listener;
    }

    public TouchModeChangeListener getTouchModeChangeListener() {
        return mTouchModeChangeListener;
    }

    /** Highlights the value, or clears the highlight when it is null or already highlighted. */
    protected void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
    }

    protected static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
