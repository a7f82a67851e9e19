/*
 * Holds a list of chart entries, each pairing a symbol string with a double total; the list is
 * null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class MarketLotsResponse {
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        private String symbol;
        /**
         * A double, so fractional totals such as 0.5 are kept; no rounding happens here.
         */
        private double total;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }
}
