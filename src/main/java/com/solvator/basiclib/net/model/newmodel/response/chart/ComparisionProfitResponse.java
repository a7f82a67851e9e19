/*
 * Holds two independent series for a comparison: chart points that pair a trader value with a
 * follower value for each date, and history entries that record a strategy type and follow size
 * for each date. The date fields of the two lists have different types, so matching a chart point
 * to a history entry needs a conversion first.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class ComparisionProfitResponse {
    private List<ChartsBean> charts;
    private List<HistoryBean> history;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public static class HistoryBean {
        private String date;
        private int strategytype;
        private double followsize;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getStrategytype() {
            return strategytype;
        }

        public void setStrategytype(int strategytype) {
            this.strategytype = strategytype;
        }

        public double getFollowsize() {
            return followsize;
        }

        public void setFollowsize(double followsize) {
            this.followsize = followsize;
        }
    }

    public static class ChartsBean {
        /**
         * trader and follower are stored side by side for each point; nothing here computes their
         * difference.
         */
        private double trader;
        private double follower;
        /**
         * A long here, while HistoryBean.date is a String, so a point's date cannot be compared
         * directly with a history date.
         */
        private long date;

        public double getTrader() {
            return trader;
        }

        public void setTrader(double trader) {
            this.trader = trader;
        }

        public double getFollower() {
            return follower;
        }

        public void setFollower(double follower) {
            this.follower = follower;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }
}
