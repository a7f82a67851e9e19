/*
 * Carries a trade id and a volume, both boxed so an unset value stays null rather than reading as
 * 0.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOrderCloseRequest {
    private Integer tradeID;
    private Double volume;

    public Integer getTradeID() {
        return tradeID;
    }

    public void setTradeID(Integer tradeID) {
        this.tradeID = tradeID;
    }

    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }
}
