/*
 * Plain holder for four integer search criteria and a saved title, with no parcelling and no
 * logic. Values only change through the setters.
 */
package com.solvator.followme.model.trader;

public class TraderSearchParameterModel {
    /**
     * The four criteria are bare ints; nothing here validates them or gives them meaning, and 0 is
     * their default.
     */
    private int     broker;
    private int     symbol;
    private int     traderTime;
    private int     earningRate;
    private String  savedTitle;

    public TraderSearchParameterModel() {
    }

    /**
     * Sets only the title and leaves broker, symbol, traderTime and earningRate at 0.
     */
    public TraderSearchParameterModel(String title) {
        this.savedTitle = title;
    }

    public int getBroker() {
        return broker;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getTraderTime() {
        return traderTime;
    }

    public int getEarningRate() {
        return earningRate;
    }

    public String getSavedTitle() {
        return savedTitle;
    }

    public void setBroker(int broker) {
        this.broker = broker;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public void setTraderTime(int traderTime) {
        this.traderTime = traderTime;
    }

    public void setEarningRate(int earningRate) {
        this.earningRate = earningRate;
    }

    public void setSavedTitle(String savedTitle) {
        this.savedTitle = savedTitle;
    }
}
