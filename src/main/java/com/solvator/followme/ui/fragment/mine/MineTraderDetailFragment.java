/*
 * Shows a paged order list for one trader account in one of three modes set by orderType: history
 * (0), open orders (1) or pending orders (2). The list widget calls
 * OrderRequestListener.requestData with a page index, which builds the request for the mode and
 * account type and passes it to TraderOrderService with the list's handler and serviceHandler. The
 * widget then calls OrderAdapterListener.addAdapter to build the adapter. EventBus events refresh
 * the list or push prices into the adapter while the view exists. Page counts from serviceHandler
 * are relayed to parentHandler when one is set.
 */
package com.solvator.followme.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.google.gson.reflect.TypeToken;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderOrderService;
import com.solvator.followme.event.OrderRefreshEvent;
import com.solvator.followme.event.PositionOrderChange;
import com.solvator.followme.httpprotocol.request.order.FilterOrderType;
import com.solvator.followme.httpprotocol.request.order.GetCustomerOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.GetPendingOrderRequestDataType;
import com.solvator.followme.httpprotocol.request.order.GetTraderOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.ListFilterParameter;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.followme.ui.adapter.order.GuadanAdapter;
import com.solvator.followme.ui.adapter.order.OrderAdapter;
import com.solvator.followme.ui.adapter.order.OrderFactory;
import com.solvator.followme.ui.fragment.onlinetrade.OrderFragment;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 我的界面交易员正在跟随和历史跟随界面中的订单详情fragment
 */
@SuppressLint("ValidFragment")
public class MineTraderDetailFragment extends BaseFragment {

	/**
	 * Every request sent from here carries this tag, so onDestroy cancels only this fragment's
	 * requests on the shared queue.
	 */
	public static final String requestTag = MineTraderDetailFragment.class.getSimpleName();

	/**
	 * 订单类型
	 * 历史0 正在跟随1 挂单跟随2
	 */
	int orderType;

	/**
	 * 交易员用户id
	 */
	int traderUserId;

	/**
	 * 查看的账户类型
	 */
	int accountType;

	/**
	 * 查看的账户index
	 */
	int tradeAccountIndex;


	/**
	 * Passed to OrderFactory, and in open-order mode it also makes addAdapter post a
	 * PositionOrderChange with the row count.
	 */
	boolean isPositionMode;

	/**
	 * Receives what-0 messages carrying the page count; while null, counts from serviceHandler are
	 * dropped.
	 */
	Handler parentHandler;

	XListWithLoadingEx xList;
	/**
	 * Stays null until the first addAdapter call, which is why the price handler checks it.
	 */
	OrderAdapter orderAdapter;
	RequestQueue requestQueue;

	public MineTraderDetailFragment() {
	}

	/**
	 * Arguments go into a Bundle so they survive recreation; note isPositionMode is stored under
	 * key 4 and tradeAccountIndex under key 5, and onCreate must read them back with the same
	 * keys.
	 */
	public static MineTraderDetailFragment newInstance(int orderType, int traderUserId, int accountType, int tradeAccountIndex, boolean isPositionMode) {
		MineTraderDetailFragment mineTraderDetailFragment = new MineTraderDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("CONTENT_PARAMETER", orderType);
		bundle.putInt("CONTENT_PARAMETER_2", traderUserId);
		bundle.putInt("CONTENT_PARAMETER_3", accountType);
		bundle.putBoolean("CONTENT_PARAMETER_4", isPositionMode);
		bundle.putInt("CONTENT_PARAMETER_5", tradeAccountIndex);
		mineTraderDetailFragment.setArguments(bundle);
		return mineTraderDetailFragment;
	}

	public final void setParentHandler(Handler handler) {
		parentHandler = handler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestQueue = VolleySingleton.getInstance().getRequestQueue();
		Bundle args = getArguments();
		// With no arguments every field keeps 0 or false, which selects history mode for trader id
		// 0.
		if (args != null) {
			orderType = args.getInt("CONTENT_PARAMETER");
			traderUserId = args.getInt("CONTENT_PARAMETER_2");
			accountType = args.getInt("CONTENT_PARAMETER_3");
			isPositionMode = args.getBoolean("CONTENT_PARAMETER_4");
			tradeAccountIndex = args.getInt("CONTENT_PARAMETER_5");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Registration is tied to the view's lifetime (undone in onDestroyView), so event handlers
		// can use xList without a null check.
		EventBus.getDefault().register(this);
		View view = inflater.inflate(R.layout.xlist, container, false);
		xList = (XListWithLoadingEx) view.findViewById(R.id.listview);
		xList.setAddAdapterListener(addAdapterListener);
		xList.setRequestDataListener(requestDataListener);
		xList.getXListView().setOnScrollListener(new FlingScrollListener(this));
		// Fallback text for any orderType outside 0 to 2.
		int noDataText = R.string.data_is_null;
		switch(orderType) {
		case 0:
			noDataText = R.string.no_order_history_data;
			break;
		case 1:
			noDataText = R.string.no_order_data;
			break;
		case 2:
			noDataText = R.string.no_guadan_data;
			break;
		default:
			break;
		}
		xList.setNoDataPromptText(noDataText);
		xList.setDivider(0.0F);
		// xList is set by now, so this call loads the first page at once for open orders; other
		// modes wait for a visibility callback.
		if (orderType == 1) {
			setUserVisibleHint(true);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (requestQueue != null) requestQueue.cancelAll(requestTag);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OrderRefreshEvent event) {
		LogUtils.i("接收到eventBus消息 ");
		// The refresh runs 500 ms later on the list view's queue rather than immediately.
		xList.postDelayed(new RefreshTask(this), 500L);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MT4ResultEventResponse event) {
		int errCode = event.getCode();
		// Refreshes on code 0 unless rcmd is 222, and on code 217 whatever rcmd is; for example
		// code 0 with rcmd 222 leaves the list as it is.
		if ((errCode == 0 && event.getRcmd() != 222) || errCode == 217) {
			xList.refreshWithClearData();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PriceEventResponse response) {
		// With no parent fragment every price goes to the adapter; inside an OrderFragment it goes
		// only when both fragments are visible, the adapter is not animating and the list is not
		// flinging; under any other parent prices are ignored.
		if (getParentFragment() == null) {
			if (orderAdapter != null) {
				orderAdapter.onPriceEvent(response);
			}
		} else if (getParentFragment() instanceof OrderFragment) {
			if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
				if (orderAdapter != null && !orderAdapter.isAnimating() && !isScrolling) {
					orderAdapter.onPriceEvent(response);
				}
			}
		}
	}

	/**
	 * No thread mode is given, so EventBus calls this on the posting thread, and the refresh runs
	 * there.
	 */
	@Subscribe
	public void onEvent(ResultEventResponse response) {
		if (orderType == 2) {
			int resultType = response.getType();
			// A null fc counts as 1, so type 27 triggers a refresh only when fc is exactly 0.
			int fc = response.getFc() == null ? 1 : response.getFc();
			LogUtils.i("orderType = " + orderType + " resultType = " + resultType);
			if (resultType == 30 || resultType == 26 || resultType == 10 || resultType == 33 || (resultType == 27 && fc == 0)) {
				LogUtils.i("挂单状态修改，刷新数据");
				xList.refreshWithClearData();
			}
		}

		// Only one of these blocks can match a given orderType, and history mode ignores result
		// events entirely.
		if (orderType == 1) {
			int resultType = response.getType();
			LogUtils.i("orderType = " + orderType + " resultType = " + resultType);
			if (resultType == 7 || resultType == 38 || resultType == 4 || resultType == 30 || resultType == 10) {
				LogUtils.i("挂单状态修改，刷新数据");
				xList.refreshWithClearData();
			}
		}
	}

	/**
	 * Written by FlingScrollListener and read by the price handler.
	 */
	boolean isScrolling = false;

	private XListWithLoadingEx.AddAdapterListener addAdapterListener = new OrderAdapterListener(this);

	/**
	 * 刷新加载数据
	 */
	private XListWithLoadingEx.RequestDataListener requestDataListener = new OrderRequestListener(this);

	Handler serviceHandler = new PageCountHandler(this);

	/**
	 * Limits automatic loading on visibility to once per fragment instance; later reloads come
	 * from refreshes.
	 */
	private boolean hasLoadedData = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Before onCreateView xList is null, so nothing loads and the flag stays false,
			// leaving the load for onCreateView or a later visibility change.
			if (hasLoadedData || xList == null) return;
			xList.loadRequestData();
			hasLoadedData = true;

		}
	}

	private static class FlingScrollListener implements AbsListView.OnScrollListener {
		final MineTraderDetailFragment fragment;

		FlingScrollListener(MineTraderDetailFragment fragment) {
			super();
			this.fragment=fragment;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Touch scrolling and idle clear the flag, so price updates pause only during a fling.
			fragment.isScrolling = (scrollState == SCROLL_STATE_FLING ? true : false);
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	}

	private static class RefreshTask implements Runnable {
		final MineTraderDetailFragment fragment;

		RefreshTask(MineTraderDetailFragment fragment) {
			super();
			this.fragment=fragment;
		}

		@Override
		public void run() {
			this.fragment.xList.refreshWithClearData();
		}
	}

	private static class OrderAdapterListener implements XListWithLoadingEx.AddAdapterListener {
		final MineTraderDetailFragment fragment;

		OrderAdapterListener(MineTraderDetailFragment fragment) {
			super();
			this.fragment=fragment;
		}

		@Override
		public void addAdapter(ListView listView, List list) {
			// Pending orders use GuadanAdapter; the other modes get an adapter from OrderFactory
			// chosen by position mode, account type and order type.
			if(fragment.orderType == 2) {
				fragment.orderAdapter = new GuadanAdapter(fragment.getActivity(), list, fragment.orderType);
				fragment.orderAdapter.setMode(fragment.orderType);
				fragment.xList.setAdapter(fragment.orderAdapter);
			}
			else {
				fragment.orderAdapter = OrderFactory.getInstance().create(fragment.getActivity(), fragment.isPositionMode, fragment.accountType, fragment.orderType, list);
				fragment.orderAdapter.setMode(fragment.orderType);
				fragment.xList.setAdapter(fragment.orderAdapter);
				if(fragment.orderType == 1 && fragment.isPositionMode) {
					// A null list is reported as 0 orders.
					EventBus.getDefault().post(new PositionOrderChange((list == null ? 0 : list.size())));
				}
			}
		}
	}

	private static class OrderRequestListener implements XListWithLoadingEx.RequestDataListener {
		final MineTraderDetailFragment fragment;
		OrderRequestListener(MineTraderDetailFragment fragment) {
			super();
			this.fragment=fragment;
		}

		@Override
		public void requestData(int pageIndex) {
			if(fragment.orderType == 2) {
				ListFilterParameter filterParameter = new ListFilterParameter();
				GetPendingOrderRequestDataType requestDataType = new GetPendingOrderRequestDataType();
				GetPendingOrderRequestDataType.GetPendingOrderRequestData requestData = new GetPendingOrderRequestDataType.GetPendingOrderRequestData();
				requestDataType.setRequestType(98);
				requestDataType.setRequestData(requestData);
				requestData.setPageIndex(pageIndex + 1);
				requestData.setPageSize(20);
				try {
					// If reading the current account index throws, the error is logged and the
					// request is still sent without it.
					requestData.setAccountIndex(FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
				}
				catch(Exception e) {
					LogUtils.e(e.toString());
				}

				requestData.setFilterParameter(filterParameter);
				filterParameter.setTraderUserId(String.valueOf(fragment.traderUserId));
				new PendingOrderListType(this).getType();
				new TraderOrderService().getTraderOrders(fragment.getActivity(), fragment.requestQueue, fragment.xList
					.getHandler(), requestDataType, MineTraderDetailFragment.requestTag, fragment.serviceHandler);
			}

			else {
				// Open orders map to 1, history to 0; mode 2 never reaches here.
				int orderTypeIndex = fragment.orderType == 1 ? 1 : 0;
				ListFilterParameter filterParameter = new ListFilterParameter();
				GetCustomerOrderV2DataType.GetCustomerOrderV2Data requestData;
				// Account type 1 uses the trader request (81 for history, 132 for open orders);
				// every other account type uses the customer request with type 80.
				if(fragment.accountType == 1) {
					GetTraderOrderV2DataType requestDataType = new GetTraderOrderV2DataType();
					GetTraderOrderV2DataType.GetTraderOrderV2Data traderRequestData = new GetTraderOrderV2DataType.GetTraderOrderV2Data();
					if(fragment.orderType == 0) {
						requestDataType.setRequestType(81);
					}
					else {
						requestDataType.setRequestType(132);
					}

					requestDataType.setRequestData(traderRequestData);
					traderRequestData.setOrderType(orderTypeIndex);
					traderRequestData.setPageIndex(pageIndex + 1);
					traderRequestData.setPageSize(20);
					traderRequestData.setTraderUserId(fragment.traderUserId);
					traderRequestData.setParameter(filterParameter);
					traderRequestData.setTradeAccountIndex(fragment.tradeAccountIndex);
					// Open orders sort by open time and history by close time, both descending,
					// sent as the enum ordinal in string form.
					traderRequestData.setFilterType(String.valueOf(fragment.orderType == 1 ? FilterOrderType.OpenTimeDown.ordinal() :
						FilterOrderType.CloseTimeDown.ordinal()));
					new TraderOrderListType(this).getType();
					new TraderOrderService().getTraderOrders(fragment.getActivity(), fragment.requestQueue, fragment.xList
						.getHandler(), requestDataType, MineTraderDetailFragment.requestTag, fragment.serviceHandler);
				}

				else {
					GetCustomerOrderV2DataType requestDataType = new GetCustomerOrderV2DataType();
					requestData = new GetCustomerOrderV2DataType.GetCustomerOrderV2Data();
					requestDataType.setRequestData(requestData);
					requestDataType.setRequestType(80);
					requestData.setOrderType(orderTypeIndex);
					requestData.setPageIndex(pageIndex + 1);
					requestData.setPageSize(20);
					// The trader id is sent as its decimal string.
					requestData.setUserID(new StringBuilder().append(fragment.traderUserId).toString());
					requestData.setUserAccountIndex(fragment.tradeAccountIndex);
					new CustomerOrderListType(this).getType();
					filterParameter.setCustomerId(String.valueOf(fragment.traderUserId));
					requestData.setParameter(filterParameter);
					if(fragment.orderType != 1) {
						FilterOrderType.CloseTimeDown.ordinal();
					}
					else {
						FilterOrderType.OpenTimeDown.ordinal();
					}
					requestData.setFilterType("" + FilterOrderType.OpenTimeUp.ordinal());
					requestData.setFilterType("0");
					new TraderOrderService().getTraderOrders(fragment.getActivity(), fragment.requestQueue, fragment.xList
						.getHandler(), requestDataType, MineTraderDetailFragment.requestTag, fragment.serviceHandler);
				}
			}
		}

		/**
		 * Each of these TypeToken subclasses fixes the generic type
		 * CommonListResponse<TraderOrderItem> for Gson.
		 */
		private static class PendingOrderListType extends TypeToken<CommonListResponse<TraderOrderItem>> {
			final OrderRequestListener listener;

			PendingOrderListType(OrderRequestListener listener) {
				super();
				this.listener=listener;
			}
		}

		private static class TraderOrderListType extends TypeToken<CommonListResponse<TraderOrderItem>> {
			final OrderRequestListener listener;

			TraderOrderListType(OrderRequestListener listener) {
				super();
				this.listener=listener;
			}
		}

		private static class CustomerOrderListType extends TypeToken<CommonListResponse<TraderOrderItem>> {
			final OrderRequestListener listener;

			CustomerOrderListType(OrderRequestListener listener) {
				super();
				this.listener=listener;
			}
		}
	}

	/**
	 * Relays page counts from the order service to parentHandler; messages with other what codes
	 * are ignored.
	 */
	private static class PageCountHandler extends BaseHandler {
		final MineTraderDetailFragment fragment;

		PageCountHandler(MineTraderDetailFragment fragment) {
			super();
			this.fragment=fragment;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
				case 0: {
					// Falls back to 0 when the key is absent.
					int pageCount = msg.getData().getInt("CONTENT_PARAMETER", 0);
					if(fragment.parentHandler != null) {
						// A new Message is built because the one being handled is still owned by
						// the looper and cannot be sent again.
						Message message = new Message();
						Bundle bundle = new Bundle();
						bundle.putInt("CONTENT_PARAMETER", pageCount);
						message.setData(bundle);
						message.what = 0;
						fragment.parentHandler.sendMessage(message);
					}

					break;
				}
			}
		}
	}
}
