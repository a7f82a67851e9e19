// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Plain drawing of the data set kinds of the bar/line charts. */
final class DataDrawer {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BarLineChartBase<?> mChart;

    DataDrawer(BarLineChartBase<?> chart) {
        mChart = chart;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    private ViewPortHandler vph() {
        return mChart.getViewPortHandler();
    }

    /** First and last entry index worth drawing for the visible x range (one extra on each side). */
    private int[] visibleRange(IDataSet<? extends Entry> set) {
        float low = mChart.getLowestVisibleX();
        float high = mChart.getHighestVisibleX();
        int from = set.getEntryIndex(low, Float.NaN, DataSet.Rounding.DOWN);
        int to = set.getEntryIndex(high, Float.NaN, DataSet.Rounding.UP);
        from = Math.max(0, from - 1);
        to = Math.min(set.getEntryCount() - 1, to + 1);
        if (to < from) to = from;
        return new int[]{from, to};
    }

    // line

    void drawLine(Canvas c, ILineDataSet set, float phaseY) {
        int count = set.getEntryCount();
        if (count == 0 || !set.isVisible()) return;
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set);
        int n = range[1] - range[0] + 1;
        float[] pts = new float[n * 2];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(range[0] + i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * phaseY;
        }
        t.pointValuesToPixel(pts);
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        LineDataSet.Mode mode = set.getMode();
        for (int i = 1; i < n; i++) {
            float x0 = pts[(i - 1) * 2];
            float y0 = pts[(i - 1) * 2 + 1];
            float x1 = pts[i * 2];
            float y1 = pts[i * 2 + 1];
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x1, y0);
                path.lineTo(x1, y1);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (x0 + x1) / 2f;
                path.cubicTo(mid, y0, mid, y1, x1, y1);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float intensity = set.getCubicIntensity();
                int ip = Math.max(0, i - 2);
                int inx = Math.min(n - 1, i + 1);
                float c1x = x0 + (x1 - pts[ip * 2]) * intensity;
                float c1y = y0 + (y1 - pts[ip * 2 + 1]) * intensity;
                float c2x = x1 - (pts[inx * 2] - x0) * intensity;
                float c2y = y1 - (pts[inx * 2 + 1] - y0) * intensity;
                path.cubicTo(c1x, c1y, c2x, c2y, x1, y1);
            } else {
                path.lineTo(x1, y1);
            }
        }
        if (set.isDrawFilledEnabled() && n > 1) drawFill(c, set, t, path, pts[0], pts[(n - 1) * 2], phaseY);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setPathEffect(set.getDashPathEffect());
        mPaint.setShader(null);
        if (set.getColors().size() > 1 && mode == LineDataSet.Mode.LINEAR) {
            for (int i = 1; i < n; i++) {
                mPaint.setColor(set.getColor(range[0] + i - 1));
                c.drawLine(pts[(i - 1) * 2], pts[(i - 1) * 2 + 1], pts[i * 2], pts[i * 2 + 1], mPaint);
            }
        } else if (set.getLineWidth() > 0f) {
            mPaint.setColor(set.getColor());
            c.drawPath(path, mPaint);
        }
        mPaint.setPathEffect(null);

        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            float radius = set.getCircleRadius();
            float hole = set.getCircleHoleRadius();
            for (int i = 0; i < n; i++) {
                float x = pts[i * 2];
                float y = pts[i * 2 + 1];
                // Only the x position is checked here, so a circle whose y lies above or below the
                // content area is still drawn. MPAndroidChart also skips circles that are out of
                // bounds on y.
                if (!vph().isInBoundsX(x)) continue;
                mPaint.setColor(set.getCircleColor(range[0] + i));
                c.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled() && hole < radius && hole > 0f) {
                    mPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(x, y, hole, mPaint);
                }
            }
        }
    }

    private void drawFill(Canvas c, ILineDataSet set, Transformer t, Path linePath, float firstX, float lastX, float phaseY) {
        float fillValue;
        if (set.getFillFormatter() != null && mChart instanceof LineDataProvider) {
            fillValue = set.getFillFormatter().getFillLinePosition(set, (LineDataProvider) mChart);
        } else {
            YAxis axis = mChart.getAxis(set.getAxisDependency());
            if (set.getYMax() > 0 && set.getYMin() < 0) fillValue = 0f;
            else if (set.getYMin() >= 0) fillValue = axis.mAxisMinimum;
            else fillValue = axis.mAxisMaximum;
        }
        float[] p = new float[]{0f, fillValue * phaseY};
        t.pointValuesToPixel(p);
        Path fill = new Path(linePath);
        fill.lineTo(lastX, p[1]);
        fill.lineTo(firstX, p[1]);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) vph().contentLeft(), (int) vph().contentTop(), (int) vph().contentRight(), (int) vph().contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            int color = set.getFillColor();
            mPaint.setColor((set.getFillAlpha() << 24) | (color & 0xffffff));
            c.drawPath(fill, mPaint);
        }
    }

    // bars

    private void barRect(RectF r, float x, float from, float to, float barWidth) {
        r.set(x - barWidth / 2f, Math.max(from, to), x + barWidth / 2f, Math.min(from, to));
    }

    void drawBars(Canvas c, BarDataSet set, float barWidth, boolean drawShadow, float phaseY) {
        if (set.getEntryCount() == 0 || !set.isVisible()) return;
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set);
        RectF r = new RectF();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = range[0]; i <= range[1]; i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (e == null) continue;
            if (drawShadow) {
                YAxis axis = mChart.getAxis(set.getAxisDependency());
                barRect(r, e.getX(), axis.mAxisMinimum, axis.mAxisMaximum, barWidth);
                t.rectValueToPixel(r);
                mPaint.setColor(set.getBarShadowColor());
                c.drawRect(r.left, vph().contentTop(), r.right, vph().contentBottom(), mPaint);
            }
            float[] vals = e.getYVals();
            if (vals == null) {
                barRect(r, e.getX(), 0f, e.getY() * phaseY, barWidth);
                t.rectValueToPixel(r);
                mPaint.setColor(set.getColor(i));
                c.drawRect(r, mPaint);
                drawBarBorder(c, set, r);
            } else {
                float pos = 0f;
                float neg = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float from = vals[k] >= 0 ? pos : neg;
                    float to = from + vals[k];
                    if (vals[k] >= 0) pos = to;
                    else neg = to;
                    barRect(r, e.getX(), from * phaseY, to * phaseY, barWidth);
                    t.rectValueToPixel(r);
                    mPaint.setColor(set.getColor(k));
                    c.drawRect(r, mPaint);
                    drawBarBorder(c, set, r);
                }
            }
        }
    }

    private void drawBarBorder(Canvas c, BarDataSet set, RectF r) {
        if (set.getBarBorderWidth() <= 0f) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getBarBorderColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getBarBorderWidth()));
        c.drawRect(r, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    // scatter

    void drawScatter(Canvas c, ScatterDataSet set, float phaseY) {
        if (set.getEntryCount() == 0 || !set.isVisible()) return;
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set);
        float size = set.getScatterShapeSize();
        float half = size / 2f;
        float[] p = new float[2];
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            p[0] = e.getX();
            p[1] = e.getY() * phaseY;
            t.pointValuesToPixel(p);
            if (!vph().isInBoundsX(p[0])) continue;
            // The data set's scatter shape hole radius and hole colour are never read, so every
            // shape is drawn solid. In MPAndroidChart, circle and square shapes get a hole when a
            // hole radius is set.
            mPaint.setColor(set.getColor(i));
            drawShape(c, set.getScatterShape(), p[0], p[1], half);
            if (set.isShapeStrokeEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                mPaint.setColor(android.graphics.Color.WHITE);
                drawShape(c, set.getScatterShape(), p[0], p[1], half);
                mPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    private void drawShape(Canvas c, ScatterChart.ScatterShape shape, float x, float y, float half) {
        Path path = new Path();
        switch (shape) {
            case CIRCLE:
                c.drawCircle(x, y, half, mPaint);
                return;
            case TRIANGLE:
                path.moveTo(x, y - half);
                path.lineTo(x + half, y + half);
                path.lineTo(x - half, y + half);
                path.close();
                c.drawPath(path, mPaint);
                return;
            case TRIANGLE_DOWN:
                path.moveTo(x, y + half);
                path.lineTo(x + half, y - half);
                path.lineTo(x - half, y - half);
                path.close();
                c.drawPath(path, mPaint);
                return;
            // Every other shape is drawn here as a filled square, including the cross, X and
            // chevron shapes of MPAndroidChart, which the library draws as lines.
            default:
                c.drawRect(x - half, y - half, x + half, y + half, mPaint);
        }
    }

    // candles

    void drawCandles(Canvas c, CandleDataSet set, float phaseY) {
        if (set.getEntryCount() == 0 || !set.isVisible()) return;
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set);
        float barSpace = set.getBarSpace();
        float[] shadow = new float[4];
        RectF body = new RectF();
        for (int i = range[0]; i <= range[1]; i++) {
            CandleEntry e = set.getEntryForIndex(i);
            if (e == null) continue;
            float open = e.getOpen() * phaseY;
            float close = e.getClose() * phaseY;
            int color;
            Paint.Style style;
            if (close > open) {
                color = set.getIncreasingColor();
                style = set.getIncreasingPaintStyle();
            } else if (close < open) {
                color = set.getDecreasingColor();
                style = set.getDecreasingPaintStyle();
            } else {
                color = set.getNeutralColor();
                style = Paint.Style.STROKE;
            }
            shadow[0] = e.getX();
            shadow[1] = e.getHigh() * phaseY;
            shadow[2] = e.getX();
            shadow[3] = e.getLow() * phaseY;
            t.pointValuesToPixel(shadow);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getShadowWidth());
            mPaint.setColor(set.getShadowColorSameAsCandle() ? color : set.getShadowColor());
            // One line runs from high to low, so with a hollow (stroke-style) body the shadow
            // shows through the body. MPAndroidChart draws two shadow segments that stop at the
            // top and bottom of the body.
            c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mPaint);
            if (set.getShowCandleBar()) {
                body.set(e.getX() - 0.5f + barSpace, Math.max(open, close), e.getX() + 0.5f - barSpace, Math.min(open, close));
                t.rectValueToPixel(body);
                mPaint.setColor(color);
                if (open == close) {
                    c.drawLine(body.left, body.top, body.right, body.top, mPaint);
                } else {
                    mPaint.setStyle(style);
                    c.drawRect(body, mPaint);
                }
            } else {
                float[] ticks = new float[]{e.getX() - 0.5f + barSpace, open, e.getX(), open, e.getX(), close, e.getX() + 0.5f - barSpace, close};
                t.pointValuesToPixel(ticks);
                mPaint.setColor(color);
                c.drawLine(ticks[0], ticks[1], ticks[2], ticks[3], mPaint);
                c.drawLine(ticks[4], ticks[5], ticks[6], ticks[7], mPaint);
            }
        }
    }

    // values

    void drawValues(Canvas c, IDataSet<? extends Entry> set, float phaseY, float barWidth, boolean valueAboveBar) {
        if (!set.isDrawValuesEnabled() || !set.isVisible() || set.getEntryCount() == 0) return;
        Transformer t = mChart.getTransformer(set.getAxisDependency());
        int[] range = visibleRange(set);
        // The count tested is the number of entries in this set's visible range, with the x scale
        // floored at 1. MPAndroidChart instead compares the entry count of the whole chart data
        // with the max visible count times the x scale.
        if ((range[1] - range[0] + 1) > mChart.getMaxVisibleCount() * Math.max(1f, mChart.getViewPortHandler().getScaleX())) return;
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTypeface(set.getValueTypeface());
        float offset = Utils.convertDpToPixel(4.5f);
        float textHeight = Utils.calcTextHeight(mValuePaint, "8");
        IValueFormatter formatter = set.getValueFormatter();
        float[] p = new float[2];
        for (int i = range[0]; i <= range[1]; i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) continue;
            float value = e.getY();
            float y = value;
            if (e instanceof CandleEntry) y = ((CandleEntry) e).getHigh();
            p[0] = e.getX();
            p[1] = y * phaseY;
            t.pointValuesToPixel(p);
            if (!vph().isInBoundsX(p[0]) || p[1] < vph().contentTop() - textHeight || p[1] > vph().contentBottom() + textHeight) continue;
            // The third argument passed to the formatter is the entry index. MPAndroidChart's
            // renderers pass the index of the data set in that place.
            String text = formatter != null ? formatter.getFormattedValue(value, e, i, vph()) : defaultFormat(set, value);
            float drawY;
            if (e instanceof BarEntry) {
                boolean up = value >= 0;
                if (!valueAboveBar) up = !up;
                drawY = up ? p[1] - offset : p[1] + offset + textHeight;
            } else if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                // Line values are placed one circle radius plus 4.5 dp above the point, or 4.5 dp
                // without circles. MPAndroidChart offsets them by 1.75 circle radii, halved when
                // circles are off.
                drawY = p[1] - ((LineDataSet) set).getCircleRadius() - offset;
            } else {
                drawY = p[1] - offset;
            }
            int color = set.getValueTextColor(i);
            if (set instanceof LineDataSet && ((LineDataSet) set).isUserValueColorForLineAndText()) color = set.getColor(i);
            mValuePaint.setColor(color);
            c.drawText(text, p[0], drawY, mValuePaint);
        }
    }

    private static String defaultFormat(IDataSet<? extends Entry> set, float value) {
        float range = Math.max(Math.abs(set.getYMax()), Math.abs(set.getYMin()));
        int digits = range >= 100 ? 0 : range >= 1 ? 1 : Utils.getDecimals(range == 0 ? 1 : range);
        return String.format(java.util.Locale.getDefault(), "%." + digits + "f", value);
    }

    // highlights

    /** Draws the highlight of one value and stores its drawing position in the highlight. */
    void drawHighlight(Canvas c, Highlight h, IDataSet<? extends Entry> set, float barWidth, float phaseY) {
        YAxis.AxisDependency dep = set != null ? set.getAxisDependency() : YAxis.AxisDependency.LEFT;
        Transformer t = mChart.getTransformer(dep);
        Entry e = null;
        // A null set, or one with highlighting off, still gets a highlight position and a vertical
        // line at the highlight's x, where MPAndroidChart skips such a set entirely. An entry
        // whose x is not exactly the highlight's x is dropped here, whereas the library highlights
        // the closest entry.
        if (set != null && set.isHighlightEnabled()) e = set.getEntryForXValue(h.getX(), h.getY(), DataSet.Rounding.CLOSEST);
        if (e != null && e.getX() != h.getX()) e = null;
        float yValue = Float.NaN;
        if (e != null) {
            yValue = e.getY();
            if (e instanceof BarEntry && h.isStacked()) {
                float[] vals = ((BarEntry) e).getYVals();
                if (vals != null && h.getStackIndex() < vals.length) {
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k <= h.getStackIndex(); k++) {
                        if (vals[k] >= 0) pos += vals[k];
                        else neg += vals[k];
                    }
                    yValue = vals[h.getStackIndex()] >= 0 ? pos : neg;
                }
            } else if (e instanceof CandleEntry && !Float.isNaN(h.getY())) {
                yValue = h.getY();
            }
        }
        MPPointD px = t.getPixelForValues(h.getX(), Float.isNaN(yValue) ? 0f : yValue * phaseY);
        float x = (float) px.x;
        float y = Float.isNaN(yValue) ? Float.NaN : (float) px.y;
        h.setDraw(x, y);
        if (!vph().isInBoundsX(x)) return;

        if (set instanceof BarDataSet) {
            drawBarHighlight(c, h, (BarDataSet) set, (BarEntry) e, t, barWidth, phaseY, x);
            return;
        }
        int color = Color.rgb(255, 187, 115);
        float width = Utils.convertDpToPixel(0.5f);
        boolean vertical = true;
        boolean horizontal = true;
        Highlight.DrawPosition position = Highlight.DrawPosition.ALL;
        if (set instanceof LineScatterCandleRadarDataSet) {
            LineScatterCandleRadarDataSet<?> ls = (LineScatterCandleRadarDataSet<?>) set;
            color = ls.getHighLightColor();
            width = ls.getHighlightLineWidth();
            vertical = ls.isVerticalHighlightIndicatorEnabled();
            horizontal = ls.isHorizontalHighlightIndicatorEnabled();
            position = ls.getDrawPosition();
            mHighlightPaint.setPathEffect(ls.getDashPathEffectHighlight());
        } else {
            mHighlightPaint.setPathEffect(null);
        }
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        if (line != null && line.isAutoLabelColor()) color = line.getColor();
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setColor(color);
        mHighlightPaint.setStrokeWidth(width);
        if (vertical) {
            float top = vph().contentTop();
            if (mChart.isOverflowCoordinateLine()) top = line != null ? line.getOverflowCoordinateLineTopDy() : 0f;
            float bottom = vph().contentBottom();
            if (mChart.isOverflowCoordinateLine() && line != null) bottom = vph().contentBottom() - line.getOverflowCoordinateLineBottomDy();
            Path p = new Path();
            p.moveTo(x, top);
            p.lineTo(x, bottom);
            c.drawPath(p, mHighlightPaint);
        }
        if (horizontal && h.isDrawHorizontalLine() && !Float.isNaN(y) && vph().isInBoundsY(y)) {
            Path p = new Path();
            p.moveTo(position == Highlight.DrawPosition.RIGHT ? x : vph().contentLeft(), y);
            p.lineTo(vph().contentRight(), y);
            c.drawPath(p, mHighlightPaint);
        }
        mHighlightPaint.setPathEffect(null);
        if (line != null && line.isHighlightCircleEnabled() && !Float.isNaN(y)) {
            float radius = Math.max(line.getCircleRadius(), Utils.convertDpToPixel(3f));
            mHighlightPaint.setStyle(Paint.Style.FILL);
            mHighlightPaint.setColor(line.getColor());
            c.drawCircle(x, y, radius, mHighlightPaint);
            mHighlightPaint.setColor(line.getCircleHoleColor());
            c.drawCircle(x, y, radius / 2f, mHighlightPaint);
        }
    }

    private void drawBarHighlight(Canvas c, Highlight h, BarDataSet set, BarEntry e, Transformer t, float barWidth, float phaseY, float x) {
        if (e == null) return;
        RectF r = new RectF();
        float from = 0f;
        float to = e.getY();
        float[] vals = e.getYVals();
        if (vals != null && h.isStacked() && h.getStackIndex() < vals.length) {
            float pos = 0f;
            float neg = 0f;
            for (int k = 0; k <= h.getStackIndex(); k++) {
                from = vals[k] >= 0 ? pos : neg;
                to = from + vals[k];
                if (vals[k] >= 0) pos = to;
                else neg = to;
            }
        }
        barRect(r, e.getX(), from * phaseY, to * phaseY, barWidth);
        t.rectValueToPixel(r);
        int index = set.getEntryIndex(e);
        mPaint.setStyle(Paint.Style.FILL);
        if (set.getHighLightColors() != null && !set.getHighLightColors().isEmpty()) {
            mPaint.setColor(set.getHighLightColors().get(Math.max(0, index) % set.getHighLightColors().size()));
        } else {
            mPaint.setColor(set.getHighLightColor());
            mPaint.setAlpha(set.getHighLightAlpha());
        }
        c.drawRect(r, mPaint);
        if (set.isHighlightLineEnabled()) {
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            mHighlightPaint.setPathEffect(set.getHighlightLineDashPathEffect());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            float top = mChart.isOverflowCoordinateLine() ? 0f : vph().contentTop();
            Path p = new Path();
            p.moveTo(x, top);
            p.lineTo(x, vph().contentBottom() - (mChart.isOverflowCoordinateLine() ? set.getOverflowCoordinateLineBottomDy() : 0f));
            c.drawPath(p, mHighlightPaint);
            mHighlightPaint.setPathEffect(null);
        }
        h.setDraw(x, r.top);
    }
}
