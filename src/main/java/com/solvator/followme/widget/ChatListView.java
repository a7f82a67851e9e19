/*
 * Shows a paged chat list inside a pull-to-refresh layout, with a loading view for empty and error
 * states. loadRequestData asks the RequestDataListener for the current page and marks a load in
 * progress. Results come back as messages to the handler returned by getHandler, which ends the
 * animations and then merges or replaces the list data. Later pages are inserted at the top by
 * default. Scrolling back to the top after a user scroll starts the refresh that asks for the next
 * page. Paging state in mCurrentPage, mTotalPage and isLoading is shared between the handler,
 * loadRequestData and the reset methods.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.ui.fragment.FragmentHandler;
import com.solvator.basiclib.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class ChatListView extends RelativeLayout {
    public static final int DATA_IS_NULL = 4097;
    public static final int DATA_IS_COMPLETE = 4098;
    private RequestDataListener requestDataListener;
    /**
     * Receives load results. Every message ends the loading state and both refresh animations
     * before its what code is handled.
     */
    protected FragmentHandler mHandler = new FragmentHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isLoading = false;
            stopLoadAndRefreshAnimation();
            switch (msg.what) {
                case 0:
                    mTextPrompt.setVisibility(View.GONE);
                    // The insert position resets to 0 (top of the list) on every result. Only a
                    // message with CONTENT_PARAMETER_8 set switches it to -1, which appends.
                    setListAddPosition(0);
                    Bundle bd = msg.getData();
                    ArrayList<String> contentList = bd
                            .getStringArrayList("CONTENT_PARAMETER");
                    boolean isTopItem = bd.getBoolean("CONTENT_PARAMETER_8", false);
                    if (isTopItem) {
                        setListAddPosition(-1);
                    }
                    // A missing total page count stays -1, which loadRequestData treats as
                    // unknown.
                    mTotalPage = bd.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
                    if (null != contentList && contentList.size() > 0) {
                        // Merging needs existing data, an adapter and a page past the first.
                        // Otherwise the new rows replace the list and go to the
                        // AddAdapterListener.
                        if (null != mListData && null != mAdapter && 0 != mCurrentPage) {
                            if (-1 == listAddPosition)
                                mListData.addAll(contentList);
                            else
                                mListData.addAll(listAddPosition, contentList);
                            mAdapter.notifyDataSetChanged();
                            // Selecting the last inserted row keeps the view near where it was
                            // after rows were added above it.
                            mXList.setSelection(contentList.size() - 1);
                            if (null != dataChangeListener) {
                                dataChangeListener.setDataChange();
                            }
                        } else {
                            mListData = contentList;
                            if (null != addAdapterListener) {
                                try {
                                    addAdapterListener.addAdapter(mXList, mListData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // 加载到最后一页数据时
                        if (mTotalPage == mCurrentPage + 1 && mListData.size() > 8) {
                            // Example: with 3 total pages, receiving page 2 (zero-based) makes
                            // mTotalPage equal mCurrentPage + 1, so load more is switched off, but
                            // only once more than 8 rows are held.
                            materialRefreshLayout.setLoadMore(false);
                        }
                        // The page counter advances only when rows arrived, so after an empty
                        // result the same page is asked for again on the next load.
                        mCurrentPage += 1;
                        mLoadingView.setVisibility(View.GONE);
                        mXList.setVisibility(View.VISIBLE);
                    } else {
                        // Empty or missing data. On the first page the list is cleared and the
                        // loading view takes its place; on later pages load more is simply
                        // switched off.
                        mLoadingView.loadFail(0);
                        if (mCurrentPage == 0) {
                            if (null != mListData && null != mAdapter) {
                                mListData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mLoadingView.setVisibility(View.VISIBLE);
                            mXList.setVisibility(View.INVISIBLE);
                        } else {
                            materialRefreshLayout.setLoadMore(false);
                        }
                    }
                    break;
                case 1:
                    LogUtils.i("Load data fail");
                    mLoadingView.loadFail(1);
                    break;
                // DATA_IS_COMPLETE is 4098, so it cannot clash with the small codes 0, 1 and 3.
                case DATA_IS_COMPLETE:
                    mLoadingView.loadFail(0);
                    break;
                case 3:
                    mLoadingView.loadFail(2);
                    mLoadingView.setSecondPrompt(R.string.now_load);
                    break;
            }
        }
    };
    /**
     * 刷新控件
     */
    protected MaterialRefreshLayout materialRefreshLayout;
    protected int mCurrentPage = 0;
    protected BaseAdapter mAdapter;
    /**
     * Placeholder listener that does nothing. The constructor later replaces it with the listener
     * that starts a refresh at the top.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }

    };
    List<String> mListData;
    /**
     * -1 means the total page count is not known yet.
     */
    int mTotalPage = -1;
    ListView mXList;
    LoadingView mLoadingView;
    boolean isLoading = false;
    /**
     * -1 appends new rows at the end; any other value is the index they are inserted at.
     */
    int listAddPosition = -1;
    /**
     * Set when the user changes scroll state and cleared once a top-of-list refresh fires. Scroll
     * callbacks caused by layout alone therefore never start one.
     */
    boolean canRefresh = false;
    TextView mTextPrompt;
    AddAdapterListener addAdapterListener;
    private View loadCompleteFooterView;
    private OnClickListener mReloadClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Any error type other than 2 retries the current page. Type 2 closes the app's
            // activities instead.
            if (mLoadingView.getErrType() != 2) {
                loadRequestData();
                mLoadingView.reload();
            } else {
                FollowMeApplication.getInstance().closeActivities();
            }
        }
    };
    DataChangeListener dataChangeListener;
    private Context mContext;

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View loadView = mLayoutInflater.inflate(R.layout.view_chat_listview_old, this);
        mXList = (ListView) loadView.findViewById(R.id.view_list_loading_xlist);
        mLoadingView = (LoadingView) loadView.findViewById(R.id.view_list_loading_view);
        materialRefreshLayout = (MaterialRefreshLayout) loadView.findViewById(R.id.refresh);
        mLoadingView.setOnReloadListener(mReloadClickListener);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.micro_blog_listWithLoadingEx, defStyleAttr, 0);
        // Attribute 0 of the styleable sets the row divider height, or 0 if absent.
        float listViewHeadHeigt = typedArray.getDimension(0, 0);
        mXList.setDividerHeight((int) listViewHeadHeigt);
        typedArray.recycle();
        mXList.setOnScrollListener(onScrollListener);
        setListAddPosition(0);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public final void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The pull animation is ended at once. The load itself runs through
                // loadRequestData and the handler.
                materialRefreshLayout.finishRefreshing();
                loadRequestData();
            }
        });

        loadCompleteFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_list_view_load_more, null);
        mTextPrompt = (TextView) loadCompleteFooterView.findViewById(R.id.prompt);

        // Added as a non-selectable header, so it stays above the first chat row. It holds the
        // prompt text that a successful result hides.
        mXList.addHeaderView(loadCompleteFooterView, null, false);

        mXList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtils.i("滑动状态改变");
                canRefresh = true;

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reaching the first row after a user scroll starts an automatic refresh, unless a
                // load is already running.
                if (firstVisibleItem == 0) {
                    LogUtils.e("滑到顶部");
                    if (canRefresh && !isLoading) {
                        materialRefreshLayout.autoRefresh();
                        canRefresh = false;
                    }
                }
            }
        });
    }

    /**
     * 更新数据
     */
    private void refreshData() {
        // Resets paging so the next result counts as page 0 and replaces the data, then requests
        // it and turns load more back on.
        mTotalPage = -1;
        mCurrentPage = 0;
        mAdapter = null;
        loadRequestData();
        materialRefreshLayout.setLoadMore(true);
        if (loadCompleteFooterView != null) {
            try {
                mXList.removeFooterView(loadCompleteFooterView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called for every handler message, so both the pull and load-more animations end whatever the
     * result.
     */
    final void stopLoadAndRefreshAnimation() {
        //刷新停止
        materialRefreshLayout.finishRefresh();
        //底部加载更多停止
        materialRefreshLayout.finishRefreshLoadMore();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * Overrides View.getHandler, so callers post load results to this list's handler rather than
     * to the view's own.
     */
    @Override
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Returns null when no data has loaded or the list is empty.
     */
    public Object getLastItem() {
        if (null == mListData || 0 == mListData.size()) {
            return null;
        }
        return mListData.get(mListData.size() - 1);
    }

    public List getList() {
        return mListData;
    }

    public ListView getXListView() {
        return mXList;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void loadRequestData() {
        // Normal transcript mode scrolls to the bottom on data changes only when the last row is
        // already visible.
        this.mXList.setTranscriptMode(1);
        // When every page has been read, an empty message goes to the handler instead of a
        // request. The handler treats it as an empty result and switches load more off.
        if (-1 != mTotalPage) {
            if (mCurrentPage == mTotalPage) {
                mHandler.sendEmptyMessage(0);
                return;
            }
        }
        // Needs a RequestDataListener set beforehand. The page passed is the zero-based page
        // counter.
        requestDataListener.requestData(mCurrentPage);
        isLoading = true;
    }

    @Deprecated
    public void refresh() {
        materialRefreshLayout.autoRefresh();

    }


    public void refreshWithClearData() {
        // Clears the visible rows and resets paging so the next result replaces the list.
        mXList.setAdapter(null);
        mAdapter = null;
        mCurrentPage = 0;
        mTotalPage = -1;
        // autoRefresh fires the refresh listener, which requests page 0 now that the counters are
        // reset.
        refresh();

    }

    public void setAdapter(BaseAdapter adapter) {
        mXList.setAdapter(adapter);
        this.mAdapter = adapter;
    }

    public void setAddAdapterListener(AddAdapterListener addAdapterListener) {
        this.addAdapterListener = addAdapterListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * The handler sets this back to 0 on every result, so a value set here lasts only until the
     * next one.
     */
    public void setListAddPosition(int listAddPosition) {
        this.listAddPosition = listAddPosition;
    }

    public void setLoadingViewCenter() {
        // The rule is added to the existing params in place, so it applies on the next layout
        // pass.
        LayoutParams layoutParams = (LayoutParams) mLoadingView.getLayoutParams();
        layoutParams.addRule(CENTER_IN_PARENT);
    }

    public void setMode(PullToRefreshBase.Mode mode) {
    }

    public void setNoDataPromptText(int stringId) {
        mLoadingView.setNoDataPromptText(stringId);
    }

    public void setNoDataPromptText(String content) {
        mLoadingView.setNoDataPromptText(content);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mXList.setOnItemClickListener(listener);
    }

    public void setRequestDataListener(RequestDataListener requestDataListener) {
        this.requestDataListener = requestDataListener;
    }

    public void showHeaderView() {
        mXList.setAdapter(null);

    }

    public void showLoadingView(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mLoadingView.setVisibility(visibility);
    }

    public void showXListView() {
        mLoadingView.setVisibility(View.GONE);
        mXList.setVisibility(View.VISIBLE);
    }

    public interface AddAdapterListener {

        /**
         * Called with the list view and the new rows when the data is replaced rather than merged.
         */
        void addAdapter(ListView xListView, List mList);
    }

    public interface DataChangeListener {

        /**
         * Called after a later page has been merged into the list.
         */
        void setDataChange();
    }

    public interface RequestDataListener {

        /**
         * page is the zero-based page counter.
         */
        void requestData(int page);
    }
}
