// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** Base of all charts: data, description, legend, highlights, markers and touch handling. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData = null;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mTouchEnabled = true;
    protected boolean mLogEnabled = false;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mDragDecelerationEnabled = true;
    protected Paint mDescPaint;
    protected Paint mInfoPaint;
    protected Paint mLegendPaint;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected OnChartValueSelectedListener mSelectionListener;
    protected ChartTouchListener mChartTouchListener;
    protected OnChartGestureListener mGestureListener;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected String mNoDataText = "No chart data available.";
    protected Highlight[] mIndicesToHighlight;
    protected float mMaxHighlightDistance = 0f;
    protected boolean mDrawMarkers = true;
    protected IMarker mMarker;
    /** Marker drawn in addition to the main one, by default on the bottom edge (fork addition). */
    protected IMarker mVerticalMarker;
    protected float mExtraTopOffset = 0.f;
    protected float mExtraRightOffset = 0.f;
    protected float mExtraBottomOffset = 0.f;
    protected float mExtraLeftOffset = 0.f;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private boolean mOffsetsCalculated = false;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        Utils.init(getContext());
        mMaxHighlightDistance = Utils.convertDpToPixel(500f);
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Sets new data and redraws. */
    public void setData(T data) {
        // Unlike the library's setData, which also gives data sets that need one a default value
        // formatter sized from the data's y range before notifyDataSetChanged, this stub only
        // stores the data and recomputes, so value labels keep whatever formatter the data sets
        // already have.
        mData = data;
        mOffsetsCalculated = false;
        if (data == null) return;
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Sets data; with reset false the chart keeps its view state and only takes over the new
     * values (fork addition).
     */
    public void setData(T data, boolean reset) {
        if (reset) {
            setData(data);
        } else {
            mData = data;
            if (data != null) notifyDataSetChanged();
            invalidate();
        }
    }

    public T getData() {
        return mData;
    }

    /** Removes the data and all highlights. */
    public void clear() {
        mData = null;
        mOffsetsCalculated = false;
        mIndicesToHighlight = null;
        if (mChartTouchListener != null) mChartTouchListener.setLastHighlighted(null);
        invalidate();
    }

    public void clearValues() {
        if (mData != null) mData.clearValues();
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes ranges and offsets after the data changed. */
    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    protected abstract void calcMinMax();

    public abstract float getYChartMax();

    public abstract float getYChartMin();

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    public float getXRange() {
        return mXAxis.mAxisRange;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        if (!mOffsetsCalculated) {
            calculateOffsets();
            mOffsetsCalculated = true;
        }
    }

    protected void drawDescription(Canvas c) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) return;
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        MPPointF position = mDescription.getPosition();
        float x;
        float y;
        if (position == null) {
            x = getWidth() - mViewPortHandler.offsetRight() - mDescription.getXOffset();
            y = getHeight() - mViewPortHandler.offsetBottom() - mDescription.getYOffset();
        } else {
            x = position.x;
            y = position.y;
        }
        c.drawText(text, x, y, mDescPaint);
    }

    /** Draws one coloured form and the label per data set. */
    protected void drawLegend(Canvas c) {
        // The library draws the legend through its LegendRenderer, which can wrap a horizontal
        // legend onto several lines; this stub always lays all entries out in a single row or a
        // single column, however wide that gets.
        if (mLegend == null || !mLegend.isEnabled() || mData == null) return;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<Legend.LegendForm> forms = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            labels.add(label);
            colors.add(set.getColor());
            forms.add(set instanceof com.github.mikephil.charting.data.BaseDataSet
                    ? ((com.github.mikephil.charting.data.BaseDataSet<?>) set).getForm() : null);
        }
        if (labels.isEmpty()) return;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setTypeface(mLegend.getTypeface());
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float lineHeight = Math.max(Utils.getLineHeight(mLegendPaint), formSize);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float total = 0f;
        float maxWidth = 0f;
        for (String l : labels) {
            float w = formSize + formToText + mLegendPaint.measureText(l);
            total += w + xSpace;
            maxWidth = Math.max(maxWidth, w);
        }
        total -= xSpace;
        float blockWidth = vertical ? maxWidth : total;
        float blockHeight = vertical ? lineHeight * labels.size() : lineHeight;
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            case RIGHT:
                x = getWidth() - blockWidth - mLegend.getXOffset() - (mLegend.isDrawInsideEnabled() ? mViewPortHandler.offsetRight() : 0f);
                break;
            default:
                x = mLegend.getXOffset() + (mLegend.isDrawInsideEnabled() ? mViewPortHandler.offsetLeft() : 0f);
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = mLegend.getYOffset() + (mLegend.isDrawInsideEnabled() ? mViewPortHandler.offsetTop() : 0f);
                break;
            case CENTER:
                y = (getHeight() - blockHeight) / 2f;
                break;
            default:
                y = getHeight() - blockHeight - mLegend.getYOffset() - (mLegend.isDrawInsideEnabled() ? mViewPortHandler.offsetBottom() : 0f);
        }
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        for (int i = 0; i < labels.size(); i++) {
            float cy = y + lineHeight / 2f;
            drawLegendForm(c, x, cy, formSize, colors.get(i), forms.get(i));
            mLegendPaint.setColor(mLegend.getTextColor());
            mLegendPaint.setStyle(Paint.Style.FILL);
            mLegendPaint.setTextAlign(Paint.Align.LEFT);
            c.drawText(labels.get(i), x + formSize + formToText, cy - (fm.ascent + fm.descent) / 2f, mLegendPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += formSize + formToText + mLegendPaint.measureText(labels.get(i)) + xSpace;
            }
        }
    }

    private void drawLegendForm(Canvas c, float x, float cy, float size, int color, Legend.LegendForm setForm) {
        Legend.LegendForm form = setForm != null ? setForm : mLegend.getForm();
        if (form == Legend.LegendForm.NONE || form == Legend.LegendForm.EMPTY) return;
        mLegendPaint.setColor(color);
        mLegendPaint.setStyle(Paint.Style.FILL);
        float half = size / 2f;
        switch (form) {
            case CIRCLE:
                c.drawCircle(x + half, cy, half, mLegendPaint);
                break;
            case LINE:
                mLegendPaint.setStyle(Paint.Style.STROKE);
                mLegendPaint.setStrokeWidth(Utils.convertDpToPixel(2f));
                c.drawLine(x, cy, x + size, cy, mLegendPaint);
                break;
            case TRIANGLE:
                android.graphics.Path p = new android.graphics.Path();
                p.moveTo(x + half, cy - half);
                p.lineTo(x + size, cy + half);
                p.lineTo(x, cy + half);
                p.close();
                c.drawPath(p, mLegendPaint);
                break;
            default:
                c.drawRect(x, cy - half, x + size, cy + half, mLegendPaint);
        }
    }

    /** Height the legend takes below or above the content when drawn outside. */
    protected float getLegendHeight() {
        if (mLegend == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mData == null) return 0f;
        boolean any = false;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) any = true;
        }
        if (!any) return 0f;
        mLegendPaint.setTextSize(mLegend.getTextSize());
        float lineHeight = Math.max(Utils.getLineHeight(mLegendPaint), Utils.convertDpToPixel(mLegend.getFormSize()));
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            return 0f;
        }
        return lineHeight + mLegend.getYOffset() * 2f;
    }

    // highlights

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the given values without calling the listener; null clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        setLastHighlighted(highs);
        invalidate();
    }

    protected void setLastHighlighted(Highlight[] highs) {
        if (mChartTouchListener == null) return;
        if (highs == null || highs.length <= 0 || highs[0] == null) {
            mChartTouchListener.setLastHighlighted(null);
        } else {
            mChartTouchListener.setLastHighlighted(highs[0]);
        }
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, float y, int dataSetIndex) {
        highlightValue(x, y, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(x, Float.NaN, dataSetIndex, callListener);
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, y, dataSetIndex), callListener);
        }
    }

    /** Highlights the value without calling the listener; null clears all highlights. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Highlights the value; null clears. With callListener the selection listener is told. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData == null ? null : mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        setLastHighlighted(mIndicesToHighlight);
        if (callListener && mSelectionListener != null) {
            if (!valuesToHighlight()) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
        invalidate();
    }

    /** The highlight for a touch at the given pixel position, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        return findHighlight(x, y);
    }

    protected abstract Highlight findHighlight(float x, float y);

    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = Utils.convertDpToPixel(distDp);
    }

    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    // markers

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    /** Older name of setMarker. */
    public void setMarkerView(IMarker marker) {
        setMarker(marker);
    }

    public IMarker getMarkerView() {
        return getMarker();
    }

    /** A second marker for the highlighted value, placed by its own position (bottom edge by default). */
    public void setVerticalMarker(IMarker marker) {
        mVerticalMarker = marker;
    }

    public IMarker getVerticalMarker() {
        return mVerticalMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    /** Older name of setDrawMarkers. */
    public void setDrawMarkerViews(boolean enabled) {
        setDrawMarkers(enabled);
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    protected void drawMarkers(Canvas canvas) {
        if ((mMarker == null && mVerticalMarker == null) || !isDrawMarkersEnabled() || !valuesToHighlight()) return;
        for (Highlight highlight : mIndicesToHighlight) {
            if (highlight == null) continue;
            Entry e = mData.getEntryForHighlight(highlight);
            float drawX = highlight.getDrawX();
            float drawY = highlight.getDrawY();
            if (!mViewPortHandler.isInBoundsX(drawX)) continue;
            if (mMarker != null) drawMarker(canvas, mMarker, IMarker.MarkerPosition.HIGHTLIGH, e, highlight, drawX, drawY);
            if (mVerticalMarker != null) drawMarker(canvas, mVerticalMarker, IMarker.MarkerPosition.BOTTOM, e, highlight, drawX, drawY);
        }
    }

    private void drawMarker(Canvas canvas, IMarker marker, IMarker.MarkerPosition fallback, Entry e, Highlight h, float drawX, float drawY) {
        IMarker.MarkerPosition position = fallback;
        if (marker instanceof MarkerView) position = ((MarkerView) marker).getPosition();
        float x = drawX;
        float y = drawY;
        switch (position) {
            case TOP:
                y = mViewPortHandler.contentTop();
                break;
            case BOTTOM:
                y = mViewPortHandler.contentBottom();
                break;
            case RIGHT:
                if (!h.isDrawHorizontalLine() || Float.isNaN(drawY)) return;
                x = mViewPortHandler.contentRight();
                break;
            default:
                if (Float.isNaN(drawY) || !mViewPortHandler.isInBoundsY(drawY)) return;
        }
        marker.refreshContent(e, h);
        marker.draw(canvas, x, y);
    }

    // listeners, touch

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnTouchListener(ChartTouchListener l) {
        mChartTouchListener = l;
    }

    public ChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        super.onTouchEvent(event);
        if (mChartTouchListener == null || mData == null) return false;
        if (!mTouchEnabled) return false;
        return mChartTouchListener.onTouch(this, event);
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** Between 0 (stops at once) and just below 1 (glides long). */
    public void setDragDecelerationFrictionCoef(float coef) {
        if (coef < 0f) coef = 0f;
        if (coef >= 1f) coef = 0.999f;
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    // animation

    public void animateX(int durationMillis) {
        animate(durationMillis, true, false, Easing.Linear);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false, true, Easing.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, false, true, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        // Both phases run on one animator for the longer of the two durations with linear easing,
        // while the library's ChartAnimator animates X and Y on separate animators, each with its
        // own duration.
        animate(Math.max(durationMillisX, durationMillisY), true, true, Easing.Linear);
    }

    private void animate(int duration, final boolean x, final boolean y, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            float v = (float) a.getAnimatedValue();
            if (x) mPhaseX = v;
            if (y) mPhaseY = v;
            postInvalidate();
        });
        if (x) mPhaseX = 0f;
        if (y) mPhaseY = 0f;
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    // parts and settings

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** The area the data is drawn in. */
    public android.graphics.RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public MPPointF getCenter() {
        return MPPointF.getInstance(getWidth() / 2f, getHeight() / 2f);
    }

    public MPPointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    // layout

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            mViewPortHandler.setChartDimens(w, h);
        }
        // The library also posts here any jobs queued before the view had a size, such as view
        // moves, and then empties that queue; this stub keeps no such queue.
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
