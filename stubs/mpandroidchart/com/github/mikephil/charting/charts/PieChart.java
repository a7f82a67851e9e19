// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/** A pie (or doughnut) chart. */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mDrawSlicesUnderHole = false;
    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mDrawOverMinAngle = false;
    private float mMinDrawAngle = 0f;
    private Paint mSlicePaint;
    private Paint mHolePaint;
    private Paint mTransparentCirclePaint;
    private Paint mCenterTextPaint;
    private Paint mEntryLabelsPaint;
    private Paint mValuePaint;
    private Paint mValueLinePaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // created here: init runs from the base constructor, before field initialisers
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mChartTouchListener = new PieTouchListener(this);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        if (count == 0 || sum == 0f) return;
        float[] angles = new float[count];
        for (int i = 0; i < count; i++) angles[i] = Math.abs(set.getEntryForIndex(i).getY()) / Math.abs(sum) * 360f;
        if (mDrawOverMinAngle && mMinDrawAngle > 0f && mMinDrawAngle * count <= 360f) {
            // small slices get the minimum angle, the others give up the difference in proportion
            float extra = 0f;
            float bigTotal = 0f;
            for (float a : angles) {
                if (a < mMinDrawAngle) extra += mMinDrawAngle - a;
                else bigTotal += a - mMinDrawAngle;
            }
            for (int i = 0; i < count; i++) {
                if (angles[i] < mMinDrawAngle) angles[i] = mMinDrawAngle;
                else if (bigTotal > 0f) angles[i] -= extra * (angles[i] - mMinDrawAngle) / bigTotal;
            }
        }
        float cumulative = 0f;
        for (int i = 0; i < count; i++) {
            mDrawAngles[i] = angles[i];
            cumulative += angles[i];
            mAbsoluteAngles[i] = cumulative;
        }
    }

    @Override
    protected void calculateOffsets() {
        float legend = getLegendHeight();
        float shift = 0f;
        if (mData != null && mData.getDataSet() != null) shift = mData.getDataSet().getSelectionShift();
        float min = Utils.convertDpToPixel(2f) + shift;
        mViewPortHandler.restrainViewPort(min + mExtraLeftOffset, min + mExtraTopOffset, min + mExtraRightOffset, min + mExtraBottomOffset + legend);
        MPPointF c = mViewPortHandler.getContentCenter();
        float radius = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set instanceof PieDataSet && ((PieDataSet) set).getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            radius *= 0.75f;
        }
        mCircleBox.set(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
    }

    @Override
    public float getYChartMax() {
        return 0;
    }

    @Override
    public float getYChartMin() {
        return 0;
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        IPieDataSet set = mData.getDataSet();
        if (set == null || !set.isVisible() || set.getEntryCount() == 0) return;
        calcMinMax();
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;

        float angle = mRotationAngle;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = mDrawAngles[i] * mPhaseY;
            if (sweep <= 0f) {
                angle += sweep;
                continue;
            }
            float shift = isHighlighted(i) ? set.getSelectionShift() : 0f;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            float space = set.getSliceSpace() > 0 && set.getEntryCount() > 1 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
            RectF box = new RectF(mCircleBox.left + dx, mCircleBox.top + dy, mCircleBox.right + dx, mCircleBox.bottom + dy);
            path.reset();
            path.moveTo(cx + dx, cy + dy);
            path.arcTo(box, angle + space / 2f, Math.max(0f, sweep - space));
            path.close();
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawPath(path, mSlicePaint);
            angle += sweep;
        }

        if (mDrawHole) {
            float transparent = radius * mTransparentCircleRadiusPercent / 100f;
            // The half-transparent circle is drawn as a full disk before the hole, so it only
            // looks like a ring when the hole colour is opaque. MPAndroidChart draws it as a ring
            // around the hole.
            if (transparent > holeRadius && mTransparentCirclePaint.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, transparent, mTransparentCirclePaint);
            }
            // Both branches draw the same hole, so setDrawSlicesUnderHole changes nothing and
            // slices are always full wedges under the hole. In MPAndroidChart, with that flag off,
            // slices are drawn as rings that leave the hole area empty.
            if (Color.alpha(mHolePaint.getColor()) > 0 && !mDrawSlicesUnderHole) {
                canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
            } else if (Color.alpha(mHolePaint.getColor()) > 0) {
                canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
            }
        }

        drawLabels(canvas, set, radius, holeRadius);

        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            Paint.FontMetrics fm = mCenterTextPaint.getFontMetrics();
            // Only line breaks are honoured. The text is flattened with toString, so spans are
            // lost and long lines are not wrapped, unlike MPAndroidChart, which lays the centre
            // text out with a StaticLayout inside the hole.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = fm.descent - fm.ascent;
            float y = cy - lineHeight * (lines.length - 1) / 2f - (fm.ascent + fm.descent) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
        drawLegend(canvas);
        drawDescription(canvas);
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                if (h == null) continue;
                int i = (int) h.getX();
                if (i < 0 || i >= mDrawAngles.length) continue;
                float mid = (float) Math.toRadians(mRotationAngle + mAbsoluteAngles[i] - mDrawAngles[i] / 2f);
                float r = holeRadius + (radius - holeRadius) / 2f;
                h.setDraw(cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r);
            }
        }
        drawMarkers(canvas);
    }

    private void drawLabels(Canvas c, IPieDataSet set, float radius, float holeRadius) {
        boolean outside = set instanceof PieDataSet && ((PieDataSet) set).getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean valuesOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        PieDataSet pie = set instanceof PieDataSet ? (PieDataSet) set : null;
        float sum = mData.getYValueSum();
        IValueFormatter formatter = set.getValueFormatter();
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTypeface(set.getValueTypeface());
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float labelRadius = mDrawHole ? holeRadius + (radius - holeRadius) / 2f : radius * 0.7f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (mDrawAngles[i] <= 0f) continue;
            float midDeg = mRotationAngle + mAbsoluteAngles[i] - mDrawAngles[i] / 2f * mPhaseY;
            double mid = Math.toRadians(midDeg);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String label = mDrawEntryLabels ? e.getLabel() : null;
            String value = null;
            if (set.isDrawValuesEnabled()) {
                float v = mUsePercentValues ? e.getY() / sum * 100f : e.getY();
                value = formatter != null ? formatter.getFormattedValue(v, e, 0, mViewPortHandler)
                        : String.format(java.util.Locale.getDefault(), mUsePercentValues ? "%.1f %%" : "%.1f", v);
            }
            boolean useSliceColor = pie != null && pie.isUserValueColorForLineAndText();
            if (outside && (label != null || (value != null && valuesOutside))) {
                float p1 = pie == null ? 0.3f : pie.getValueLinePart1Length();
                float p2 = pie == null ? 0.4f : pie.getValueLinePart2Length();
                float offset = pie == null ? 0.75f : pie.getValueLinePart1OffsetPercentage() / 100f;
                float startR = radius * offset;
                float x0 = cx + cos * startR;
                float y0 = cy + sin * startR;
                float x1 = cx + cos * radius * (1f + p1);
                float y1 = cy + sin * radius * (1f + p1);
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * p2;
                mValueLinePaint.setColor(useSliceColor ? set.getColor(i) : (pie == null ? Color.BLACK : pie.getValueLineColor()));
                mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(pie == null ? 1f : pie.getValueLineWidth()));
                Path line = new Path();
                line.moveTo(x0, y0);
                line.lineTo(x1, y1);
                line.lineTo(x2, y1);
                c.drawPath(line, mValueLinePaint);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x2 + (cos >= 0 ? 1 : -1) * Utils.convertDpToPixel(3f);
                float textY = y1 + Utils.calcTextHeight(mEntryLabelsPaint, "Q") / 2f;
                if (label != null) {
                    mEntryLabelsPaint.setTextAlign(align);
                    int old = mEntryLabelsPaint.getColor();
                    if (useSliceColor) mEntryLabelsPaint.setColor(set.getColor(i));
                    c.drawText(label, tx, textY, mEntryLabelsPaint);
                    mEntryLabelsPaint.setColor(old);
                    textY += Utils.getLineHeight(mValuePaint);
                }
                if (value != null && valuesOutside) {
                    mValuePaint.setTextAlign(align);
                    mValuePaint.setColor(useSliceColor ? set.getColor(i) : set.getValueTextColor(i));
                    c.drawText(value, tx, textY, mValuePaint);
                }
                if (value != null && !valuesOutside) drawInside(c, value, cx + cos * labelRadius, cy + sin * labelRadius, set.getValueTextColor(i));
                continue;
            }
            float x = cx + cos * labelRadius;
            float y = cy + sin * labelRadius;
            if (label != null) {
                mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(label, x, y, mEntryLabelsPaint);
                y += Utils.getLineHeight(mValuePaint);
            }
            if (value != null) drawInside(c, value, x, y, set.getValueTextColor(i));
        }
    }

    private void drawInside(Canvas c, String text, float x, float y, int color) {
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(color);
        c.drawText(text, x, y, mValuePaint);
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) return true;
        }
        return false;
    }

    @Override
    protected Highlight findHighlight(float x, float y) {
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float dist = (float) Math.hypot(x - cx, y - cy);
        if (dist > getRadius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        angle = Utils.getNormalizedAngle(angle - mRotationAngle);
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                IPieDataSet set = mData.getDataSet();
                return new Highlight(i, set.getEntryForIndex(i).getY(), x, y, 0, set.getAxisDependency());
            }
        }
        return null;
    }

    // settings

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return mDrawSlicesUnderHole;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextPaint.setTypeface(t);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelsPaint.setColor(color);
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelsPaint.setTypeface(tf);
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    /** Start angle of the first slice, in degrees (270 is the top). */
    public void setRotationAngle(float angle) {
        mRotationAngle = Utils.getNormalizedAngle(angle);
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    /** Gives small slices at least the minimum draw angle (see setMinDrawAngle). */
    public void setDrawOverMinAngle(boolean enabled) {
        mDrawOverMinAngle = enabled;
    }

    public boolean isDrawOverMinAngle() {
        return mDrawOverMinAngle;
    }

    /** Smallest angle a slice is drawn with when the minimum angle is on, in degrees. */
    public void setMinDrawAngle(float angle) {
        mMinDrawAngle = angle;
    }

    public float getMinDrawAngle() {
        return mMinDrawAngle;
    }

    /** Tap to highlight a slice; drag to turn the pie when rotation is enabled. */
    private static final class PieTouchListener extends ChartTouchListener<PieChart> {
        private float mStartAngle;
        private float mTouchStartAngle;
        private boolean mRotating;

        PieTouchListener(PieChart chart) {
            super(chart);
        }

        private float angleOf(float x, float y) {
            return (float) Math.toDegrees(Math.atan2(y - mChart.mCircleBox.centerY(), x - mChart.mCircleBox.centerX()));
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
            if (!mChart.isRotationEnabled()) return true;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startAction(event);
                    mStartAngle = mChart.getRotationAngle();
                    mTouchStartAngle = angleOf(event.getX(), event.getY());
                    mRotating = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float delta = angleOf(event.getX(), event.getY()) - mTouchStartAngle;
                    // Rotation starts once the finger has turned more than 3 degrees around the
                    // centre. MPAndroidChart starts it after a drag of 8 dp from the touch-down
                    // point.
                    if (mRotating || Math.abs(delta) > 3f) {
                        mRotating = true;
                        mLastGesture = ChartGesture.ROTATE;
                        mChart.getParent().requestDisallowInterceptTouchEvent(true);
                        mChart.setRotationAngle(mStartAngle + delta);
                        mChart.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mChart.getParent().requestDisallowInterceptTouchEvent(false);
                    // No fling follows the release, so the pie stops where the finger leaves it.
                    // MPAndroidChart keeps it turning at decreasing speed when drag deceleration
                    // is enabled, which it is by default.
                    endAction(event);
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            mLastGesture = ChartGesture.SINGLE_TAP;
            if (mChart.getOnChartGestureListener() != null) mChart.getOnChartGestureListener().onChartSingleTapped(e);
            if (!mChart.isHighlightPerTapEnabled()) return false;
            performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
            return true;
        }
    }
}
