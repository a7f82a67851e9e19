/*
 * Holds two flags for fast opening and fast closing of trades; the setters are named without the
 * Is prefix the fields carry.
 */
package com.solvator.followme.model.mine;

public class UserSettings {

    private boolean IsFastCloseTrade;
    private boolean IsFastOpenTrade;

    public boolean isFastCloseTrade() {
        return IsFastCloseTrade;
    }

    public boolean isFastOpenTrade() {
        return IsFastOpenTrade;
    }

    public void setFastCloseTrade(boolean FastCloseTrade) {
        IsFastCloseTrade = FastCloseTrade;
    }

    public void setFastOpenTrade(boolean FastOpenTrade) {
        IsFastOpenTrade = FastOpenTrade;
    }
}
