/*
 * Draws a vertical wheel of PickItem texts. offset is the drag distance of the selected row from
 * the centre, and moveBy turns every whole row of movement into a change of selected. Touch moves
 * go straight to moveBy. A fast release starts an OverScroller fling, whose position changes
 * computeScroll feeds to moveBy. A slow release, or the end of a fling, goes to settle, which
 * snaps offset to 0 and reports the selection to OnPickedListener.
 */
package com.solvator.basiclib.widget.pickview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的选择轮：选中项居中、字大色深，上下各显示两项；松手后对齐到最近的一项并回调 OnPickedListener
 */
public class PickerView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final float density;
    private final List<PickItem> data = new ArrayList<>();
    /**
     * The selected index is kept within 0 to data.size() minus 1, or at 0 when there is no data.
     */
    private int selected = 0;
    /** Scroll offset in pixels from the selected item's centre. */
    private float offset = 0;
    private float lastY;
    private VelocityTracker velocityTracker;
    private OnPickedListener onPickedListener;
    private int selectedColor = Color.parseColor("#333333");
    private int normalColor = Color.parseColor("#999999");

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<PickItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // With empty data, min gives -1 and max raises it to 0.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    /**
     * 选中第 position 项（超出范围时取最近的一项），不回调
     */
    public void setSelected(int position) {
        // Returns without a redraw; onDraw draws nothing while data is empty.
        if (data.isEmpty()) {
            selected = 0;
            return;
        }
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        scroller.forceFinished(true);
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * 当前选中的项；没有数据时为 null
     */
    public PickItem getText() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setOnPickedListener(OnPickedListener listener) {
        onPickedListener = listener;
    }

    private float itemHeight() {
        // Before layout, getHeight() is 0, so a 40dp row is assumed; after layout the full height
        // is split into five rows.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 40 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five 40dp rows plus padding; resolveSize lets the parent's spec limit or
        // override this.
        int desiredHeight = (int) (40 * density * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // With five visible rows this runs from -3 to 3: one extra row on each side, so rows
        // scrolling in are drawn before they reach the visible band.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * h + offset;
            // distance is 0 at the centre and reaches 1 two rows away. For a row one row away,
            // distance is 0.5, text size is 16dp and alpha is 178.
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * (VISIBLE_ITEMS / 2f)));
            paint.setTextSize((18 - 4 * distance) * density);
            // The selected colour goes to whichever row is within half a row of the centre, so the
            // colour follows the wheel during a drag.
            paint.setColor(Math.abs(y - centerY) < h / 2 ? selectedColor : normalColor);
            paint.setAlpha((int) (255 * (1 - 0.6f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            String text = data.get(index).getText();
            // Subtracting half of ascent plus descent puts the text's visual middle on y.
            canvas.drawText(text == null ? "" : text, x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // Returning false with no data lets the touch go on to the parent.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; only a release faster than 600 starts a fling.
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vy) > 600) {
                    // The fling starts from 0 with wide bounds. computeScroll turns its successive
                    // positions into deltas, so lastScrollerY is reset to 0 here.
                    scroller.fling(0, 0, 0, (int) vy, 0, 0, -100000, 100000);
                    lastScrollerY = 0;
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int lastScrollerY;

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame moves the wheel, since moveBy adds to offset.
            moveBy(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Moves the wheel; whole item steps change the selected index, clamped at both ends.
     */
    private void moveBy(float dy) {
        float h = itemHeight();
        offset += dy;
        // Dragging down makes offset positive, which moves the previous item toward the centre.
        // With h at 80, an offset of 50 becomes -30 and selected goes down by one.
        while (offset > h / 2 && selected > 0) {
            offset -= h;
            selected--;
        }
        while (offset < -h / 2 && selected < data.size() - 1) {
            offset += h;
            selected++;
        }
        // At either end no further item can take the centre, so offset is capped at half a row and
        // the wheel cannot be dragged further.
        offset = Math.max(-h / 2, Math.min(h / 2, offset));
        invalidate();
    }

    private void settle() {
        scroller.forceFinished(true);
        offset = 0;
        invalidate();
        // The listener is called on every settle, including a tap or a drag that ends on the same
        // item.
        if (onPickedListener != null && !data.isEmpty()) {
            onPickedListener.onPicked(selected, data.get(selected));
        }
    }

    public interface OnPickedListener {
        void onPicked(int position, PickItem item);
    }
}
