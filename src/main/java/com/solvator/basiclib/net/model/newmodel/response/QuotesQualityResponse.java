/*
 * Holds quote statistics for one symbol: three summary values as text and a list of ticks. Each
 * tick has a time label, an average and a volume. All members are plain fields with getters and
 * setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class QuotesQualityResponse {
    private String symbol;
    /**
     * frequency, reconnections and reconnectionCost are Strings, not numbers. Any arithmetic or
     * comparison needs parsing first, and the caller must handle a null or non-numeric value.
     */
    private String frequency;
    private String reconnections;
    private String reconnectionCost;
    private List<TicksBean> ticks;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getReconnections() {
        return reconnections;
    }

    public void setReconnections(String reconnections) {
        this.reconnections = reconnections;
    }

    public String getReconnectionCost() {
        return reconnectionCost;
    }

    public void setReconnectionCost(String reconnectionCost) {
        this.reconnectionCost = reconnectionCost;
    }

    public List<TicksBean> getTicks() {
        return ticks;
    }

    public void setTicks(List<TicksBean> ticks) {
        this.ticks = ticks;
    }

    /**
     * time is text, while average and volume are doubles. Ticks keep their list order, since
     * nothing here sorts them by time.
     */
    public static class TicksBean {
        private String time;
        private double average;
        private double volume;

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

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }
}
