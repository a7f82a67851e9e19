/*
 * Shows a paged list of the current trader user's orders in one of two variants, chosen by an
 * integer passed in the arguments bundle. The list widget drives loading: it calls
 * requestDataListener when it needs a page, which builds a request of type 90 and passes it to
 * TraderOrderService along with the widget's own handler. The widget uses addAdapterListener to
 * build an adapter from a list of rows. The first load runs when the fragment becomes visible with
 * no adapter yet. Messages with what 0 posted to forwardHandler are relayed to an optional parent
 * handler, and requests tagged with TAG are cancelled on destroy.
 */
package com.solvator.followme.ui.fragment.mine.followmanage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderOrderService;
import com.solvator.followme.httpprotocol.request.order.MineFollowTraderOrderDataType;
import com.solvator.followme.ui.adapter.order.OrderAdapter6;
import com.solvator.followme.ui.adapter.order.OrderAdapter7;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

@SuppressLint("ValidFragment")
public class TraderUserOrderFragment extends BaseFragment {
    /**
     * Read from "CONTENT_PARAMETER" in onCreate and sent as the request's order type; 1 selects
     * OrderAdapter6 and the no_order_data prompt, and every other value selects OrderAdapter7 and
     * no_order_history_data.
     */
    int orderType;
    XListWithLoadingEx listView;
    /**
     * Stays null until the first rows arrive, and setUserVisibleHint treats null as "not loaded
     * yet", so showing the tab again does not reload it.
     */
    BaseAdapter adapter;
    /**
     * Set through setParentHandler; while it is null, relayed messages are dropped.
     */
    Handler parentHandler;

    /**
     * Used both as the Volley request tag and as the key that onDestroy cancels by.
     */
    public static final String TAG = TraderUserOrderFragment.class.getSimpleName();
    RequestQueue requestQueue;

    /**
     * The section number goes into the arguments bundle rather than a field, so it survives the
     * fragment being recreated and is read back in onCreate.
     */
    public static TraderUserOrderFragment newInstance(int sectionNumber) {
        TraderUserOrderFragment fragment = new TraderUserOrderFragment();
        Bundle args = new Bundle();
        args.putInt("CONTENT_PARAMETER", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, orderType keeps its default of 0 and the fragment behaves as the
        // non-1 variant.
        if (null != arguments) {
            orderType = arguments.getInt("CONTENT_PARAMETER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trade_follow, null);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        listView = (XListWithLoadingEx) rootView.findViewById(R.id.listview);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);

        // For example, orderType 1 shows no_order_data and orderType 2 shows no_order_history_data
        // when the list is empty.
        int noDataPromptText = orderType == 1 ? R.string.no_order_data : R.string.no_order_history_data;
        listView.setNoDataPromptText(noDataPromptText);
        listView.setLoadingViewCenter();
        // This runs after listView and its listeners are set, so loadRequestData can start at
        // once; calling it earlier would be skipped by the null check in setUserVisibleHint.
        if (orderType == 1) {
            //激活
            setUserVisibleHint(true);
        }
        return rootView;
    }

    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @SuppressWarnings({"unchecked", "unchecked"})
        @Override
        public void addAdapter(ListView listView, List listDatas) {
            // Assigning the field also marks the list as loaded for setUserVisibleHint.
            if (orderType == 1) {
                adapter = new OrderAdapter6(getActivity(), listDatas);
                TraderUserOrderFragment.this.listView.setAdapter(adapter);

            } else {
                adapter = new OrderAdapter7(getActivity(), listDatas);
                TraderUserOrderFragment.this.listView.setAdapter(adapter);
            }
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int startIndex) {
            MineFollowTraderOrderDataType mineFollowTraderOrderDataType = new MineFollowTraderOrderDataType();
            MineFollowTraderOrderDataType.MineFollowTraderOrderData mineFollowTraderOrderData = new MineFollowTraderOrderDataType.MineFollowTraderOrderData();

            mineFollowTraderOrderDataType.setRequestType(90);
            mineFollowTraderOrderData.setOrderType(orderType);
            // Pages are counted from the widget's current page, so current page 2 requests page 3
            // with 15 rows.
            mineFollowTraderOrderData.setPageIndex(listView.getCurrentPage() + 1);
            mineFollowTraderOrderData.setPageSize(15);
            mineFollowTraderOrderData.setTraderUserID(FollowMeApplication.currentUser.getId());
            //获取不到accountIndex
            try {
                // If the account info cannot be read, the exception is dropped and the request is
                // still sent without a trade account index.
                mineFollowTraderOrderData.setTradeAccountIndex(FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
            } catch (Exception e) {

            }
            mineFollowTraderOrderDataType.setRequestData(mineFollowTraderOrderData);
            TraderOrderService service = new TraderOrderService();
            // The widget's handler receives the page result, and forwardHandler receives item
            // messages; the TAG lets onDestroy cancel the request.
            service.getTraderFollowOrders(getActivity(), requestQueue, listView.getHandler(), mineFollowTraderOrderDataType, TAG, forwardHandler);

        }
    };

    /*
    * 内部界面直接发送消息
    * */
    Handler forwardHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // The position arrives under "CONTENT_PARAMETER_2" (0 if absent) but is sent
                    // on to the parent under "CONTENT_PARAMETER".
                    int position = msg.getData().getInt("CONTENT_PARAMETER_2", 0);
                    if (null != parentHandler) {
                        // A new Message is built because the received one is still being
                        // dispatched and cannot be sent again.
                        Message msgTemp = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("CONTENT_PARAMETER", position);
                        msgTemp.setData(bundle);
                        msgTemp.what = 0;
                        parentHandler.sendMessage(msgTemp);
                    }

                }
                break;
                default:
                    break;
            }
        }
    };


    /*
    * 父类界面设置为响应消息的Handler
    * */
    public final void setParentHandler(Handler parentHandler) {
        this.parentHandler = parentHandler;
    }

    /*
    * 激活或不激活某个选项卡界面
    * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The null check on listView covers calls that arrive before onCreateView, such as
            // from a pager.
            if (adapter == null && null != listView) {
                listView.loadRequestData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != requestQueue) {
            // Cancelling by tag stops responses for this fragment's requests from arriving after
            // it is destroyed.
            requestQueue.cancelAll(TAG);
        }
    }
}
