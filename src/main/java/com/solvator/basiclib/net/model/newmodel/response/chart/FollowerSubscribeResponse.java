/*
 * Holds overall self and follow profit figures plus a list of per-date chart points that repeat
 * those figures and add daily and total values. No method sums or derives anything: both the
 * top-level figures and each point's figures are stored exactly as set.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class FollowerSubscribeResponse {
    /**
     * These top-level values are not computed from charts, so nothing guarantees they match the
     * last point's values.
     */
    private double selfProfit;
    private double followProfit;
    private List<ChartsBean> charts;

    public double getSelfProfit() {
        return selfProfit;
    }

    public void setSelfProfit(double selfProfit) {
        this.selfProfit = selfProfit;
    }

    public double getFollowProfit() {
        return followProfit;
    }

    public void setFollowProfit(double followProfit) {
        this.followProfit = followProfit;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        private String date;
        private double selfProfit;
        private double followProfit;
        /**
         * Daily values sit beside the cumulative ones; for example, a point could hold selfProfit
         * 120.0 with daySelfProfit 15.0, and the class never checks that the daily values add up
         * to the running figure.
         */
        private double daySelfProfit;
        private double dayFollowProfit;
        /**
         * Stored, not derived; it is never recomputed from selfProfit plus followProfit.
         */
        private double totalProfit;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getSelfProfit() {
            return selfProfit;
        }

        public void setSelfProfit(double selfProfit) {
            this.selfProfit = selfProfit;
        }

        public double getFollowProfit() {
            return followProfit;
        }

        public void setFollowProfit(double followProfit) {
            this.followProfit = followProfit;
        }

        public double getDaySelfProfit() {
            return daySelfProfit;
        }

        public void setDaySelfProfit(double daySelfProfit) {
            this.daySelfProfit = daySelfProfit;
        }

        public double getDayFollowProfit() {
            return dayFollowProfit;
        }

        public void setDayFollowProfit(double dayFollowProfit) {
            this.dayFollowProfit = dayFollowProfit;
        }

        public double getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(double totalProfit) {
            this.totalProfit = totalProfit;
        }
    }
}
