/*
 * Carries an account string, a broker number, a quick-close flag and a list of priority symbol
 * strings as plain fields with getters and setters and no other logic.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class OptionalSymbolListResponse {

    private String Account;
    private int BrokerID;
    private boolean QuickCloseEnable;
    /**
     * Stored and returned as the same List reference, and null until setPrioritySymbols is called.
     */
    private List<String> PrioritySymbols;

    public String getAccount() {
        return Account;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public List<String> getPrioritySymbols() {
        return PrioritySymbols;
    }

    public boolean isQuickCloseEnable() {
        return QuickCloseEnable;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setBrokerID(int BrokerID) {
        this.BrokerID = BrokerID;
    }

    public void setPrioritySymbols(List<String> PrioritySymbols) {
        this.PrioritySymbols = PrioritySymbols;
    }

    public void setQuickCloseEnable(boolean QuickCloseEnable) {
        this.QuickCloseEnable = QuickCloseEnable;
    }
}
