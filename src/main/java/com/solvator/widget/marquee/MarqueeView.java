/*
 * Shows a RecyclerView that advances by itself on a timer, with a cover view laid over it.
 * scheduleScroll posts MarqueeRunnable, which calls scrollToNextItem, and when the scroll settles
 * the scroll listener calls scheduleScroll again, so the steps form a loop that stops on detach or
 * when there are too few items. Reaching the last position, which the adapter fills with a copy of
 * the first item, makes the list jump back to position 0. The cover is shown while the list moves
 * and takes clicks then; while it is hidden, touch handling turns taps into clicks on the item
 * views. Click listeners are passed on to the adapter, and both paths report indexes wrapped by
 * the adapter's original count.
 */
package com.solvator.widget.marquee;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.widget.R;

public class MarqueeView extends LinearLayout {

    /**
     * Static, so all instances share one main-thread handler; each instance removes only its own
     * scrollRunnable.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private MarqueeAdapter adapter;
    /**
     * Shown while the list moves and hidden once it settles; its visibility decides how touches
     * are handled.
     */
    private View coverView;

    private RecyclerView recyclerView;
    private CustomLinearLayoutManager layoutManager;
    private MarqueeRunnable scrollRunnable;

    /**
     * Auto-scroll runs only when the item count is above this, so a one-item list, which the
     * adapter leaves without a copy, stays still.
     */
    private int minItemCount = 1;
    /**
     * Number of positions to advance past the last visible item on each step.
     */
    private int scrollStep = 1;
    /**
     * Delay in milliseconds before each step, counted from each call to scheduleScroll.
     */
    private long scrollIntervalMillis = 3000;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null, 0);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initRecyclerView(Context context) {
        recyclerView.setHasFixedSize(true);
        layoutManager = new CustomLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Removes any earlier scroll listeners so that only this one drives rescheduling.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The loop continues once scrolling settles: if the last position, the copy of the
                // first item, is visible, the list jumps to position 0, which shows the same item,
                // and then the next step is queued. With four positions and last visible 3, 4 == 3
                // + 1, so the jump happens.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalCount = layoutManager.getItemCount();
                    if (totalCount > minItemCount) {
                        if (totalCount == layoutManager.findLastVisibleItemPosition() + 1) {
                            recyclerView.scrollToPosition(0);
                        }
                        scheduleScroll();
                    }
                    coverView.setVisibility(GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Any scroll movement, including auto-scroll, shows the cover, so taps during
                // motion reach the cover's click handler.
                coverView.setVisibility(VISIBLE);
            }
        });
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_marquee_container_view, this);
        recyclerView = findViewById(R.id.recyclerView);
        coverView = findViewById(R.id.view_cover);
        initRecyclerView(context);
        scrollRunnable = new MarqueeRunnable();
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (null != view) {
                        if (onItemClickListener != null) {
                            // Picks the item most in view: when more of the first visible item
                            // lies above the top edge than below it, the next position is used.
                            // With top -30 and bottom 20, 30 > 20 selects the next position; the
                            // index then wraps by the original count, so position 3 of [A, B, C,
                            // A] reports 0.
                            int top = view.getTop();
                            int bottom = view.getBottom();
                            int index;
                            if (Math.abs(top) > bottom) {
                                index = firstVisibleItemPosition + 1;
                            } else {
                                index = firstVisibleItemPosition;
                            }
                            onItemClickListener.onItemClick(adapter, view, index % adapter.getCount());
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on each timer tick. It targets last visible position + scrollStep and smooth-scrolls
     * there only if that index exists; with four positions, last visible 1 and a step of 1, it
     * scrolls to 2.
     */
    private void scrollToNextItem(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        // On the last position it first jumps back to 0 so that the step carries on from the
        // start.
        if (itemCount == lastVisibleItemPosition + 1) {
            recyclerView.scrollToPosition(0);
        }
        int index = layoutManager.findLastVisibleItemPosition() + scrollStep;
        if (index < itemCount) {
            recyclerView.smoothScrollToPosition(index);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the list is at rest, a release is turned into a DOWN followed by an UP sent
        // straight to the list, so a tap reaches the item view as a click. The event's action is
        // restored before normal dispatch, and the event is reported as handled.
        if (coverView.getVisibility() == GONE) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                event.setAction(MotionEvent.ACTION_DOWN);
                recyclerView.dispatchTouchEvent(event);
                event.setAction(MotionEvent.ACTION_UP);
                recyclerView.dispatchTouchEvent(event);
            }
            super.dispatchTouchEvent(event);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public MarqueeAdapter getAdapter() {
        return adapter;
    }

    /**
     * Passes any click listener already set to the adapter before attaching it;
     * setOnItemClickListener does the same in the other order, so either call order works.
     * Scrolling is scheduled at once.
     */
    public void setAdapter(MarqueeAdapter adapter) {
        this.adapter = adapter;
        if (onItemClickListener != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }

        recyclerView.setAdapter(adapter);
        scheduleScroll();
    }

    public void refresh() {
        scheduleScroll();
    }

    /**
     * Removing before posting keeps at most one pending step per view, however often this is
     * called from attach, setAdapter, refresh or the idle callback; at or below minItemCount, any
     * pending step is cancelled.
     */
    public void scheduleScroll() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalCount = layoutManager.getItemCount();
        if (totalCount > minItemCount) {
            if (handler != null && scrollRunnable != null) {
                handler.removeCallbacks(scrollRunnable);
                handler.postDelayed(scrollRunnable, scrollIntervalMillis);
            }
        } else {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending step so the shared handler does not scroll a detached view;
        // onAttachedToWindow restarts it.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // At rest the DOWN is intercepted, so the rest of the gesture is not routed to the list,
        // which gets only the synthetic tap from dispatchTouchEvent; drags do not move it.
        if (coverView.getVisibility() == GONE && ev.getAction() == MotionEvent.ACTION_DOWN) {

            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MarqueeAdapter adapter, View view, int postion);
    }

    /**
     * Layout manager whose smooth scrolls run at a fixed speed set below.
     */
    private class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            LinearSmoothScroller smoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Returns milliseconds per pixel. When both densities come from the
                            // same display they cancel out, giving 2 ms per pixel, so a 100-pixel
                            // move takes about 200 ms.
                            float standedDpi =
                                    MarqueeView.this.getResources().getDisplayMetrics().density * 2f / displayMetrics.density;
                            return standedDpi;
                        }

                        @Nullable
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // Delegates to the layout manager so that the scroller knows in which
                            // direction the target lies.
                            return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                        }
                    };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Timer body posted by scheduleScroll; the next post comes from the idle callback once the
     * scroll settles.
     */
    private class MarqueeRunnable implements Runnable {
        @Override
        public void run() {
            scrollToNextItem(recyclerView);
        }
    }
}
