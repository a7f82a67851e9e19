/*
 * Wraps a ListView, a loading/error view and a MaterialRefreshLayout into a paged list that
 * fetches data one page at a time. loadRequestData asks the RequestDataListener for currentPage,
 * and the caller posts the result to the handler from getHandler. Message 0 reads the page list
 * and total page count from its bundle, then either replaces the list (first page, also cached as
 * JSON under cacheKey) or merges it into the existing list, and advances currentPage. Pull-down
 * runs refreshData to restart from page 0, and pull-up runs loadRequestData for the next page.
 * fillDataWithCache can show the cached first page before any request, and the next
 * loadRequestData then forces an auto refresh that clears it.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.ui.fragment.FragmentHandler;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Type;
import java.util.List;

public class XListViewWithLoadingPlus extends RelativeLayout {
    public final static int DATA_IS_NULL = 4097;
    /**
     * Message code the handler answers only by showing the loading view's type-0 state.
     */
    public final static int DATA_IS_COMPLETE = 4098;
    private static final int SHOW_FOOTER_LOAD_COMPLETE_NEED_DATA_SIZE = 10;
    protected MaterialRefreshLayout materialRefreshLayout;
    protected BaseAdapter mAdapter;
    protected int currentPage = 0;
    /**
     * Receives the caller's results; every message code goes through here on the UI thread.
     */
    protected FragmentHandler mHandler = new FragmentHandler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            // Runs for every message, success or failure, so the spinners stop and a new load is
            // allowed again.
            isLoading = false;
            stopLoadAndRefreshAnimation();

            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    List<Parcelable> dataList = data.getParcelableArrayList("CONTENT_PARAMETER");
                    // Stays -1 when the bundle lacks the key, which keeps the last-page checks
                    // below and in loadRequestData switched off.
                    totalPage = data.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);// 最初为-1，判断是否有下一页
                    // 需不需要在adapter中加一个footer为全部加载完毕
                    // 如果是最后一页 本次请求的page数就是总数
                    boolean isShowLoadCompleteView = currentPage + 1 == totalPage;
                    // Example: currentPage 2 and totalPage 3 means this response is the last page;
                    // the null check adds the footer only once and load-more is then disabled.
                    if (isShowLoadCompleteView) {//显示全部加载完毕那个view
                        if (loadCompleteFooterView == null) {
                            loadCompleteFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_listview_load_complete, null);
                            mXList.addFooterView(loadCompleteFooterView, null, false);
                        }
                        materialRefreshLayout.setLoadMore(false);//不可以加载
                    }

                    // An empty first page clears any shown items and leaves the loading view up as
                    // the empty state; an empty later page only marks the list as complete.
                    if (dataList == null || dataList.size() <= 0) {
                        mLoadingView.loadFail(0);
                        if (currentPage == 0) {
                            if (mListData != null && mAdapter != null) {
                                mListData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mLoadingView.setVisibility(VISIBLE);
                            mXList.setVisibility(INVISIBLE);
                        } else {//显示全部加载完毕那个view item为0
                            if (loadCompleteFooterView == null) {
                                loadCompleteFooterView = LayoutInflater.from(mContext).inflate(R.layout.view_listview_load_complete, null);
                                mXList.addFooterView(loadCompleteFooterView, null, false);
                            }
                            materialRefreshLayout.setLoadMore(false);//不可以加载
                        }
                        // Returning here leaves currentPage unchanged, so an empty page never
                        // advances paging.
                        return;// 无数据时返回，不再走下面的逻辑
                    } else if (mListData == null || mAdapter == null || currentPage == 0) {//每次都赋值保证第一页添加头部view时能随缓存的显示
                        mListData = dataList;
                        saveFirstPageToCache(mListData);
                        if (addAdapterListener != null) {
                            try {
                                addAdapterListener.addAdapter(mXList, mListData);
                                mXList.setVisibility(VISIBLE);
                                // Load-more stays on unless this first page was also the last;
                                // this step is skipped when no addAdapterListener is set.
                                materialRefreshLayout.setLoadMore(!isShowLoadCompleteView);//可以加载
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (mListData != null && mAdapter != null && currentPage != 0) {
                        // -1 appends the page at the end; any other value inserts it at that
                        // index, e.g. 0 puts the new page before the existing items.
                        if (listAddPosition == -1) {
                            mListData.addAll(dataList);
                        } else {
                            mListData.addAll(listAddPosition, dataList);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (dataChangeListener != null) {
                            dataChangeListener.setDataChange();
                        }
                    }

                    // Only reached with non-empty data, so a failed or empty response makes the
                    // next request ask for the same page again.
                    currentPage++;// 请求成功之后currentPage再自增
                    mLoadingView.setVisibility(GONE);
                    break;
                // Failure leaves currentPage and the list untouched, so a retry requests the same
                // page.
                case 1:// 刷新失败
                    LogUtils.i("Load data fail");//不再提示为空 用这个就是提示再次加载
                    mLoadingView.loadFail(1);
                    break;
                case 3:
				/* 可以修改第二行提示框 */
                    mLoadingView.loadFail(2);
                    mLoadingView.setSecondPrompt(R.string.now_load);

                    break;
                case DATA_IS_COMPLETE:// 全部加载完毕
                    mLoadingView.loadFail(0);
                    break;
            }
        }
    };
    private View.OnClickListener mReloadClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Error type 2 closes activities through the application instead of retrying; other
            // types request the current page again and reset the loading view.
            if (mLoadingView.getErrType() != 2) {
                loadRequestData();
                mLoadingView.reload();
            } else {
                FollowMeApplication.getInstance().closeActivities();
            }
        }
    };
    LoadingView mLoadingView;
    Context mContext;
    ListView mXList;
    List<Parcelable> mListData;
    String cacheKey = "";
    AddAdapterListener addAdapterListener;
    /**
     * Set only when cached rows were shown; it sends the next loadRequestData into an auto refresh
     * instead of a plain request.
     */
    boolean isFillWithCacheBeforeRequestNew = false;
    boolean isLoading = false;
    private RequestDataListener requestDataListener;
    /**
     * -1 means the total page count is not known yet.
     */
    int totalPage = -1;
    /**
     * Insert index for later pages; -1 means append.
     */
    int listAddPosition = -1;
    DataChangeListener dataChangeListener;
    View loadCompleteFooterView;//has been load complete

    public XListViewWithLoadingPlus(Context context) {
        this(context, null);
    }

    public XListViewWithLoadingPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListViewWithLoadingPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        View mView = LayoutInflater.from(context).inflate(R.layout.view_chat_listview_old, this);

        mXList = (ListView) mView.findViewById(R.id.view_list_loading_xlist);
        mLoadingView = (LoadingView) mView.findViewById(R.id.view_list_loading_view);
        materialRefreshLayout = (MaterialRefreshLayout) mView.findViewById(R.id.refresh);

        mLoadingView.setOnReloadListener(mReloadClickListener);

        // Index 0 of the styleable holds the divider height in pixels, and it defaults to 0 when
        // unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.micro_blog_listWithLoadingEx, defStyle, 0);

        float defaultDivideHeight = typedArray.getDimensionPixelSize(0, 0);

        typedArray.recycle();

        setDivider(defaultDivideHeight);

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Cleared first so the refresh asks the network for data instead of looping back
                // into refreshWithClearData.
                isFillWithCacheBeforeRequestNew = false; // 刷新数据时 重置
                refreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);//为上拉更新
                loadRequestData();
            }
        });
    }

    void refreshData() {
        // Both counters are reset before loadRequestData, so the last-page check cannot stop the
        // request and page 0 is fetched.
        totalPage = -1;//为了避免重复请求到最后一页调用上拉刷新
        currentPage = 0;
        mAdapter = null;
        loadRequestData();//仍然执行加载缓存再更新网络的操作

        materialRefreshLayout.setLoadMore(true);//可以调用加载更多
        //下拉刷新的时候移除掉这个footerView
        if (loadCompleteFooterView != null) {
            // Removal errors are ignored; the footer reference is cleared only when removal
            // succeeds.
            try {
                mXList.removeFooterView(loadCompleteFooterView);
                loadCompleteFooterView = null;
            } catch (Exception e) {
            }
        }
    }

    public interface DataChangeListener {
        void setDataChange();
    }

    /**
     * Nothing is saved while cacheKey is blank; generateCacheKey must run first for caching to
     * happen.
     */
    void saveFirstPageToCache(List<Parcelable> mData) {
        if (!StringUtils.isBlank(cacheKey)) {
            String value = new Gson().toJson(mData);
            CacheSharePreference.putValue(mContext, cacheKey, value);
        }
    }

    private void setDivider(float dividerHeight) {
        mXList.setDividerHeight((int) dividerHeight);
        // With a positive height, empty header and footer views are added so a divider also shows
        // above the first row and below the last.
        if (dividerHeight > 0) {
            View divideView = new View(mContext);
            divideView.setMinimumHeight(0);
            mXList.addHeaderView(divideView);
            mXList.addFooterView(new View(mContext));
        }
    }

    void stopLoadAndRefreshAnimation() {
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
    }

    /**
     * 先用缓存的第一页数据填充列表
     */
    public void fillDataWithCache(final Type type) {
        if (addAdapterListener != null && !StringUtils.isBlank(cacheKey)) {
            // Reading and parsing run on a background thread; onPostExecute applies the result on
            // the UI thread.
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {
					String str = CacheSharePreference.getValue2(mContext, cacheKey);
                    LogUtils.i(cacheKey + " = " + str);
                    if (StringUtils.isBlank(str)) {
                        return null;
                    }
                    List<Parcelable> objList = new Gson().fromJson(str, type);
                    return objList;
                }

                @Override
                protected void onPostExecute(Object result) {
                    List<Parcelable> todayJBs = (List<Parcelable>) result;
                    // A missing or empty cache leaves the flag false and the loading view visible,
                    // so the first request behaves as if there was no cache.
                    isFillWithCacheBeforeRequestNew = todayJBs != null && todayJBs.size() > 0;
                    if (isFillWithCacheBeforeRequestNew) {
                        addAdapterListener.addAdapter(getXListView(), todayJBs);
                        mLoadingView.setVisibility(GONE);
                    }
                }

            }.execute();
        }
    }

    /**
     * 先用缓存的第一页数据填充列表
     */
    public void fillDataWithCacheKey(Type type) {
        try {
            fillDataWithCache(type);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    public String generateCacheKey(String key, String departmentId) {
        // Prefixes the user id, or "NULL" when logged out, e.g. user 42 with key "news" and
        // department "7" gives "42news7", so each user keeps a separate cache.
        cacheKey = (FollowMeApplication.isLoggedIn() ? "" + FollowMeApplication.currentUser.getId() : "NULL") + key + departmentId;
        return cacheKey;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public Object getLastItem() {
        if (mListData == null || mListData.size() == 0) {
            return null;
        }
        // Returns null rather than throwing when the list is missing or empty.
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

    // 刷新数据
    public void loadRequestData() {
        LogUtils.i("total page = " + totalPage + " current page = " + currentPage);
        // Once a known, non-zero total has been reached, an empty message 0 is sent instead of a
        // request; the handler reads it as an empty later page and marks the list complete.
        if (-1 != totalPage && currentPage == totalPage && totalPage != 0) {
            mHandler.sendEmptyMessage(0);
            return;
        }
        // The RequestDataListener is called without a null check, so it must be set before the
        // first load.
        if (!isFillWithCacheBeforeRequestNew) {
            requestDataListener.requestData(currentPage);
            isLoading = true;
        } else {
            // With cached rows on screen, this triggers an auto refresh whose onRefresh clears the
            // flag and requests page 0.
            refreshWithClearData();
        }

    }

    @Deprecated
    public void refresh() {
        materialRefreshLayout.autoRefresh();
    }


    public void refreshWithClearData() {
        // Only detaches the adapter from the ListView; the mAdapter field keeps its value.
        mXList.setAdapter(null); // 刷新数据时清除显示list
        refresh();
    }

    /***
     * 数据变化执行mAdapter的notifyDataSetChanged方法
     */
    public void setAdapter(BaseAdapter mAdapter) {
        // The field is what the handler uses to decide between replacing and merging pages and to
        // call notifyDataSetChanged.
        mXList.setAdapter(mAdapter);
        this.mAdapter = mAdapter;
    }

    public void setAddAdapterListener(AddAdapterListener addAdapterListener) {
        this.addAdapterListener = addAdapterListener;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setListAddPosition(int listAddPosition) {
        this.listAddPosition = listAddPosition;
    }

    public void setLoadingViewCenter() {
        // Adds the centring rule to the existing layout params; it takes effect on the next layout
        // pass.
        LayoutParams params = (LayoutParams) mLoadingView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public void setMode(PullToRefreshBase.Mode pullRefresh) {
    }

    public void setNoDataPromptText(int resid) {
        mLoadingView.setNoDataPromptText(resid);
    }

    public void setNoDataPromptText(String text) {
        mLoadingView.setNoDataPromptText(text);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener mItemClickListener) {
        mXList.setOnItemClickListener(mItemClickListener);
    }

    public void setRequestDataListener(RequestDataListener listener) {
        requestDataListener = listener;
    }

    public void showHeaderView() {
        // Detaches the adapter only; the field and list data are kept.
        mXList.setAdapter(null);
    }

    /**
     * 无数据时'暂无数据'提示是否显示
     *
     * @param flag
     */
    public void showLoadingView(boolean flag) {
        // false removes the loading view from layout entirely, with GONE rather than INVISIBLE.
        int loadingViewVisible = flag ? VISIBLE : GONE;
        mLoadingView.setVisibility(loadingViewVisible);
    }

    public void showXListView() {
        // Shows the list and hides the loading view, whatever the paging state.
        mLoadingView.setVisibility(GONE);
        mXList.setVisibility(VISIBLE);
    }

    public interface RequestDataListener {
        /**
         * startPage is the zero-based currentPage, which only goes up after a non-empty success.
         */
        void requestData(int startPage);
    }

    public interface AddAdapterListener {
        /**
         * Called with the first page from both the network and the cache; it is expected to set an
         * adapter on the given ListView.
         */
        void addAdapter(ListView XListView, List<Parcelable> todayJBs);
    }
}
