package com.solvator.followme.ui.fragment.mine;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.business.trader.TraderOrderService;
import com.solvator.followme.httpprotocol.request.order.FilterOrderType;
import com.solvator.followme.httpprotocol.request.order.GetCustomerOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.GetPendingOrderRequestDataType;
import com.solvator.followme.httpprotocol.request.order.GetTraderOrderV2DataType;
import com.solvator.followme.httpprotocol.request.order.ListFilterParameter;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.XListWithLoadingEx;

/**
 * Builds the request for one page. The request type and payload depend on orderType and
 * accountType.
 */
class MineTraderDetailFragment$4 implements XListWithLoadingEx.RequestDataListener {
    final MineTraderDetailFragment outer;
    MineTraderDetailFragment$4(MineTraderDetailFragment fragment) {
        super();
        this.outer=fragment;
    }

    @Override
    public void requestData(int pageIndex) {
        if(outer.orderType == 2) {
            ListFilterParameter filterParameter = new ListFilterParameter();
            GetPendingOrderRequestDataType requestDataType = new GetPendingOrderRequestDataType();
            GetPendingOrderRequestDataType.GetPendingOrderRequestData requestData = new GetPendingOrderRequestDataType.GetPendingOrderRequestData();
            requestDataType.setRequestType(98);
            requestDataType.setRequestData(requestData);
            // The requested page is one above the list's index; for example, index 0 is sent as
            // page 1. Each page holds 20 rows.
            requestData.setPageIndex(pageIndex + 1);
            requestData.setPageSize(20);
            // If there is no current user or account info, the exception is only logged and the
            // request goes out without an account index.
            try {
                requestData.setAccountIndex(FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
            }
            catch(Exception e) {
                LogUtils.e(e.toString());
            }

            requestData.setFilterParameter(filterParameter);
            filterParameter.setTraderUserId(String.valueOf(outer.traderUserId));
            new MineTraderDetailFragment$4$1(this).getType();
            // requestTag lets onDestroy cancel this request. serviceHandler receives the what 0
            // message carrying the page count.
            new TraderOrderService().getTraderOrders(outer.getActivity(), outer.requestQueue, outer.xList
                .getHandler(), requestDataType, MineTraderDetailFragment.requestTag, outer.serviceHandler);
        }

        else {
            // Order type 1 maps to 1. History (0) and any other value map to 0.
            int orderTypeIndex = outer.orderType == 1 ? 1 : 0;
            ListFilterParameter filterParameter = new ListFilterParameter();
            GetCustomerOrderV2DataType.GetCustomerOrderV2Data requestData;
            // Account type 1 uses the trader order request. Any other value uses the customer
            // order request.
            if(outer.accountType == 1) {
                GetTraderOrderV2DataType requestDataType = new GetTraderOrderV2DataType();
                GetTraderOrderV2DataType.GetTraderOrderV2Data requestData1 = new GetTraderOrderV2DataType.GetTraderOrderV2Data();
                // Request type is 81 for history and 132 for every other order type in this
                // branch.
                if(outer.orderType == 0) {
                    requestDataType.setRequestType(81);
                }
                else {
                    requestDataType.setRequestType(132);
                }

                requestDataType.setRequestData(requestData1);
                requestData1.setOrderType(orderTypeIndex);
                requestData1.setPageIndex(pageIndex + 1);
                requestData1.setPageSize(20);
                requestData1.setTraderUserId(outer.traderUserId);
                requestData1.setParameter(filterParameter);
                requestData1.setTradeAccountIndex(outer.tradeAccountIndex);
                // Open orders sort by OpenTimeDown and the rest by CloseTimeDown. The enum ordinal
                // is sent as a string, so reordering FilterOrderType changes the request.
                requestData1.setFilterType(String.valueOf(outer.orderType == 1 ? FilterOrderType.OpenTimeDown.ordinal() :
                    FilterOrderType.CloseTimeDown.ordinal()));
                new MineTraderDetailFragment$4$2(this).getType();
                new TraderOrderService().getTraderOrders(outer.getActivity(), outer.requestQueue, outer.xList
                    .getHandler(), requestDataType, MineTraderDetailFragment.requestTag, outer.serviceHandler);
            }

            else {
                GetCustomerOrderV2DataType requestDataType = new GetCustomerOrderV2DataType();
                requestData = new GetCustomerOrderV2DataType.GetCustomerOrderV2Data();
                requestDataType.setRequestData(requestData);
                requestDataType.setRequestType(80);
                requestData.setOrderType(orderTypeIndex);
                requestData.setPageIndex(pageIndex + 1);
                requestData.setPageSize(20);
                // The trader id is sent as a decimal string here, but as an int in the trader
                // branch.
                requestData.setUserID(new StringBuilder().append(outer.traderUserId).toString());
                requestData.setUserAccountIndex(outer.tradeAccountIndex);
                new MineTraderDetailFragment$4$3(this).getType();
                filterParameter.setCustomerId(String.valueOf(outer.traderUserId));
                requestData.setParameter(filterParameter);
                if(outer.orderType != 1) {
                    FilterOrderType.CloseTimeDown.ordinal();
                }
                else {
                    FilterOrderType.OpenTimeDown.ordinal();
                }
                requestData.setFilterType("" + FilterOrderType.OpenTimeUp.ordinal());
                requestData.setFilterType("0");
                new TraderOrderService().getTraderOrders(outer.getActivity(), outer.requestQueue, outer.xList
                    .getHandler(), requestDataType, MineTraderDetailFragment.requestTag, outer.serviceHandler);
            }
        }
    }
}
