/*
 * A swipe-menu list view that reports when the user scrolls to the end so the caller can load more
 * rows. It registers itself as its own scroll listener, tracks the scroll state and a loading
 * flag, and fires the callback once per load. The caller must call onLoadMoreFinish to allow the
 * next load.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class LoadMoreSwipeMenuListView extends SwipeMenuListView implements AbsListView.OnScrollListener {

    /**
     * 是否正在加载中
     */
    private boolean mIsLoading;

    /**
     * 当前滚动状态
     */
    private int mCurrentScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreSwipeMenuListView(Context context) {
        this(context, null);
    }

    public LoadMoreSwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreSwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The list keeps a single scroll listener, so another setOnScrollListener call would
        // replace this one and stop load-more detection.
        setOnScrollListener(this);
    }

    public void onLoadMoreFinish() {
        mIsLoading = false;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last item is visible: first 10, visible 5, total 15 gives 15 >= 15.
        final boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
        // Requiring a non-idle state keeps the onScroll calls made during layout, with no user
        // scroll, from starting a load.
        if (!mIsLoading && loadMore && mCurrentScrollState != SCROLL_STATE_IDLE) {
            if (mOnLoadMoreListener != null) {
                // The flag is set before the callback so further scroll events during the load do
                // not fire it again.
                mIsLoading = true;
                mOnLoadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mCurrentScrollState = scrollState;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
