/*
 * Wraps a single boxed trade id that stays null until setTradeID is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeSingleOrderIdRequest {
    private Integer tradeID;

    public Integer getTradeID() {
        return tradeID;
    }

    public void setTradeID(Integer tradeID) {
        this.tradeID = tradeID;
    }
}
