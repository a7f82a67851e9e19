/*
 * Trade summary: trade type, profit, volume and follow count.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedTradeWrapper {
    public int tradeType;
    public double profit;
    public double volumn;
    public int followCount;
}
