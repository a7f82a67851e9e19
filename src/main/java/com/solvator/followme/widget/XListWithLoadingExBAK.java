/*
 * Paged pull-to-refresh list that pairs a PullToRefreshListView with a LoadingView for the empty,
 * error and loading states. loadRequestData passes the current page index to a
 * RequestDataListener, and the caller reports back by sending a Message to the handler returned by
 * getHandler. That handler replaces the rows on the first page and appends them on later pages,
 * then advances currentPage. When the last page arrives it adds a footer and turns off pull-up.
 * The first page is also saved as JSON under a bound cache key, and fillDataWithCache can show
 * that saved copy before any request returns; currentPage, totalPage, listFilledData and isLoading
 * are the state these paths share.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.ui.fragment.FragmentHandler;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.NetworkUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.List;

public class XListWithLoadingExBAK extends RelativeLayout implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Message codes; besides the plain codes 0, 1 and 3, the handler below acts on
     * DATA_IS_COMPLETE.
     */
    public static final int DATA_IS_NULL = 4097;
    public static final int DATA_IS_COMPLETE = 4098;
    protected BaseAdapter baseAdapter;
    /**
     * Zero-based index of the next page to request; it grows by one after each non-empty page and
     * goes back to 0 for a fresh load.
     */
    protected int currentPage = 0;
    /**
     * Page count from the last success message, or -1 when unknown; refreshData and any message
     * without the count put it back to -1.
     */
    int totalPage = -1;
    /**
     * A blank key skips both first-page caching and filling from the cache.
     */
    String cacheKey = "";
    /**
     * Rows currently shown; later pages are appended to this same list.
     */
    List<Parcelable> listFilledData;
    XListWithLoadingExBAK.AddAdapterListener addAdapterListener;
    PullToRefreshListView pullToRefreshListView;
    Context context;
    /**
     * Set when a request is handed to requestDataListener and cleared by any handler message;
     * refreshWithClearData() ignores calls while it is set.
     */
    boolean isLoading = false;
    View loadCompleteFooterView;
    /**
     * True after the cache filled the list; loadRequestData then starts a refresh instead of
     * paging, and a pull-down clears it.
     */
    boolean isFillDataIsCache = false;
    DataChangeListener dataChangeListener;
    private RequestDataListener requestDataListener;

    /**
     * Receives the caller's results: what 0 carries a Bundle with the page rows under
     * CONTENT_PARAMETER and the page count under CONTENT_PARAMETER_TOTAL_PAGE, what 1 means the
     * request failed, and 3 shows error type 2 with the now_load prompt.
     */
    protected FragmentHandler mHandler = new FragmentHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Any message ends the pending request and the pull animation, whatever its code.
            isLoading = false;

            stopLoadAndRefreshAnimation();

            switch (msg.what) {
                case 0:
                    LogUtils.i("XListViewLoadingEX Success");
                    Bundle data = msg.getData();
                    List listData = data.getParcelableArrayList("CONTENT_PARAMETER");
                    totalPage = data.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
                    if (listData != null && listData.size() > 0) {
                        LogUtils.i("XListViewLoadingEX fill data is not null");
                        // Rows are appended only when an adapter is attached and this is not page
                        // 0; if setAdapter was never called, baseAdapter stays null and every page
                        // takes the replace branch below.
                        if (listFilledData != null && baseAdapter != null && currentPage != 0) {
                            LogUtils.i("Not First page,add...");
                            listFilledData.addAll(listData);
                            baseAdapter.notifyDataSetChanged();
                            if (dataChangeListener != null) {
                                dataChangeListener.setDataChange();
                            }
                        } else {
                            LogUtils.i("ListData = " + listFilledData);
                            LogUtils.i("Adapter = " + baseAdapter);
                            LogUtils.i("CurrentPage = " + currentPage);
                            LogUtils.i("First page,fill...");
                            // Page 0, or a reload after refreshData cleared baseAdapter: the new
                            // rows replace the old list and are handed to addAdapterListener,
                            // which builds a fresh adapter.
                            listFilledData = listData;
                            saveFirstPageToCache(listData);
                            if (addAdapterListener != null) {
                                // Exceptions from the listener are logged, so the loading view is
                                // still hidden below.
                                try {
                                    addAdapterListener.setAdapter(pullToRefreshListView, listFilledData);
                                } catch (Exception e) {
                                    LogUtils.e(e.toString());
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Checked before currentPage++: with totalPage 3, the page at index 2
                        // gives 3 == 2 + 1, so the footer is added, pull-up is switched off, and
                        // currentPage becomes 3.
                        if (totalPage == (currentPage + 1)) {
                            LogUtils.i("Is last page");
                            loadCompleteFooterView = LayoutInflater.from(context).inflate(R.layout.view_listview_load_complete, null);
                            ((ListView) pullToRefreshListView.getRefreshableView()).addFooterView(loadCompleteFooterView, null, false);
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                        currentPage++;
                        loadingView.setVisibility(View.GONE);
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                    } else {
                        // No rows came back. On page 0 the old rows are cleared and the no-data
                        // view takes the list's place; on a later page the result only means there
                        // is nothing more, so the footer goes in instead.
                        LogUtils.i("XListViewLoadingEX fill data is null  " + currentPage);
                        loadingView.loadFail(0);
                        if (currentPage == 0) {
                            if (listFilledData != null && baseAdapter != null) {
                                LogUtils.i("== return result null,and currentPage = 0,clear , notify");
                                listFilledData.clear();
                                baseAdapter.notifyDataSetChanged();
                            }
                            loadingView.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.GONE);
                        } else {
                            loadCompleteFooterView = LayoutInflater.from(context).inflate(R.layout.view_listview_load_complete, null);
                            ((ListView) pullToRefreshListView.getRefreshableView()).addFooterView(loadCompleteFooterView, null, false);
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                    break;
                case 1:
                    LogUtils.i("Load data fail");
                    loadDataFail();
                    break;
                case DATA_IS_COMPLETE:
                    loadingView.loadFail(0);
                    break;
                // Error type 2, whose reload button closes the activities rather than retrying.
                case 3:
                    loadingView.loadFail(2);
                    loadingView.setSecondPrompt(R.string.now_load);
                    loadingView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Reload button of the LoadingView: retries the current page and shows the loading state
     * again.
     */
    private View.OnClickListener mReloadClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // error type 2 closes the activities instead of reloading
            if(loadingView.getErrType()!=2) {
                loadRequestData();
                loadingView.reload();
            } else {
                FollowMeApplication.getInstance().closeActivities();
            }

        }
    };


    LoadingView loadingView;

    public XListWithLoadingExBAK(Context context) {
        this(context, null);
    }

    public XListWithLoadingExBAK(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come first, because the divider height read from the attributes is applied to
     * the list inflated there.
     */
    public XListWithLoadingExBAK(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflaterViews(context);
        initXmlDefineData(attrs, defStyle);
    }


    private void inflaterViews(Context context) {
        // Inflates into this layout itself, so the list and the loading view become its children
        // and findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_xlist_loading2, this);


        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.view_list_loading_xlist);
        loadingView = (LoadingView) findViewById(R.id.view_list_loading_view);
        loadingView.setOnReloadListener(mReloadClickListener);

        // This view handles both pull directions: pull-down restarts from page 0 and pull-up
        // requests the next page.
        pullToRefreshListView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener2) this);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    /**
     * 初始化一些在XML中的参数
     */
    private void initXmlDefineData(AttributeSet attrs, int defStyle) {
        // Attribute index 0 of the styleable is read as a dimension and truncated to whole pixels
        // for the divider height; it is 0 when not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.micro_blog_listWithLoadingEx, defStyle, 0);
        float dividerHeight = typedArray.getDimension(0, 0.0F);
        ((ListView) pullToRefreshListView.getRefreshableView()).setDividerHeight((int) dividerHeight);
        typedArray.recycle();
    }

    /**
     * Page 0 with no rows yet gets error type 1 in place of the list; once rows exist they stay on
     * screen, and a toast says whether the network is down or the load failed.
     */
    final void loadDataFail() {
        boolean isListDataEmpty = currentPage == 0 && listFilledData == null;
        if (isListDataEmpty) {
            loadingView.loadFail(1);
            loadingView.setVisibility(VISIBLE);
        } else {
            int prompt = NetworkUtil.isConnect(context) ? R.string.data_load_fail : R.string.network_not_connect;
            new FollowMeToast(context, prompt);
        }
    }

    /**
     * Resets paging and drops the adapter reference, so the next success message takes the replace
     * branch even if currentPage has moved on. Pull-up is enabled again and the last-page footer
     * removed only after the request is sent.
     */
    private void refreshData() {
        totalPage = -1;
        currentPage = 0;
        baseAdapter = null;
        loadRequestData();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        removeLoadCompleteFooter();
    }

    /*
       * 把请求的数据保存到本地缓存
       */
    final void saveFirstPageToCache(List<Parcelable> listFilledData) {
        if (!StringUtils.isBlank(cacheKey)) {
            String serializeStr = new Gson().toJson(listFilledData);
            CacheSharePreference.putValue(context, cacheKey, serializeStr);
        }
    }


    final void stopLoadAndRefreshAnimation() {
        // Ends the library's refreshing state so the pull header or footer retracts.
        pullToRefreshListView.onRefreshComplete();
    }

    public void addAdapterListener(AddAdapterListener addAdapterListener) {
        this.addAdapterListener = addAdapterListener;
    }

    public void bindCacheKey(final String cacheKey) {
        this.cacheKey = cacheKey;
    }


    /**
     * type must describe the whole saved list for Gson, such as a List of the row class, because
     * the stored JSON is the first page's row list. Nothing happens without an AddAdapterListener
     * and a non-blank key.
     */
    public void fillDataWithCache(final Type type) {
        if (addAdapterListener != null && !StringUtils.isBlank(cacheKey)) {
            AsyncTask task = new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {
                    // Runs off the main thread; a blank stored value yields null, and the view is
                    // left as it is.
                    String jsonStr = CacheSharePreference.getValue2(context, cacheKey);
                    LogUtils.i(cacheKey + " = " + jsonStr);
                    if (StringUtils.isBlank(jsonStr)) {
                        return null;
                    }

                    Gson gson = new Gson();
                    List listData = gson.fromJson(jsonStr, type);
                    return listData;
                }

                @Override
                protected void onPostExecute(Object result) {
                    List listData = (List) result;
                    isFillDataIsCache = listData != null && listData.size() > 0;
                    if (isFillDataIsCache) {
                        addAdapterListener.setAdapter(getXListView(), listData);
                        loadingView.setVisibility(View.GONE);
                    }
                }

            };
            task.execute(new Void[0]);
        }
    }

    /**
     * Exceptions from binding the key or starting the read are logged and dropped; this catch does
     * not reach failures inside the background read.
     */
    public void fillDataWithCacheKey(String cacheKey, final Type type) {
        try {
            bindCacheKey(cacheKey);
            fillDataWithCache(type);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }


    public BaseAdapter getAdapter() {
        return baseAdapter;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Null when nothing has loaded or the list is empty; otherwise the most recently appended row.
     */
    public Object getLastItem() {
        if (listFilledData == null || listFilledData.size() == 0) {
            return null;
        }

        return listFilledData.get(listFilledData.size() - 1);
    }

    public List getList() {
        return listFilledData;
    }

    public PullToRefreshListView getXListView() {
        return pullToRefreshListView;
    }

    public void initCurrentPage() {
        currentPage = 0;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void loadRequestData() {
        LogUtils.i("total page = " + totalPage + " current page = " + currentPage);
        // All pages have been seen. For example, totalPage 3 and currentPage 3 send an empty
        // message; the handler stops the animation, finds no rows in the empty Bundle, takes the
        // no-data path and sets totalPage back to -1. A totalPage of 0 never takes this branch.
        if (-1 != totalPage && currentPage == totalPage && totalPage != 0) {
            mHandler.sendEmptyMessage(0);
        } else if (!isFillDataIsCache) {
            requestDataListener.requestData(currentPage);
            isLoading = true;
        } else {
            // Rows from the cache trigger a full refresh instead of a request for the next page.
            refreshWithClearData();
        }


    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        LogUtils.i("on pull down to refresh");
        // Cleared first, so the request made inside refreshData goes to the listener instead of
        // starting another refresh.
        isFillDataIsCache = false;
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
        pullToRefreshListView.setRefreshing();
    }

    public void refreshWithClearData() {
        LogUtils.i("refresh with clear data");
        // Skipped while a request is in flight, so a second refresh cannot reset currentPage
        // underneath it.
        if (!isLoading()) {
            refreshWithClearData(false);
        } else {
            LogUtils.i("---- EX list is loading data, cancel this refresh request ----");
        }

    }

    public void refreshWithClearData(boolean clearAdapter) {

        // With false, the list is shown at once and the loading view hidden; with true, the
        // adapter is detached so the rows disappear until new data arrives.
        if (!clearAdapter) {
            pullToRefreshListView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }

        if (clearAdapter) {
            pullToRefreshListView.setAdapter((ListAdapter) null);
        }

        // currentPage goes back to 0 before the refresh state starts, so the next request is for
        // the first page.
        currentPage = 0;
        refresh();
    }

    public void removeLoadCompleteFooter() {
        // The footer reference is kept after removal; an exception from removeFooterView is caught
        // and logged.
        if (loadCompleteFooterView != null) {
            try {
                ((ListView) pullToRefreshListView.getRefreshableView()).removeFooterView(loadCompleteFooterView);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }

        }
    }

    /**
     * Keeping the adapter makes later success messages append to listFilledData and notify it, so
     * the adapter is expected to read from that list.
     */
    public void setAdapter(BaseAdapter baseAdapter) {
        pullToRefreshListView.setAdapter(baseAdapter);
        this.baseAdapter = baseAdapter;

    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setDividerHeight(int dividerHeight) {
        ((ListView) pullToRefreshListView.getRefreshableView()).setDividerHeight(dividerHeight);
    }

    public void setLoadingViewCenter() {
        // The centering rule is added to the loading view's existing layout params in place.
        RelativeLayout.LayoutParams layoutParam = (LayoutParams) loadingView.getLayoutParams();
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        pullToRefreshListView.setMode(mode);
    }

    public void setNoDataPromptText(int resId) {
        loadingView.setNoDataPromptText(resId);
    }

    public void setNoDataPromptText(String noDataPromptText) {
        loadingView.setNoDataPromptText(noDataPromptText);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        pullToRefreshListView.setOnItemClickListener(onItemClickListener);
    }

    public void setRequestDataListener(RequestDataListener requestDataListener) {
        this.requestDataListener = requestDataListener;
    }

    public void showHeaderView() {
        // Detaches the adapter from the list.
        pullToRefreshListView.setAdapter((ListAdapter) null);
    }

    public void showLoadingView(boolean isShow) {
        int operate = isShow ? View.VISIBLE : View.GONE;
        loadingView.setVisibility(operate);
    }

    public void showXListView() {
        loadingView.setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.VISIBLE);
    }

    public interface RequestDataListener {
        void requestData(int page);
    }

    public interface DataChangeListener {
        public void setDataChange();
    }

    public interface AddAdapterListener {
        public void setAdapter(PullToRefreshListView xListView, List listData);
    }

}
