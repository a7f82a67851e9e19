package com.solvator.followme.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.event.OrderRefreshEvent;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.ui.adapter.order.OrderAdapter;
import com.solvator.followme.ui.fragment.onlinetrade.OrderFragment;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面交易员正在跟随和历史跟随界面中的订单详情fragment
 */
@SuppressLint("ValidFragment")
public class MineTraderDetailFragment extends BaseFragment {

	/**
	 * Tag put on every request this fragment queues, so onDestroy can cancel all of them with one
	 * call.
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
	 * Passed to OrderFactory. When true and orderType is 1, the row count is also posted as a
	 * PositionOrderChange event.
	 */
	boolean isPositionMode;

	/**
	 * Receives the page count forwarded by serviceHandler. It may stay null, and then the count is
	 * dropped.
	 */
	Handler parentHandler;

	XListWithLoadingEx xList;
	OrderAdapter orderAdapter;
	RequestQueue requestQueue;

	public MineTraderDetailFragment() {
	}

	/**
	 * Keys must match those read in onCreate. isPositionMode goes under key 4 and
	 * tradeAccountIndex under key 5, which is not the parameter order.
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
		// Without arguments every field keeps its default, so orderType is 0 and the fragment
		// behaves as history.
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
		// Paired with unregister in onDestroyView, so events arrive only while the list view
		// exists.
		EventBus.getDefault().register(this);
		View view = inflater.inflate(R.layout.xlist, container, false);
		xList = (XListWithLoadingEx) view.findViewById(R.id.listview);
		xList.setAddAdapterListener(addAdapterListener);
		xList.setRequestDataListener(requestDataListener);
		xList.getXListView().setOnScrollListener(new MineTraderDetailFragment$1(this));
		int noDataText = R.string.data_is_null;
		// Any orderType other than 0, 1 or 2 keeps the generic empty-list text.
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
		// Type 1 loads as soon as the view exists instead of waiting for a visibility change.
		// hasLoadedData keeps this to a single load.
		if (orderType == 1) {
			setUserVisibleHint(true);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels requests still in flight, so Volley does not deliver their responses after the
		// fragment is gone.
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
		// The refresh runs 500 ms after the event, not at once.
		xList.postDelayed(new MineTraderDetailFragment$2(this), 500L);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MT4ResultEventResponse event) {
		int errCode = event.getCode();
		// Refreshes on code 0 unless rcmd is 222, and always refreshes on code 217.
		if ((errCode == 0 && event.getRcmd() != 222) || errCode == 217) {
			xList.refreshWithClearData();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PriceEventResponse response) {
		// With no parent fragment, every price update goes to the adapter. Inside OrderFactory's
		// OrderFragment parent, updates apply only while both fragments are visible and the list
		// is neither animating nor flinging. Any other parent gets no price updates.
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
	 * No thread mode is given, so EventBus runs this on the posting thread, unlike the other
	 * handlers here.
	 */
	@Subscribe
	public void onEvent(ResultEventResponse response) {
		if (orderType == 2) {
			int resultType = response.getType();
			// A missing fc counts as 1, so type 27 refreshes only when fc is explicitly 0.
			int fc = response.getFc() == null ? 1 : response.getFc();
			LogUtils.i("orderType = " + orderType + " resultType = " + resultType);
			if (resultType == 30 || resultType == 26 || resultType == 10 || resultType == 33 || (resultType == 27 && fc == 0)) {
				LogUtils.i("挂单状态修改，刷新数据");
				xList.refreshWithClearData();
			}
		}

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
	 * Set by the scroll listener. It is true only while the list is flinging.
	 */
	boolean isScrolling = false;

	private XListWithLoadingEx.AddAdapterListener addAdapterListener = new MineTraderDetailFragment$3(this);

	/**
	 * 刷新加载数据
	 */
	private XListWithLoadingEx.RequestDataListener requestDataListener = new MineTraderDetailFragment$4(this);

	Handler serviceHandler = new MineTraderDetailFragment$5(this);

	/**
	 * Makes the first visible hint trigger exactly one load. Later hints leave the list as it is.
	 */
	private boolean hasLoadedData = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Before onCreateView, xList is null. An early hint is then ignored and hasLoadedData
			// stays false, so a later call can still load.
			if (hasLoadedData || xList == null) return;
			xList.loadRequestData();
			hasLoadedData = true;

		}
	}
}
