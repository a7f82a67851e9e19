/*
 * Draws a straight segment between the left and right points, each mapped from chart values to
 * pixels through the Transformer. While editing is on, or when PointUtils.isSamePoint reports both
 * points equal, a wide round-capped band is drawn under the segment and a handle circle at each
 * end. Hit tests accept a touch on the segment or within radius of either end pixel, so each end
 * can be picked on its own. The selected and visible flags are only stored and returned here.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.PointUtils;
import com.github.mikephil.charting.utils.Transformer;

/**
 * 添加斜线
 */
public class SlashFreeMarker extends BaseLineFreeMarker {

    //圆圈半径
    private static final float DEFAULT_RADIUS = 10F;
    // 直线宽度
    private static final int DEFAULT_STROKE_WIDTH = 3;
    private Paint circlePaint;
    /**
     * Paint for the background band under the segment.
     */
    private Paint slashPaint;
    private float strokeWidth;
    private float radius;
    /**
     * The selected and visible flags are kept for callers; drawing and hit testing here don't read
     * them.
     */
    private boolean selected = false;
    private boolean visible = true;
    /**
     * The band gets its own path so it does not share mPath with the segment drawn over it.
     */
    private Path slashPath = new Path();

    /**
     * The type is always Slash for this class.
     */
    public SlashFreeMarker(int id) {
        super(FreeMarkerType.Slash, id);
        this.radius = DEFAULT_RADIUS;
        initPaint();
    }

    private void initPaint() {
        strokeWidth = DEFAULT_STROKE_WIDTH;
        mLinePaint.setStrokeWidth(strokeWidth);
        slashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // FILL_AND_STROKE at width 50 gives a band 50 px across, wider than the 20 px handle
        // circles.
        slashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        slashPaint.setColor(Color.parseColor("#1abbbbbb"));
        slashPaint.setStrokeWidth(50);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#cccccc"));
        circlePaint.setStrokeWidth(strokeWidth);

    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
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

        //画斜线背景
        if (isEditEnable() || PointUtils.isSamePoint(leftPoint, rightPoint)) {
            // The band is drawn first so the segment and circles paint over it. With a 50 px
            // round-capped stroke, each cap reaches 25 px past its end point, so the band stays
            // visible even when both ends coincide.
            slashPath.reset();
            slashPath.moveTo((float) leftPixelPoint.x, (float) leftPixelPoint.y);
            slashPath.lineTo((float) rightPixelPoint.x, (float) rightPixelPoint.y);
            slashPaint.setStrokeWidth(50);
            slashPaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(slashPath, slashPaint);
        }

        // The segment is drawn in every state; only the band and the handles depend on edit mode
        // or coinciding points.
        mPath.reset();
        //画直线
        mPath.moveTo((float) leftPixelPoint.x, (float) leftPixelPoint.y);
        mPath.lineTo((float) rightPixelPoint.x, (float) rightPixelPoint.y);
        canvas.drawPath(mPath, mLinePaint);

        // Same condition as the band, so a zero-length marker keeps its handles drawn.
        if (isEditEnable() || PointUtils.isSamePoint(leftPoint, rightPoint)) {
            //画圆
            canvas.drawCircle((float) leftPixelPoint.x, (float) leftPixelPoint.y, radius, circlePaint);
            canvas.drawCircle((float) rightPixelPoint.x, (float) rightPixelPoint.y, radius, circlePaint);
        }
    }

    /**
     * True when the touch is on the segment between the two end pixels or within radius of either
     * end.
     */
    @Override
    public boolean isInBound(float x, float y, Transformer transformer) {
        // 点击点在斜线上，或在两端的控件上
        if (mLeftPoint == null || mRightPoint == null) {
            return false;
        }
        mTouchPoint.x = x;
        mTouchPoint.y = y;
        // Both ends are mapped from the stored values on every call rather than cached.
        MPPointD leftPixelPoint = transformer.getPixelForValues(mLeftPoint.x, mLeftPoint.y);
        MPPointD rightPixelPoint = transformer.getPixelForValues(mRightPoint.x, mRightPoint.y);
        // PointUtils.isOnLine is tried with both end orders, and a match in either counts.
        boolean fit = PointUtils.isOnLine(mTouchPoint, new MPPointF((float) leftPixelPoint.x, (float) leftPixelPoint.y), new MPPointF((float) rightPixelPoint.x, (float) rightPixelPoint.y)) ||
                PointUtils.isOnLine(mTouchPoint, new MPPointF((float) rightPixelPoint.x, (float) rightPixelPoint.y), new MPPointF((float) leftPixelPoint.x, (float) leftPixelPoint.y));
        return fit || isInLeftBound(x, y, transformer) || isInRightBound(x, y, transformer);
    }

    /**
     * Hits within radius of the left point's pixel position.
     */
    @Override
    public boolean isInLeftBound(float x, float y, Transformer transformer) {
        MPPointF leftPoint = getLeftPoint();
        if (leftPoint == null) {
            return false;
        }
        MPPointD leftPixelPoint = transformer.getPixelForValues(leftPoint.x, leftPoint.y);
        mTouchPoint.x = x;
        mTouchPoint.y = y;
        mTemporaryPoint.x = (float) leftPixelPoint.x;
        mTemporaryPoint.y = (float) leftPixelPoint.y;
        return PointUtils.isInCircle(mTouchPoint, mTemporaryPoint, radius);
    }

    /**
     * Hits within radius of the right point's pixel position.
     */
    @Override
    public boolean isInRightBound(float x, float y, Transformer transformer) {
        MPPointF rightPoint = getRightPoint();
        if (rightPoint == null) {
            return false;
        }
        MPPointD rightPixelPoint = transformer.getPixelForValues(rightPoint.x, rightPoint.y);
        mTouchPoint.x = x;
        mTouchPoint.y = y;
        mTemporaryPoint.x = (float) rightPixelPoint.x;
        mTemporaryPoint.y = (float) rightPixelPoint.y;
        return PointUtils.isInCircle(mTouchPoint, mTemporaryPoint, radius);
    }

}
