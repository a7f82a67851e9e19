/*
 * Wraps a ServiceFeeAcountInfoModel as the Data payload of a response, adding only that one field
 * and its getter and setter to ResponseDataType.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeAcountInfoModel;

public class GetTraderAccountInfoResponse extends ResponseDataType {
    private ServiceFeeAcountInfoModel Data;

    public ServiceFeeAcountInfoModel getData() {
        return Data;
    }

    public void setData(ServiceFeeAcountInfoModel data) {
        Data = data;
    }
}
