/*
 * Pairs a symbol with its standardSymbol, both plain strings stored as given, with no mapping
 * between them here.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TradedSymbolsResponse {
    private String symbol;
    private String standardSymbol;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStandardSymbol() {
        return standardSymbol;
    }

    public void setStandardSymbol(String standardSymbol) {
        this.standardSymbol = standardSymbol;
    }
}
