/*
 * Pages list data into a ListView inside a swipe layout, with a LoadingView for empty and error
 * states. A pull-to-refresh or load-more gesture calls RequestDataListener.requestData with the
 * zero-based currentPage, and the result comes back as a Message to mHandler, which getHandler()
 * exposes. A what-0 reply carries a Parcelable list and a total page count in its Bundle: page 0
 * replaces the list and is saved as JSON under cacheKey, while later pages are appended.
 * fillDataWithCache can show that cached first page earlier, unless live data has already arrived.
 * currentPage, totalPage, isLoading and isFillDataIsCache are shared by the gesture callbacks, the
 * handler and the public methods.
 */
package com.solvator.followme.widget;

import com.solvator.basiclib.widget.swiperefresh.SwipeRefreshLayoutEx;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.fragment.FragmentHandler;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Type;
import java.util.List;

public class XListWithLoadingEx extends RelativeLayout {
	
	/**
	 * Every message first clears isLoading and stops both spinners, so a failure reply also ends
	 * the gesture. Code 0 is a data reply, 1 a load failure, 4098 means no more data, and 3 shows
	 * error type 2 with a second prompt.
	 */
	protected FragmentHandler mHandler = new FragmentHandler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isLoading = false;
			stopLoadAndRefreshAnimation();
			switch (msg.what) {
			case 0:
				isLoadRealTimeData = true;
				Bundle bundle = msg.getData();
				List<Parcelable> arrayList = bundle.getParcelableArrayList("CONTENT_PARAMETER");
				// 获取总页码
				totalPage = bundle.getInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
				// True only when the server reported exactly one page; -1 means the count is
				// unknown, so load-more stays possible.
				justOnePage = -1 != totalPage && 1 == totalPage;
				int currentPage_ = currentPage;
				LogUtils.i("nowPage = " + (currentPage_+1) + " totalPage = " + totalPage);
				// currentPage is zero-based, so currentPage_+1 is the page just received. For
				// example, totalPage 3 and currentPage 2 give 3 <= 3, so load-more is turned off.
				if (-1 != totalPage && totalPage <= (currentPage_+1)) {
					LogUtils.i("******* Last page ******");
					mXList.getFooterViewsCount();
					materialRefreshLayout.setLoadMore(false);
				}
				if (null != arrayList && !arrayList.isEmpty()) {
					// This is the first-page path. refreshData nulls mAdapter, so after a refresh
					// the reply replaces the list even if currentPage was changed elsewhere.
					if (mListData == null || mAdapter == null || currentPage == 0) {
						mListData = arrayList;
						saveFirstPageToCache(arrayList);
						isLoadFromOnlineData = true;
						// A CommonAdapter is reused by swapping its items. Otherwise
						// addAdapterListener is handed mXList and the data to build the adapter.
						if (mAdapter != null && (mAdapter instanceof CommonAdapter)) {
							((CommonAdapter)mAdapter).setItems(mListData);
							mAdapter.notifyDataSetChanged();
						} else if (addAdapterListener != null) {
							addAdapterListener.addAdapter(mXList, mListData);
						}
						mXList.setVisibility(View.VISIBLE);
						// When totalPage is -1, justOnePage is false and load-more is enabled
						// here, even though the last-page check above was skipped.
						if (justOnePage) {
							materialRefreshLayout.setLoadMore(false);
							
						} else {
							materialRefreshLayout.setLoadMore(true);
						}
					} else {
						
						// With -1 the page goes at the end. Any other value is an insert index,
						// for example 0 puts new items before the existing ones.
						if (listAddPosition == -1) {
							mListData.addAll(arrayList);
						} else {
							mListData.addAll(listAddPosition, arrayList);
						}
						
						mAdapter.notifyDataSetChanged();
						if (dataChangeListener != null) {
							dataChangeListener.setDataChange();
						}
					}
					// The page counter advances only on a non-empty reply, so a failed or empty
					// page is requested again with the same number.
					currentPage++;
					mLoadingView.setVisibility(View.GONE);
				} else {
					// For a null or empty list on page 0, old rows are cleared and the error view
					// replaces the list. INVISIBLE keeps the list's space in the layout. On later
					// pages load-more is simply switched off.
					mLoadingView.loadFail(0);
					if (currentPage == 0) {
						if (null != mListData && null != mAdapter) {
							mListData.clear();
							mAdapter.notifyDataSetChanged();
						}
						mLoadingView.setVisibility(View.VISIBLE);
						mXList.setVisibility(View.INVISIBLE);
						
					} else {
						mXList.getFooterViewsCount();
						materialRefreshLayout.setLoadMore(false);
					}
				}
				break;
			case 1:
				LogUtils.i("Load data fail");
				mLoadingView.loadFail(1);
				break;
			case 4098: // 数据加载完毕,没有更多
				mLoadingView.loadFail(0);
				break;
			case 3:
				mLoadingView.loadFail(2);
				mLoadingView.setSecondPrompt(R.string.now_load);
				break;
			}
		}
	};
	public static final int DATA_IS_NULL = 4097;
	/**
	 * Same value as the 4098 case handled in mHandler.
	 */
	public static final int DATA_IS_COMPLETE = 4098;
	private static final int SHOW_FOOTER_LOAD_COMPLETE_NEED_DATA_SIZE = 10;
	protected int currentPage = 0;
	boolean isLoading = false;
	int totalPage = -1; // 默认为-1 表示还没获取到
	/**
	 * Insert index for appended pages; -1 means append at the end.
	 */
	int listAddPosition = -1;
	Context mContext;
	boolean isLoadFromOnlineData = false;
	boolean justOnePage = false;
	
	public interface RequestDataListener {
		public void requestData(int currentPage);
	}
	
	public interface AddAdapterListener {
		public void addAdapter(ListView listView, List data);
	}
	
	public interface DataChangeListener {
		public void setDataChange();
	}
	
	DataChangeListener dataChangeListener; 
	
	AddAdapterListener addAdapterListener;
	
	protected BaseAdapter mAdapter;
	
	ListView mXList;

	LoadingView mLoadingView;
	
	protected SwipeRefreshLayoutEx materialRefreshLayout;
	
	List<Parcelable> mListData;
	
	private View loadCompleteFooterView;
	
	public XListWithLoadingEx(Context context) {
		this(context, null);
	}

	public XListWithLoadingEx(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XListWithLoadingEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as the root attaches the layout to this view, so the three children
		// are found inside it.
		View view = inflater.inflate(R.layout.view_chat_listview, this);
		mXList = (ListView) view.findViewById(R.id.view_list_loading_xlist);
		mLoadingView = (LoadingView) view.findViewById(R.id.view_list_loading_view);
		materialRefreshLayout= (SwipeRefreshLayoutEx) view.findViewById(R.id.refresh);
		mLoadingView.setOnReloadListener(mReloadClickListener);
		materialRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color_orange));
		// The first attribute of the styleable gives the divider height in pixels, with 0 when it
		// is absent.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.micro_blog_listWithLoadingEx, defStyle, 0);
		float divider = a.getDimensionPixelSize(0, 0);
		a.recycle();
		setDivider(divider);
		materialRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing the flag makes loadRequestData ask the listener for data instead of
				// falling back to refreshWithClearData.
				isFillDataIsCache = false;
				refreshData();
			}
		});
		materialRefreshLayout.setOnLoadListener(new SwipeRefreshLayoutEx.OnLoadListener() {
			
			@Override
			public void onLoad() {
				LogUtils.i("--加载更多");
				isFillDataIsCache = false;
				loadRequestData();
			}
		});
	}

	boolean isFillDataIsCache = false;
	/**
	 * Does nothing unless addAdapterListener is set and generateCacheKey has produced a key. The
	 * JSON is read and parsed off the main thread, and a parse error yields null. currentPage is
	 * left unchanged, so the next request still starts from the server's first page.
	 */
	public void fillDataWithCache(final Type typeToken) {
		LogUtils.i("cacheKey = " + cacheKey);
		if (addAdapterListener!= null) {
			LogUtils.i("addAdapterListener = " + addAdapterListener);
			if (!StringUtils.isBlank(cacheKey)) {
				new AsyncTask<Void, Void, Object >() {

					@Override
					protected Object doInBackground(Void... params) {
						String firstPageStr = CacheSharePreference.getValue2(mContext, cacheKey);
						LogUtils.i(cacheKey + "  =  " + firstPageStr);
						if (StringUtils.isBlank(firstPageStr)) {
							return null;
						} else {
							try {
								List cachelList = new Gson().fromJson(firstPageStr, typeToken);
								return cachelList;
							} catch (Exception e) {
								LogUtils.e(e.toString());
								return null;
							}
						}
					}

					@Override
					protected void onPostExecute(Object result) {
						// If a live reply has already set this flag, the cached list is dropped so
						// it never overwrites fresh data.
						if (isLoadRealTimeData) {
							return;
						}
						List cacheList = (List) result;
						// Set only when a non-empty cached list is actually shown.
						isFillDataIsCache = cacheList != null && cacheList.size() > 0;
						if (isFillDataIsCache) {
							LogUtils.i("====== list " + cacheList.size());
							addAdapterListener.addAdapter(getXListView(), cacheList);
							mLoadingView.setVisibility(View.GONE); 
						}
					}
					
				}.execute();
			}
			//不修改currentPage
		}
	}
	
	/**
	 * Same as fillDataWithCache, but any exception thrown while starting the task is logged
	 * instead of being raised.
	 */
	public void fillDataWithCacheKey(Type typeToken) {
		try {
			fillDataWithCache(typeToken);
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
	}
	
	String cacheKey = "";
	public String generateCacheKey(String type, String prefix) {
		 // The key is the user id or "NULL", then type, then prefix. For example, user 42 with
		 // "feed" and "hot" gives "42feedhot", so each user keeps a separate cache.
		 String userId = FollowMeApplication.isLoggedIn() ? FollowMeApplication.currentUser.getId() + "" : "NULL";
		 cacheKey = userId + type + prefix;
		 return cacheKey;
	}
	
	public int getCurrentPage() {
		return currentPage;
	}

	@Override
	public Handler getHandler() {
		return mHandler;
	}
	
	public int getHeaderViewCount() {
		return mXList.getHeaderViewsCount();
	}

	public Object getLastItem() {
		Object result = null;
		if (null != mListData && 0 != mListData.size()) {
			result = mListData.get(mListData.size()-1);
		}
		return result;
	}

	public List  getList() {
		return mListData;
	}

	public SwipeRefreshLayoutEx getMaterialRefreshLayout() {
		return materialRefreshLayout;
	}

	public ListView getXListView() {
		return mXList;
	}
	

	/**
	 * True once an adapter exists and the visible rows did not come from the cache.
	 */
	public boolean hasFilledDataWithRequest() {
		return mAdapter != null && !isFillDataIsCache; 
	}

	public void initCurrentPage() {
		currentPage = 0;
	}
	
	public boolean isFillDataIsCache() {
		return isFillDataIsCache;
	}

	public boolean isJustOnePage() {
		return justOnePage;
	}

	public boolean isLoadFromOnlineData() {
		return isLoadFromOnlineData;
	}

	boolean isLoadRealTimeData = false;
	public boolean isLoadRealTimeData() {
		return isLoadRealTimeData;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void loadRequestData() {
		LogUtils.i("total page = " + totalPage + " current page = " + currentPage);
		// When every known page has loaded, an empty what-0 message is sent. Message.getData()
		// then gives an empty Bundle, so the list is null and totalPage is reset to -1. With
		// currentPage above 0 the handler only shows error type 0 and turns load-more off.
		if (-1 != totalPage && currentPage == totalPage && 0 != totalPage) {
			mHandler.sendEmptyMessage(0);
		} else {
			// While cached rows are shown, loading more would append live pages to cache data, so
			// a full reload from page 0 is done instead.
			if (!isFillDataIsCache) {
				LogUtils.i("--- load data ---- isFillDataIsCache " + isFillDataIsCache + " currentPage = " + currentPage);
				requestDataListener.requestData(currentPage);
				isLoading = true;
			} else {
				LogUtils.i("---load error , refresh with clear data----");
				refreshWithClearData();
			}
		}
	}

 
	@Deprecated 
	public void refresh() {
	}

	public void refreshAndLoadMoreComplete(){
		materialRefreshLayout.setRefreshing(false);
		materialRefreshLayout.setLoading(false);
	}
	
	/**
	 * Resets the paging state and drops the adapter so the next reply is treated as a first page.
	 * A failed footer removal is ignored.
	 */
	final void refreshData() {
		totalPage = -1;
		currentPage = 0;
		mAdapter = null;
		loadRequestData();
		materialRefreshLayout.setLoadMore(true);
		if (null != loadCompleteFooterView) {
			try {
				mXList.removeFooterView(loadCompleteFooterView);
			} catch (Exception e) {
			}
		}
	}

	final void stopLoadAndRefreshAnimation() {
		materialRefreshLayout.setRefreshing(false);
		materialRefreshLayout.setLoading(false);
	}

	public void refreshWithClearData() {
		LogUtils.i("refresh with clear data");
		// isLoading blocks a second concurrent reload; mHandler clears it when any reply arrives.
		if (!isLoading()) {
			isLoading = true;
			refreshWithClearData(false);
		} else {
			LogUtils.i("---- EX list is loading data, cancel this refresh request ----");
		}
	}

	public void refreshWithClearData(boolean ignoreLoadView) {
		if (!ignoreLoadView) {
			mXList.setVisibility(View.VISIBLE);
			mLoadingView.setVisibility(View.GONE);
		}
		currentPage = 0;
		// Turning on the spinner is posted to the refresh layout's queue rather than done inline.
		materialRefreshLayout.post(new Runnable() {

			@Override
			public void run() {
				materialRefreshLayout.setRefreshing(true);
			}
		});
		// Unlike loadRequestData, this skips the totalPage and cache checks and always asks for
		// page 0.
		requestDataListener.requestData(currentPage);
	}

	public void removeLoadCompleteFooter() {
		if (null != loadCompleteFooterView) {
			try {
				mXList.removeFooterView(loadCompleteFooterView);
			} catch (Exception e) {
				LogUtils.e(e.toString());
			}
		}
	}
	
	public void setAddAdapterListener(AddAdapterListener addAdapterListener) {
		this.addAdapterListener = addAdapterListener;
	}
	
	public void addHeaderView(View view) {
		mXList.addHeaderView(view);
	}

	public void setAdapter(BaseAdapter adapter) {
		mXList.setAdapter(adapter);
		mAdapter = adapter;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setDataChangeListener(DataChangeListener dataChangeListener) {
		this.dataChangeListener = dataChangeListener;
	}
	
	/**
	 * A positive divider adds an empty header and footer so that dividers also appear above the
	 * first and below the last item.
	 */
	public void setDivider(float divider) {
		mXList.setDividerHeight((int) divider);
		if (divider > 0) {
			View view = new View(mContext);
			view.setMinimumHeight(0);
			mXList.addHeaderView(view);
			mXList.addFooterView(new View(mContext));
		}
	}

	public void setFillDataIsCache(boolean isFillDataIsCache) {
		this.isFillDataIsCache = isFillDataIsCache;
	}

	public void setJustOnePage(boolean justOnePage) {
		this.justOnePage = justOnePage;
	}

	public void setListAddPosition(int position) {
		listAddPosition = position;
	}

	public void setLoadMore(boolean loadMore) {
		materialRefreshLayout.setLoadMore(loadMore);
	}
	
	public void setLoadRealTimeData(boolean isLoadRealTimeData) {
		this.isLoadRealTimeData = isLoadRealTimeData;
	}
	
	
	/**
	 * Only the first page is saved, as Gson JSON under cacheKey. Nothing is saved while the key is
	 * blank.
	 */
	final void saveFirstPageToCache(List<Parcelable> listData) {
		if (!StringUtils.isBlank(cacheKey)) {
			String jsonStr = new Gson().toJson(listData);
			CacheSharePreference.putValue(mContext, cacheKey, jsonStr);
		}
	}
	
	private View.OnClickListener mReloadClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Error type 2 closes the app's activities instead of retrying.
			if (mLoadingView.getErrType() != 2) {
				loadRequestData();
				mLoadingView.reload();
			} else {
				FollowMeApplication.getInstance().closeActivities();
			}
		}
	};
	
	public void setLoadingViewCenter() {
		LayoutParams lp = (LayoutParams) mLoadingView.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
	}
	
	public void setMode(PullToRefreshBase.Mode mode) {
	}
	
	public void setNoDataPromptText(int noDataPrompt) {
		mLoadingView.setNoDataPromptText(noDataPrompt);
	}
	
	public void setNoDataPromptText(String noDataPrompt) {
		mLoadingView.setNoDataPromptText(noDataPrompt);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mXList.setOnItemClickListener(listener);
	}
	
	public void setRefresh(boolean state) {
	}
	
	public void setRequestDataListener(RequestDataListener requestDataListener) {
		this.requestDataListener = requestDataListener;
	}
	
	public void setSelection(int position) {
		mXList.setSelection(position);
	}
	
	public void showHeaderView() {
		// Detaches the adapter from the ListView only; mAdapter still refers to it.
		mXList.setAdapter(null);
	}
	
	public void showLoadingView(boolean show) {
		int visibility = show ? View.VISIBLE : View.GONE;
		mLoadingView.setVisibility(visibility);
	}
	
	public void showXListView() {
		mLoadingView.setVisibility(View.GONE);
		mXList.setVisibility(View.VISIBLE);
	}

	/**
	 * Must be set before any refresh or load gesture, because requestData is called on it without
	 * a null check.
	 */
	private RequestDataListener requestDataListener;
}
