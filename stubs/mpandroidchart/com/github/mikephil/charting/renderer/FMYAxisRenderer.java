// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A y axis drawn inside the content: each label sits just above its grid line at the axis side,
 * so the chart needs no room for the axis (fork-only class).
 */
public class FMYAxisRenderer extends YAxisRenderer {

    public FMYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        setupLabelPaint();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = left ? mViewPortHandler.contentLeft() + mYAxis.getXOffset() : mViewPortHandler.contentRight() - mYAxis.getXOffset();
        float gap = Utils.convertDpToPixel(2f);
        float[] pts = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < pts.length; i += 2) pts[i + 1] = mYAxis.mEntries[i / 2];
        mTrans.pointValuesToPixel(pts);
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "A");
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = pts[i * 2 + 1] - gap;
            if (y - textHeight < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) continue;
            c.drawText(mYAxis.getFormattedLabel(i), x, y, mAxisLabelPaint);
        }
    }
}
