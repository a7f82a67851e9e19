// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.ITouchToBeMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Charts with an x axis and two y axes: line, bar, scatter, candle and combined charts. */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {
    protected int mMaxVisibleCount = 100;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private boolean mDragXEnabled = true;
    private boolean mDragYEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected float mMinOffset = 15.f;
    protected boolean mCustomViewPortEnabled = false;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    private boolean mOverflowCoordinateLine = false;
    private final List<IFreeMarker> mOtherMarkers = new ArrayList<>();
    private IFreeMarker mCurrentEditMarker;
    private boolean mIsDrawOther = true;
    private ITouchToBeMarker mTouchToBeMarker;
    private List<String> mXAxisValues;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartNewTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    // drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        if (mAutoScaleMinMaxEnabled) autoScale();
        if (mAxisLeft.isEnabled()) mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        if (mAxisRight.isEnabled()) mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        if (mXAxis.isEnabled()) mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);

        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        if (mDrawBorders) canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);

        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        if (mXAxis.isEnabled() && mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restoreToCount(save);

        if (valuesToHighlight()) {
            save = canvas.save();
            canvas.clipRect(0, 0, getWidth(), mViewPortHandler.contentBottom() + 1);
            drawHighlighted(canvas, mIndicesToHighlight);
            canvas.restoreToCount(save);
        }

        if (mXAxis.isEnabled() && !mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isEnabled() && !mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isEnabled() && !mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);

        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);

        drawValues(canvas);
        drawFreeMarkers(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Draws the data sets. */
    protected abstract void drawData(Canvas c);

    /** Draws the value texts. */
    protected abstract void drawValues(Canvas c);

    /** Draws the highlight lines or bars and stores where each highlight was drawn. */
    protected abstract void drawHighlighted(Canvas c, Highlight[] indices);

    private void autoScale() {
        float fromX = getLowestVisibleX();
        float toX = getHighestVisibleX();
        mData.calcMinMaxY(fromX, toX);
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        if (mAxisLeft.isEnabled()) mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        if (mAxisRight.isEnabled()) mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        calculateOffsets();
    }

    // data and layout

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Widens the x range by half a bar on each side so the outer bars are not cut. */
    protected void addBarSpace(BarData barData) {
        if (barData == null || barData.getDataSetCount() == 0) return;
        float half = barData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
    }

    @Override
    protected void calculateOffsets() {
        if (mCustomViewPortEnabled) {
            prepareOffsetMatrix();
            prepareValuePxMatrix();
            return;
        }
        float offsetLeft = 0f;
        float offsetRight = 0f;
        float offsetTop = 0f;
        float offsetBottom = 0f;
        Paint labelPaint = mAxisRendererLeft.getPaintAxisLabels();
        if (mAxisLeft.needsOffset()) offsetLeft += mAxisLeft.getRequiredWidthSpace(labelPaint);
        if (mAxisRight.needsOffset()) offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && !mXAxis.isSkipLabelsEnabled()) {
            float xLabelHeight = mXAxis.mLabelRotatedHeight + mXAxis.getYOffset();
            switch (mXAxis.getPosition()) {
                case BOTTOM:
                    offsetBottom += xLabelHeight;
                    break;
                case TOP:
                    offsetTop += xLabelHeight;
                    break;
                case BOTH_SIDED:
                    offsetBottom += xLabelHeight;
                    offsetTop += xLabelHeight;
                    break;
                default:
                    break;
            }
        }
        if (mLegend != null && mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP) {
                offsetTop += getLegendHeight();
            } else if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM) {
                offsetBottom += getLegendHeight();
            }
        }
        offsetTop += mExtraTopOffset;
        offsetRight += mExtraRightOffset;
        offsetBottom += mExtraBottomOffset;
        offsetLeft += mExtraLeftOffset;
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, offsetLeft),
                Math.max(minOffset, offsetTop),
                Math.max(minOffset, offsetRight),
                Math.max(minOffset, offsetBottom));
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    /** Fixes the content area's offsets (px) instead of computing them from axes and legend. */
    public void setViewPortOffsets(final float left, final float top, final float right, final float bottom) {
        mCustomViewPortEnabled = true;
        post(new Runnable() {
            @Override
            public void run() {
                mViewPortHandler.restrainViewPort(left, top, right, bottom);
                prepareOffsetMatrix();
                prepareValuePxMatrix();
            }
        });
    }

    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
    }

    protected void prepareOffsetMatrix() {
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.isInverted());
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.isInverted());
    }

    @Override
    public void computeScroll() {
        if (mChartTouchListener instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener) mChartTouchListener).computeScroll();
        }
    }

    // highlight lookup

    /** Highlight candidates of one data object (data index -1 for plain charts). */
    protected void collectHighlights(BarLineScatterCandleBubbleData<?> data, int dataIndex, float touchX, float touchY, List<Highlight> out) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            if (set == null || !set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Transformer t = getTransformer(set.getAxisDependency());
            MPPointD value = t.getValuesByTouchPoint(touchX, touchY);
            Entry e = set.getEntryForXValue((float) value.x, Float.NaN, com.github.mikephil.charting.data.DataSet.Rounding.CLOSEST);
            if (e == null) continue;
            float y = e.getY();
            int stackIndex = -1;
            if (e instanceof com.github.mikephil.charting.data.BarEntry && ((com.github.mikephil.charting.data.BarEntry) e).isStacked()) {
                float[] vals = ((com.github.mikephil.charting.data.BarEntry) e).getYVals();
                float pos = 0f;
                float neg = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float from = vals[k] >= 0 ? pos : neg;
                    float to = from + vals[k];
                    if (vals[k] >= 0) pos = to;
                    else neg = to;
                    // A touch outside every segment leaves stackIndex at -1 here, and a touch on a
                    // boundary shared by two segments picks the later segment; MPAndroidChart's
                    // bar highlighter returns the first segment that contains the value, and
                    // otherwise the last segment when the value lies above the stack and the first
                    // segment when it does not.
                    if (value.y >= Math.min(from, to) && value.y <= Math.max(from, to)) stackIndex = k;
                }
            }
            // The pixel y here is always at the entry's total y, while MPAndroidChart's bar
            // highlighter puts a stacked highlight's pixel y at the end of the touched segment's
            // range.
            MPPointD px = t.getPixelForValues(e.getX(), y);
            Highlight h = new Highlight(e.getX(), y, (float) px.x, (float) px.y, i, stackIndex, set.getAxisDependency());
            h.setDataIndex(dataIndex);
            h.setColor(set.getColor());
            out.add(h);
        }
    }

    @Override
    protected Highlight findHighlight(float x, float y) {
        List<Highlight> candidates = new ArrayList<>();
        collectAllHighlights(x, y, candidates);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (Highlight h : candidates) {
            float dx = Math.abs(h.getXPx() - x);
            float dy = Math.abs(h.getYPx() - y);
            if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                best = h;
                bestDx = dx;
                bestDy = dy;
            }
        }
        // The nearest candidate is returned however far it lies from the touch, while
        // MPAndroidChart's highlighter returns null when the nearest one is beyond the chart's
        // maximum highlight distance.
        return best;
    }

    protected void collectAllHighlights(float x, float y, List<Highlight> out) {
        collectHighlights(mData, -1, x, y, out);
    }

    // free markers (fork additions)

    /** The markers drawn by the user on this chart. */
    public List<IFreeMarker> getOtherMarkers() {
        return mOtherMarkers;
    }

    public void addFreeMarker(IFreeMarker marker) {
        if (marker == null) return;
        mOtherMarkers.add(marker);
        invalidate();
    }

    public void clearOtherMarkers() {
        mOtherMarkers.clear();
        mCurrentEditMarker = null;
        invalidate();
    }

    public void setOtherMarkersEditable(boolean editable) {
        for (IFreeMarker m : mOtherMarkers) m.setEditEnable(editable);
    }

    public void setCurrentEditMarker(IFreeMarker marker) {
        mCurrentEditMarker = marker;
    }

    public IFreeMarker getCurrentEditMarker() {
        return mCurrentEditMarker;
    }

    /** Whether the user's markers are drawn. */
    public void setIsDrawOther(boolean draw) {
        mIsDrawOther = draw;
        invalidate();
    }

    public boolean isDrawOther() {
        return mIsDrawOther;
    }

    public void setTouchToBeMarkerListener(ITouchToBeMarker listener) {
        mTouchToBeMarker = listener;
    }

    public ITouchToBeMarker getTouchToBeMarkerListener() {
        return mTouchToBeMarker;
    }

    /** The transformer the user's markers are placed with. */
    public Transformer getFreeMarkerTransformer() {
        YAxis.AxisDependency dep = mTouchToBeMarker == null ? YAxis.AxisDependency.LEFT : mTouchToBeMarker.getAxisDependency();
        return getTransformer(dep);
    }

    /**
     * Creates a marker from the touch-to-be-marker listener at the touched position and adds it.
     * A slash gets its second end a little to the right; the other types use one point.
     */
    public IFreeMarker addFreeMarkerByTouchPoint(float x, float y) {
        if (mTouchToBeMarker == null) return null;
        IFreeMarker marker = mTouchToBeMarker.getMarker();
        if (marker == null) return null;
        Transformer t = getFreeMarkerTransformer();
        MPPointD left = t.getValuesByTouchPoint(x, y);
        float rightPx = Math.min(x + Utils.convertDpToPixel(60f), mViewPortHandler.contentRight());
        MPPointD right = marker.getType() == IFreeMarker.FreeMarkerType.Slash
                ? t.getValuesByTouchPoint(rightPx, y - Utils.convertDpToPixel(30f)) : left;
        marker.setLeftPoint(new MPPointF((float) left.x, (float) left.y));
        marker.setRightPoint(new MPPointF((float) right.x, (float) right.y));
        updateFreeMarkerLabels(marker);
        mOtherMarkers.add(marker);
        invalidate();
        return marker;
    }

    /** The x value texts (one per x index) the user's markers take their x labels from (fork addition). */
    public void setXAxisValue(List<String> values) {
        mXAxisValues = values;
    }

    public List<String> getXAxisValue() {
        return mXAxisValues;
    }

    private String xLabel(float x) {
        int index = Math.round(x);
        if (mXAxisValues != null) {
            return index >= 0 && index < mXAxisValues.size() ? mXAxisValues.get(index) : "";
        }
        return mXAxis.getValueFormatter().getFormattedValue(index, mXAxis);
    }

    /** Sets the marker's x labels from the x values (or the x axis formatter). */
    public void updateFreeMarkerLabels(IFreeMarker marker) {
        if (marker.getLeftPoint() != null) marker.setLeftXLabel(xLabel(marker.getLeftPoint().x));
        if (marker.getRightPoint() != null) marker.setRightXLabel(xLabel(marker.getRightPoint().x));
    }

    /** The topmost user marker at the touch position, or null. */
    public IFreeMarker findFreeMarker(float x, float y) {
        if (!mIsDrawOther) return null;
        Transformer t = getFreeMarkerTransformer();
        for (int i = mOtherMarkers.size() - 1; i >= 0; i--) {
            IFreeMarker m = mOtherMarkers.get(i);
            if (m.isInBound(x, y, t)) return m;
        }
        return null;
    }

    protected void drawFreeMarkers(Canvas canvas) {
        if (!mIsDrawOther || mOtherMarkers.isEmpty()) return;
        Transformer t = getFreeMarkerTransformer();
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (IFreeMarker m : new ArrayList<>(mOtherMarkers)) m.drawContent(canvas, t);
        canvas.restoreToCount(save);
    }

    // view port

    public void setVisibleXRange(float minXRange, float maxXRange) {
        float minScale = mXAxis.mAxisRange / minXRange;
        float maxScale = mXAxis.mAxisRange / maxXRange;
        mViewPortHandler.setMinMaxScaleX(minScale, maxScale);
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mViewPortHandler.setMinimumScaleX(mXAxis.mAxisRange / maxXRange);
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mViewPortHandler.setMaximumScaleX(mXAxis.mAxisRange / minXRange);
    }

    /** Moves the view so the given x value is at the left edge. */
    public void moveViewToX(final float xValue) {
        Runnable job = () -> {
            float[] pts = new float[]{xValue, 0f};
            getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
            Matrix save = new Matrix();
            save.set(mViewPortHandler.getMatrixTouch());
            save.postTranslate(-(pts[0] - mViewPortHandler.offsetLeft()), 0f);
            mViewPortHandler.refresh(save, this, true);
        };
        if (mViewPortHandler.hasChartDimens()) job.run();
        else post(job);
    }

    public void fitScreen() {
        mViewPortHandler.refresh(mViewPortHandler.fitScreen(), this, true);
        calculateOffsets();
        postInvalidate();
    }

    /** Zooms by the factors around the given pixel position. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix m = mViewPortHandler.zoom(scaleX, scaleY, x, -y);
        mViewPortHandler.refresh(m, this, false);
        calculateOffsets();
        postInvalidate();
    }

    public float getLowestVisibleX() {
        MPPointD p = getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, p.x);
    }

    public float getHighestVisibleX() {
        MPPointD p = getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        return (float) Math.min(mXAxis.mAxisMaximum, p.x);
    }

    public float getVisibleXRange() {
        return Math.abs(getHighestVisibleX() - getLowestVisibleX());
    }

    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getValuesByTouchPoint(x, y);
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : mData.getEntryForHighlight(h);
    }

    public boolean isFullyZoomedOut() {
        return mViewPortHandler.isFullyZoomedOut();
    }

    public float getScaleX() {
        return mViewPortHandler.getScaleX();
    }

    public float getScaleY() {
        return mViewPortHandler.getScaleY();
    }

    // settings

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mAxisRendererRight;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        mAxisRendererRight = renderer;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /** Whether scaling is on in either direction. */
    public boolean isScaleEnabled() {
        return mScaleXEnabled || mScaleYEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    /** How far (dp) the content may be dragged past its left and right ends. */
    public void setDragOffsetX(float offset) {
        mViewPortHandler.setDragOffsetX(offset);
    }

    public void setDragOffsetY(float offset) {
        mViewPortHandler.setDragOffsetY(offset);
    }

    public boolean hasNoDragOffset() {
        return mViewPortHandler.hasNoDragOffset();
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMaxEnabled;
    }

    /** Smallest space (dp) around the content. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    /** Lets the vertical highlight line reach above the content, up to the top of the view. */
    public void setOverflowCoordinateLine(boolean overflow) {
        mOverflowCoordinateLine = overflow;
    }

    public boolean isOverflowCoordinateLine() {
        return mOverflowCoordinateLine;
    }
}
