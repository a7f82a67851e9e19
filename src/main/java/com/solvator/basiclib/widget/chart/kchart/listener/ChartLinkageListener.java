/*
 * Gesture listener for one source chart. Each callback first goes to an optional inner
 * OnChartGestureListener. Then, for gesture start and end, double tap, fling, scale, translate and
 * deceleration stop, the source's horizontal zoom and pan are copied onto the target charts. Long
 * press and single tap are only forwarded. Targets keep their own vertical scale and offset.
 */
package com.solvator.basiclib.widget.chart.kchart.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * 联动几个图表：源图表缩放或平移后，把它的横向缩放和平移同步到其他图表，
 * 手势事件再转给 setOnChartGestureListener 设置的监听。
 */
public class ChartLinkageListener implements OnChartGestureListener {

    private final Chart<?> srcChart;
    private final Chart<?>[] dstCharts;
    private OnChartGestureListener onChartGestureListener;

    public ChartLinkageListener(Chart<?> srcChart, Chart<?>[] dstCharts) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.onChartGestureListener = listener;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartGestureStart(me, lastPerformedGesture);
        }
        // The inner listener runs before the sync, so it still sees the targets' previous
        // viewports.
        syncCharts();
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartGestureEnd(me, lastPerformedGesture);
        }
        syncCharts();
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartLongPressed(me);
        }
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartDoubleTapped(me);
        }
        syncCharts();
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartSingleTapped(me);
        }
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartFling(me1, me2, velocityX, velocityY);
        }
        syncCharts();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartScale(me, scaleX, scaleY);
        }
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartTranslate(me, dX, dY);
        }
        syncCharts();
    }

    @Override
    public void onChartStopDeceleration() {
        if (onChartGestureListener != null) {
            onChartGestureListener.onChartStopDeceleration();
        }
        syncCharts();
    }

    /**
     * Copies the source's horizontal scale and translation into every visible target chart.
     */
    private void syncCharts() {
        if (srcChart == null || dstCharts == null) {
            return;
        }
        // Matrix.getValues fills a 9-element array with the 3x3 matrix; one target buffer is
        // reused because every entry is overwritten for each target.
        float[] srcValues = new float[9];
        srcChart.getViewPortHandler().getMatrixTouch().getValues(srcValues);
        float[] dstValues = new float[9];
        for (Chart<?> dst : dstCharts) {
            // Hidden or gone targets are skipped and keep their old viewport until a later gesture
            // runs while they are visible.
            if (dst == null || dst.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Works on a copy of the target's touch matrix and hands it to refresh, instead of
            // editing the live matrix in place.
            Matrix dstMatrix = new Matrix(dst.getViewPortHandler().getMatrixTouch());
            dstMatrix.getValues(dstValues);
            // Only scale X and translate X come from the source. Example: a source zoomed 2x and
            // panned to -300px gives the target scale 2 and offset -300, with its Y values
            // unchanged.
            dstValues[Matrix.MSCALE_X] = srcValues[Matrix.MSCALE_X];
            dstValues[Matrix.MTRANS_X] = srcValues[Matrix.MTRANS_X];
            dstMatrix.setValues(dstValues);
            // refresh installs the new matrix on the target, and the true flag asks it to redraw.
            dst.getViewPortHandler().refresh(dstMatrix, dst, true);
        }
    }
}
