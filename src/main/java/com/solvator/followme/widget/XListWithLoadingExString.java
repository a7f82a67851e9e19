/*
 * Paged pull-to-refresh list with a LoadingView and no result cache. loadRequestData passes
 * mCurrentPage to a RequestDataListener, and the caller answers with Messages to the handler
 * returned by getHandler. A success builds the rows through addAdapterListener.addAdapter on page
 * 0 and appends them on later pages, advancing mCurrentPage; the last page adds a load-complete
 * footer and turns off pull-up. mCurrentPage, mTotalPage, mListData and isLoading are the state
 * these paths share.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.ui.fragment.FragmentHandler;
import com.solvator.basiclib.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class XListWithLoadingExString extends RelativeLayout implements PullToRefreshBase.OnRefreshListener2 {

    public static final int DATA_IS_NULL = 4097;
    public static final int DATA_IS_COMPLETE = 4098;
    protected BaseAdapter mAdapter;
    /**
     * Zero-based index of the next page to request; it grows by one per non-empty page.
     */
    protected int mCurrentPage = 0;
    List<Parcelable> mListData;
    AddAdapterListener addAdapterListener;
    PullToRefreshListView mXList;
    Context mContext;
    boolean isLoading = false;
    View loadCompleteFooterView;
    DataChangeListener dataChangeListener;
    private RequestDataListener requestDataListener;
    /**
     * Page count from the last success message, or -1 when unknown or when a message lacked it.
     */
    int mTotalPage = -1;

    protected FragmentHandler mHandler = new FragmentHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends the pending request and the pull animation.
            isLoading = false;
            stopLoadAndRefreshAnimation();
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    List listData = data.getParcelableArrayList("CONTENT_PARAMETER");
                    mTotalPage = data.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
                    LogUtils.i("Load data success");
                    // The last-page check runs before the rows are examined: with mTotalPage 2 and
                    // mCurrentPage 1, 2 == 1 + 1 adds the footer and sets pull-from-start even if
                    // this page came back empty.
                    if (mTotalPage == mCurrentPage + 1) {
                        loadCompleteFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_listview_load_complete, null);
                        ((ListView) mXList.getRefreshableView()).addFooterView(loadCompleteFooterView, null, false);
                        mXList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    if (listData != null && listData.size() > 0) {
                        // Rows are appended only when an adapter was set through setAdapter and
                        // this is not page 0; otherwise they replace mListData.
                        if (mListData != null && mAdapter != null && mCurrentPage != 0) {
                            mListData.addAll(listData);
                            mAdapter.notifyDataSetChanged();
                            if (dataChangeListener != null) {
                                dataChangeListener.setDataChange();
                            }

                        } else {
                            LogUtils.i("Load data success : not null");
                            mListData = listData;
                            // The list is made visible only after the listener builds the adapter;
                            // if the listener throws, the exception is printed and the list keeps
                            // its old visibility.
                            if (addAdapterListener != null) {
                                try {
                                    LogUtils.i("Load data success : add adapter  " + mListData.size());
                                    addAdapterListener.addAdapter(mXList, mListData);
                                    mXList.setVisibility(VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        mCurrentPage++;
                        mLoadingView.setVisibility(View.GONE);
                    } else {
                        mLoadingView.loadFail(0);
                        if (mCurrentPage == 0) {
                            if (mListData != null && mAdapter != null) {
                                mListData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mLoadingView.setVisibility(View.VISIBLE);
                            mXList.setVisibility(View.INVISIBLE);
                        } else {
                            loadCompleteFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_listview_load_complete, null);
                            ((ListView) mXList.getRefreshableView()).addFooterView(loadCompleteFooterView, null, false);
                            mXList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                    break;
                case 1:
                    LogUtils.i("Load data fail");
                    // Every failure shows error type 1, even when rows are already on screen.
                    mLoadingView.loadFail(1);
                    break;
                case DATA_IS_COMPLETE:
                    mLoadingView.loadFail(0);
                    break;
                // Error type 2, whose reload button closes the activities; the loading view's
                // visibility is left as it is.
                case 3:
                    mLoadingView.loadFail(2);
                    mLoadingView.setSecondPrompt(R.string.now_load);
                    break;
            }
        }
    };

    /**
     * Reload button: retries the current page unless the error type is 2.
     */
    private View.OnClickListener mReloadClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // error type 2 closes the activities instead of reloading
            if(mLoadingView.getErrType() != 2) {
                loadRequestData();
                mLoadingView.reload();
            } else {
                FollowMeApplication.getInstance().closeActivities();
            }
        }
    };


    LoadingView mLoadingView;

    public XListWithLoadingExString(Context context) {
        this(context, null);
    }

    public XListWithLoadingExString(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListWithLoadingExString(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflates into this view, so the list and loading view become its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_xlist_loading2, this);
        mXList = (PullToRefreshListView) view.findViewById(R.id.view_list_loading_xlist);
        mLoadingView = (LoadingView) view.findViewById(R.id.view_list_loading_view);

        mLoadingView.setOnReloadListener(mReloadClickListener);
        mXList.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2) this);
        mXList.setMode(PullToRefreshBase.Mode.BOTH);

        /** 初始化一些在XML中的参数 **/
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.micro_blog_listWithLoadingEx, defStyle, 0);
        // Attribute index 0 is read as a dimension and truncated to whole pixels for the divider;
        // it is 0 when absent.
        float dividerHeight = typedArray.getDimension(0, 0.0F);
        ((ListView) mXList.getRefreshableView()).setDividerHeight((int) dividerHeight);
        typedArray.recycle();
    }


    /**
     * Restarts from page 0 and drops the adapter reference, so the next success replaces the rows.
     * Pull-up and the footer are reset after the request is sent, and an exception from removing
     * the footer is ignored.
     */
    private void refreshData() {
        mTotalPage = -1;
        mCurrentPage = 0;
        mAdapter = null;
        loadRequestData();
        mXList.setMode(PullToRefreshBase.Mode.BOTH);
        if (loadCompleteFooterView != null) {
            try {
                ((ListView) mXList.getRefreshableView()).removeFooterView(loadCompleteFooterView);
            } catch (Exception e) {
            }
        }
    }


    final void stopLoadAndRefreshAnimation() {
        mXList.onRefreshComplete();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }


    /**
     * Overrides View.getHandler, so callers posting results reach mHandler.
     */
    @Override
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Null when there are no rows; otherwise the last appended row.
     */
    public Object getLastItem() {
        if (mListData == null || mListData.size() == 0) {
            return null;
        }
        return mListData.get(mListData.size() - 1);
    }

    public PullToRefreshListView getXListView() {
        return mXList;
    }

    public void initCurrentPage() {
        mCurrentPage = 0;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void loadRequestData() {
        // Once every page has been seen, an empty message is sent. It stops the animation, takes
        // the no-data path, and, with no count in the empty Bundle, returns mTotalPage to -1. A
        // reported count of 0 with mCurrentPage 0 also matches, so no request is sent.
        if (-1 != mTotalPage && mCurrentPage == mTotalPage) {
            mHandler.sendEmptyMessage(0);
        } else {
            requestDataListener.requestData(mCurrentPage);
            isLoading = true;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadRequestData();
    }

    /**
     * 请使用 {@link #refreshWithClearData()}
     */
    @Deprecated
    public void refresh() {
        mXList.setRefreshing();

    }

    /**
     * Detaches the adapter so the rows vanish at once, then enters the refresh state; mCurrentPage
     * is not reset here.
     */
    public void refreshWithClearData() {
        mXList.setAdapter((ListAdapter) null);
        refresh();
    }

    public void setAddAdapterListener(AddAdapterListener addAdapterListener) {
        this.addAdapterListener = addAdapterListener;
    }

    /**
     * Keeping the adapter lets later pages append to mListData and notify it, so the adapter is
     * expected to read from that list.
     */
    public void setAdapter(BaseAdapter mAdapter) {
        mXList.setAdapter(mAdapter);
        this.mAdapter = mAdapter;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        mXList.setMode(mode);
    }

    public void setNoDataPromptText(int resId) {
        mLoadingView.setNoDataPromptText(resId);
    }

    public void setNoDataPromptText(String noDataPromptText) {
        mLoadingView.setNoDataPromptText(noDataPromptText);
    }

    public void setRequestDataListener(RequestDataListener requestDataListener) {
        this.requestDataListener = requestDataListener;
    }

    public void showHeaderView() {

        mXList.setAdapter((ListAdapter) null);
    }

    public void showLoadingView(boolean isShow) {
        int operate = isShow ? View.VISIBLE : View.GONE;
        mLoadingView.setVisibility(operate);
    }

    public interface RequestDataListener {
        void requestData(int page);
    }

    public interface DataChangeListener {
        public void setDataChange();
    }

    public interface AddAdapterListener {
        public void addAdapter(PullToRefreshListView xListView, List listData);
    }

}
