// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Drag, zoom, fling and highlight handling of the bar/line charts. */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private final Matrix mSavedMatrix = new Matrix();
    private final MPPointF mTouchStartPoint = new MPPointF();
    private final MPPointF mTouchPointCenter = new MPPointF();
    private float mSavedXDist = 1f;
    private float mSavedYDist = 1f;
    private float mSavedDist = 1f;
    private VelocityTracker mVelocityTracker;
    private long mDecelerationLastTime = 0;
    private final MPPointF mDecelerationVelocity = new MPPointF();
    private final float mDragTriggerDist;
    private final float mMinScalePointerDistance;
    private boolean mDragEnabled = true;

    /**
     * This stub ignores touchMatrix and builds a new Matrix from mSavedMatrix for each drag or
     * zoom, whereas MPAndroidChart keeps the passed matrix and reuses it for every refresh.
     */
    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
        mMinScalePointerDistance = Utils.convertDpToPixel(3.5f);
    }

    /** Turns panning by touch on or off, whatever the chart allows (fork addition). */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    private boolean canDrag() {
        return mDragEnabled && mChart.isDragEnabled();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL && mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        if (mTouchMode == NONE) mGestureDetector.onTouchEvent(event);
        // MPAndroidChart returns at this point, after feeding the gesture detector, when dragging
        // and scaling on both axes are disabled; this stub goes on to handle the event anyway.
        ViewPortHandler vph = mChart.getViewPortHandler();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                stopDeceleration();
                saveTouchStart(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    disallowIntercept(true);
                    saveTouchStart(event);
                    mSavedXDist = Math.abs(event.getX(0) - event.getX(1));
                    mSavedYDist = Math.abs(event.getY(0) - event.getY(1));
                    mSavedDist = spacing(event);
                    if (mSavedDist > 10f && (mChart.isScaleXEnabled() || mChart.isScaleYEnabled())) {
                        if (mChart.isPinchZoomEnabled()) mTouchMode = PINCH_ZOOM;
                        else if (mChart.isScaleXEnabled() != mChart.isScaleYEnabled()) mTouchMode = mChart.isScaleXEnabled() ? X_ZOOM : Y_ZOOM;
                        else mTouchMode = mSavedXDist > mSavedYDist ? X_ZOOM : Y_ZOOM;
                    }
                    mTouchPointCenter.x = (event.getX(0) + event.getX(1)) / 2f;
                    mTouchPointCenter.y = (event.getY(0) + event.getY(1)) / 2f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    disallowIntercept(true);
                    float dx = mChart.isDragXEnabled() ? event.getX() - mTouchStartPoint.x : 0f;
                    float dy = mChart.isDragYEnabled() ? event.getY() - mTouchStartPoint.y : 0f;
                    performDrag(event, dx, dy);
                } else if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM) {
                    disallowIntercept(true);
                    performZoom(event);
                } else if (mTouchMode == NONE
                        && distance(event.getX(), mTouchStartPoint.x, event.getY(), mTouchStartPoint.y) > mDragTriggerDist) {
                    boolean mayPan = canDrag() && (!mChart.isFullyZoomedOut() || !mChart.hasNoDragOffset());
                    if (mayPan) {
                        float distX = Math.abs(event.getX() - mTouchStartPoint.x);
                        float distY = Math.abs(event.getY() - mTouchStartPoint.y);
                        if ((mChart.isDragXEnabled() || distY >= distX) && (mChart.isDragYEnabled() || distY <= distX)) {
                            mLastGesture = ChartGesture.DRAG;
                            mTouchMode = DRAG;
                            saveTouchStart(event);
                        }
                    } else if (mChart.isHighlightPerDragEnabled()) {
                        mLastGesture = ChartGesture.DRAG;
                        disallowIntercept(true);
                        performHighlightDrag(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchMode == DRAG && mChart.isDragDecelerationEnabled() && mVelocityTracker != null) {
                    mVelocityTracker.computeCurrentVelocity(1000, Utils.getMaximumFlingVelocity());
                    float vx = mVelocityTracker.getXVelocity();
                    float vy = mVelocityTracker.getYVelocity();
                    if (Math.abs(vx) > Utils.getMinimumFlingVelocity() || Math.abs(vy) > Utils.getMinimumFlingVelocity()) {
                        stopDeceleration();
                        mDecelerationLastTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
                        mDecelerationVelocity.x = mChart.isDragXEnabled() ? vx : 0f;
                        mDecelerationVelocity.y = mChart.isDragYEnabled() ? vy : 0f;
                        mChart.postInvalidateOnAnimation();
                    }
                }
                if (mTouchMode == X_ZOOM || mTouchMode == Y_ZOOM || mTouchMode == PINCH_ZOOM || mTouchMode == POST_ZOOM) {
                    // MPAndroidChart calls calculateOffsets here to refit the axes after a zoom;
                    // this stub calls notifyDataSetChanged instead.
                    mChart.notifyDataSetChanged();
                    mChart.postInvalidate();
                }
                if (mTouchMode < ADD_MARKER) mTouchMode = NONE;
                disallowIntercept(false);
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                endAction(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mTouchMode < ADD_MARKER) mTouchMode = POST_ZOOM;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTouchMode < ADD_MARKER) mTouchMode = NONE;
                disallowIntercept(false);
                endAction(event);
                break;
            default:
                break;
        }
        return true;
    }

    private void disallowIntercept(boolean disallow) {
        ViewParent parent = mChart.getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallow);
    }

    private void saveTouchStart(MotionEvent event) {
        mSavedMatrix.set(mChart.getViewPortHandler().getMatrixTouch());
        mTouchStartPoint.x = event.getX();
        mTouchStartPoint.y = event.getY();
    }

    /**
     * MPAndroidChart negates the drag distance when the touched data set's axis is inverted (the x
     * distance on horizontal bar charts); this stub always translates by dx and dy as given.
     */
    private void performDrag(MotionEvent event, float dx, float dy) {
        mLastGesture = ChartGesture.DRAG;
        Matrix m = new Matrix(mSavedMatrix);
        m.postTranslate(dx, dy);
        mChart.getViewPortHandler().refresh(m, mChart, true);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartTranslate(event, dx, dy);
    }

    private void performZoom(MotionEvent event) {
        if (event.getPointerCount() < 2) return;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        float totalDist = spacing(event);
        // MPAndroidChart also skips the scale when the viewport cannot zoom any further in the
        // pinch's direction on the affected axes; this stub always applies it.
        if (totalDist <= mMinScalePointerDistance) return;
        ViewPortHandler h = mChart.getViewPortHandler();
        float px = mTouchPointCenter.x - h.offsetLeft();
        float py = -(h.getChartHeight() - mTouchPointCenter.y - h.offsetBottom());
        float scaleX = 1f;
        float scaleY = 1f;
        if (mTouchMode == PINCH_ZOOM) {
            float scale = totalDist / mSavedDist;
            scaleX = mChart.isScaleXEnabled() ? scale : 1f;
            scaleY = mChart.isScaleYEnabled() ? scale : 1f;
        } else if (mTouchMode == X_ZOOM && mChart.isScaleXEnabled()) {
            scaleX = Math.abs(event.getX(0) - event.getX(1)) / mSavedXDist;
        } else if (mTouchMode == Y_ZOOM && mChart.isScaleYEnabled()) {
            scaleY = Math.abs(event.getY(0) - event.getY(1)) / mSavedYDist;
        }
        mLastGesture = mTouchMode == PINCH_ZOOM ? ChartGesture.PINCH_ZOOM : mTouchMode == X_ZOOM ? ChartGesture.X_ZOOM : ChartGesture.Y_ZOOM;
        Matrix m = new Matrix(mSavedMatrix);
        m.postScale(scaleX, scaleY, px, py);
        h.refresh(m, mChart, true);
        if (l != null) l.onChartScale(event, scaleX, scaleY);
    }

    /** Highlights the value under the finger while dragging. */
    protected void performHighlightDrag(MotionEvent e) {
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null && !h.equalTo(mLastHighlighted)) {
            mLastHighlighted = h;
            mChart.highlightValue(h, true);
        }
    }

    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void stopDeceleration() {
        mDecelerationVelocity.x = 0f;
        mDecelerationVelocity.y = 0f;
    }

    /** Continues a fling; called from the chart's computeScroll. */
    public void computeScroll() {
        if (mDecelerationVelocity.x == 0f && mDecelerationVelocity.y == 0f) return;
        long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        mDecelerationVelocity.x *= mChart.getDragDecelerationFrictionCoef();
        mDecelerationVelocity.y *= mChart.getDragDecelerationFrictionCoef();
        float timeInterval = (float) (now - mDecelerationLastTime) / 1000f;
        float dx = mDecelerationVelocity.x * timeInterval;
        float dy = mDecelerationVelocity.y * timeInterval;
        // MPAndroidChart advances a deceleration point, drags through performDrag from the saved
        // touch start and gives the listener an event at that point; this stub translates the
        // current touch matrix and reports an event at 0,0.
        Matrix m = new Matrix(mChart.getViewPortHandler().getMatrixTouch());
        m.postTranslate(dx, dy);
        mChart.getViewPortHandler().refresh(m, mChart, false);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            MotionEvent ev = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 0, 0);
            l.onChartTranslate(ev, dx, dy);
            ev.recycle();
        }
        mDecelerationLastTime = now;
        if (Math.abs(mDecelerationVelocity.x) >= 0.01 || Math.abs(mDecelerationVelocity.y) >= 0.01) {
            mChart.postInvalidateOnAnimation();
        } else {
            // MPAndroidChart calls calculateOffsets before this invalidate when the fling ends;
            // this stub does not.
            mChart.postInvalidate();
            stopDeceleration();
            if (l != null) l.onChartStopDeceleration();
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        if (mChart.isDoubleTapToZoomEnabled() && mChart.getData() != null && mChart.getData().getEntryCount() > 0) {
            ViewPortHandler h = mChart.getViewPortHandler();
            mChart.zoom(mChart.isScaleXEnabled() ? 1.4f : 1f, mChart.isScaleYEnabled() ? 1.4f : 1f,
                    e.getX() - h.offsetLeft(), h.getChartHeight() - e.getY() - h.offsetBottom());
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (!mChart.isHighlightPerTapEnabled()) return false;
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
