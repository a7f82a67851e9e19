/*
 * Adds automatic "load more" at the end of a RecyclerView child that has the id
 * view_list_loading_xlist, on top of pull-to-refresh. dispatchTouchEvent records where the finger
 * went down and where it last moved. Each scroll of the list, and each finger lift, checks
 * canLoad. If it passes, loadData shows a footer in the BaseQuickAdapter and calls
 * OnLoadListener.onLoad. The caller must then call setLoading(false): that removes the footer,
 * clears isLoading and resets the touch positions. Until then, no further load can start.
 */
package com.solvator.basiclib.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;

public class SwipeRefreshLayoutWithRecycler extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout{

    private boolean canLoadMore;
    private int mLastY;
    private int mTouchSlop;
    private RecyclerView mRecyclerView;
    private OnLoadListener mOnLoadListener;
    private BaseQuickAdapter<?,BaseViewHolder> mAdapter;
    private View mListViewFooter;
    private boolean isLoading = false;
    private int mYDown;
    //实现最后一条自动加载

    public SwipeRefreshLayoutWithRecycler(Context context) {
        this(context,null);
    }

    public SwipeRefreshLayoutWithRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        canLoadMore = true;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The footer is inflated once and reused, so the same view is added and removed on each
        // load.
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);

    }

    private boolean canLoad() {
        // Every condition must hold: the last item is visible, no load is running, the drag was
        // upward, more data is allowed and no refresh is running.
        return isBottom() && !isLoading && isPullUp() && canLoadMore&& !isRefreshing();

    }

    /**
     * 获取RecyclerView对象
     */
    private void getListView() {
        mRecyclerView = this.findViewById(R.id.view_list_loading_xlist);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Runs on every scroll step, using the touch positions from the latest drag.
                    if(canLoad()){
                        loadData();
                    }
                }
            });
            // The adapter is taken here if it is already set at the first layout that finds the
            // list. Otherwise setLoading takes it once it has been set.
            if(mRecyclerView.getAdapter() instanceof BaseQuickAdapter){
                mAdapter = (BaseQuickAdapter<?, BaseViewHolder>) mRecyclerView.getAdapter();
            }
        }
    }



    private boolean isBottom() {
        // The layout manager must be a LinearLayoutManager, because of the cast. The check passes
        // once the last visible position equals itemCount - 1. For example, with 20 items, it
        // passes when position 19 is visible.
        return mRecyclerView !=null&& mRecyclerView.getAdapter() != null && mRecyclerView.getLayoutManager() != null&&
                ((LinearLayoutManager)mRecyclerView.getLayoutManager()).findLastVisibleItemPosition() == mRecyclerView.getAdapter().getItemCount() - 1;
    }

    /**
     * 是否是上拉操作
     */
    private boolean isPullUp() {
        // mLastY is 0 before any move and after a reset, so that case never counts as a pull.
        // Example: with a touch slop of 8, a down at 600 and a move to 590 gives 10, which is at
        // least 8, so the result is true.
        return mLastY != 0 &&(mYDown - mLastY) >= mTouchSlop;
    }

    /**
     * 开始加载
     */
    private void loadData() {

        if (!canLoadMore) {
            // canLoadMore为false，代表没有更多了
            return;
        }
        if (mOnLoadListener != null) {
            // 设置状态
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the drag distance is unaffected by the list
                // scrolling under the finger.
                mYDown = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                LogUtils.i("ACTION UP  canLoadMore = " + canLoadMore);
                // Checking on lift also covers a list that is already at its end and cannot
                // scroll, where onScrolled would never fire.
                if(canLoad()) {
                    loadData();
                    LogUtils.i("ACTION UP canLoad");
                }else {
                    LogUtils.i("ACTION UP can not Load");
                }
                break;

            default:
                break;
        }
        // The event is always passed to super, so the refresh gesture and the list's own scrolling
        // still work.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @return 是否可以加载更多, 默认true
     */
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout runs many times; the lookup repeats only until the list is found.
        if (mRecyclerView == null) {
            getListView();
        }
    }

    /**
     * @param enable 设置是否可以加载更多
     */
    public void setCanLoadMore(boolean enable) {
        canLoadMore = enable;
    }
    public void setLoadMore(boolean enable) {
        canLoadMore = enable;
    }

    /**
     * @param loading 设置正在加载
     */
    public void setLoading(boolean loading) {
        // Picks up an adapter that was set on the list after the first lookup.
        if (mRecyclerView != null && mAdapter == null && mRecyclerView.getAdapter() instanceof BaseQuickAdapter) {
            mAdapter = (BaseQuickAdapter<?, BaseViewHolder>) mRecyclerView.getAdapter();
        }
        if (mRecyclerView != null&&mAdapter!=null) {
            isLoading = loading;
            if (loading) {
                mAdapter.addFooterView(mListViewFooter);
            } else {
                mAdapter.removeFooterView(mListViewFooter);
                // 重置
                mYDown = 0;
                mLastY = 0;
            }
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
