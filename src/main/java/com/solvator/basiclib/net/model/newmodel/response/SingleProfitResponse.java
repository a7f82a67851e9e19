/*
 * Holds one profit as a double, so binary rounding applies, e.g. 0.1 + 0.2 gives
 * 0.30000000000000004.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SingleProfitResponse {
    private double profit;

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}
