/*
 * Groups a list of FirewireNewsModel items under a Key with a TotalCount. It only stores what is
 * set, so TotalCount need not match the size of Items, and Items may be null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FirewireNewsModelNode {

    private String Key;
    private int TotalCount;
    private List<FirewireNewsModel> Items;

    public List<FirewireNewsModel> getItems() {
        return Items;
    }

    public void setItems(List<FirewireNewsModel> Items) {
        this.Items = Items;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
