/*
 * Holds a symbol and its history of swap rates, each point carrying a time string, a long value
 * and a short value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SwapHistoryResponse {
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

    public static class ItemsBean {
        private String time;
        /**
         * long and short are Java keywords, so the fields take other names, and Gson's
         * SerializedName maps the JSON keys onto them.
         */
        @SerializedName("long")
        private double longSwap;
        @SerializedName("short")
        private double shortSwap;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Accessor names follow the JSON keys, not the field names, so getLong returns longSwap.
         */
        public double getLong() {
            return longSwap;
        }

        public void setLong(double longSwap) {
            this.longSwap = longSwap;
        }

        public double getShort() {
            return shortSwap;
        }

        public void setShort(double shortSwap) {
            this.shortSwap = shortSwap;
        }
    }
}
