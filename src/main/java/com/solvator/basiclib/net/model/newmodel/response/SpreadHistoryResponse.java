/*
 * Holds a symbol and its time series of spread statistics, with one ItemsBean per point giving an
 * average, a maximum and a minimum value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SpreadHistoryResponse {
    private String symbol;
    private List<ItemsBean> items;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One point in the series. time stays a raw string, and the three doubles default to 0.0, so
     * an absent value reads as zero spread.
     */
    public static class ItemsBean {
        private String time;
        /**
         * Nothing here enforces min <= average <= max; the values are stored exactly as set.
         */
        private double average;
        private double max;
        private double min;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getAverage() {
            return average;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }
    }
}
