/*
 * Lists figures per symbol, where each ChartsBean gives a symbol with long and short amounts, lots
 * and profit, all read and written through plain accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketListResponse {
    private List<ChartsBean> charts;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class ChartsBean {
        /**
         * Gson's SerializedName maps the JSON key long onto this field because long is a Java
         * keyword and cannot name a field; the same holds for short below.
         */
        @SerializedName("long")
        private double longX;
        private double lots;
        private double profit;
        @SerializedName("short")
        private double shortX;
        /**
         * The symbol is null until set, and no check guards against that.
         */
        private String symbol;

        public double getLongX() {
            return longX;
        }

        public double getLots() {
            return lots;
        }

        public double getProfit() {
            return profit;
        }

        public double getShortX() {
            return shortX;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setLongX(double longX) {
            this.longX = longX;
        }

        public void setLots(double lots) {
            this.lots = lots;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public void setShortX(double shortX) {
            this.shortX = shortX;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
