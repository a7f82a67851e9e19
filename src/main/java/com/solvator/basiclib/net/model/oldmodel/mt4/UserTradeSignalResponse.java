/*
 * Adds a broker id and an account to TradeSignalResponse. The one-argument constructor leaves
 * brokerId at 0 and mt4Account null until the setters run, while the three-argument one passes
 * type to the parent and then fills both.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

public class UserTradeSignalResponse extends TradeSignalResponse {

    private int brokerId;
    private String mt4Account;

    public UserTradeSignalResponse(int type) {
        super(type);
    }

    public int getBrokerId() {
        return brokerId;
    }

    public String getMt4Account() {
        return mt4Account;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public void setMt4Account(String mt4Account) {
        this.mt4Account = mt4Account;
    }

    public UserTradeSignalResponse(int type, int brokerId, String mt4Account) {
        super(type);
        this.brokerId = brokerId;
        this.mt4Account = mt4Account;
    }
}
