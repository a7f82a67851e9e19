// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws the x axis: labels, grid lines, axis line and limit lines. */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;
    private boolean mAvoidLabelOverlap = false;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setColor(android.graphics.Color.BLACK);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    /** Leaves out labels that would overlap the label drawn before them (fork addition). */
    public void setAvoidLabelOverlap(boolean enabled) {
        mAvoidLabelOverlap = enabled;
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOut()) {
            MPPointD p1 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
            MPPointD p2 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
            if (inverted) {
                min = (float) p2.x;
                max = (float) p1.x;
            } else {
                min = (float) p1.x;
                max = (float) p2.x;
            }
        }
        computeAxisValues(min, max);
        computeSize();
    }

    /** Measures the widest label so the chart can leave room for the labels. */
    protected void computeSize() {
        setupLabelPaint();
        String longest = mXAxis.getLongestLabel();
        int width = Utils.calcTextWidth(mAxisLabelPaint, longest);
        int height = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        mXAxis.mLabelWidth = width;
        mXAxis.mLabelHeight = height;
        // The rotated size is set equal to the unrotated size here, so the label rotation angle is
        // ignored; MPAndroidChart derives mLabelRotatedWidth and mLabelRotatedHeight from the
        // label box turned by getLabelRotationAngle().
        mXAxis.mLabelRotatedWidth = width;
        mXAxis.mLabelRotatedHeight = height;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || mXAxis.isSkipLabelsEnabled()) return;
        setupLabelPaint();
        float yoffset = mXAxis.getYOffset();
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float textHeight = mXAxis.mLabelHeight;
        switch (mXAxis.getPosition()) {
            case TOP:
                drawLabels(c, mViewPortHandler.contentTop() - yoffset - fm.descent);
                break;
            case TOP_INSIDE:
                drawLabels(c, mViewPortHandler.contentTop() + yoffset + textHeight);
                break;
            case BOTTOM_INSIDE:
                drawLabels(c, mViewPortHandler.contentBottom() - yoffset - fm.descent);
                break;
            case BOTH_SIDED:
                drawLabels(c, mViewPortHandler.contentTop() - yoffset - fm.descent);
                drawLabels(c, mViewPortHandler.contentBottom() + yoffset + textHeight);
                break;
            default:
                drawLabels(c, mViewPortHandler.contentBottom() + yoffset + textHeight);
        }
    }

    protected void drawLabels(Canvas c, float baseline) {
        float[] positions = labelPositions();
        float lastRight = -Float.MAX_VALUE;
        int count = mXAxis.mEntryCount;
        for (int i = 0; i < count; i++) {
            float x = positions[i * 2];
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            boolean first = i == firstVisibleIndex(positions);
            boolean last = i == lastVisibleIndex(positions);
            if (first && !mXAxis.isDrawFirstLabelEnabled()) continue;
            if (last && !mXAxis.isDrawLastLabelEnabled()) continue;
            String label = mXAxis.getFormattedLabel(i);
            if (label == null) continue;
            float width = mAxisLabelPaint.measureText(label);
            Paint.Align align = Paint.Align.CENTER;
            float left = x - width / 2f;
            if (first && mXAxis.isDrawFirstLabelInsideEnabled()) {
                align = Paint.Align.LEFT;
                left = x;
            } else if (last && mXAxis.isDrawLastLabelInsideEnabled()) {
                align = Paint.Align.RIGHT;
                left = x - width;
            } else if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                if (left < mViewPortHandler.contentLeft()) {
                    x += mViewPortHandler.contentLeft() - left;
                    left = mViewPortHandler.contentLeft();
                } else if (left + width > mViewPortHandler.contentRight()) {
                    x -= left + width - mViewPortHandler.contentRight();
                    left = x - width / 2f;
                }
            }
            if (mAvoidLabelOverlap && left < lastRight) continue;
            lastRight = left + width;
            // Labels are drawn unrotated, unlike MPAndroidChart, which turns each x label by the
            // axis's label rotation angle.
            mAxisLabelPaint.setTextAlign(align);
            if (mXAxis.isWordWrapEnabled() && label.indexOf('\n') >= 0) {
                float lineHeight = mAxisLabelPaint.getFontSpacing();
                String[] lines = label.split("\n");
                for (int k = 0; k < lines.length; k++) {
                    c.drawText(lines[k], x, baseline + k * lineHeight, mAxisLabelPaint);
                }
            } else {
                c.drawText(label, x, baseline, mAxisLabelPaint);
            }
        }
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int firstVisibleIndex(float[] positions) {
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            if (mViewPortHandler.isInBoundsX(positions[i * 2])) return i;
        }
        return -1;
    }

    private int lastVisibleIndex(float[] positions) {
        for (int i = mXAxis.mEntryCount - 1; i >= 0; i--) {
            if (mViewPortHandler.isInBoundsX(positions[i * 2])) return i;
        }
        return -1;
    }

    private float[] labelPositions() {
        boolean centered = mXAxis.isCenterAxisLabelsEnabled();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = centered ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) return;
        int save = c.save();
        // Clips to the exact content rect; MPAndroidChart clips x grid lines to the content rect
        // widened horizontally by the grid line width.
        c.clipRect(mViewPortHandler.getContentRect());
        setupGridPaint();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) positions[i] = mXAxis.mEntries[i / 2];
        mTrans.pointValuesToPixel(positions);
        Path path = new Path();
        for (int i = 0; i < positions.length; i += 2) {
            path.moveTo(positions[i], mViewPortHandler.contentBottom());
            path.lineTo(positions[i], mViewPortHandler.contentTop());
        }
        c.drawPath(path, mGridPaint);
        c.restoreToCount(save);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) return;
        setupAxisLinePaint();
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(),
                    mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(),
                    mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mXAxis.getLimitLines();
        if (limitLines == null || limitLines.isEmpty()) return;
        float[] pts = new float[2];
        for (LimitLine l : limitLines) {
            if (!l.isEnabled()) continue;
            pts[0] = l.getLimit();
            pts[1] = 0f;
            mTrans.pointValuesToPixel(pts);
            float x = pts[0];
            // A line outside the horizontal content bounds is skipped along with its label, and
            // nothing is clipped; MPAndroidChart draws each enabled limit line within a clip of
            // the content rect widened by the line width.
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            c.drawLine(x, mViewPortHandler.contentBottom(), x, mViewPortHandler.contentTop(), mLimitLinePaint);
            String label = l.getLabel();
            if (label == null || label.isEmpty()) continue;
            mLimitLinePaint.setStyle(l.getTextStyle());
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setColor(l.getTextColor());
            mLimitLinePaint.setStrokeWidth(0.5f);
            mLimitLinePaint.setTextSize(l.getTextSize());
            float labelHeight = Utils.calcTextHeight(mLimitLinePaint, label);
            float xOffset = l.getLineWidth() + l.getXOffset();
            boolean right = l.getLabelPosition() != LimitLine.LimitLabelPosition.LEFT_TOP
                    && l.getLabelPosition() != LimitLine.LimitLabelPosition.LEFT_BOTTOM
                    && l.getLabelPosition() != LimitLine.LimitLabelPosition.LEFT;
            boolean top = l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
            mLimitLinePaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float tx = right ? x + xOffset : x - xOffset;
            float ty = top ? mViewPortHandler.contentTop() + l.getYOffset() + labelHeight
                    : mViewPortHandler.contentBottom() - l.getYOffset();
            c.drawText(label, tx, ty, mLimitLinePaint);
        }
    }
}
