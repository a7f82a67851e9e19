/*
 * Carries a trade id with tp, sl and price values, each boxed and starting null, so a caller can
 * leave any of them unset. The class stores them without comparing or checking them.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOrderUpdateRequest {
    private Integer tradeID;
    private Double tp;
    private Double sl;
    private Double price;

    public Integer getTradeID() {
        return tradeID;
    }

    public void setTradeID(Integer tradeID) {
        this.tradeID = tradeID;
    }

    public Double getTp() {
        return tp;
    }

    public void setTp(Double tp) {
        this.tp = tp;
    }

    public Double getSl() {
        return sl;
    }

    public void setSl(Double sl) {
        this.sl = sl;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
