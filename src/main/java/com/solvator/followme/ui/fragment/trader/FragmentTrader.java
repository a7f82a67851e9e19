/*
 * Shows a switchable list of traders, trade activity or investor rankings, plus a promotion
 * banner, inside a paging list widget. loadCategory picks one of four categories, swaps the
 * widget's request and adapter listeners, fills from a per-category cache key, then posts a
 * refresh 100 ms later. The request listeners build paged service requests, and the adapter
 * listeners wrap each returned page in the matching adapter. Trader responses also deliver
 * followed trader IDs through serviceHandler, and a local broadcast receiver keeps that ID list
 * current. Views and most listeners exist only after onCreateView, so the public load methods must
 * be called after it.
 */
package com.solvator.followme.ui.fragment.trader;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.InvestorService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.constants.StaticData;
import com.solvator.followme.data.shareprefernce.TraderPreference;
import com.solvator.followme.httpprotocol.request.CommonPagingDataType;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.investor.InvestorRankingListDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTradeDynamicsDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderReturnListV2DataType;
import com.solvator.followme.httpprotocol.request.trader.TraderDataTypeNew;
import com.solvator.followme.httpprotocol.response.CommonListResponse2;
import com.solvator.followme.model.investor.InvestorModel;
import com.solvator.followme.model.promotion.PromotionModel;
import com.solvator.followme.model.trader.TradeDynamicModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.ui.activities.investor.SearchInvestorActivity;
import com.solvator.followme.ui.activities.search.trader.TraderSearchOldActivity;
import com.solvator.followme.ui.adapter.trader.InvestorRankingAdapter;
import com.solvator.followme.ui.adapter.trader.TradeDynamicAdapter;
import com.solvator.followme.ui.adapter.trader.TraderMsgAdapter;
import com.solvator.followme.ui.adapter.trader.TraderMsgSimpleAdapter;
import com.solvator.followme.ui.animation.image.ImageReversalAnimation;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.PromotionScrollView;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.solvator.followme.widget.popupwindows.ChangeBgTextView;
import com.solvator.followme.widget.popupwindows.TraderSelectorPopupWindow;
import com.google.gson.reflect.TypeToken;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.lang.reflect.Type;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentTrader extends BaseFragment implements AdapterView.OnItemClickListener {
	public static final String TAG = FragmentTrader.class.getSimpleName();

	/**
	 * Set by the first visible call to setUserVisibleHint that finds the view created and the list
	 * idle, so the category 0 load and the promotion request run once per fragment instance.
	 */
	private boolean hasLoaded = false;

	XListWithLoadingEx xListWithLoading;
	BaseAdapter adapter;
	/**
	 * Last list handed to traderAdapterListener; kept so that the style toggle in
	 * promotionClickListener can rebuild the adapter without a new request.
	 */
	List<TraderModel> traderList;
	/**
	 * Followed trader IDs, taken from the first trader response only (serviceHandler fills it
	 * while it is null) and then edited in place by followStatusReceiver; it is passed to every
	 * trader adapter.
	 */
	List<Integer> followedTraderIds;

	HeaderView headerView;

	TraderSelectorPopupWindow traderSelectorPopupWindow;

	private LinearLayout titleMainLayout;
	private ImageView switchImage;

	private TextView titleCategory;
	ImageView areaImage;
	private LinearLayout searchLayout;

	/**
	 * 活动App
	 */
	private RelativeLayout activityContainer;

	LinearLayout promotionContainer;
	ImageView closeButton;
	PromotionScrollView promotionScrollView;
	LinearLayout showPromotionButton;

	private FollowMeService followMeService;

	/**
	 * Every request is tagged with TAG, so cancelAll(TAG) in loadCategory drops pending requests
	 * of the previous category before any of their responses are delivered.
	 */
	RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();

	/**
	 * Sent as the time range of trader requests, and it also picks the adapter constructor: 4 for
	 * category 0, and 0 for category 3, which uses the constructors with a trailing false.
	 * Categories 1 and 2 leave it unchanged.
	 */
	int currentType = 4;
	/**
	 * Category numbers: 0 trader list, 1 trade activity, 2 investor ranking, 3 new traders.
	 * searchClickListener reads this value to pick the search screen.
	 */
	int currentCategory = 0;

	/**
	 * Cleared by disableSearch; the search intent is still built, but startActivity is skipped.
	 */
	boolean searchEnabled = true;

	private boolean autoLoad = true;
	/**
	 * Read only in onCreateView, so disableInitialLoad must run before the view is created to skip
	 * the cached first fill.
	 */
	private boolean initialLoadEnabled = true;
	private boolean enabled = true;

	public FragmentTrader() {
	}

	public FragmentTrader(byte audioQuality) {
		this.autoLoad = false;
	}

	/**
	 * 设置活动App可见性
	 * 
	 * @param visibility
	 */
	private void setActivityVisibility(int visibility) {
		activityContainer.setVisibility(visibility);
	}

	/**
	 * Pending requests are cancelled and paging is reset before the switch. The cache key is built
	 * from TAG and the category number, so category 2 uses a key from TAG and "2" and each
	 * category restores its own cached page before the refresh that is posted 100 ms later. A
	 * value outside 0 to 3 only hides search and the promotion bar and keeps the trader list
	 * title.
	 */
	final void loadCategory(int category) {
		requestQueue.cancelAll(TAG);

		xListWithLoading.refreshAndLoadMoreComplete();
		xListWithLoading.initCurrentPage();

		if (null != traderSelectorPopupWindow && traderSelectorPopupWindow.isShowing()) {
			traderSelectorPopupWindow.dismiss();
		}

		currentCategory = category;
		xListWithLoading.generateCacheKey(TAG, String.valueOf(category));

		Type type;
		int titleResource = R.string.trader_list;

		// Search and the promotion bar are hidden first and shown again only by the branches that
		// use them: category 1 keeps both hidden, and category 2 shows search but not the
		// promotion bar.
		searchLayout.setVisibility(View.INVISIBLE);
		promotionContainer.setVisibility(View.INVISIBLE);
		if (category == 0) {
			currentType = 4;

			searchLayout.setVisibility(View.VISIBLE);

			xListWithLoading.setNoDataPromptText(R.string.no_trader);
			promotionContainer.setVisibility(View.VISIBLE);
			// Restores the trader listeners, which category 1, category 2 and the public load
			// methods replace.
			bindListListeners();
			type = new TypeToken<List<TraderModel>>() {
			}.getType();
			xListWithLoading.fillDataWithCacheKey(type);
		} else if (category == 3) {
			currentType = 0;

			searchLayout.setVisibility(View.VISIBLE);

			xListWithLoading.setNoDataPromptText(R.string.no_new_trader);
			titleResource = R.string.new_trader;
			promotionContainer.setVisibility(View.VISIBLE);
			bindListListeners();

			type = new TypeToken<List<TraderModel>>() {
			}.getType();
			xListWithLoading.fillDataWithCacheKey(type);
		} else if (category == 1) {

			titleResource = R.string.trader_dynamic;
			// Paging now sends request type 68, and each page is shown through
			// TradeDynamicAdapter.
			xListWithLoading.setAddAdapterListener(dynamicAdapterListener);
			xListWithLoading.setRequestDataListener(dynamicRequestListener);
			xListWithLoading.setOnItemClickListener(this);
			xListWithLoading.setNoDataPromptText(R.string.no_trader_dynamic);

			type = new TypeToken<List<TradeDynamicModel>>() {
			}.getType();
			xListWithLoading.fillDataWithCacheKey(type);
		} else if (category == 2) {

			searchLayout.setVisibility(View.VISIBLE);

			titleResource = R.string.investor_list;
			// Paging now sends request type 69, and each page is shown through
			// InvestorRankingAdapter.
			xListWithLoading.setAddAdapterListener(investorAdapterListener);
			xListWithLoading.setRequestDataListener(investorRequestListener);
			xListWithLoading.setOnItemClickListener(this);
			xListWithLoading.setNoDataPromptText(R.string.no_investor_list);

			type = new TypeToken<List<InvestorModel>>() {
			}.getType();
			xListWithLoading.fillDataWithCacheKey(type);
		}

		// titleResource starts as the trader list title, which category 0 and any unknown category
		// keep.
		titleCategory.setText(titleResource);

		// 此处进行延时请求
		Bundle bundle = new Bundle();
		bundle.putInt("CONTENT_PARAMETER", category);

		Message delayedRefreshMsg = new Message();
		delayedRefreshMsg.setData(bundle);

		// The refresh is posted instead of run inline, so it follows the cached fill on a later
		// turn of the handler's looper; delayedRefreshHandler does not read the bundle and reloads
		// through whichever listeners are bound by then.
		delayedRefreshHandler.sendMessageDelayed(delayedRefreshMsg, 100);
	}

	/**
	 * Receives the promotion list as message 0 and shows it in two steps. Only the first three
	 * entries are checked, and ended ones are dropped: five entries where the first has ended
	 * leave entries two and three. If any remain, the container is shown and message 9999 is
	 * posted 500 ms later to pass them to promotionScrollView; the list is a field so that it
	 * lasts between the two messages.
	 */
	private Handler requestHandler = new BaseHandler() {
		@SuppressWarnings("hiding")
		List<PromotionModel> promotionModels = null;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:

				Bundle bundle = msg.getData();
				List<PromotionModel> activityList = bundle.getParcelableArrayList("CONTENT_PARAMETER");

				int dataCount = 0;

				// A null or empty list leaves dataCount at 0, so nothing is shown and the
				// container stays hidden as setUserVisibleHint left it.
				if (activityList != null && activityList.size() > 0) {
					// 如果活动长度>3,只截取前面三个活动
					if (activityList.size() > 3) {
						dataCount = 3;
					} else {
						dataCount = activityList.size();
					}
				}

				// 如果有活动，设置活动可见性显示活动
				if (dataCount > 0) {
					// 从3个活动中留下未结束的活动
					promotionModels = new ArrayList<>();
					for (int i = 0; i < dataCount; i++) {
						// PromotionModel活动未结束,加入集合
						if (!activityList.get(i).isEnd()) {
							promotionModels.add(activityList.get(i));
						}
					}
					if (promotionModels.size() > 0) {
						// 设置活动可见性为显示
						setActivityVisibility(View.VISIBLE);
						// 此处进行延时请求
						sendEmptyMessageDelayed(9999, 500);
					}
				}
				break;
			case 9999:
				if (promotionModels != null && promotionModels.size() > 0) {
					promotionScrollView.showData(promotionModels);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Shared by three views. The close button hides the activity container and shows a button that
	 * restores it. The promotion bar toggles the saved list style, updates the switch icon and
	 * rebuilds the trader adapter from the kept traderList and followedTraderIds, without a new
	 * request.
	 */
	private View.OnClickListener promotionClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view == closeButton) {
				setActivityVisibility(View.GONE);
				showPromotionButton.setVisibility(View.VISIBLE);
			} else if (view == promotionContainer) {
				TraderPreference.toggleTraderListStyle(getActivity());
				updateSwitchIcon();
				int traderListStyle = TraderPreference.getTraderListStyle(getActivity());
				// Same constructor choice as in traderAdapterListener; the two places must change
				// together.
				if (currentType == 0) {
					if (traderListStyle == 1) {
						adapter = new TraderMsgAdapter(getActivity(), traderList, followedTraderIds, false);
					} else {
						adapter = new TraderMsgSimpleAdapter(getActivity(), traderList, followedTraderIds, false);
					}
				} else {
					if (traderListStyle == 1) {
						adapter = new TraderMsgAdapter(getActivity(), traderList, followedTraderIds);
					} else {
						adapter = new TraderMsgSimpleAdapter(getActivity(), traderList, followedTraderIds);
					}
				}
				xListWithLoading.setAdapter(adapter);
			} else if (view == showPromotionButton) {
				setActivityVisibility(View.VISIBLE);
				showPromotionButton.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Category 3 opens the same trader search as category 0, with a true CONTENT_PARAMETER extra;
	 * category 2 opens the investor search.
	 */
	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			if (currentCategory == 0) {
				intent.setClass(getActivity(), TraderSearchOldActivity.class);
			} else if (currentCategory == 3) {
				intent.putExtra("CONTENT_PARAMETER", true);
				intent.setClass(getActivity(), TraderSearchOldActivity.class);
			} else if (currentCategory == 2) {
				intent.setClass(getActivity(), SearchInvestorActivity.class);
			}

			if (searchEnabled) {
				startActivity(intent);
			}
		}
	};

	/**
	 * Turns the title arrow back; tabClickListener turned it forward when the popup was opened.
	 */
	private PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			ImageReversalAnimation.flipBackward(areaImage);
		}
	};

	/**
	 * Runs 100 ms after each loadCategory call; refreshWithClearData(false) reloads through
	 * whichever request listener is bound at that moment.
	 */
	private Handler delayedRefreshHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			xListWithLoading.refreshWithClearData(false);
		}
	};

	/**
	 * Handles the title and the popup's tabs, since the popup gets this listener through its
	 * constructor. A view that is not a ChangeBgTextView throws at the cast; the exception is
	 * caught, so the highlight is skipped and the switch below still runs.
	 */
	private View.OnClickListener tabClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				ChangeBgTextView changeBgTextView = (ChangeBgTextView) v;
				changeBgTextView.setBg();
				traderSelectorPopupWindow.resetBackground();
				((ChangeBgTextView) v).setBg();
			} catch (Exception e) {

			}
			switch (v.getId()) {
			case R.id.title_main:// 区域选择-界面弹出
				if (!traderSelectorPopupWindow.isShowing()) {
					// frame.top is the status bar height; the popup is placed that far down plus
					// 54 dp converted to pixels by dip2px.
					Rect frame = new Rect();
					getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					int statusBarHeight = frame.top;
					traderSelectorPopupWindow.showAtLocation(headerView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
							statusBarHeight + DisplayUtils.dip2px(getActivity(), 54));
				}
				// Turns the arrow even when the popup was already showing; popupDismissListener
				// turns it back on dismiss.
				ImageReversalAnimation.flipForward(areaImage);
				break;

			case R.id.new_trader:
				loadCategory(3);
				break;
			case R.id.trader_list:
				loadCategory(0);
				break;
			case R.id.trader_dynamic:// 实时动态
				loadCategory(1);
				break;
			case R.id.investor_list:// 投资者排行
				loadCategory(2);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * A tap on the header moves the list back to its first row.
	 */
	private View.OnClickListener scrollToTopListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				xListWithLoading.setSelection(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private XListWithLoadingEx.AddAdapterListener investorAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
		public void addAdapter(ListView listView, List data) {
			adapter = new InvestorRankingAdapter(getActivity(), data);
			xListWithLoading.setAdapter(adapter);
		}
	};

	/**
	 * Builds a type 69 ranking request with 15 rows per page. The page index is the widget's page
	 * counter plus one, while the trader request sends the counter unchanged.
	 */
	private XListWithLoadingEx.RequestDataListener investorRequestListener = new XListWithLoadingEx.RequestDataListener() {

		public void requestData(int currentPage) {
			InvestorService investorService = new InvestorService();
			CommonPagingDataType requestData = new CommonPagingDataType();
			CommonPagingDataType.CommonPagingData commonPagingData = new CommonPagingDataType.CommonPagingData();
			requestData.setRequestData(commonPagingData);

			requestData.setRequestType(69);
			commonPagingData.setPageIndex(xListWithLoading.getCurrentPage() + 1);
			commonPagingData.setPageSize(15);
			investorService.requestInvestorRanking(getActivity(), requestQueue, xListWithLoading.getHandler(),
					requestData, TAG);
		}
	};

	/**
	 * Assigned in onCreateView and null until then, so bindListListeners and loadTraderReturns
	 * depend on onCreateView having run.
	 */
	private XListWithLoadingEx.AddAdapterListener traderAdapterListener;

	/**
	 * Sends currentType as the time range, an empty sort field, and the user ID only when a user
	 * is logged in. serviceHandler is passed as an extra handler so that the followed IDs in the
	 * response reach followedTraderIds.
	 */
	private XListWithLoadingEx.RequestDataListener traderRequestListener = new XListWithLoadingEx.RequestDataListener() {
		public void requestData(int currentPage) {
			TraderService service = new TraderService();
			TraderDataTypeNew requestData = new TraderDataTypeNew();
			TraderDataTypeNew.TraderData traderData = new TraderDataTypeNew.TraderData();
			requestData.setRequestData(traderData);
			traderData.setTimeRange(currentType);
			traderData.setOrderBy("");
			traderData.setPageIndex(xListWithLoading.getCurrentPage());
			traderData.setPageSize(15);

			if (null != FollowMeApplication.currentUser) {
				requestData.setUserID(String.valueOf(FollowMeApplication.currentUser.getId()));
			}

			service.getTraders(getActivity(), requestQueue, xListWithLoading.getHandler(), requestData, TAG,
					serviceHandler);
		}
	};

	private XListWithLoadingEx.AddAdapterListener dynamicAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
		public void addAdapter(ListView listView, List data) {
			adapter = new TradeDynamicAdapter(getActivity(), data);
			xListWithLoading.setAdapter(adapter);
		}
	};

	/**
	 * Type 68 trade-activity request with 15 rows per page and a page index of the counter plus
	 * one; the reply goes to the widget's handler.
	 */
	private XListWithLoadingEx.RequestDataListener dynamicRequestListener = new XListWithLoadingEx.RequestDataListener() {
		public void requestData(int currentPage) {
			TraderService service = new TraderService();
			GetTradeDynamicsDataType requestData = new GetTradeDynamicsDataType();
			GetTradeDynamicsDataType.GetTradeDynamicsData requestData2 = new GetTradeDynamicsDataType.GetTradeDynamicsData();
			requestData.setRequestData(requestData2);

			requestData.setRequestType(68);
			requestData2.setPageIndex(xListWithLoading.getCurrentPage() + 1);
			requestData2.setPageSize(15);

			service.getTradeDynamics(getActivity(), requestQueue, xListWithLoading.getHandler(), requestData, TAG);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_trader, null);

		// Stores the online config value "showActivity"; setUserVisibleHint later compares it with
		// "0" to decide whether to request promotions.
		StaticData.defaultTypeId = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), "showActivity");
		followMeService = new FollowMeService();

		xListWithLoading = (XListWithLoadingEx) rootView.findViewById(R.id.fragment_trader_XListWithLoading);

		headerView = (HeaderView) rootView.findViewById(R.id.head_view);
		headerView.setOnClickListener(scrollToTopListener);
		headerView.setMainTitleVisibility(View.GONE);

		titleMainLayout = (LinearLayout) rootView.findViewById(R.id.title_main);
		titleMainLayout.setOnClickListener(tabClickListener);

		titleCategory = (TextView) rootView.findViewById(R.id.title_category);
		titleCategory.setText(R.string.trader_list);

		areaImage = (ImageView) rootView.findViewById(R.id.area2);

		// The popup gets tabClickListener, so its tabs go through the same switch as the title.
		traderSelectorPopupWindow = new TraderSelectorPopupWindow(getActivity(), tabClickListener);
		traderSelectorPopupWindow.setOnDismissListener(popupDismissListener);

		searchLayout = (LinearLayout) rootView.findViewById(R.id.search);
		searchLayout.setOnClickListener(searchClickListener);

		closeButton = (ImageView) rootView.findViewById(R.id.close_button);

		activityContainer = (RelativeLayout) rootView.findViewById(R.id.activity_container);

		promotionContainer = (LinearLayout) rootView.findViewById(R.id.promotion_container);
		// The promotion scroller is a child fragment, looked up through the child fragment manager
		// and not the view tree.
		promotionScrollView = (PromotionScrollView) getChildFragmentManager().findFragmentById(R.id.promotion_fragment);
		showPromotionButton = (LinearLayout) rootView.findViewById(R.id.show_promotion_button);
		switchImage = (ImageView) rootView.findViewById(R.id.trader_info_switch_image);

		closeButton.setOnClickListener(promotionClickListener);
		promotionContainer.setOnClickListener(promotionClickListener);
		showPromotionButton.setOnClickListener(promotionClickListener);

		int x = (int) getResources().getDimension(R.dimen.list_view_spacing);
		xListWithLoading.setDivider(x);
		updateSwitchIcon();

		// Registered here and unregistered in onDestroy, so follow changes made on other screens
		// update followedTraderIds while this fragment exists.
		IntentFilter followFilter = new IntentFilter("com.followMe.followMe.trader.follow.status.change");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(followStatusReceiver, followFilter);

		// Keeps each delivered list in traderList for later rebuilds, then picks the adapter by
		// saved style (1 gives TraderMsgAdapter, any other value the simple adapter) and by
		// currentType.
		traderAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
			public void addAdapter(ListView listView, List data) {
				traderList = data;
				int traderListStyle = TraderPreference.getTraderListStyle(getActivity());
				if (currentType == 0) {
					if (traderListStyle == 1) {
						adapter = new TraderMsgAdapter(getActivity(), traderList, followedTraderIds, false);
					} else {
						adapter = new TraderMsgSimpleAdapter(getActivity(), traderList, followedTraderIds, false);
					}
				} else {
					if (traderListStyle == 1) {
						adapter = new TraderMsgAdapter(getActivity(), traderList, followedTraderIds);
					} else {
						adapter = new TraderMsgSimpleAdapter(getActivity(), traderList, followedTraderIds);
					}
				}

				xListWithLoading.setAdapter(adapter);
			}
		};

		// Must come after traderAdapterListener is assigned above, or a null adapter listener
		// would be bound.
		bindListListeners();

		// Fills only from the category 0 cache; the network load waits for setUserVisibleHint.
		if (initialLoadEnabled) {
			xListWithLoading.generateCacheKey(TAG, "0");
			Type type;
			type = new TypeToken<List<TraderModel>>() {
			}.getType();
			xListWithLoading.fillDataWithCache(type);
		}

		return rootView;
	}

	/**
	 * Takes followed IDs from message 0 only while the list is null, so later pages and category
	 * switches keep the list that followStatusReceiver has edited.
	 */
	Handler serviceHandler = new BaseHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				Bundle bundle = msg.getData();

				if (null == followedTraderIds) {
					followedTraderIds = bundle.getIntegerArrayList("CONTENT_PARAMETER_2");
				}

				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in onCreateView.
		if (null != followStatusReceiver) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(followStatusReceiver);
		}
	}

	/**
	 * Reads the trader ID (default -1) and three flags. A set dismiss flag is sent on as the local
	 * popup dismiss broadcast. For a follow change the ID is added once or removed, then the
	 * current adapter redraws. Any exception, for example from followedTraderIds or adapter still
	 * being null, is caught and the broadcast is dropped.
	 */
	private BroadcastReceiver followStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				int traderId = intent.getIntExtra("CONTENT_PARAMETER", -1);

				boolean isFollowChange = intent.getBooleanExtra("CONTENT_PARAMETER_2", false);
				boolean isDismissPopupWindow = intent.getBooleanExtra("CONTENT_PARAMETER_3", false);
				boolean isFollow = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);

				if (isDismissPopupWindow) {
					Intent dismissBroadcastIntent = new Intent();
					dismissBroadcastIntent.setAction("com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW");
					LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(dismissBroadcastIntent);
				}

				if (isFollowChange) {
					if (isFollow) {
						LogUtils.i("Follow status change : trader id = " + traderId);
						if (!followedTraderIds.contains(traderId)) {
							followedTraderIds.add(traderId);
						}
					} else {
						LogUtils.i("Cancel Follow status change : trader id = " + traderId);
						// The cast to Integer makes this List.remove(Object), which removes the ID
						// value and not an index: ID 5 removes the entry 5, not the sixth entry.
						followedTraderIds.remove((Integer) traderId);
					}

					adapter.notifyDataSetChanged();
				}
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Binds the trader request and adapter listeners and this fragment as item listener; used at
	 * creation and when categories 0 or 3 are chosen.
	 */
	private void bindListListeners() {
		xListWithLoading.setAddAdapterListener(traderAdapterListener);
		xListWithLoading.setRequestDataListener(traderRequestListener);
		xListWithLoading.setOnItemClickListener(this);
	}

	/**
	 * 禁止初始加载数据
	 */
	public final void disableInitialLoad() {
		this.initialLoadEnabled = false;
	}

	/**
	 * 查询投资者排行榜
	 * 
	 * @param type
	 */
	public final void loadInvestorRanking(final InvestorRankingListDataType type) {
		xListWithLoading.initCurrentPage();

		// The caller's request object is reused for every page; before each request only its page
		// index is rewritten, to the page counter plus one.
		xListWithLoading.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
			@Override
			public void requestData(final int currentPage) {

				type.getRequestData().setPageIndex(xListWithLoading.getCurrentPage() + 1);

				InvestorService service = new InvestorService();

				service.requestInvestorRanking(getActivity(), requestQueue, xListWithLoading.getHandler(), type, TAG);
			}
		});

		// Bound after the request listener and before the refresh, so the first page already uses
		// the ranking adapter.
		xListWithLoading.setAddAdapterListener(investorAdapterListener);

		xListWithLoading.initCurrentPage();
		xListWithLoading.refreshWithClearData();
	}

	/**
	 * 按条件查询交易员收益列表
	 * 
	 * @param searchNickName
	 * @param brokerId
	 * @param sortType
	 * @param sortDirection
	 * @param timeType
	 * @param allTime
	 */
	public final void loadTraderReturns(final String searchNickName, final int brokerId, final int sortType,
			final int sortDirection, final int timeType, final boolean allTime) {
		xListWithLoading.initCurrentPage();

		// Each page builds a new type 127 request from the captured filters, with 15 rows and the
		// page counter unchanged as index; allTime sets time range 0, otherwise 4.
		xListWithLoading.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {

			@Override
			public void requestData(final int currentPage) {
				TraderService service = new TraderService();

				GetTraderReturnListV2DataType requestData = new GetTraderReturnListV2DataType();
				GetTraderReturnListV2DataType.GetTraderReturnListV2Data requestData2 = new GetTraderReturnListV2DataType.GetTraderReturnListV2Data();
				requestData.setRequestData(requestData2);

				requestData2.setPageIndex(xListWithLoading.getCurrentPage());
				requestData2.setPageSize(15);
				requestData.setRequestType(127);
				requestData2.setNickName(searchNickName);
				requestData2.setBrokerID(brokerId);
				requestData2.setSoryType(sortType);
				requestData2.setSortDirection(sortDirection);
				requestData2.setTimeType(timeType);
				if (allTime) {
					requestData2.setTimeRange(0);
				} else {
					requestData2.setTimeRange(4);
				}

				service.searchTraderV2(getActivity(), requestQueue, xListWithLoading.getHandler(), requestData, TAG);
			}
		});

		// Pages go through traderAdapterListener, so the adapter variant follows the currentType
		// left by the last loadCategory call.
		xListWithLoading.setAddAdapterListener(traderAdapterListener);
		xListWithLoading.initCurrentPage();
		xListWithLoading.refreshWithClearData();
	}

	/**
	 * 禁用搜索功能
	 */
	public final void disableSearch() {
		this.searchEnabled = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// A null result intent throws at the first read and is logged by the catch; otherwise a
		// set dismiss flag is sent on as the same local broadcast that followStatusReceiver sends.
		try {
			boolean isDismissPopupWindow = intent.getBooleanExtra("CONTENT_PARAMETER_3", false);
			LogUtils.i("isDismissPopupWindow = " + isDismissPopupWindow);
			if (isDismissPopupWindow) {
				Intent dismissBroadcastIntent = new Intent();
				dismissBroadcastIntent.setAction("com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW");
				LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(dismissBroadcastIntent);
			}
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
	}

	/**
	 * 更新切换图标
	 */
	final void updateSwitchIcon() {
		int imageResource;
		// Style 1 shows icon_simple, and any other stored value shows icon_advanced; called at
		// creation and after each style toggle.
		if (TraderPreference.getTraderListStyle(getActivity()) == 1) {
			imageResource = R.mipmap.icon_simple;
		} else {
			imageResource = R.mipmap.icon_advanced;
		}

		switchImage.setImageResource(imageResource);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowNum) {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Runs once: it needs the view created (xListWithLoading set), no load in progress and
			// hasLoaded still false. A call before onCreateView does nothing, and loading waits
			// for a later visible call.
			if (null != xListWithLoading && !xListWithLoading.isLoading() && !hasLoaded) {
				// 加载数据
				loadCategory(0);
				promotionScrollView.setUserVisibleHint(true);
				// The activity container stays hidden until requestHandler finds at least one
				// promotion that has not ended.
				setActivityVisibility(View.GONE);
				hasLoaded = true;

				// 查询活动列表
				if ("0".equals(StaticData.defaultTypeId)) {
					// Request type 95, decoded as a list of PromotionModel and answered on
					// requestHandler; sent only when the showActivity config value equals "0".
					RequestDataType type = new RequestDataType();
					type.setRequestType(95);
					Type t = new TypeToken<CommonListResponse2<PromotionModel>>() {
					}.getType();
					followMeService.requestTypedList(getActivity(), requestQueue, requestHandler, type, TAG, t);
				}
			}
		}
	}

}
