/*
 * Holds the payload of an order-summary response: a single UserOrderSummaryModel stored in Data,
 * on top of whatever ResponseDataType already carries.
 */
package com.solvator.followme.httpprotocol.response.order;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.UserOrderSummaryModel;

public class UserOrderSummaryResponseDataType extends ResponseDataType {
    private UserOrderSummaryModel Data;

    public UserOrderSummaryModel getData() {
        return Data;
    }

    public void setData(UserOrderSummaryModel data) {
        Data = data;
    }


}
