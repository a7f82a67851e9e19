/*
 * Wraps a ListView in a SwipeRefreshLayoutEx and a LoadingView to load a list page by page, with
 * an optional cache of the first page. Pull-to-refresh and pull-up load call refreshData or
 * loadRequestData, which ask the RequestDataListener for page currentPage. The result comes back
 * as a Message to the handler from getRefreshHandler, and fillData either replaces the list with a
 * first page or appends a later one. currentPage, totalPage, isLoading and the cache flags are
 * shared by these paths, and they decide whether the next request fetches, does a clearing refresh
 * or stops. The first online page is stored as JSON under cacheKey, which generateCacheKey must
 * set before saveFirstPageToCache or fillDataWithCache do anything.
 */
package com.solvator.basiclib.widget.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.oldBase.CommonAdapter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.WeakHandler;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.basiclib.widget.swiperefresh.SwipeRefreshLayoutEx;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A RelativeLayout whose children come from the inflated layout, so every view field is set by the
 * constructor before any other method runs.
 */
@Deprecated
public class XListWithLoadingEx extends RelativeLayout {

    public static final int DATA_IS_NULL = 0x1001;

    /**
     * Message code that fillData answers only by calling loadFail(0) on the loading view, leaving
     * the list and paging state untouched.
     */
    public static final int DATA_IS_COMPLETE = 0x1002;

    private static final int SHOW_FOOTER_LOAD_COMPLETE_NEED_DATA_SIZE = 10;

    /**
     * Index into mListData of the item matched by an id in fillData; it is kept between fills, so
     * a later fill with an id but no match scrolls to the old index.
     */
    private int scrollPosition = 0;

    /**
     * When false, setDivider adds no spacer header and footer even if the divider height is
     * positive.
     */
    private boolean headDividerShow = true;

    private RequestDataListener requestDataListener;

    private AddAdapterListener addAdapterListener;

    private OnLoadSuccessListener mOnLoadSuccessListener;

    private DataChangeListener dataChangeListener;

    private ResultZeroListener resultZeroListener;

    /**
     * Rows currently shown. Each first page replaces them and later pages grow them in fillData;
     * an empty first page or a reload click clears them, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<Parcelable> mListData;

    protected SwipeRefreshLayoutEx materialRefreshLayout;

    /***
     * {@link com.solvator.basiclib.base.oldBase.CommonAdapter}
     */
    protected BaseAdapter mAdapter;

    private Context mContext;

    private ListView mXList;

    View spacingHeadView;

    private View spacingFootView;

    /***
     * Scroll load move page object, cache current page
     */
    protected int currentPage = 0;

    /**
     * Is loading data
     */
    private boolean isLoading = false;

    /***
     * Total page
     */
    private int totalPage = -1;

    /***
     * mListData data add from which position
     */
    private int listAddPosition = -1;

    private View loadCompleteFooterView;

    private LoadingView mLoadingView;

    /***
     * Whether the current list is loaded using online data or cached data
     */
    private boolean isLoadFromOnlineData = false;

    /***
     * Current data form server is only one page or more
     * It can not drop down when there is only one page
     */
    private boolean justOnePage = false;

    /**
     * Hides the loading view when false; set through setShowLoadingView and checked again when an
     * empty first page arrives.
     */
    private boolean showLoadingView = true;

    /***
     * It is not used to judge cache flag, but judge "is now show cache data " flag
     */
    private boolean isFillDataIsCache = false;

    /**
     * Set once online data reaches fillData; from then on a cache read that finishes in
     * fillDataWithCache is dropped, so it cannot replace fresher rows.
     */
    private boolean isLoadRealTimeData = false;

    /**
     * Empty until generateCacheKey runs; while it is blank the cache is neither written nor read.
     */
    private String cacheKey = "";

    /***
     * 刷新
     */
    private void refreshData() {
        // Resets paging so loadRequestData asks for page 0 instead of treating the list as
        // finished. Dropping mAdapter sends the next first page through addAdapterListener, and
        // load-more is re-enabled after an earlier last page turned it off.
        totalPage = -1;
        currentPage = 0;
        mAdapter = null;
        loadRequestData();
        materialRefreshLayout.setLoadMore(true);

        if (loadCompleteFooterView != null) {
            try {
                // Removal failures are ignored, because the footer may not be attached.
                mXList.removeFooterView(loadCompleteFooterView);
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Divider height in pixels from the dividerHeight attribute; setHeadDividerShow reuses it when
     * it rebuilds the spacers.
     */
    float dividerHeight;

    public XListWithLoadingEx(Context context) {
        this(context, null);
    }

    public XListWithLoadingEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListWithLoadingEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as root, so the views found below are children of this layout.
        View view = inflater.inflate(R.layout.view_chat_listview, this);

        mXList = view.findViewById(R.id.view_list_loading_xlist);

        mLoadingView = view.findViewById(R.id.view_list_loading_view);

        materialRefreshLayout = view.findViewById(R.id.refresh);
        mLoadingView.setOnReloadListener(mReloadClickListener);
        materialRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color_orange));
        // Set custom attributes
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.micro_blog_listWithLoadingEx, defStyle, 0);
        // Defaults to 0 when the attribute is absent, which means no spacer header or footer.
        dividerHeight = a.getDimensionPixelSize(
                R.styleable.micro_blog_listWithLoadingEx_dividerHeight, 0);
        a.recycle();

        setDivider(dividerHeight);

        materialRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the flag first makes loadRequestData send a real request instead of
                // diverting to refreshWithClearData.
                isFillDataIsCache = false;
                refreshData();
            }
        });

        //上拉加载
        materialRefreshLayout.setOnLoadListener(new SwipeRefreshLayoutEx.OnLoadListener() {
            @Override
            public void onLoad() {
                // As with pull-to-refresh, the flag is cleared so the request goes to the
                // listener; after a fill, currentPage is the number of the next page.
                isFillDataIsCache = false;
                loadRequestData();

            }
        });
        if (!showLoadingView) mLoadingView.setVisibility(GONE);

    }

    /**
     * True once an adapter is known and the rows are not cached ones. fillDataWithCache passes
     * rows to addAdapterListener, so mAdapter is set only if that listener calls setAdapter.
     */
    public boolean hasFilledDataWithRequest() {
        return mAdapter != null && !isFillDataIsCache;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public ListView getXListView() {
        return mXList;
    }

    public void addHeaderView(View headerView) {
        mXList.addHeaderView(headerView);
    }

    /**
     * The reference is kept so fillData can refill a CommonAdapter with new first pages and notify
     * it after appends.
     */
    public void setAdapter(BaseAdapter ajsAdapter) {
        mXList.setAdapter(ajsAdapter);
        mAdapter = ajsAdapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mXList.setOnItemClickListener(listener);
    }

    public void setAddAdapterListener(AddAdapterListener addAdapterListener) {
        this.addAdapterListener = addAdapterListener;
    }

    /**
     * Every message sent to this handler goes into fillData; getRefreshHandler hands it to callers
     * that deliver request results.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            fillData(message);
            return false;
        }
    });

    private void stopLoadAndRefreshAnimation() {
        materialRefreshLayout.setRefreshing(false);
        materialRefreshLayout.setLoading(false);
    }

    /**
     * Receives request results, normally through the handler. Code 0 carries a Bundle with the
     * list, the total page count and an optional id; codes 1 and 3 and DATA_IS_COMPLETE only
     * change the loading view, and other codes are ignored. isLoading and both spinners are reset
     * first for every code.
     */
    public void fillData(Message message) {
        isLoading = false;
        stopLoadAndRefreshAnimation();
        switch (message.what) {
            case 1:

                LogUtils.i("Load data fail");
                mLoadingView.loadFail(1);
                break;
            case 0:

                // Online data is marked as arrived before anything else, so a pending cache read
                // is discarded even when this page turns out empty.
                isLoadRealTimeData = true;
                Bundle b = message.getData();
                List<Parcelable> models = b.getParcelableArrayList("CONTENT_PARAMETER");

                if (mOnLoadSuccessListener != null) {
                    mOnLoadSuccessListener.onSuccess(models);
                }

                // A missing count reads as -1, which skips the last-page check below. An empty
                // message from loadRequestData carries no values, so totalPage becomes -1 and
                // models is null.
                totalPage = b.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
                String id = b.getString("CONTENT_PARAMETER_EXPRESS_ID", "");
                if (totalPage == 1) {
                    justOnePage = true;
                } else {
                    justOnePage = false;
                }
                LogUtils.i("nowPage = " + (currentPage + 1) + " totalPage = " + totalPage
                        + " list model  = " + models + " ddd "
                        + (!(models != null && models.size() > 0)));

                // currentPage counts the pages already shown, so currentPage + 1 is the number of
                // this page. For example, with totalPage 3 and currentPage 2, 3 <= 3 holds and
                // load-more is switched off.
                if (totalPage <= currentPage + 1 && totalPage != -1) {

                    LogUtils.i("******* Last page ******");
                    int footerViewCount = mXList.getFooterViewsCount();
                    materialRefreshLayout.setLoadMore(false);

                }
                // On an empty first page the rows are cleared, ResultZeroListener fires, and the
                // loading view shows loadFail(0) while the list is hidden. On an empty later page
                // only load-more is disabled, and currentPage does not advance in either case.
                if (!(models != null && models.size() > 0)) {
                    if (currentPage <= 0) {
                        LogUtils.i("******* Last xxx ******");
                        if(mListData!=null)
                        {
                            mListData.clear();
                        }
                        if(mAdapter!=null)
                        {
                            mAdapter.notifyDataSetChanged();
                        }

                        if (resultZeroListener != null) {
                            resultZeroListener.resultZero();
                        }

                        if (showLoadingView){
                            mLoadingView.setVisibility(View.VISIBLE);
                        }
                        mLoadingView.loadFail(0);
                        mXList.setVisibility(View.INVISIBLE);
                    } else {

                        int footerViewCount = mXList.getFooterViewsCount();
                        materialRefreshLayout.setLoadMore(false);
                    }
                    break;
                }
                mXList.setVisibility(View.VISIBLE);

                // Rows are appended only when a list and an adapter exist and this is not page 0;
                // otherwise the page is treated as a fresh first page, for example when no adapter
                // was ever set. A listAddPosition of -1 appends at the end, and any other value
                // inserts there, so 0 puts new rows above the old ones.
                if (mListData != null && mAdapter != null && currentPage != 0) {
                    if (listAddPosition == -1) {
                        mListData.addAll(models);
                    } else {
                        mListData.addAll(listAddPosition, models);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (dataChangeListener != null) {
                        dataChangeListener.setDataChange();
                    }
                } else {
                    //Drop down
                    mListData = models;

                    // Only first pages are written, so the cache never holds more than one page.
                    saveFirstPageToCache(models);
                    isLoadFromOnlineData = true;
                    // A CommonAdapter is refilled in place. In every other case, including after
                    // refreshData cleared mAdapter, addAdapterListener is asked to build an
                    // adapter, and nothing is shown if that listener is unset.
                    if (mAdapter != null && mAdapter instanceof CommonAdapter) {
                        ((CommonAdapter) mAdapter).setItems(mListData);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (addAdapterListener != null) {
                            addAdapterListener.addAdapter(mXList, mListData);
                        }
                    }
                    mXList.setVisibility(VISIBLE);
                    if (justOnePage) {
                        materialRefreshLayout.setLoadMore(false);
                    } else {
                        materialRefreshLayout.setLoadMore(true);
                    }
                }

                // After this step currentPage is the page number the next loadRequestData sends.
                currentPage++;

                mLoadingView.setVisibility(View.GONE);
                // Scrolls to the row whose news id equals the given id. Each item is cast to
                // FirewireNewsModel, so this path needs lists of that type, and if several rows
                // match, the last one wins. The selection is one position past the data index, and
                // the row's current top is kept if it is on screen.
                if (!TextUtils.isEmpty(id)) {
                    for (int i = 0; i < mListData.size(); i++) {
                        FirewireNewsModel model = (FirewireNewsModel) mListData.get(i);
                        if (TextUtils.equals(String.valueOf(model.getNewsId()), id)) {
                            scrollPosition = i;
                        }
                    }
                    View v = mXList.getChildAt(scrollPosition + 1 - mXList.getFirstVisiblePosition());
                    int top = (v == null) ? 0 : v.getTop();
                    mXList.setSelectionFromTop(scrollPosition + 1, top);
                }

                break;
            case DATA_IS_COMPLETE:
                mLoadingView.loadFail(0);
                break;
            // Shows loadFail(2), the error type for which a reload click opens the last-login
            // route instead of reloading.
            case 3:
                mLoadingView.loadFail(2);
                mLoadingView.setSecondPrompt(R.string.now_load);
                break;
            default:
                break;
        }
    }

    /**
     * Serialises the page with Gson so fillDataWithCache can parse it back with the type it is
     * given; nothing is written while cacheKey is blank.
     */
    private void saveFirstPageToCache(List<Parcelable> datas) {

        if (StringUtils.isBlank(cacheKey)) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(datas);
        CacheSharePreference.putString(mContext, cacheKey, json);
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener listener) {
        mOnLoadSuccessListener = listener;
    }

    /**
     * Returns null for a null or empty list instead of throwing.
     */
    public Object getLastItem() {
        if (mListData == null || mListData.size() == 0) {
            return null;
        } else {
            return mListData.get(mListData.size() - 1);
        }
    }

    public void refreshAndLoadMoreComplete()
    {
        materialRefreshLayout.setRefreshing(false);
        materialRefreshLayout.setLoading(false);
    }

    /**
     * Ignored while a load is in progress; isLoading is cleared only when fillData runs.
     */
    public void refreshWithClearData() {
        LogUtils.i("refresh with clear data");
        if (!isLoading()) {
            isLoading = true;
            refreshWithClearData(false);
        }else {
            LogUtils.i("---- EX list is loading data, cancel this refresh request ----");
        }

    }

    /**
     * Resets to page 0 and requests it, but unlike refreshData it keeps totalPage, the adapter and
     * the cache flag. The listener is called directly, so setRequestDataListener must have run
     * first; with isReload true the visibility of the list and the loading view is left as it is.
     */
    public void refreshWithClearData(boolean isReload /*just send request data, without loading view show */) {


        if (!isReload) {
            mXList.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }
        currentPage = 0;
        // Posted so that setRefreshing runs from the view's message queue, after work that is
        // already pending.
        materialRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                materialRefreshLayout.setRefreshing(true);
            }
        });
        requestDataListener.requestData(currentPage);
    }

    @Deprecated
    public void refresh() {
    }

    public void setSelection(int position) {
        mXList.setSelection(position);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List getList() {
        return mListData;
    }

    public void addFooterView(View view) {
        mXList.addFooterView(view);
    }

    public int getHeaderViewCount() {
        return mXList.getHeaderViewsCount();
    }

    /**
     * Removes the data adapter from the ListView, but mAdapter keeps its reference, so later
     * notifications still reach the old adapter.
     */
    public void showHeaderView() {
        mXList.setAdapter(null);
    }

    public void initCurrentPage() {
        currentPage = 0;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void notifyDataChanged() {
        if (mAdapter == null) return;
        mAdapter.notifyDataSetChanged();
    }

    public void setRefresh(boolean isNeedRefresh) {
    }

    public void setSecondPrompt(String secondPrompt) {
        mLoadingView.setSecondPrompt(secondPrompt);
    }

    /**
     * Calls reload on the loading view whether it is being shown or hidden.
     */
    public void showLoadingView(boolean isShow)
    {
        int isShowInt = View.GONE;
        if (isShow){
            isShowInt = View.VISIBLE;
        }

        mLoadingView.setVisibility(isShowInt);
        mLoadingView.reload();
    }

    public void setHeadDividerShow(boolean headDividerShow) {
        this.headDividerShow = headDividerShow;
        setDivider(dividerHeight);
    }

    /**
     * The previous spacer pair is removed before a new one is added, so repeated calls keep at
     * most one pair. Spacers are empty views added only for a positive height with headDividerShow
     * on, and the int cast drops fractional pixels.
     */
    public void setDivider(float dividerHeight) {

        mXList.setDividerHeight((int)dividerHeight);
        try {
            if (spacingHeadView != null){
                mXList.removeHeaderView(spacingHeadView);
                mXList.removeFooterView(spacingFootView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (dividerHeight > 0 && this.headDividerShow){
            spacingHeadView = new View(mContext);
            spacingHeadView.setMinimumHeight(0);
            mXList.addHeaderView(spacingHeadView);
            spacingFootView = new View(mContext);
            spacingFootView.setMinimumHeight(0);
            mXList.addFooterView(spacingFootView);
        }
    }

    public void setRequestDataListener(RequestDataListener listener) {
        requestDataListener = listener;
    }

    /**
     * If the last page is already shown, for example totalPage 3 with currentPage 3, it posts an
     * empty message 0, which fillData treats as an empty later page and closes load-more. A
     * totalPage of 0 or -1 never counts as done. While cached rows are shown it does a clearing
     * refresh; otherwise it asks for currentPage and marks loading.
     */
    public void loadRequestData() {
        LogUtils.i("total page = " + totalPage + " current page = " + currentPage);

        //The pull-up loading is not required after setting to the last page
        if (-1 != totalPage && currentPage == totalPage && totalPage != 0) {
            mHandler.sendEmptyMessage(0);
        } else {
            if (!isFillDataIsCache) {
                //If it is loading cache data, it is not loading data online, and refresh will be given priority
                LogUtils.i("--- load data ---- isFillDataIsCache "
                        + isFillDataIsCache + " currentPage = " + currentPage);
                if (requestDataListener != null) {
                    requestDataListener.requestData(currentPage);
                }
                isLoading = true;
            } else {
                LogUtils.i("---load error , refresh with clear data----");
                refreshWithClearData();
            }
        }

    }

    public boolean isLoadFromOnlineData() {
        return isLoadFromOnlineData;
    }

    private View.OnClickListener mReloadClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // Error type 2 opens the last-login route through ActivityRouterHelper; any other type
            // clears the rows and requests currentPage again.
            if (mLoadingView.getErrType() != 2) {
                if (mListData != null) {
                    mListData.clear();
                }
                loadRequestData();
                mLoadingView.reload();
            } else {
                ActivityRouterHelper.openLastLoginDefault();
            }
        }
    };

    public SwipeRefreshLayoutEx getMaterialRefreshLayout() {
        return materialRefreshLayout;
    }

    public void setFillDataIsCache(boolean fillDataIsCache) {
        isFillDataIsCache = fillDataIsCache;
    }

    public boolean isFillDataIsCache() {
        return isFillDataIsCache;
    }

    /**
     * Reads and parses the cached first page off the UI thread, then passes it to
     * addAdapterListener. It returns early when that listener is missing or cacheKey is blank, and
     * type must describe a List of the cached items for Gson.
     */
    public void fillDataWithCache(final Type type) {

        LogUtils.i("cacheKey = " + cacheKey);
        if (addAdapterListener == null) {
            return;
        }
        LogUtils.i("addAdapterListener = " + addAdapterListener);
        if (StringUtils.isBlank(cacheKey)) {
            return;
        }
        new AsyncTask<Void, Void, List>() {

            @Override
            protected List doInBackground(Void... params) {

                String json = CacheSharePreference.getString(mContext, cacheKey);
                LogUtils.i(cacheKey + "  =  " + json);
                if (StringUtils.isBlank(json)) {
                    return null;
                }
                Gson gson = new Gson();
                try {
                    return gson.fromJson(json, type);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List list) {
                // Online data has already arrived, so the cached rows are dropped.
                if (isLoadRealTimeData) {
                    return;
                }
                // A non-empty cache sets the flag that turns later loadRequestData calls into
                // clearing refreshes; an empty or unreadable cache clears it.
                isFillDataIsCache = !(list == null || list.size() <= 0);
                if (isFillDataIsCache) {
                    addAdapterListener.addAdapter(getXListView(), list);
                    mLoadingView.setVisibility(GONE);
                }

            }
        }.execute();
    }

    /**
     * Exceptions thrown while starting the cache read are logged instead of reaching the caller.
     */
    public void fillDataWithCacheKey(Type type) {
        try {
            fillDataWithCache(type);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * The prefix is the logged-in user's id or "NULL", followed by key and subKey; for example,
     * user 42 with "news" and "hot" gives "42newshot". The result is stored so cache reads and
     * writes use it.
     */
    public String generateCacheKey(String key, String subKey) {

        String priefix = "";
        if (UserManager.isLoggedIn()) {

            priefix = priefix + UserManager.getUserCopy().getUserId();
        } else {
            priefix = "NULL";
        }
        priefix += key;
        priefix += subKey;
        this.cacheKey = priefix;
        return this.cacheKey;
    }

    public boolean isJustOnePage() {
        return justOnePage;
    }

    public void setJustOnePage(boolean justOnePage) {
        this.justOnePage = justOnePage;
    }

    public void setListAddPosition(int position) {
        listAddPosition = position;
    }

    public void setLoadMore(boolean isLoadMore) {
        materialRefreshLayout.setLoadMore(isLoadMore);
    }

    /**
     * Shows the spinner and hides the loading view, then runs the full reset in refreshData.
     */
    public void performRefresh() {
        materialRefreshLayout.setRefreshing(true);
        mLoadingView.setVisibility(android.view.View.GONE);
        refreshData();
    }

    public void removeLoadCompleteFooter() {
        if (loadCompleteFooterView != null) {
            try {
                mXList.removeFooterView(loadCompleteFooterView);
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    public boolean isLoadRealTimeData() {
        return isLoadRealTimeData;
    }

    public void setLoadRealTimeData(boolean loadRealTimeData) {
        isLoadRealTimeData = loadRealTimeData;
    }

    public void setDataChangeListener(DataChangeListener listener) {
        dataChangeListener = listener;
    }

    public void setResultZeroListener(ResultZeroListener listener) {
        resultZeroListener = listener;
    }

    public void setNoDataPromptText(String msg) {
        mLoadingView.setNoDataPromptText(msg);
    }

    /**
     * Only hides the loading view; passing true later does not show it again.
     */
    public void setShowLoadingView(boolean show) {
        showLoadingView = show;
        if (!showLoadingView) {
            mLoadingView.setVisibility(GONE);
        }
    }

    public void setNoDataPromptText(int res) {
        mLoadingView.setNoDataPromptText(res);
    }

    public void setOnScrollListener(SwipeRefreshLayoutEx.OnScrollListener listener) {
        materialRefreshLayout.setOnScrollListener(listener);
    }

    /**
     * Adds CENTER_IN_PARENT to the loading view's existing params, which must be RelativeLayout
     * params or the cast fails.
     */
    public void setLoadingViewCenter()
    {
        LayoutParams layoutParams = (LayoutParams) mLoadingView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    /**
     * Callers post request results here, and each message goes to fillData.
     */
    public WeakHandler getRefreshHandler() {
        return mHandler;
    }

    /**
     * Receives a page index starting at 0; the results reach the list through the handler from
     * getRefreshHandler or through a direct fillData call.
     */
    public interface RequestDataListener {
        void requestData(int currentPageNum);
    }

    /**
     * Called to build and attach an adapter for a first page, online or cached; models is the list
     * to show.
     */
    public interface AddAdapterListener {
        void addAdapter(ListView listView, List models);
    }

    public interface OnLoadSuccessListener {
        void onSuccess(List<Parcelable> models);
    }

    public interface DataChangeListener {
        void setDataChange();
    }

    public interface ResultZeroListener {
        void resultZero();
    }
}
