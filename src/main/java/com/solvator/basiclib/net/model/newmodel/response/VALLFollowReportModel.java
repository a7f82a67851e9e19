/*
 * Holds a trader account index, a strategy type code and a double follow setting, with no checks
 * on any of them; all three read 0 until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class VALLFollowReportModel {
    private int traderAccountIndex;
    private int strategyType;
    /**
     * A double, so fractional settings are kept as given; the class does not check this value
     * against strategyType.
     */
    private double followSetting;

    public int getTraderAccountIndex() {
        return traderAccountIndex;
    }

    public void setTraderAccountIndex(int traderAccountIndex) {
        this.traderAccountIndex = traderAccountIndex;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public double getFollowSetting() {
        return followSetting;
    }

    public void setFollowSetting(double followSetting) {
        this.followSetting = followSetting;
    }
}
