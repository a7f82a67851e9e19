/*
 * Holds one account's overview figures as a flat set of fields: mostly doubles, one long, two ints
 * and one String. Accessors only store and return values. Every double defaults to 0.0 if never
 * set, so an unset figure reads the same as a real zero.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserShowOverviewResponse {

    /**
     * A double even though it holds a count. Casting it to int drops any fraction, so 12.7 becomes
     * 12.
     */
    private double orders;
    private double avgProfitMoney;
    private double maxRetracement;
    private double money;
    private double balance;
    private double avgLossMoney;
    /**
     * A double here, while Account.brokerId in UserInfoResponse is an int. Comparing the two needs
     * a conversion.
     */
    private double brokerId;
    private double deposit;
    private double withdraw;
    /**
     * Also a double, so a value such as 3.5 is kept as is.
     */
    private double weeks;
    /**
     * The only long here; its unit is not fixed anywhere in this class.
     */
    private long lastOpenTime;
    private double account;
    /**
     * An int whole-day count, unlike the double figures around it.
     */
    private int maxDeclineDays;
    private double equity;
    private double rateProfit;
    private double possitionProfit;
    /**
     * A double here but a String in UserInfoResponse.Statistics.
     */
    private double moneyRat;
    /**
     * Stored as an int offset value; nothing here applies it to lastOpenTime.
     */
    private int timezone;
    /**
     * Kept as a String beside the double maxRetracement. The class does not convert between them,
     * so the two can disagree.
     */
    private String maxRetracementRate;

    public double getOrders() {
        return orders;
    }

    public void setOrders(double orders) {
        this.orders = orders;
    }

    public double getAvgProfitMoney() {
        return avgProfitMoney;
    }

    public void setAvgProfitMoney(double avgProfitMoney) {
        this.avgProfitMoney = avgProfitMoney;
    }

    public double getMaxRetracement() {
        return maxRetracement;
    }

    public void setMaxRetracement(double maxRetracement) {
        this.maxRetracement = maxRetracement;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAvgLossMoney() {
        return avgLossMoney;
    }

    public void setAvgLossMoney(double avgLossMoney) {
        this.avgLossMoney = avgLossMoney;
    }

    public double getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(double brokerId) {
        this.brokerId = brokerId;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(double withdraw) {
        this.withdraw = withdraw;
    }

    public double getWeeks() {
        return weeks;
    }

    public void setWeeks(double weeks) {
        this.weeks = weeks;
    }

    public long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public int getMaxDeclineDays() {
        return maxDeclineDays;
    }

    public void setMaxDeclineDays(int maxDeclineDays) {
        this.maxDeclineDays = maxDeclineDays;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public double getRateProfit() {
        return rateProfit;
    }

    public void setRateProfit(double rateProfit) {
        this.rateProfit = rateProfit;
    }

    public double getPossitionProfit() {
        return possitionProfit;
    }

    public void setPossitionProfit(double possitionProfit) {
        this.possitionProfit = possitionProfit;
    }

    public double getMoneyRat() {
        return moneyRat;
    }

    public void setMoneyRat(double moneyRat) {
        this.moneyRat = moneyRat;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public String getMaxRetracementRate() {
        return maxRetracementRate;
    }

    public void setMaxRetracementRate(String maxRetracementRate) {
        this.maxRetracementRate = maxRetracementRate;
    }
}
