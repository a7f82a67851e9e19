/*
 * Holds a list of items, each a date string with a double amount, in the same shape as
 * MonthChartResponse's points but under the name items.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TradeCountChartResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String date;
        /**
         * Stored as a double, so fractional values are kept as given.
         */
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
