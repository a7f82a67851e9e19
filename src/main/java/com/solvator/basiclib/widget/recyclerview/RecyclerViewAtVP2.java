/*
 * Decides in dispatchTouchEvent, before the list handles the event, whether its ancestors may
 * intercept the gesture. A down event always blocks interception. Once a move passes the touch
 * slop from the down point, blocking stays on only if the gesture runs mostly along the layout
 * manager's scroll axis and the list can still scroll that way. Up or cancel releases the block.
 */
package com.solvator.basiclib.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a ViewPager2: while a drag goes along the list's own scroll direction and
 * the list can still scroll that way, the parents are asked not to intercept, so the pager does
 * not take the gesture.
 */
public class RecyclerViewAtVP2 extends RecyclerView {

    private final int touchSlop;
    private float startX;
    private float startY;

    public RecyclerViewAtVP2(Context context) {
        this(context, null);
    }

    public RecyclerViewAtVP2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewAtVP2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Blocking at down keeps the pager from claiming the gesture before its direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    LayoutManager lm = getLayoutManager();
                    // Without a layout manager the list is treated as vertical.
                    boolean horizontal = lm != null && lm.canScrollHorizontally();
                    boolean alongList = horizontal ? Math.abs(dx) > Math.abs(dy) : Math.abs(dy) > Math.abs(dx);
                    // The sign is reversed: a finger moving down (dy > 0) asks whether the list
                    // can scroll up toward earlier content.
                    boolean canScroll = horizontal ? canScrollHorizontally(dx > 0 ? -1 : 1)
                            : canScrollVertically(dy > 0 ? -1 : 1);
                    // Because this is re-evaluated on each move past the slop, reaching the list's
                    // end drops the block mid-gesture and the pager may intercept.
                    getParent().requestDisallowInterceptTouchEvent(alongList && canScroll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
