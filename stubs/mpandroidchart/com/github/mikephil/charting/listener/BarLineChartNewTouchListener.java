// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * The default touch listener of the bar/line charts (fork-only class): besides dragging, zooming
 * and highlighting it adds and edits the user's free markers, and can veto highlights.
 */
public class BarLineChartNewTouchListener extends BarLineChartTouchListener {

    /** Decides whether the value at the given x may be highlighted. */
    public interface ShowHighLightListener {
        boolean showHighLight(int x);
    }

    private static final int PART_NONE = 0;
    private static final int PART_LEFT = 1;
    private static final int PART_RIGHT = 2;
    private static final int PART_BODY = 3;

    private ShowHighLightListener mShowHighLightListener;
    private int mDragPart = PART_NONE;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public BarLineChartNewTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart, touchMatrix, dragTriggerDistance);
    }

    public void setShowHighLightListener(ShowHighLightListener listener) {
        mShowHighLightListener = listener;
    }

    private Highlight allowed(Highlight h) {
        if (h == null || mShowHighLightListener == null) return h;
        return mShowHighLightListener.showHighLight((int) h.getX()) ? h : null;
    }

    @Override
    protected void performHighlight(Highlight h, MotionEvent e) {
        super.performHighlight(allowed(h), e);
    }

    @Override
    protected void performHighlightDrag(MotionEvent e) {
        Highlight h = allowed(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
        if (h == null) {
            if (mLastHighlighted != null) {
                mLastHighlighted = null;
                mChart.highlightValue(null, true);
            }
            return;
        }
        super.performHighlightDrag(e);
    }

    private void notifyMode(int mode, IFreeMarker marker) {
        if (mTouchModeChangeListener != null) mTouchModeChangeListener.touchModeChange(mode, marker, true);
    }

    private void select(IFreeMarker marker) {
        mChart.setOtherMarkersEditable(false);
        marker.setEditEnable(true);
        mChart.setCurrentEditMarker(marker);
        mTouchMode = EDIT_MARKER;
        if (mTouchModeChangeListener != null) mTouchModeChangeListener.clickToEnediable(marker.getId(), marker, true);
        mChart.invalidate();
    }

    private void leaveEditing(IFreeMarker marker) {
        if (marker != null) marker.setEditEnable(false);
        mChart.setCurrentEditMarker(null);
        mTouchMode = NONE;
        mChart.invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        if (mTouchMode == ADD_MARKER) {
            if (action == MotionEvent.ACTION_DOWN && mChart.getViewPortHandler().isInBounds(x, y)) {
                IFreeMarker marker = mChart.addFreeMarkerByTouchPoint(x, y);
                if (marker != null) {
                    mChart.setOtherMarkersEditable(false);
                    marker.setEditEnable(true);
                    mChart.setCurrentEditMarker(marker);
                    mTouchMode = EDIT_MARKER;
                    mDragPart = marker.getType() == IFreeMarker.FreeMarkerType.Slash ? PART_RIGHT : PART_BODY;
                    mLastX = x;
                    mLastY = y;
                    mDownX = x;
                    mDownY = y;
                    mMoved = true;
                    notifyMode(EDIT_MARKER, marker);
                    mChart.invalidate();
                }
            }
            return true;
        }
        if (mTouchMode == EDIT_MARKER) {
            handleEditing(event, action, x, y);
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            IFreeMarker hit = mChart.findFreeMarker(x, y);
            if (hit != null) {
                select(hit);
                mDragPart = PART_BODY;
                mLastX = x;
                mLastY = y;
                mDownX = x;
                mDownY = y;
                mMoved = false;
                disallow(true);
                return true;
            }
        }
        return super.onTouch(v, event);
    }

    private void disallow(boolean disallow) {
        if (mChart.getParent() != null) mChart.getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    private void handleEditing(MotionEvent event, int action, float x, float y) {
        IFreeMarker current = mChart.getCurrentEditMarker();
        Transformer t = mChart.getFreeMarkerTransformer();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                disallow(true);
                mMoved = false;
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mLastY = y;
                mDragPart = PART_NONE;
                if (current != null) {
                    if (current.isInLeftBound(x, y, t)) mDragPart = PART_LEFT;
                    else if (current.isInRightBound(x, y, t)) mDragPart = PART_RIGHT;
                    else if (current.isInBound(x, y, t)) mDragPart = PART_BODY;
                }
                if (mDragPart == PART_NONE) {
                    IFreeMarker hit = mChart.findFreeMarker(x, y);
                    if (hit != null) {
                        select(hit);
                        mDragPart = PART_BODY;
                    } else {
                        leaveEditing(current);
                        if (mTouchModeChangeListener != null) mTouchModeChangeListener.clickEmpty(x, y);
                        notifyMode(NONE, null);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null || mDragPart == PART_NONE) break;
                if (!mMoved && distance(x, mDownX, y, mDownY) < Utils.convertDpToPixel(3f)) break;
                mMoved = true;
                MPPointD from = t.getValuesByTouchPoint(mLastX, mLastY);
                MPPointD to = t.getValuesByTouchPoint(x, y);
                float dx = (float) (to.x - from.x);
                float dy = (float) (to.y - from.y);
                if (mDragPart == PART_LEFT || mDragPart == PART_BODY) move(current.getLeftPoint(), dx, dy);
                if (mDragPart == PART_RIGHT || mDragPart == PART_BODY) {
                    if (current.getRightPoint() != current.getLeftPoint()) move(current.getRightPoint(), dx, dy);
                }
                mChart.updateFreeMarkerLabels(current);
                mLastX = x;
                mLastY = y;
                mChart.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                disallow(false);
                if (current == null) break;
                if (mMoved) {
                    if (mTouchModeChangeListener != null) mTouchModeChangeListener.touchModeChange(EDIT_MARKER, current, false);
                } else if (mDragPart != PART_NONE) {
                    current.onClick(x, y, t);
                    if (!current.isEditEnable() || !mChart.getOtherMarkers().contains(current)) {
                        leaveEditing(current);
                        if (mTouchModeChangeListener != null) mTouchModeChangeListener.clickToEnediable(current.getId(), current, false);
                    }
                }
                mChart.invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                disallow(false);
                break;
            default:
                break;
        }
    }

    private static void move(MPPointF p, float dx, float dy) {
        if (p == null) return;
        p.x += dx;
        p.y += dy;
    }
}
