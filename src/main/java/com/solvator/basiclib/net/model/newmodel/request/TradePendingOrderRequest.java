/*
 * Bundles cmd, symbol, volume, price, sl and tp into a mutable holder whose setters store values
 * unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradePendingOrderRequest {
    private Integer cmd;
    private String symbol;
    private Double volume;
    private Double price;
    private Double sl;
    /**
     * All numbers are boxed Integer or Double, so each starts null. No relation among price, sl
     * and tp is enforced, and cmd is stored as a bare integer.
     */
    private Double tp;

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getSl() {
        return sl;
    }

    public void setSl(Double sl) {
        this.sl = sl;
    }

    public Double getTp() {
        return tp;
    }

    public void setTp(Double tp) {
        this.tp = tp;
    }
}
