/*
 * Fragment that lists trade orders with their follow data, either open orders (orderType 1) or
 * closed ones (any other value), under a tips header. newInstance stores the type in the
 * arguments, onCreate restores it, onCreateView builds the list and adapter, and loadData triggers
 * the first page. Each page is fetched through TradeBusiness, converted from the V2 response model
 * to FollowTraderOrderItem and handed to the list. Tapping a row opens FollowOrderDetailActivity
 * with the same order type.
 */
package com.solvator.componentfollowtraders.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.newmodel.response.FollowTraderOrderItemV2;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.WeakHandler;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.OrderAdapter6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TraderUserOrderFragment extends BaseFragment {

    public final static String TAG = TraderUserOrderFragment.class.getSimpleName();
    /**
     * Created with the fragment; every page request goes through this instance.
     */
    TradeBusiness tradeBusiness = new TradeBusinessImpl();
    private int orderType;
    private TextView headerView;
    private XRecyclerViewWithLoadingEx listView;
    private OrderAdapter6 adapter;
    /**
     * Supplied from outside through setHandler. onDestroy clears its pending messages and drops
     * the reference.
     */
    private WeakHandler handler;

    private TextView createHeaderView() {
        //添加显示提示的文本的头布局
        TextView headerView = new TextView(getContext());
        headerView.setText(getString(R.string.orders_updata_tips));
        headerView.setTextColor(ResUtils.getColor(R.color.color_999999));
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextSize(12);
        headerView.setBackgroundResource(R.color.color_f0f2f3);
        // The header is 24dp tall, converted to pixels, and spans the full width.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getContext(), 24));
        headerView.setLayoutParams(layoutParams);
        return headerView;
    }

    private void hideTips() {
        // Needs the headerView built in initViews, so hideTips and showTips only work after
        // onCreateView.
        headerView.setVisibility(View.GONE);
    }

    private void initViews(View fragmentView) {
        listView = (XRecyclerViewWithLoadingEx) fragmentView.findViewById(R.id.listview);
        headerView = createHeaderView();
        // The layout manager is set on the inner view returned by getRefreshView.
        listView.getRefreshView().setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new OrderAdapter6(mActivity, null, orderType);
        listView.setAdapter(adapter);
        listView.addHeaderView(headerView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is read from the adapter field and cast to FollowTraderOrderItem. The
                // cast holds because onSuccess only adds converted items.
                FollowTraderOrderItem item = (FollowTraderOrderItem) TraderUserOrderFragment.this.adapter.getData().get(position);
                FollowOrderDetailActivity.start(mActivity, item, orderType);
            }
        });
        int noDataTxtId;
        // Type 1 shows the no-open-orders prompt; every other type gets the history prompt.
        if (orderType == 1) {
            noDataTxtId = R.string.no_order_data;
        } else {
            noDataTxtId = R.string.no_order_history_data;
        }
        listView.setNoDataPromptText(noDataTxtId);
        // The listener runs each time the list asks for a page, starting with loadData.
        listView.setRequestDataListener(requestDataListener);
    }

    public static TraderUserOrderFragment newInstance(int orderType) {
        TraderUserOrderFragment tdhf = new TraderUserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_PARAMETER", orderType);
        tdhf.setArguments(bundle);
        return tdhf;
    }

    private void showTips() {
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
        listView.loadRequestData();
    }

    /**
     * Initialized as a field, so the listener exists before initViews registers it.
     */
    private XRecyclerViewWithLoadingEx.RequestDataListener requestDataListener = new XRecyclerViewWithLoadingEx.RequestDataListener() {

        @Override
        public void requestData(int pageIndex) {
            // Type 1 asks for OPEN orders and any other type asks for CLOSE.
            String orderSatatus = "";
            if (TraderUserOrderFragment.this.orderType == 1) {
                orderSatatus = "OPEN";
            } else {
                orderSatatus = "CLOSE";
            }
            Map<String, String> map = new HashMap<>();
            map.put("orderStatus", orderSatatus);
            map.put("view", "withFollow");
            // Only type 0 also pages by CLOSE_TIME, so a type of 2 would request CLOSE orders
            // without that field.
            if (orderType == 0) {
                map.put("pageField", "CLOSE_TIME");
            }
            // The request uses page size 15 and the list's page index plus one, so index 0
            // requests page 1.
            tradeBusiness.getNewOrders(TraderUserOrderFragment.this, 15, pageIndex + 1, map, new ResponseCallback<ArrayList<FollowTraderOrderItemV2>>() {
                @Override
                public void onSuccess(ArrayList<FollowTraderOrderItemV2> list) {
                    ArrayList<FollowTraderOrderItem> items = new ArrayList<>();
                    for (FollowTraderOrderItemV2 item : list) {
                        // Each V2 item is converted to the older model that the adapter and the
                        // detail screen use.
                        FollowTraderOrderItem followTraderOrderItem = item.convertToFollowTraderOrderItem();
                        items.add(followTraderOrderItem);
                    }
                    // An empty response list still reaches the list, as an empty page.
                    listView.getResponseCallback().onSuccess(items, -1);
                }

                @Override
                public void onFail(Throwable t) {
                    listView.getResponseCallback().onFail(t);
                }
            });
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderType stays 0, which loads closed orders.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.orderType = bundle.getInt("CONTENT_PARAMETER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root view's layout_ attributes have no
        // container to resolve against.
        View fragmentView = inflater.inflate(R.layout.fragment_trade_order_fragment, null);
        initViews(fragmentView);
        // An open-order fragment marks itself visible as soon as its view exists; other fragments
        // keep the default hint.
        if (orderType == 1) {
            setUserVisibleHint(true);
        }
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending callback and message on the external handler so none of them runs
        // after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Also clears anything posted on the list view's own handler while that handler is still
        // available.
        if (listView != null && listView.getHandler() != null) {
            listView.getHandler().removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Only passes the hint on to the superclass.
        super.setUserVisibleHint(visible);
    }
    public void setHandler(WeakHandler handler) {
        this.handler = handler;
    }
}
