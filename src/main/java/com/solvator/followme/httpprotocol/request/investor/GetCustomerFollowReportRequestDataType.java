/*
 * Request envelope whose nested payload holds one integer trader user id, attached through
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.investor;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 投资人请求跟单报告接口
 */
public class GetCustomerFollowReportRequestDataType extends RequestDataType {
    private GetCustomerFollowReportRequestData RequestData;

    public GetCustomerFollowReportRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetCustomerFollowReportRequestData requestData) {
        RequestData = requestData;
    }

    public static class GetCustomerFollowReportRequestData {
        /**
         * The public field and its accessors share one value, which stays 0 until set.
         */
        public int TraderUserID;

        public int getTraderUserID() {
            return TraderUserID;
        }

        public void setTraderUserID(int traderUserID) {
            TraderUserID = traderUserID;
        }
    }
}
