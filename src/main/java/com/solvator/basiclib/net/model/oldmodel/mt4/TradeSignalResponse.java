/*
 * Holds one int action given at construction; the setter can overwrite it later, so it is not
 * fixed.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

/**
 * 当前账号的交易信号事件: the order action the signal reports.
 */
public class TradeSignalResponse {
    private int action;

    public TradeSignalResponse(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
