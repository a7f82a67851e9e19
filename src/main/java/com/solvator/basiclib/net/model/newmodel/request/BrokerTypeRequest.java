/*
 * Holds a broker id, an account string and a list of symbols, each behind a plain getter and
 * setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class BrokerTypeRequest {
    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer brokerID;
    private String account;
    private List<String> symbols;

    public Integer getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(Integer brokerID) {
        this.brokerID = brokerID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<String> getSymbols() {
        return symbols;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setSymbols(List<String> symbols) {
        this.symbols = symbols;
    }
}
