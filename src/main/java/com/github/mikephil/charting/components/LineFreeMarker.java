/*
 * Draws a marker line across the whole chart content area: vertical at the left point's x pixel,
 * or horizontal at its y pixel. Only the left point places the line, though both points must be
 * set. drawContent takes the line's extent from the chart's ViewPortHandler bounds, and when
 * editing is on it adds one circle at the middle of the line. Hit tests map the stored value to
 * pixels and check the line itself, then check handle circles at the two content edges the line
 * ends on. mTouchPoint and mTemporaryPoint are scratch points that every hit-test call rewrites.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.PointUtils;
import com.github.mikephil.charting.utils.Transformer;

/**
 * 添加横线竖线
 */
public class LineFreeMarker extends BaseLineFreeMarker {

    //圆圈半径
    private static final float DEFAULT_RADIUS = 10f;
    // 直线宽度
    private static final int DEFAULT_STROKE_WIDTH = 3;
    private Paint circlePaint;
    private float strokeWidth;
    /**
     * Radius in pixels of the drawn handle circle and of the touch area around each end handle.
     */
    private float radius;
    /**
     * Supplies the ViewPortHandler content bounds that fix the line's extent and the handle
     * positions.
     */
    private Chart chart;

    /**
     * Drawing and hit testing act only for the Vertical and Horizontal types.
     */
    public LineFreeMarker(Chart chart, FreeMarkerType type, int id) {
        super(type, id);
        this.chart = chart;
        this.radius = DEFAULT_RADIUS;
        initPaint();
    }

    /**
     * Sets the line paint and a filled handle-circle paint, both with a 3 px stroke.
     */
    private void initPaint() {
        strokeWidth = DEFAULT_STROKE_WIDTH;
        mLinePaint.setStrokeWidth(strokeWidth);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#cccccc"));
        circlePaint.setStrokeWidth(strokeWidth);

    }

    @Override
    public void drawContent(Canvas canvas, Transformer transformer) {
        MPPointF leftPoint = getLeftPoint();
        MPPointF rightPoint = getRightPoint();
        if (leftPoint == null || rightPoint == null) {
            return;
        }
        MPPointD leftPixelPoint = transformer.getPixelForValues(leftPoint.x, leftPoint.y);
        MPPointD rightPixelPoint = transformer.getPixelForValues(rightPoint.x, rightPoint.y);
        // The path is reset first so that a path from the previous frame is not drawn again; for
        // any other type it stays empty.
        mPath.reset();
        // Vertical uses the left point's x pixel and Horizontal uses its y pixel, each stretched
        // from one content edge to the other.
        if (mType == FreeMarkerType.Vertical) {
            mPath.moveTo((float) leftPixelPoint.x, chart.getViewPortHandler().contentTop());
            mPath.lineTo((float) leftPixelPoint.x, chart.getViewPortHandler().contentBottom());
        } else if (mType == FreeMarkerType.Horizontal) {
            mPath.moveTo(chart.getViewPortHandler().contentLeft(), (float) leftPixelPoint.y);
            mPath.lineTo(chart.getViewPortHandler().contentRight(), (float) leftPixelPoint.y);
        }
        canvas.drawPath(mPath, mLinePaint);
        if (isEditEnable()) {
            if (mType == FreeMarkerType.Vertical) {
                // The handle sits halfway between the content top and bottom: with top 20 and
                // bottom 420, its centre y is 210 + 10 = 220.
                canvas.drawCircle((float) leftPixelPoint.x, chart.getViewPortHandler().contentBottom()/2f+chart.getViewPortHandler().contentTop()/2f, radius, circlePaint);
            } else if (mType == FreeMarkerType.Horizontal) {
                canvas.drawCircle(chart.getViewPortHandler().contentLeft()/2f+chart.getViewPortHandler().contentRight() / 2f, (float) leftPixelPoint.y, radius, circlePaint);
            }
        }
    }


    /**
     * True when the touch lies on the line between the two content edges or inside either end
     * handle.
     */
    @Override
    public boolean isInBound(float x, float y, Transformer transformer) {
        // 点击点在直线上，或在两端的控件上
        if (mLeftPoint == null || mRightPoint == null) {
            return false;
        }
        mTouchPoint.x = x;
        mTouchPoint.y = y;
        MPPointD leftPixelPoint = null;
        MPPointD rightPixelPoint = null;
        if (mType == FreeMarkerType.Vertical) {
            // Only x is taken from these results; y is then overwritten with the content edge
            // pixels, so the tested segment runs from the top to the bottom edge at the left
            // point's x.
            leftPixelPoint = transformer.getPixelForValues(this.mLeftPoint.x, chart.getViewPortHandler().contentTop());
            rightPixelPoint = transformer.getPixelForValues(this.mLeftPoint.x, chart.getViewPortHandler().contentBottom());
            leftPixelPoint.y = chart.getViewPortHandler().contentTop();
            rightPixelPoint.y = chart.getViewPortHandler().contentBottom();
        } else if (mType == FreeMarkerType.Horizontal) {
            // Here only y is taken from the transform; x is replaced by the left and right content
            // edges.
            leftPixelPoint = transformer.getPixelForValues(chart.getViewPortHandler().contentLeft(), this.mLeftPoint.y);
            rightPixelPoint = transformer.getPixelForValues(chart.getViewPortHandler().contentRight(), this.mLeftPoint.y);
            leftPixelPoint.x = chart.getViewPortHandler().contentLeft();
            rightPixelPoint.x = chart.getViewPortHandler().contentRight();
        }
        // PointUtils.isOnLine is tried with both end orders, and a match in either counts.
        boolean fit = PointUtils.isOnLine(mTouchPoint, new MPPointF((float) leftPixelPoint.x, (float) leftPixelPoint.y), new MPPointF((float) rightPixelPoint.x, (float) rightPixelPoint.y)) ||
                PointUtils.isOnLine(mTouchPoint, new MPPointF((float) rightPixelPoint.x, (float) rightPixelPoint.y), new MPPointF((float) leftPixelPoint.x, (float) leftPixelPoint.y));
        // The line test runs first, then the handle checks; each of those calls writes mTouchPoint
        // again.
        return fit || isInLeftBound(x, y, transformer) || isInRightBound(x, y, transformer);
    }

    /**
     * Tests the handle at the start of the line: the top edge for Vertical, the left edge for
     * Horizontal, at the left point's position.
     */
    @Override
    public boolean isInLeftBound(float x, float y, Transformer transformer) {
        MPPointF leftPoint = getLeftPoint();
        if (leftPoint == null) {
            return false;
        }
        MPPointD pixelPoint = null;
        if (this.mType == FreeMarkerType.Vertical) {
            pixelPoint = transformer.getPixelForValues(leftPoint.x, chart.getViewPortHandler().contentTop());
            pixelPoint.y = chart.getViewPortHandler().contentTop();
        } else if (this.mType == FreeMarkerType.Horizontal) {
            pixelPoint = transformer.getPixelForValues(chart.getViewPortHandler().contentLeft(), mLeftPoint.y);
            pixelPoint.x = chart.getViewPortHandler().contentLeft();
        }

        // The scratch points are filled on each call rather than allocated, so the result depends
        // only on this call's arguments.
        mTouchPoint.x = x;
        mTouchPoint.y = y;
        mTemporaryPoint.x = (float) pixelPoint.x;
        mTemporaryPoint.y = (float) pixelPoint.y;
        // The same radius used to draw the circles (10) is passed to PointUtils.isInCircle here.
        return PointUtils.isInCircle(mTouchPoint, mTemporaryPoint, radius);
    }

    /**
     * Mirrors the left handle at the far edge, bottom for Vertical and right for Horizontal. The
     * position still comes from mLeftPoint, so rightPoint only has to be non-null.
     */
    @Override
    public boolean isInRightBound(float x, float y, Transformer transformer) {
        MPPointF rightPoint = getRightPoint();
        if (rightPoint == null) {
            return false;
        }
        MPPointD pixelPoint = null;
        if (this.mType == FreeMarkerType.Vertical) {
            pixelPoint = transformer.getPixelForValues(mLeftPoint.x, chart.getViewPortHandler().contentBottom());
            pixelPoint.y = chart.getViewPortHandler().contentBottom();
        } else if (this.mType == FreeMarkerType.Horizontal) {
            pixelPoint = transformer.getPixelForValues(chart.getViewPortHandler().contentRight(), mLeftPoint.y);
            pixelPoint.x = chart.getViewPortHandler().contentRight();
        }

        mTouchPoint.x = x;
        mTouchPoint.y = y;
        mTemporaryPoint.x = (float) pixelPoint.x;
        mTemporaryPoint.y = (float) pixelPoint.y;
        return PointUtils.isInCircle(mTouchPoint, mTemporaryPoint, radius);
    }
}
