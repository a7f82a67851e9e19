/*
 * Carries one TraderOrderModel as the Data payload, extending ResponseDataType with just that
 * field, its getter and its setter.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.TraderOrderModel;

public class TraderOrderResponse extends ResponseDataType {
    private TraderOrderModel Data;

    public TraderOrderModel getData() {
        return Data;
    }

    public void setData(TraderOrderModel data) {
        Data = data;
    }
}
