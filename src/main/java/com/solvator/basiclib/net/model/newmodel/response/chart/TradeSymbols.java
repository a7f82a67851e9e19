/*
 * Holds a list of symbol strings; the list is null until set and is kept by reference without
 * copying.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class TradeSymbols {
    private List<String> symbols;

    public List<String> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<String> symbols) {
        this.symbols = symbols;
    }
}
