/*
 * Pairs a list of BrokerSymbol items with one server-name string; the list is returned as the same
 * reference that was set, and both fields stay null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol;

import java.util.List;

public class BrokerSymbolsResponse {
    private List<BrokerSymbol> items;
    private String mT4ServerName;

    public List<BrokerSymbol> getItems() {
        return items;
    }

    public void setItems(List<BrokerSymbol> items) {
        this.items = items;
    }

    public String getMT4ServerName() {
        return mT4ServerName;
    }

    public void setMT4ServerName(String mT4ServerName) {
        this.mT4ServerName = mT4ServerName;
    }
}
