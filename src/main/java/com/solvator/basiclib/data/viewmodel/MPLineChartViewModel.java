/*
 * Point holder whose public fields are set by the constructor and can still be changed afterward;
 * time is display text, not a parsed date.
 */
package com.solvator.basiclib.data.viewmodel;

/**
 * 收益曲线的一个点: 总收益、收益、净值以及横轴日期
 */
public class MPLineChartViewModel {

    public double totalProfit;
    public double profit;
    public double equity;
    /**
     * 横轴显示的日期
     */
    public String time;

    public MPLineChartViewModel(double totalProfit, double profit, double equity, String time) {
        this.totalProfit = totalProfit;
        this.profit = profit;
        this.equity = equity;
        this.time = time;
    }
}
