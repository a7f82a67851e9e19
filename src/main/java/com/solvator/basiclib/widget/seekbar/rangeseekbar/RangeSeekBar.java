/*
 * Holds min, max, the two thumb values and optional snapping, and maps values to x on a track
 * inset by the thumb radius. Values set in code go through setValue, which orders, snaps, clamps
 * and keeps minInterval, then reports with isFromUser false. Drags go through onTouchEvent and
 * moveThumb, which move only the grabbed thumb and report with isFromUser true. Changing the range
 * or the mode reapplies the current values under the new rules.
 */
package com.solvator.basiclib.widget.seekbar.rangeseekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 区间（或单值）选择条：在 [min, max] 上拖动一个或两个滑块，tickMarkNumber 大于 0 时取值对齐到刻度。
 * 单滑块模式时只有右滑块可动，左值固定为 min。
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float minValue = 0;
    private float maxValue = 100;
    private float minInterval = 0;
    private int tickMarkNumber = 0;
    private float leftValue = 0;
    private float rightValue = 100;
    private int seekBarMode = SEEKBAR_MODE_RANGE;

    private int progressColor = Color.parseColor("#FF7241");
    private int progressDefaultColor = Color.parseColor("#E6E6E6");
    private int thumbColor = Color.WHITE;
    private int thumbStrokeColor = Color.parseColor("#CCCCCC");
    private DecimalFormat indicatorFormat;

    private OnRangeChangedListener listener;
    /** 0: none, 1: left thumb, 2: right thumb */
    private int draggingThumb = 0;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * @param minInterval    两个滑块之间的最小差值
     * @param tickMarkNumber 刻度数量，0 表示连续取值
     */
    public void setRange(float min, float max, float minInterval, int tickMarkNumber) {
        // Bounds given in reverse order are swapped, and a negative interval or tick count counts
        // as 0.
        this.minValue = Math.min(min, max);
        this.maxValue = Math.max(min, max);
        this.minInterval = Math.max(0, minInterval);
        this.tickMarkNumber = Math.max(0, tickMarkNumber);
        // Reapplying the stored values snaps and clamps them into the new range and fires
        // onRangeChanged even if nothing moved.
        setValue(leftValue, rightValue);
    }

    public void setRange(int min, int max, float minInterval, int tickMarkNumber) {
        setRange((float) min, (float) max, minInterval, tickMarkNumber);
    }

    /**
     * 滑块上方显示取值时使用的 DecimalFormat 格式；为空则不显示
     */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = TextUtils.isEmpty(formatPattern) ? null : new DecimalFormat(formatPattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @param mode SEEKBAR_MODE_SINGLE 或 SEEKBAR_MODE_RANGE
     */
    public void setSeekBarMode(int mode) {
        // Any value other than SEEKBAR_MODE_SINGLE selects range mode.
        seekBarMode = mode == SEEKBAR_MODE_SINGLE ? SEEKBAR_MODE_SINGLE : SEEKBAR_MODE_RANGE;
        setValue(leftValue, rightValue);
    }

    public int getSeekBarMode() {
        return seekBarMode;
    }

    /**
     * 单滑块模式下设置右滑块的值
     */
    public void setValue(float value) {
        // With minValue as the other end, the right thumb ends at value, snapped and clamped into
        // the range.
        setValue(minValue, value);
    }

    public void setValue(float left, float right) {
        float l = clamp(snap(Math.min(left, right)));
        float r = clamp(snap(Math.max(left, right)));
        if (seekBarMode == SEEKBAR_MODE_SINGLE) {
            l = minValue;
        } else if (r - l < minInterval) {
            r = Math.min(maxValue, l + minInterval);
            l = Math.max(minValue, r - minInterval);
        }
        leftValue = l;
        rightValue = r;
        invalidate();
        if (listener != null) {
            // Fires on every call, changed or not.
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressDefaultColor(int color) {
        progressDefaultColor = color;
        invalidate();
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float trackLeft() {
        // Insetting by thumbRadius keeps a thumb at min or max fully inside the padding.
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float trackY() {
        // Leaves room for the value text above the thumbs, but only when an indicator format is
        // set.
        float textSpace = indicatorFormat != null ? textPaint.getTextSize() + 4 * density : 0;
        return getPaddingTop() + textSpace + thumbRadius();
    }

    private float valueToX(float value) {
        float range = maxValue - minValue;
        // Linear map. For example, 0 to 100 on a track from 20 to 220 px puts 25 at x 70. A zero
        // range puts every value at the left end.
        float fraction = range <= 0 ? 0 : (value - minValue) / range;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        // Touches past either end of the track are held at min or max.
        return minValue + Math.max(0, Math.min(1, fraction)) * (maxValue - minValue);
    }

    private float snap(float value) {
        if (tickMarkNumber <= 0 || maxValue <= minValue) {
            return value;
        }
        // tickMarkNumber counts steps: 4 on 0 to 100 gives step 25 and five positions. 37 is 1.48
        // steps and rounds to 25.
        float step = (maxValue - minValue) / tickMarkNumber;
        return minValue + Math.round((value - minValue) / step) * step;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textSpace = indicatorFormat != null ? textPaint.getTextSize() + 4 * density : 0;
        // Height is the padding plus text space plus thumb diameter plus 2 dp; resolveSize still
        // lets an exact height spec win.
        int desiredHeight = (int) (getPaddingTop() + getPaddingBottom() + textSpace + thumbRadius() * 2 + 2 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float lineHeight = 3 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineHeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The whole track is drawn in the default colour first, and the part between the thumbs
        // goes over it in the progress colour. In single mode that part starts at min.
        paint.setColor(progressDefaultColor);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);

        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);
        paint.setColor(progressColor);
        canvas.drawLine(leftX, y, rightX, y, paint);

        if (seekBarMode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, leftX, y, leftValue);
        }
        // The right thumb is drawn last, so it lies on top where the thumbs overlap.
        drawThumb(canvas, rightX, y, rightValue);
    }

    private void drawThumb(Canvas canvas, float x, float y, float value) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, thumbRadius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(thumbStrokeColor);
        canvas.drawCircle(x, y, thumbRadius(), paint);
        if (indicatorFormat != null) {
            // The text baseline sits 4 dp above the circle, inside the space trackY reserves.
            canvas.drawText(indicatorFormat.format(value), x, y - thumbRadius() - 4 * density, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the gesture unconsumed.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (seekBarMode == SEEKBAR_MODE_SINGLE) {
                    draggingThumb = 2;
                } else {
                    // The nearer thumb is taken; on a tie the right one, unless it sits at the left.
                    float dl = Math.abs(x - valueToX(leftValue));
                    float dr = Math.abs(x - valueToX(rightValue));
                    // Example: both thumbs at x 120 and a touch at 100 give dl == dr == 20, and
                    // since 100 < 120 the left thumb is taken.
                    draggingThumb = dl < dr || (dl == dr && x < valueToX(leftValue)) ? 1 : 2;
                }
                // Stops a scrolling parent from taking the gesture once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingThumb == 1);
                }
                // The grabbed thumb jumps to the touch point at once.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied before onStopTrackingTouch, so the listener sees
                // the final value.
                moveThumb(x);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingThumb == 1);
                }
                // Later moves without a new ACTION_DOWN then leave both thumbs alone.
                draggingThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = clamp(snap(xToValue(x)));
        if (draggingThumb == 1) {
            // The left thumb stops minInterval below the right one and never goes under minValue.
            leftValue = Math.min(value, rightValue - minInterval);
            leftValue = Math.max(minValue, leftValue);
        } else if (draggingThumb == 2) {
            // Single mode has no interval to keep. The listener is called on every move, even when
            // the value is unchanged.
            rightValue = seekBarMode == SEEKBAR_MODE_SINGLE ? value : Math.max(value, leftValue + minInterval);
            rightValue = Math.min(maxValue, rightValue);
        } else {
            return;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
