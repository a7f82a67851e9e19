/*
 * Draws Y axis limit lines for a right-side axis. Each label sits in the right margin, and its
 * line is stroked across the content area up to that label. For each enabled limit line with
 * non-empty text, the limit value becomes a pixel y through the transformer. The label is
 * right-aligned at a fixed x beyond the content area, with a white box filled behind it, and the
 * line runs from the content's left edge to the label's left edge. Limit lines with no label are
 * skipped entirely.
 */
package com.solvator.basiclib.widget.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class FMYAxisRightRenderer extends YAxisRenderer {

    public FMYAxisRightRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderLimitLines(Canvas canvas) {

        List<LimitLine> limitLines = mYAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }

        // Only index 1 is read after the transform. Index 0 is a placeholder x that lets the
        // transformer map a value pair in place.
        float[] mRenderLimitLinesBuffer = this.mRenderLimitLinesBuffer;
        mRenderLimitLinesBuffer[0] = 0;
        mRenderLimitLinesBuffer[1] = 0;

        Path mRenderLimitLines = this.mRenderLimitLines;
        mRenderLimitLines.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            String label = l.getLabel();

            if (label == null || label.equals(""))
                continue;

            mRenderLimitLinesBuffer[1] = l.getLimit();
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);

            // These settings change the inherited axis label paint field directly, giving the
            // label the limit line's own style, color, typeface and size.
            mAxisLabelPaint.setStyle(l.getTextStyle());
            mAxisLabelPaint.setPathEffect(null);
            mAxisLabelPaint.setColor(l.getTextColor());
            mAxisLabelPaint.setTypeface(l.getTypeface());
            mAxisLabelPaint.setStrokeWidth(0.5f);
            mAxisLabelPaint.setTextSize(l.getTextSize());

            // With right alignment, the x passed to drawText is where the text ends, not where it
            // starts.
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);

            // Start just past the right edge of the content area. Adding the width of the axis's
            // longest tick label puts each limit label's right edge in line with the outer edge of
            // the widest axis label.
            float xOffset = mViewPortHandler.contentRight() + mYAxis.getXOffset();
            float xValue = xOffset + mAxisLabelPaint.measureText(mYAxis.getLongestLabel(mAxisLabelPaint));
            // yOffset is added to the line's y to place the text baseline. If the first term gives
            // 10 and getYOffset() gives 0, the baseline sits 4 below the line.
            float yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();


            Rect rect = new Rect();
            // The label's bounds give the text height, which sets the height of the background
            // box.
            mAxisLabelPaint.getTextBounds(label, 0, label.length(), rect);

            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.WHITE);
            // The white box runs from the label's left edge to xValue. Vertically it spans from
            // half the text height plus 5px above the line to half the text height below it,
            // covering whatever lies behind the text.
            RectF textRect = new RectF(xValue - mAxisLabelPaint.measureText(label), mRenderLimitLinesBuffer[1] - rect.height() / 2 - 5f, xValue, mRenderLimitLinesBuffer[1] + rect.height() / 2);
            canvas.drawRect(textRect, p);
            canvas.drawText(label, xValue, mRenderLimitLinesBuffer[1] + yOffset, mAxisLabelPaint);


            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            mLimitLinePaint.setTypeface(l.getTypeface());


            // The line stops at the label's left edge, the same x as the box's left side, so it
            // never runs under the text.
            mRenderLimitLines.moveTo(mViewPortHandler.contentLeft(), mRenderLimitLinesBuffer[1]);
            mRenderLimitLines.lineTo(xValue - mAxisLabelPaint.measureText(label), mRenderLimitLinesBuffer[1]);


            canvas.drawPath(mRenderLimitLines, mLimitLinePaint);
            // Reset after drawing so the next limit line's path starts empty.
            mRenderLimitLines.reset();


        }
    }

}
