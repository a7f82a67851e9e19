/*
 * Returns a profit chart with one summary: each Charts entry pairs a date string with a profit
 * amount, and Overview holds averages, an order count, profit figures, a rate and a flag for held
 * positions. Both parts come in through setters and go out through getters, and nothing here
 * derives Overview from the chart list.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class UserShowProfitChartResponse {
    private List<Charts> charts;
    private Overview overview;

    public List<Charts> getCharts() {
        return charts;
    }

    public Overview getOverview() {
        return overview;
    }

    public void setCharts(List<Charts> charts) {
        this.charts = charts;
    }

    public void setOverview(Overview overview) {
        this.overview = overview;
    }

    public static class Overview {
        private double avgLossMoney;
        private double avgPossessionTime;
        private double avgProfitMoney;
        /**
         * This flag is read through getIsHavePositionOrder rather than an is-prefixed getter and
         * written through setIsHavePositionOrder; it is false until set.
         */
        private boolean isHavePositionOrder;
        private int orders;
        /**
         * Kept as its own field beside profit, and the two are never combined here.
         */
        private double possitionProfit;
        private double profit;
        /**
         * Stored as given with no scaling, so whatever fills the field decides its scale.
         */
        private double rateProfit;

        public double getAvgLossMoney() {
            return avgLossMoney;
        }

        public double getAvgPossessionTime() {
            return avgPossessionTime;
        }

        public double getAvgProfitMoney() {
            return avgProfitMoney;
        }

        public boolean getIsHavePositionOrder() {
            return isHavePositionOrder;
        }

        public int getOrders() {
            return orders;
        }

        public double getPossitionProfit() {
            return possitionProfit;
        }

        public double getProfit() {
            return profit;
        }

        public double getRateProfit() {
            return rateProfit;
        }

        public void setAvgLossMoney(double avgLossMoney) {
            this.avgLossMoney = avgLossMoney;
        }

        public void setAvgPossessionTime(double avgPossessionTime) {
            this.avgPossessionTime = avgPossessionTime;
        }

        public void setAvgProfitMoney(double avgProfitMoney) {
            this.avgProfitMoney = avgProfitMoney;
        }

        public void setIsHavePositionOrder(boolean isHavePositionOrder) {
            this.isHavePositionOrder = isHavePositionOrder;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setPossitionProfit(double possitionProfit) {
            this.possitionProfit = possitionProfit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public void setRateProfit(double rateProfit) {
            this.rateProfit = rateProfit;
        }
    }

    public static class Charts {
        /**
         * The date is a raw string, and entries keep the order of the list they came in because
         * nothing here sorts them.
         */
        private String date;
        private double profit;

        public String getDate() {
            return date;
        }

        public double getProfit() {
            return profit;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
