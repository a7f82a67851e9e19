package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.FundModel;

/**
 * Wraps one FundModel as Data, the same type FundInfoResponse uses for UserMoneySummary.
 */
public class FundResponse extends ResponseDataType {
    private FundModel Data;

    public FundModel getData() {
        return Data;
    }

    public void setData(FundModel data) {
        Data = data;
    }
}
