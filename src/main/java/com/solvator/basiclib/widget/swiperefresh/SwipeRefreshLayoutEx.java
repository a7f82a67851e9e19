/*
 * Adds pull-up "load more" to a SwipeRefreshLayout whose first child is a ListView. After layout,
 * the first ListView child is found and this class takes over its scroll listener, forwarding
 * scroll events to an optional listener of its own. Touch dispatch records where a finger went
 * down and last moved. Both finger lift and list scrolling test canLoad(), which starts a load
 * only when the list is at its last item and the finger moved up at least the touch slop. A load
 * shows a footer view and calls the OnLoadListener. The caller must call setLoading(false) to end
 * the load, which removes the footer and clears the gesture.
 */
package com.solvator.basiclib.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;

/**
 * Description 下拉刷新，更新底部加载更多带加载中的效果
 */
public class SwipeRefreshLayoutEx extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    //ListView
    private ListView mListView;

    //底部加载更多的UI
    private View mListViewFooter;

    /**
     * 滑动手势最小距离，当手势间距大于此值则进行翻页
     */
    private int mTouchSlop;

    /**
     * 是否正在加载数据
     */
    private boolean isLoading = false;

    /**
     * Raw screen Y, so it stays correct while the list scrolls under the finger; reset to 0 by
     * setLoading(false).
     */
    private int mYDown;//手指按下的Y值

    /**
     * A value of 0 means no move has been seen since the last reset, and isPullUp() treats that as
     * no pull.
     */
    private int mLastY;//手指移动的Y值

    public SwipeRefreshLayoutEx(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Device-scaled distance a finger must travel before a drag counts, reused as the minimum
        // upward pull.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflated once with no parent, so the same footer view can be added and removed across
        // loads.
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
    }

    /**
     * All five conditions must hold: list at its end, no load running, an upward pull, load-more
     * enabled, and no pull-down refresh in progress.
     */
    private boolean canLoad() {
        return isBottom() && !isLoading && isPullUp() && canLoadMore && !isRefreshing();
    }

    /**
     * 获取第一个ListView
     * 原SwipeRefreshLayout中只支持一个子View且必须是ListView
     * 利用此一点来获取ListView
     */
    private void getListView() {
        // Only child 0 is checked; if it is not a ListView, mListView stays null and every load
        // check fails.
        if (getChildCount() > 0) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                mListView = (ListView) childView;
                // This takes the list's single scroll-listener slot, so callers must register
                // through this class's setOnScrollListener instead.
                mListView.setOnScrollListener(this);
            }
        }
    }

    /**
     * 是否已经到了最底部
     */
    private boolean isBottom() {
        // True when the last adapter position is visible; an empty adapter gives -1 == -1, so it
        // also counts as bottom.
        return mListView != null && mListView.getAdapter() != null && mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
    }

    /**
     * 是否是上拉，而不是滑到底部不动一直加载
     */
    private boolean isPullUp() {
        // Example: down at 800, last move at 760, slop 24 gives 40 >= 24, a pull. Moving downward
        // gives a negative difference and fails.
        return mLastY != 0 && (mYDown - mLastY) >= mTouchSlop;
    }

    /**
     * setLoading(true) runs before onLoad(), so a listener that finishes at once and calls
     * setLoading(false) leaves a consistent state.
     */
    private void loadData() {
        if (!canLoadMore) {
            return;
        }
        if (mOnLoadListener != null)

        {
            //设置状态
            setLoading(true);

            mOnLoadListener.onLoad();
        }
    }

    /**
     * 是否可以加载，是否自动加载
     */
    private boolean canLoadMore = true;

    /**
     * When false, neither finger lift nor scrolling starts a load.
     */
    public void setLoadMore(boolean flag) {
        canLoadMore = flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The coordinates are only recorded here; the event always continues to the parent's
        // dispatch below, so refresh and scrolling still work.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = (int) event.getRawY();
                break;
            // Finger lift is one of the two load triggers; the other is onScroll while the list is
            // already at its end.
            case MotionEvent.ACTION_UP:
                LogUtils.i("ACTION UP  canLoadMore = " + canLoadMore);
                if (canLoad()) {
                    loadData();
                    LogUtils.i("ACTION UP canLoad");
                } else {
                    LogUtils.i("ACTION UP can not Load");
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    float preInterceptX;
    float preInterceptY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preInterceptX = event.getX();
                preInterceptY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = event.getX() - preInterceptX;
                float disY = event.getY() - preInterceptY;
                //横向滑动时不拦截事件
                if (Math.abs(disX) > Math.abs(disY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The list is looked up lazily once layout has attached children, and only until one is
        // found.
        if (mListView == null) {
            getListView();
        }
    }

    /**
     * 上拉加载状态监听器
     */
    private OnLoadListener mOnLoadListener;

    public void setOnLoadListener(OnLoadListener listener) {
        this.mOnLoadListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Lets a fling that reaches the end load while the finger is still down, provided the pull
        // distance already passed the slop.
        if (canLoad()) {
            loadData();
        }
    }

    private OnScrollListener mOnScrollListener;

    /**
     * Receives the scroll events forwarded from the ListView, because this layout occupies the
     * list's own listener.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 设置正在加载状态
     */
    public void setLoading(boolean isLoading) {
        // With no ListView found yet, the flag is not changed either, so isLoading only ever
        // changes together with the footer.
        if (mListView == null) {
            return;
        }

        this.isLoading = isLoading;
        if (this.isLoading) {
            mListView.addFooterView(mListViewFooter);
        } else {
            try {
                mListView.removeFooterView(mListViewFooter);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            // Clearing both Y values makes isPullUp() false until a new gesture, so reaching the
            // bottom again does not reload without fresh input.
            mYDown = 0;
            mLastY = 0;
        }
    }

    /**
     * 加载更多的监听器
     */
    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * 滚动监听器
     */
    public interface OnScrollListener {

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }
}
