/*
 * Holds one symbol string in a mutable bean with a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SocialRecordSymbolModel {
    private String symbol;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
