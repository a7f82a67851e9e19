/*
 * Lets a row slide left to uncover a menu. ViewDragHelper drags either child, and
 * onViewPositionChanged shifts the other by the same dx, so the menu stays against the content's
 * right edge. open and close animate with smoothSlideViewTo, and computeScroll drives them frame
 * by frame. The static sOpenLayout is shared by every instance: opening a row, or touching another
 * one, closes the row stored there, and detaching clears it. An anchored RecyclerView closes the
 * row once it starts scrolling.
 */
package com.solvator.basiclib.widget.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 左滑显示菜单的条目布局：第一个子 view 是内容，第二个是贴在右侧的菜单。
 * 同一时间只有一个打开；设置 anchor 后，列表滚动时自动关闭。
 */
public class SlideLayout extends FrameLayout {

    /** The layout that is open at the moment, so opening another one closes it. */
    private static SlideLayout sOpenLayout;

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private View contentView;
    private View menuView;
    private boolean isOpen;
    /**
     * Used both for the slop check when intercepting and to tell a tap from a drag in
     * onTouchEvent.
     */
    private float downX;
    private float downY;
    private RecyclerView anchor;

    private final RecyclerView.OnScrollListener anchorScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE && isOpen) {
                close();
            }
        }
    };

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * 列表滚动时关闭菜单
     */
    public void setAnchor(RecyclerView recyclerView) {
        if (anchor == recyclerView) {
            return;
        }
        if (anchor != null) {
            anchor.removeOnScrollListener(anchorScrollListener);
        }
        anchor = recyclerView;
        if (anchor != null) {
            anchor.addOnScrollListener(anchorScrollListener);
        }
    }

    public void open() {
        if (contentView == null || menuView == null) {
            return;
        }
        if (sOpenLayout != null && sOpenLayout != this) {
            sOpenLayout.close();
        }
        // Example: with a 160 px menu, the content's left edge ends at -160 and the menu's at
        // content width - 160.
        dragHelper.smoothSlideViewTo(contentView, -menuView.getWidth(), 0);
        isOpen = true;
        sOpenLayout = this;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void close() {
        if (contentView == null) {
            return;
        }
        dragHelper.smoothSlideViewTo(contentView, 0, 0);
        isOpen = false;
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    private void findChildren() {
        // Child 0 is always the content and child 1 the menu; any further children are neither.
        contentView = getChildCount() > 0 ? getChildAt(0) : null;
        menuView = getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null) {
            return;
        }
        int offset = isOpen && menuView != null ? -menuView.getWidth() : 0;
        // FrameLayout placed both children at the left. Here the content moves to the open or
        // closed offset and the menu goes right after it, off screen to the right while closed.
        // Top and bottom keep FrameLayout's values.
        contentView.layout(offset, contentView.getTop(), offset + contentView.getMeasuredWidth(), contentView.getBottom());
        if (menuView != null) {
            int menuLeft = offset + contentView.getMeasuredWidth();
            menuView.layout(menuLeft, menuView.getTop(), menuLeft + menuView.getMeasuredWidth(), menuView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (menuView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (sOpenLayout != null && sOpenLayout != this) {
                    sOpenLayout.close();
                }
                // The helper must see ACTION_DOWN here, because once this view intercepts,
                // onTouchEvent only gets the later events.
                dragHelper.processTouchEvent(ev);
                // A tap on the open content closes the menu instead of clicking the content.
                if (isOpen && contentView != null && ev.getX() < contentView.getRight()) {
                    // Example: a 400 px row with a 160 px menu open has its content right at 240.
                    // A tap at x 100 is taken here, while one at 300 reaches the menu.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mostly horizontal move past the touch slop is taken; vertical ones stay
                // with the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menuView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        int action = event.getActionMasked();
        // A tap within touch slop of the down point on the visible content closes the menu.
        if (action == MotionEvent.ACTION_UP && isOpen && contentView != null
                && Math.abs(event.getX() - downX) <= touchSlop && event.getX() < contentView.getRight()) {
            close();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settling child one step and asks for another frame until it stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (anchor != null) {
            // Removing first keeps a reattach from adding the listener twice.
            anchor.removeOnScrollListener(anchorScrollListener);
            anchor.addOnScrollListener(anchorScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops other rows from closing, or holding on to, a detached row.
        if (sOpenLayout == this) {
            sOpenLayout = null;
        }
        if (anchor != null) {
            anchor.removeOnScrollListener(anchorScrollListener);
        }
        super.onDetachedFromWindow();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == contentView || child == menuView;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A nonzero range lets the helper capture horizontal drags that start over clickable
            // children.
            return menuView != null ? menuView.getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int menuWidth = menuView != null ? menuView.getWidth() : 0;
            if (child == contentView) {
                // The content's left stays between minus the menu width and 0.
                return Math.max(-menuWidth, Math.min(0, left));
            }
            int contentWidth = contentView != null ? contentView.getWidth() : 0;
            // The matching range for the menu: its left stays between contentWidth - menuWidth and
            // contentWidth.
            return Math.max(contentWidth - menuWidth, Math.min(contentWidth, left));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // The two children move together.
            if (changedView == contentView && menuView != null) {
                menuView.offsetLeftAndRight(dx);
            } else if (changedView == menuView && contentView != null) {
                contentView.offsetLeftAndRight(dx);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (contentView == null || menuView == null) {
                return;
            }
            // Opens past half the menu width or on a fast fling to the left.
            boolean open = xvel < -1000 || (xvel <= 1000 && -contentView.getLeft() > menuView.getWidth() / 2);
            if (open) {
                open();
            } else {
                close();
            }
        }
    }
}
