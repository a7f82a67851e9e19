/*
 * Holds a list of strings; the getter returns the very list that was set, or null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class HotSymbolResponse {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
