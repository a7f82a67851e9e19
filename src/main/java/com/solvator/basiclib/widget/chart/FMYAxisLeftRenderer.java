/*
 * Draws the Y axis limit lines of a chart. Each line gets a filled, colored label tag on the axis
 * side, and the line runs from the tag's right edge to the right of the content area. For each
 * enabled limit line with a non-empty label, the limit value is converted to a pixel y through the
 * transformer, the tag is drawn at that height, and a one-segment path is stroked. Limit lines
 * without a label are not drawn at all.
 */
package com.solvator.basiclib.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class FMYAxisLeftRenderer extends YAxisRenderer {

    public FMYAxisLeftRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderLimitLines(Canvas canvas) {

        List<LimitLine> limitLines = mYAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        // After the in-place transform, only index 1 (the pixel y) is read. Index 0 is a dummy x,
        // there only because the transformer maps value pairs.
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
            Utils.calcTextHeight(mLimitLinePaint, label);
            // The tag's left edge is the axis x offset plus the limit line's own x offset.
            float xi = mAxis.getXOffset() + l.getXOffset();
            l.getLineWidth();
            l.getYOffset();
            mRenderLimitLinesBuffer[1] = l.getLimit();
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);

            // These calls change the inherited axis label paint field itself, not a copy, so the
            // label takes the limit line's text style, color, typeface and size.
            mAxisLabelPaint.setStyle(l.getTextStyle());
            mAxisLabelPaint.setPathEffect(null);
            mAxisLabelPaint.setColor(l.getTextColor());
            mAxisLabelPaint.setTypeface(l.getTypeface());
            mAxisLabelPaint.setStrokeWidth(0.5f);
            mAxisLabelPaint.setTextSize(l.getTextSize());


            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);

            Rect rect = new Rect();

            // The tag is padded 2dp above and below the text and 5dp on the left and right.
            float padding = Utils.convertDpToPixel(2);
            float left = Utils.convertDpToPixel(5);

            mAxisLabelPaint.getTextBounds(label, 0, label.length(), rect);

            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setTypeface(Typeface.DEFAULT_BOLD);
            p.setColor(l.getLineColor());

            // If the text is 40px wide and 5dp is 10px, the tag spans xi to xi+60 and is
            // vertically centered on the line's pixel y.
            float textSpaceWid = mAxisLabelPaint.measureText(label);

            // label background box, the limit line starts at its right edge
            RectF textRect = new RectF(xi, mRenderLimitLinesBuffer[1] - rect.height() / 2f - padding, xi + textSpaceWid + 2 * left, mRenderLimitLinesBuffer[1] + rect.height() / 2f + padding);

            canvas.drawRect(textRect, p);
            // The baseline sits half the text height below the line, so the text looks roughly
            // centered inside the tag.
            canvas.drawText(label, xi + left, mRenderLimitLinesBuffer[1] + rect.height() / 2f, mAxisLabelPaint);


            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            mLimitLinePaint.setTypeface(l.getTypeface());


            mRenderLimitLines.moveTo(xi + textRect.width(), mRenderLimitLinesBuffer[1]);
            mRenderLimitLines.lineTo(mViewPortHandler.contentRight(), mRenderLimitLinesBuffer[1]);


            canvas.drawPath(mRenderLimitLines, mLimitLinePaint);
            // The path is reset after each draw so that the next limit line's stroke does not
            // repeat this segment.
            mRenderLimitLines.reset();


        }
    }

}
