/*
 * Holds a list of kline models after the shared ResponseDataType fields; setData keeps the given
 * reference, so later changes to that list show through getData.
 */
package com.solvator.followme.httpprotocol.response.onlinetransaction;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.SymnbolKLineModel;

import java.util.List;

public class GetSymnbolKLineListResponse extends ResponseDataType {

    private List<SymnbolKLineModel> Data;

    public List<SymnbolKLineModel> getData() {
        return Data;
    }

    public void setData(List<SymnbolKLineModel> data) {
        Data = data;
    }
}
