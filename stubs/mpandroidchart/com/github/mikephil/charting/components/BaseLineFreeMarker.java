// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.components;

import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

/** Common state of the line-like free markers (fork-only class). */
public abstract class BaseLineFreeMarker implements IFreeMarker {
    protected FreeMarkerType mType;
    protected int mId;
    protected int mLineColor;
    protected boolean mEditEnable = true;
    protected MPPointF mLeftPoint;
    protected MPPointF mRightPoint;
    protected String mLeftXLabel;
    protected String mRightXLabel;
    protected final Paint mLinePaint;
    protected final Path mPath = new Path();
    /** Scratch points for hit tests. */
    protected final MPPointF mTouchPoint = new MPPointF();
    protected final MPPointF mTemporaryPoint = new MPPointF();

    /** The int is the line colour. */
    public BaseLineFreeMarker(FreeMarkerType type, int lineColor) {
        mType = type;
        mLineColor = lineColor;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(lineColor);
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    @Override
    public int getColor() {
        return mLineColor;
    }

    @Override
    public MPPointF getLeftPoint() {
        return mLeftPoint;
    }

    @Override
    public void setLeftPoint(MPPointF leftPoint) {
        mLeftPoint = leftPoint;
    }

    @Override
    public MPPointF getRightPoint() {
        return mRightPoint;
    }

    @Override
    public void setRightPoint(MPPointF rightPoint) {
        mRightPoint = rightPoint;
    }

    @Override
    public String getLeftXLabel() {
        return mLeftXLabel;
    }

    @Override
    public void setLeftXLabel(String leftXLabel) {
        mLeftXLabel = leftXLabel;
    }

    @Override
    public String getRightXLabel() {
        return mRightXLabel;
    }

    @Override
    public void setRightXLabel(String rightXLabel) {
        mRightXLabel = rightXLabel;
    }

    @Override
    public FreeMarkerType getType() {
        return mType;
    }

    @Override
    public boolean isEditEnable() {
        return mEditEnable;
    }

    @Override
    public void setEditEnable(boolean editable) {
        mEditEnable = editable;
    }

    /** A click on the marker switches its edit state; a click elsewhere is not handled. */
    @Override
    public boolean onClick(float x, float y, Transformer transformer) {
        if (isInBound(x, y, transformer)) {
            setEditEnable(!mEditEnable);
            return true;
        }
        return false;
    }

    @Override
    public void refreshContent() {
    }
}
