/*
 * Holds trade details: follower figures, the symbol, account and broker, open and close prices,
 * trade type, volume and profit. Each accessor only stores or returns its field, so all parsing
 * and formatting happens in callers.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class TradeBlogInfoBean {
    /**
     * followers is an int count and followersTotalProfit is a double total; the two are held
     * independently and neither is computed from the other.
     */
    private int followers;
    private double followersTotalProfit;
    private String symbolName;
    /**
     * accountIndex is an int and mt4Account is a string, and nothing here links the one to the
     * other.
     */
    private int accountIndex;
    private String mt4Account;
    private String brokerName;
    /**
     * The open price, close price and profit are strings, while followersTotalProfit and volumn
     * are doubles. Parse the strings before any sum or comparison; a null string means the value
     * was never set.
     */
    private String openPrice;
    private String closePrice;
    private int tradeType;
    private double volumn;
    private String profit;

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public double getFollowersTotalProfit() {
        return followersTotalProfit;
    }

    public void setFollowersTotalProfit(double followersTotalProfit) {
        this.followersTotalProfit = followersTotalProfit;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public String getMt4Account() {
        return mt4Account;
    }

    public void setMt4Account(String mt4Account) {
        this.mt4Account = mt4Account;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public double getVolumn() {
        return volumn;
    }

    public void setVolumn(double volumn) {
        this.volumn = volumn;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
