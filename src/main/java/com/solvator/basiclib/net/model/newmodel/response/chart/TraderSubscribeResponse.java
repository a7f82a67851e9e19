/*
 * Holds an overall amount plus a list of per-date points that each carry their own amount. The
 * top-level amount is set separately and never computed from the points, so nothing guarantees it
 * equals their sum.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TraderSubscribeResponse {
    private List<ChartsBean> charts;
    private double amount;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public static class ChartsBean {
        private String date;
        private double amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
