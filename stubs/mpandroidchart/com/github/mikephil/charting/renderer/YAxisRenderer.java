// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLineMarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws a y axis: labels, grid lines, axis line, zero line and limit lines. */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Paint mZeroLinePaint;
    protected float[] mRenderLimitLinesBuffer = new float[2];
    protected Path mRenderLimitLines = new Path();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mAxisLabelPaint.setColor(android.graphics.Color.BLACK);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** x where the labels are drawn, with the paint alignment set to match. */
    protected float labelX() {
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xoffset = mYAxis.getXOffset();
        if (left) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            return outside ? mViewPortHandler.offsetLeft() - xoffset : mViewPortHandler.offsetLeft() + xoffset;
        }
        mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        return outside ? mViewPortHandler.contentRight() + xoffset : mViewPortHandler.contentRight() - xoffset;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        setupLabelPaint();
        float x = labelX();
        float yoffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();
        float[] pts = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < pts.length; i += 2) pts[i + 1] = mYAxis.mEntries[i / 2];
        mTrans.pointValuesToPixel(pts);
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            float y = pts[i * 2 + 1];
            // Labels whose y falls more than a pixel outside the content are skipped;
            // MPAndroidChart draws every label from the from index up to the to index without this
            // check.
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) continue;
            c.drawText(mYAxis.getFormattedLabel(i), x, y + yoffset, mAxisLabelPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        setupAxisLinePaint();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        if (mYAxis.isDrawGridLinesEnabled()) {
            int save = c.save();
            // Clips to the exact content rect; MPAndroidChart clips y grid lines to the content
            // rect widened vertically by the grid line width.
            c.clipRect(mViewPortHandler.getContentRect());
            setupGridPaint();
            float[] pts = new float[mYAxis.mEntryCount * 2];
            for (int i = 0; i < pts.length; i += 2) pts[i + 1] = mYAxis.mEntries[i / 2];
            mTrans.pointValuesToPixel(pts);
            Path path = new Path();
            for (int i = 0; i < pts.length; i += 2) {
                path.moveTo(mViewPortHandler.offsetLeft(), pts[i + 1]);
                path.lineTo(mViewPortHandler.contentRight(), pts[i + 1]);
            }
            c.drawPath(path, mGridPaint);
            c.restoreToCount(save);
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            float[] zero = new float[]{0f, 0f};
            mTrans.pointValuesToPixel(zero);
            // The zero line is drawn only when it lies within a pixel of the content, and without
            // a clip; MPAndroidChart always draws it, clipped to the content rect widened by the
            // zero line width.
            if (zero[1] >= mViewPortHandler.contentTop() - 1 && zero[1] <= mViewPortHandler.contentBottom() + 1) {
                mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
                mZeroLinePaint.setStrokeWidth(mYAxis.getZeroLineWidth());
                c.drawLine(mViewPortHandler.contentLeft(), zero[1], mViewPortHandler.contentRight(), zero[1], mZeroLinePaint);
            }
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mYAxis.getLimitLines();
        if (limitLines == null || limitLines.isEmpty()) return;
        float[] pts = mRenderLimitLinesBuffer;
        Path limitLinePath = mRenderLimitLines;
        for (LimitLine l : limitLines) {
            if (!l.isEnabled()) continue;
            pts[0] = 0f;
            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);
            float y = pts[1];
            // A limit line more than a pixel outside the content is skipped together with its
            // label or marker; MPAndroidChart draws each enabled line and its label wherever it
            // lies, with only the line clipped.
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) continue;
            int save = c.save();
            c.clipRect(mViewPortHandler.getContentRect().left, mViewPortHandler.getContentRect().top - l.getLineWidth(),
                    mViewPortHandler.getContentRect().right, mViewPortHandler.getContentRect().bottom + l.getLineWidth());
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            limitLinePath.reset();
            limitLinePath.moveTo(mViewPortHandler.contentLeft(), y);
            limitLinePath.lineTo(mViewPortHandler.contentRight(), y);
            c.drawPath(limitLinePath, mLimitLinePaint);
            limitLinePath.reset();
            c.restoreToCount(save);

            LimitLineMarkerView markerView = l.getMarkerView();
            LimitLine.LimitLabelPosition position = l.getLabelPosition();
            if (markerView != null) {
                markerView.refreshContent(l);
                float x = (position == LimitLine.LimitLabelPosition.LEFT || position == LimitLine.LimitLabelPosition.LEFT_TOP
                        || position == LimitLine.LimitLabelPosition.LEFT_BOTTOM)
                        ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight() - markerView.getWidth();
                markerView.draw(c, x, y);
                continue;
            }
            String label = l.getLabel();
            if (label == null || label.isEmpty()) continue;
            mLimitLinePaint.setStyle(l.getTextStyle());
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setColor(l.getTextColor());
            mLimitLinePaint.setTypeface(l.getTypeface());
            mLimitLinePaint.setStrokeWidth(0.5f);
            mLimitLinePaint.setTextSize(l.getTextSize());
            float labelHeight = Utils.calcTextHeight(mLimitLinePaint, label);
            float xOffset = Utils.convertDpToPixel(4f) + l.getXOffset();
            float yOffset = l.getLineWidth() + labelHeight + l.getYOffset();
            switch (position) {
                case RIGHT_TOP:
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, mViewPortHandler.contentRight() - xOffset, y - yOffset + labelHeight, mLimitLinePaint);
                    break;
                case RIGHT_BOTTOM:
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, mViewPortHandler.contentRight() - xOffset, y + yOffset, mLimitLinePaint);
                    break;
                case LEFT_TOP:
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, mViewPortHandler.contentLeft() + xOffset, y - yOffset + labelHeight, mLimitLinePaint);
                    break;
                case LEFT_BOTTOM:
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, mViewPortHandler.contentLeft() + xOffset, y + yOffset, mLimitLinePaint);
                    break;
                case LEFT:
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, mViewPortHandler.contentLeft() + xOffset, y + labelHeight / 2f, mLimitLinePaint);
                    break;
                default:
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, mViewPortHandler.contentRight() - xOffset, y + labelHeight / 2f, mLimitLinePaint);
            }
        }
    }
}
