/*
 * Holds a symbol, a resolution string and from and to bounds as longs, filled through the
 * four-argument constructor or through setters after the no-arg one.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class KlineRequest {
    private String symbol;
    private String resolution;
    /**
     * Primitive longs, so after the no-arg constructor both bounds read 0 until set.
     */
    private long from;
    private long to;

    public KlineRequest() {
    }

    /**
     * symbol and resolution are both Strings and from and to both longs, so swapped arguments
     * compile silently.
     */
    public KlineRequest(String symbol, String resolution, long from, long to) {
        this.symbol = symbol;
        this.resolution = resolution;
        this.from = from;
        this.to = to;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
