/*
 * Wraps a RecyclerView in a swipe-refresh layout with a loading/error view and runs paged loading.
 * The host supplies a RequestDataListener that fetches a given page index, then reports back
 * through responseCallBack. That callback replaces or appends adapter data, advances currentPage
 * and decides when paging ends. Load-more is driven by the adapter's own load-more footer when
 * showLoadMore is set, otherwise by the refresh layout's load listener, and setAdapter wires
 * whichever applies. The first page can be saved to a Gson-serialized cache under a key from
 * generateCacheKey and shown again before the network answers. Cached rows make the next load
 * restart from page 0.
 */
package com.solvator.basiclib.widget.list;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.loadingview.LoadingView;
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView;
import com.solvator.basiclib.widget.visitors_permission.GuideLoginView;
import com.solvator.quickadapter.AdapterWrap;
import com.solvator.quickadapter.MultiAdapterWrap;
import com.google.gson.Gson;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.List;

public class XRecyclerViewWithLoadingEx extends RelativeLayout {

  public RecyclerView recyclerView;
  /**
   * Number of pages received so far, which is also the index passed to requestData, so the first
   * request asks for page 0.
   */
  protected int currentPage = 0;

  protected SwipeRefreshLayoutWithRecycler materialRefreshLayout;
  private LoadingView loadingView;
  protected BaseQuickAdapter mAdapter;

  private boolean showLoadMore = false;

  /**
   * -1 means the page count is not known yet; 0 is also treated as unknown by the last-page
   * checks.
   */
  private int totalPage = -1;
  /**
   * -1 appends later pages at the end of the adapter data; any other value inserts them at that
   * index.
   */
  private int listAddPosition = -1;
  private boolean isLoadFromOnlineData = false;
  private boolean justOnePage = false;
  private boolean isSaveCache = true;
  private boolean isLoading = false;
  private boolean isRankingList;
  private Context context;
  private SkeletonScreen skeletonScreen;
  private GuideLoginView guideLoginView;
  private RxRefreshActionListener mRxRefreshActionListener;

  private Gson gson = new Gson();

  private int skeletonScreenLayout = -1;
  private boolean isSkeletonScreenShowing = true;
  /**
   * Central sink for every load result, whether from the host, setResponseHandlerData or the
   * end-of-pages short-circuit in loadRequestData. The host must call one of its methods after
   * each requestData, because isLoading is only cleared here through stopLoadAnimation, and
   * refreshWithClearData refuses to run while it is set.
   */
  protected ResponseCallBack responseCallBack = new ResponseCallBack() {
    @Override
    public void onSuccess(List data, int totalPage) {
      hideSkeletonScreen();
      stopLoadAnimation();
      // Marks that real data has arrived, so a cache read that finishes later is discarded in
      // fillDataWithCache.
      isLoadRealTimeData = true;
      XRecyclerViewWithLoadingEx.this.totalPage = totalPage;
      // Logged-out users of a ranking list see at most the first 10 rows.
      if (isRankingList && !UserManager.isLoggedIn() && data != null && data.size() > 10) {
        data = data.subList(0, 10);
      }
      // Example: currentPage 2 and totalPage 3 give nowPage 3, and 3 <= 3 marks this as the last
      // page, so further load-more is switched off. A totalPage of -1 or 0 never ends paging here.
      int nowPage = currentPage + 1;
      LogUtils.i("nowPage = " + nowPage + " totalPage = " + totalPage);
      if (totalPage <= nowPage && totalPage != -1 && totalPage != 0) { //最后一页
        LogUtils.i("******* Last page ******");
        materialRefreshLayout.setLoadMore(false);
        if (showLoadMore) {
          if (mAdapter instanceof AdapterWrap) {
            ((AdapterWrap) mAdapter).loadMoreEnd();
          } else if (mAdapter instanceof MultiAdapterWrap) {
            ((MultiAdapterWrap) mAdapter).loadMoreEnd();
          }
        }
      }
      if (data != null && data.size() > 0) {
        // Page 0 replaces everything, including rows that fillDataWithCache had added, and is the
        // only page written to the cache.
        if (currentPage == 0) {
          saveFirstPageToCache(data);
          isLoadFromOnlineData = true;
          mAdapter.getData().clear();
          mAdapter.replaceData(data);
          recyclerView.setVisibility(View.VISIBLE);
          // In single-page mode the refresh layout's load-more is turned off after the first page
          // as well as after later ones.
          if (justOnePage && materialRefreshLayout.isCanLoadMore()) {
            materialRefreshLayout.setLoadMore(false);
          }
        } else {
          if (listAddPosition == -1) {
            mAdapter.addData(data);
          } else {
            mAdapter.addData(listAddPosition, data);
          }

          if (dataChangeListener != null) {
            dataChangeListener.setDataChange();
          }

          if (justOnePage && materialRefreshLayout.isCanLoadMore()) {
            materialRefreshLayout.setLoadMore(false);
          }
        }

        //排名 滚动出现登录
        if (isRankingList) {
          if (!UserManager.isLoggedIn()) {
            if (guideLoginView == null) {
              guideLoginView = new GuideLoginView(context);
              guideLoginView.setTipsContent(ResUtils.getString2(R.string.see_whole_list));
            }
            // The guide footer is added only when the adapter has no footer yet, so repeated pages
            // do not stack copies of it.
            if (mAdapter.getFooterLayoutCount() < 1) {
              mAdapter.addFooterView(guideLoginView);
            }
            if (mAdapter instanceof AdapterWrap) {
              ((AdapterWrap) mAdapter).loadMoreEnd();
            } else if (mAdapter instanceof MultiAdapterWrap) {
              ((MultiAdapterWrap) mAdapter).loadMoreEnd();
            }
            materialRefreshLayout.setLoadMore(false);
          } else if (mAdapter.getFooterLayoutCount() >= 1) {
            if (guideLoginView != null) {
              mAdapter.removeFooterView(guideLoginView);
            }
          }
        }

        // The page counter only advances on a non-empty result, so an empty or failed response
        // keeps the same page for the next request.
        currentPage++;
        loadingView.setVisibility(GONE);

        if (onLoadSuccessListener != null) {
          onLoadSuccessListener.onSuccess(data);
        }

      } else {
        if (onLoadFailListener != null) {
          onLoadFailListener.onFail(true);
        }
        loadingView.loadFail(0);
        // An empty first page clears old rows and shows the empty state. The list itself is hidden
        // only when the adapter has no header views, so headers stay on screen.
        if (currentPage == 0) {
          if (mAdapter != null) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
          }
          if (resultZeroListener != null) {
            resultZeroListener.resultZero();
          }
          loadingView.setVisibility(VISIBLE);
          if ((mAdapter != null && mAdapter.getHeaderLayoutCount() == 0)
              || mAdapter == null) {
            recyclerView.setVisibility(View.INVISIBLE);
          }
        } else {
          // An empty later page means there is nothing more to fetch, so load-more is closed off.
          materialRefreshLayout.setLoadMore(false);
          if (showLoadMore) {
            if (mAdapter instanceof AdapterWrap) {
              ((AdapterWrap) mAdapter).loadMoreEnd();
            } else if (mAdapter instanceof MultiAdapterWrap) {
              ((MultiAdapterWrap) mAdapter).loadMoreEnd();
            }
          }
        }
      }
    }

    @Override
    public void onFail(Throwable e) {
      hideSkeletonScreen();
      e.printStackTrace();
      stopLoadAnimation();
      LogUtils.i("Load data fail");
      // Unlike the empty-result path, this path reports false to the fail listener so listeners
      // can tell an error from an empty result.
      loadingView.loadFail(1);
      if (onLoadFailListener != null) {
        onLoadFailListener.onFail(false);
      }
    }
  };


  private View.OnClickListener mReloadClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Error type 2 sends the user to login; any other error clears the rows and requests the
      // current page again.
      if (loadingView.getErrType() != 2) {
        //重新请求数据
        if (mAdapter != null) {
          mAdapter.getData().clear();
        }
        loadRequestData();
        loadingView.reload();
      } else {
        ActivityRouterHelper.openLastLoginDefault();
      }
    }
  };

  public XRecyclerViewWithLoadingEx(Context context) {
    this(context, null);
  }

  public XRecyclerViewWithLoadingEx(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public XRecyclerViewWithLoadingEx(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflates the layout directly into this RelativeLayout, so the found children are its
    // descendants.
    View convertView = LayoutInflater.from(context).inflate(R.layout.view_xrecyclerview, this);
    this.context = context;
    recyclerView = convertView.findViewById(R.id.view_list_loading_xlist);
    loadingView = convertView.findViewById(R.id.view_list_loading_view);
    mStatusParent = convertView.findViewById(R.id.layout_status_error_parent);
    mStatusImageView = convertView.findViewById(R.id.layout_status_image);
    mStatusTextView = convertView.findViewById(R.id.layout_status_text);
    materialRefreshLayout = convertView.findViewById(R.id.refresh);
    recyclerView.setLayoutManager(new WrapLinearLayoutManager(context));
    RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
    // Turning off change animations makes changed items rebind in place instead of cross-fading.
    if (itemAnimator != null) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    loadingView.setOnReloadListener(mReloadClickListener);
    // SwipeRefreshLayout initialization
    materialRefreshLayout
        .setColorSchemeColors(getResources().getColor(R.color.main_color_orange));

    // Pull-to-refresh always restarts from page 0 through refreshData.
    materialRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshData();
      }
    });
  }

  public void setOnScrollListener() {

  }

  public void showHeaderView() {
    recyclerView.setAdapter(null);
  }



  public int getCurrentPage() {
    return currentPage;
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public void initCurrentPage() {
    currentPage = 0;
  }

  public void setRequestDataListener(RequestDataListener requestDataListener) {
    this.requestDataListener = requestDataListener;
  }

  public void loadRequestData() {
    // When every known page has been received, no request is made. Instead an empty result is fed
    // to the callback, which ends load-more and reports true to the fail listener, since
    // currentPage is then nonzero.
    if (totalPage != -1 && currentPage == totalPage && totalPage != 0) {
      responseCallBack.onSuccess(null, totalPage);
      return;
    }

    // If the list is currently showing cached rows, a plain load would append page currentPage
    // after them, so the whole list is reloaded from page 0 instead.
    if (!isFillDataIsCache) {

      LogUtils.i("--- load data ---- isFillDataIsCache " + isFillDataIsCache + " currentPage = " +
          currentPage);
      if (requestDataListener != null) {
        requestDataListener.requestData(currentPage);
      }
      // Set after the request is issued; it is cleared again only by stopLoadAnimation from the
      // callback.
      isLoading = true;
    } else {
      LogUtils.i("---load error , refresh with clear data----");
      refreshWithClearData();
    }
  }



  public boolean isLoadFromOnlineData() {
    return isLoadFromOnlineData;
  }

  /**
   * Resets paging state before loading. When the adapter footer handles load-more, the refresh
   * layout's own load-more is disabled so the two do not both fire.
   */
  public void refreshData() {
    isFillDataIsCache = false;

    totalPage = -1;
    currentPage = 0;
    if (showLoadMore) {
      materialRefreshLayout.setLoadMore(false);
    } else {
      materialRefreshLayout.setLoadMore(true);
    }
    loadRequestData();
  }

  private DataChangeListener dataChangeListener;

  public interface DataChangeListener {

    void setDataChange();
  }

  public void setDataChangeListener(DataChangeListener dataChangeListener) {
    this.dataChangeListener = dataChangeListener;
  }

  private RequestDataListener requestDataListener;

  public interface RequestDataListener {

    void requestData(int currentPage);
  }

  public ResponseCallBack getResponseCallback() {
    return responseCallBack;
  }

  public interface ResponseCallBack {

    void onSuccess(List data, int totalPage);

    void onFail(Throwable throwable);
  }

  public void addHeaderView(View view) {
    if (mAdapter != null) {
      // A view that already has a parent is skipped; this also keeps the same header from being
      // added twice.
      if (view.getParent() == null) {
        mAdapter.addHeaderView(view);
        mAdapter.notifyDataSetChanged();
      }
    }
  }

  public void removeHeaderView(View view) {
    if (mAdapter != null) {
      mAdapter.removeHeaderView(view);
      mAdapter.notifyDataSetChanged();
    }
  }

  public int getHeaderViewCount() {
    return 0;
  }

  public boolean isSwipRefreshing() {
    return materialRefreshLayout.isRefreshing();
  }

  public SwipeRefreshLayoutWithRecycler getMaterialRefreshLayout() {
    return materialRefreshLayout;
  }

  public RecyclerView getRefreshView() {
    return recyclerView;
  }

  private ConstraintLayout mStatusParent;
  private ImageView mStatusImageView;
  private TextView mStatusTextView;

  public void setVisiable(int visiable) {
    if (mStatusParent != null) {
      mStatusParent.setVisibility(visiable);
    }
  }

  public void setStatusView(int resId, int imageResId) {
    if (null != mStatusTextView && null != mStatusImageView) {
      mStatusTextView.setText(ResUtils.getString2(resId));
      mStatusImageView.setImageDrawable(ResUtils.getDrawable2(imageResId));
    }
  }

  public void setLayoutManager(LinearLayoutManager layoutManager) {
    recyclerView.setLayoutManager(layoutManager);
  }

  public void setDivider(@DimenRes int height) {
    recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
        .colorResId(R.color.format_bar_divider).sizeResId(height).build());
  }

  public boolean isLoadRealTimeData() {
    return isLoadRealTimeData;
  }

  public void setLoadRealTimeData(boolean loadRealTimeData) {
    isLoadRealTimeData = loadRealTimeData;
  }

  private boolean isLoadRealTimeData = false;


  public void setProgressViewOffset(boolean scale, int start, int end) {
    materialRefreshLayout.setProgressViewOffset(scale, start, end);
  }

  public void setSelection(int position) {

  }

  public RecyclerView getXListView() {
    return recyclerView;
  }

  public void setShowLoadMore(boolean showLoadMore) {
    this.showLoadMore = showLoadMore;
  }

  public boolean isShowLoadMore() {
    return showLoadMore;
  }

  /**
   * True only when an adapter is set and it currently holds at least one row.
   */
  public boolean hasFillData() {
    if (mAdapter == null) {
      return false;
    }
    if (mAdapter.getData() == null) {
      return false;
    }
    return mAdapter.getData().size() > 0;
  }

  public void setIsSaveCache(boolean isSaveCache) {
    this.isSaveCache = isSaveCache;
  }

  public void setOnLoadSuccessListener(
      OnLoadSuccessListener onLoadSuccessListener) {
    this.onLoadSuccessListener = onLoadSuccessListener;
  }

  private OnLoadSuccessListener onLoadSuccessListener;

  public void setRankingList(boolean rankingList) {
    isRankingList = rankingList;
  }

  public void setOnLoadFailListener(
      OnLoadFailListener onLoadFailListener) {
    this.onLoadFailListener = onLoadFailListener;
  }

  private OnLoadFailListener onLoadFailListener;

  public void startRefresh() {
    if (!materialRefreshLayout.isRefreshing()) {
      materialRefreshLayout.setRefreshing(true);
    }
  }

  /**
   * Stops whichever load-more indicator is in use, matching the wiring chosen in setAdapter.
   */
  public void stopLoadAndRefreshAnimation() {
    materialRefreshLayout.setRefreshing(false);
    if (showLoadMore) {
      if (mAdapter instanceof AdapterWrap) {
        ((AdapterWrap) mAdapter).loadMoreComplete();
      } else if (mAdapter instanceof MultiAdapterWrap) {
        ((MultiAdapterWrap) mAdapter).loadMoreComplete();
      }
    } else {
      materialRefreshLayout.setLoading(false);
    }
  }

  public void addFooterView(View footerView) {
    if (mAdapter != null) {
      mAdapter.addFooterView(footerView);
    }
  }

  /**
   * Called from both callback paths; it re-enables pull-to-refresh and clears the busy flag that
   * guards refreshWithClearData.
   */
  private void stopLoadAnimation() {
    isLoading = false;
    materialRefreshLayout.setEnabled(true);
    stopLoadAndRefreshAnimation();
  }

  /**
   * Requires setAdapter to have been called first.
   */
  public List getData() {
    return mAdapter.getData();
  }

  public interface OnLoadSuccessListener {

    void onSuccess(List<Parcelable> data);
  }

  public boolean isLoading() {
    return isLoading;
  }

  /**
   * Ignored while a load is in flight, so repeated triggers do not issue overlapping page-0
   * requests.
   */
  public void refreshWithClearData() {
    LogUtils.d("refresh with clear data");
    if (!isLoading()) {
      isLoading = true;
      refreshWithClearData(false);
      materialRefreshLayout.setEnabled(true);
    } else {
      LogUtils.d("---- EX list is loading data, cancel this refresh request ----");
    }

  }

  /**
   * keepContent true leaves the current list and loading view as they are while page 0 is fetched.
   * Unlike the no-argument overload, this path does not check or set isLoading.
   */
  public void refreshWithClearData(boolean keepContent) {
    if (!keepContent) {
      recyclerView.setVisibility(VISIBLE);
      loadingView.setVisibility(GONE);
    }
    currentPage = 0;
    // Posted so the spinner is started from the view's message queue rather than during the
    // current call.
    materialRefreshLayout.post(new Runnable() {
      @Override
      public void run() {
        materialRefreshLayout.setRefreshing(true);
      }
    });

    requestDataListener.requestData(currentPage);

  }

  public void showLoadingView(boolean show) {
    // 8 and 0 are the values of View.GONE and View.VISIBLE.
    int visible = 8;
    if (show) {
      visible = 0;
    }
    loadingView.setVisibility(visible);
  }

  /**
   * With a skeleton layout set, the adapter is handed to the skeleton, which shows 5
   * non-shimmering placeholder rows of that layout. Otherwise the adapter is attached directly.
   * Call setSkeleton, setShowLoadMore and setRankingList before this, since they are read here.
   */
  public void setAdapter(BaseQuickAdapter adapter) {
    if (skeletonScreenLayout <= 0) {
      recyclerView.setAdapter(adapter);
    } else {
      skeletonScreen =
          Skeleton.bind(recyclerView).adapter(adapter).shimmer(false).frozen(true).count(5).load(skeletonScreenLayout)
              .show();
    }
    mAdapter = adapter;
    if (showLoadMore) {
      if (mAdapter instanceof AdapterWrap) {
        ((AdapterWrap) mAdapter).setOnLoadMoreListener(() -> {
          isFillDataIsCache = false;
          loadRequestData();
        });
        ((AdapterWrap) mAdapter).disableLoadMoreIfNotFullPage();
        ((AdapterWrap) mAdapter).setEnableLoadMore(true);
        ((AdapterWrap) mAdapter).setLoadMoreView(
            new CustomLoadMoreView(ResUtils.getString2(R.string.load_more_view_end)));
      } else if (mAdapter instanceof MultiAdapterWrap) {
        ((MultiAdapterWrap) mAdapter).setOnLoadMoreListener(() -> {
          isFillDataIsCache = false;
          loadRequestData();
        });
        ((MultiAdapterWrap) mAdapter).disableLoadMoreIfNotFullPage();
        ((MultiAdapterWrap) mAdapter).setEnableLoadMore(true);
        ((MultiAdapterWrap) mAdapter).setLoadMoreView(
            new CustomLoadMoreView(ResUtils.getString2(R.string.load_more_view_end)));
      }
    } else {
      // Without the adapter footer, the refresh layout's load listener triggers the next page
      // instead.
      materialRefreshLayout.setOnLoadListener(() -> {
        isFillDataIsCache = false;
        loadRequestData();
      });
    }
  }

  public void setCanLoadMore(boolean canLoadMore) {
    materialRefreshLayout.setCanLoadMore(canLoadMore);
  }


  public void setListAddPosition(int listAddPosition) {
    this.listAddPosition = listAddPosition;
  }

  public boolean isJustOnePage() {
    return justOnePage;
  }

  public void setJustOnePage(boolean justOnePage) {
    this.justOnePage = justOnePage;
  }

  /**
   * Returns null when there is no adapter or no rows; the cast to T is unchecked, so a wrong T
   * fails at the caller.
   */
  public <T> T getLastItem() {
    if (mAdapter == null) {
      return null;
    }
    List list = mAdapter.getData();
    if (list == null || list.size() == 0) {
      return null;
    }
    return (T) list.get(list.size() - 1);
  }


  public void setNoDataPromptText(int resourceID) {
    loadingView.setNoDataPromptText(resourceID);
  }

  public void setNoDataPromptText(String text) {
    loadingView.setNoDataPromptText(text);
  }

  public void rxRefreshData() {
    if (mRxRefreshActionListener != null) {
      mRxRefreshActionListener.refresh();
    }
  }

  interface RxRefreshActionListener {

    void refresh();
  }

  /**
   * Carries a page of rows plus the total page count, so results obtained elsewhere can be pushed
   * through setResponseHandlerData.
   */
  public static class FilledData {

    public FilledData(List list, int totalPage) {
      this.list = list;
      this.totalPage = totalPage;
    }

    public List list;
    public int totalPage;
  }

  /**
   * Feeds the data through the same success path as a network response, so paging, caching and
   * footers behave identically.
   */
  public void setResponseHandlerData(FilledData filledData) {
    if (filledData == null) {
      return;
    }
    final ResponseCallBack responseCallback = getResponseCallback();
    if (responseCallback == null) {
      return;
    }
    responseCallback.onSuccess(filledData.list, filledData.totalPage);
  }

  public void setLoadingViewCenter() {
    ((LayoutParams) loadingView.getLayoutParams()).addRule(CENTER_IN_PARENT);
  }

  private ResultZeroListener resultZeroListener;

  public void setResultZeroListener(ResultZeroListener resultZeroListener) {
    this.resultZeroListener = resultZeroListener;
  }

  public void setSkeleton(int skeletonScreenLayout) {
    this.skeletonScreenLayout = skeletonScreenLayout;
  }

  /**
   * isSkeletonScreenShowing starts true and is cleared here, so the skeleton is hidden only on the
   * first response that reaches this point.
   */
  private void hideSkeletonScreen() {
    if (isSkeletonScreenShowing && skeletonScreen != null) {
      isSkeletonScreenShowing = false;
      skeletonScreen.hide();
    }
  }

  public interface ResultZeroListener {

    void resultZero();
  }

  /**
   * True while the visible rows came from the cache rather than from a request; it changes how
   * loadRequestData behaves.
   */
  private boolean isFillDataIsCache = false;

  /**
   * Any exception raised while starting the cache read is logged instead of thrown.
   */
  public void fillDataWithCacheKey(final Type type) {
    try {
      fillDataWithCache(type);
    } catch (Exception ex) {
      LogUtils.e(ex.toString());
    }
  }

  public void setFillDataIsCache(boolean fillDataIsCache) {
    isFillDataIsCache = fillDataIsCache;
  }

  private String cacheKey = "";

  /**
   * The key combines the user id, or "NULL" when logged out, with postKey and caller. Example:
   * user 42 with "feed" and "home" gives "42feedhome", and a logged-out user gets "NULLfeedhome",
   * so each user's cache is kept apart. Cache reads and writes do nothing until this has been
   * called.
   */
  public String generateCacheKey(String postKey, String caller) {

    cacheKey = (UserManager.isLoggedIn() ? ("" + UserManager.getUserCopy().getUserId()) : "NULL")
        + postKey + caller;
    return cacheKey;
  }

  public boolean isFillDataIsCache() {
    return isFillDataIsCache;
  }

  public boolean hasFilledDataWithRequest() {
    return mAdapter != null && !isFillDataIsCache;
  }

  /**
   * Skipped when no key has been generated or caching is turned off with setIsSaveCache.
   */
  private void saveFirstPageToCache(List<Parcelable> data) {
    if (StringUtils.isBlank(cacheKey)) {
      return;
    }
    if (!isSaveCache) {
      return;
    }
    String json = gson.toJson(data);
    CacheSharePreference.putString(context, cacheKey, json);
  }

  /**
   * Reads and parses the cached JSON off the main thread, then adds the rows on the main thread.
   * Type must describe a List of the adapter's item class for Gson to rebuild the rows.
   */
  private void fillDataWithCache(final Type type) {
    if (mAdapter == null) {
      return;
    }
    if (StringUtils.isBlank(cacheKey)) {
      return;
    }
    new AsyncTask<Void, Void, List>() {

      @Override
      protected List doInBackground(Void... params) {
        String cache = CacheSharePreference.getString(context, cacheKey);
        LogUtils.i(cacheKey + "  =  " + cache);
        if (StringUtils.isBlank(cache)) {
          return null;
        }
        try {
          List result = gson.fromJson(cache, type);
          return result;
        } catch (Exception ex) {
          LogUtils.e(ex.toString());
        }
        return null;
      }

      @Override
      protected void onPostExecute(List data) {
        // If a real response already arrived, the cached rows are dropped so they do not get mixed
        // in with fresh data.
        if (isLoadRealTimeData) {
          return;
        }
        // The flag is set only when rows were actually restored; an empty or unreadable cache
        // leaves normal paging in place.
        XRecyclerViewWithLoadingEx.this.isFillDataIsCache = (data != null && data.size() > 0);
        if (XRecyclerViewWithLoadingEx.this.isFillDataIsCache) {
          mAdapter.addData(data);
          loadingView.setVisibility(GONE);
        }
      }
    }.execute();
  }

  public static class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
      super(context);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
      super(context, orientation, reverseLayout);
    }

    /**
     * Exceptions thrown during child layout are logged instead of crashing the app.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      try {
        super.onLayoutChildren(recycler, state);
      } catch (Exception e) {
        LogUtils.e("onLayoutChildren exception : " + e.toString());
        e.printStackTrace();
      }
    }
  }

  public interface OnLoadFailListener {

    /**
     * true when the response succeeded but held no rows (including the end-of-pages
     * short-circuit), false when the request failed.
     */
    void onFail(boolean isDataResultIsZero);
  }
}
