/*
 * Holds a list of per-date points, each pairing an open value with a close value as doubles; the
 * class neither orders nor validates them.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TradeCloseOpenResponse {
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        private String date;
        /**
         * open and close are independent fields; nothing here checks one against the other or
         * derives a value such as their difference.
         */
        private double open;
        private double close;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getOpen() {
            return open;
        }

        public void setOpen(double open) {
            this.open = open;
        }

        public double getClose() {
            return close;
        }

        public void setClose(double close) {
            this.close = close;
        }
    }
}
