package com.solvator.basiclib.event;

/**
 * 资金账户数据
 *
 */
public class OrderDataChange {
    public enum WitchData {
        floatProfit,//平仓盈亏(账户浮盈)
        netValue,//账户净值
        canUseMargin,//可用保证金
        usedMargin,//已用保证金
        totalProfit,//累计盈亏
        balance, //结存
        openProfit //持仓盈亏
    }

    private boolean floatProfitSet;
    private boolean netValueSet;
    private boolean canUseMarginSet;
    private boolean usedMarginSet;
    private boolean totalProfitSet;
    private boolean balanceSet;
    private boolean openProfitSet;

    private double floatProfit;
    private double netValue;
    private double canUseMargin;
    private double usedMargin;
    private double totalProfit;
    private double balance;
    private double openProfit;

    /** 持仓手数 */
    private double volume;
    /** 券商所在时区 */
    private String timeZone;

    /**
     * Only the flags are reset. The stored values keep their old numbers, so getters can return
     * values from an earlier update.
     */
    public final void reset() {
        floatProfitSet = false;
        netValueSet = false;
        canUseMarginSet = false;
        usedMarginSet = false;
        totalProfitSet = false;
        balanceSet = false;
        openProfitSet = false;
    }

    /**
     * Each call sets one value and raises its flag; the other fields are untouched. Several calls
     * after reset() therefore build a partial update, and receivers should read only the fields
     * whose isXxxSet() is true. A null witchData throws NullPointerException at the switch.
     */
    public final void setData(WitchData witchData, double data) {

        switch (witchData) {
            case floatProfit:
                floatProfitSet = true;
                floatProfit = data;
                break;
            case netValue:
                netValueSet = true;
                netValue = data;
                break;
            case canUseMargin:
                canUseMarginSet = true;
                canUseMargin = data;
                break;
            case usedMargin:
                usedMarginSet = true;
                usedMargin = data;
                break;
            case totalProfit:
                totalProfitSet = true;
                totalProfit = data;
                break;
            case balance:
                balanceSet = true;
                balance = data;
                break;
            case openProfit:
                openProfitSet = true;
                openProfit = data;
                break;
        }
    }

    /**
     * Returns 0 before any set, or the previous value after reset(). Use isFloatProfitSet() to
     * tell these apart from a real value.
     */
    public final double getFloatProfit() {
        return floatProfit;
    }

    public final double getNetValue() {
        return netValue;
    }

    public final double getCanUseMargin() {
        return canUseMargin;
    }

    public final double getUsedMargin() {
        return usedMargin;
    }

    public final double getTotalProfit() {
        return totalProfit;
    }

    public final double getBalance() {
        return balance;
    }

    public final double getOpenProfit() {
        return openProfit;
    }

    public final boolean isFloatProfitSet() {
        return floatProfitSet;
    }

    public final boolean isNetValueSet() {
        return netValueSet;
    }

    public final boolean isCanUseMarginSet() {
        return canUseMarginSet;
    }

    public final boolean isUsedMarginSet() {
        return usedMarginSet;
    }

    public final boolean isTotalProfitSet() {
        return totalProfitSet;
    }

    public final boolean isBalanceSet() {
        return balanceSet;
    }

    public final boolean isOpenProfitSet() {
        return openProfitSet;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
