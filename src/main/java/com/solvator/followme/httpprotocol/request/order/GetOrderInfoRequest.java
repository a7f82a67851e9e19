/*
 * Wraps a single Token string in a RequestDataType subclass; both RequestData and Token stay null
 * until their setters run, and no check is made on the token here.
 */
package com.solvator.followme.httpprotocol.request.order;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 订单信息接口
 */
public class GetOrderInfoRequest extends RequestDataType {
    private GetOrderInfoRequestData RequestData;

    public GetOrderInfoRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetOrderInfoRequestData requestData) {
        RequestData = requestData;
    }

    public static class GetOrderInfoRequestData {
        private String Token;

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }
    }
}
