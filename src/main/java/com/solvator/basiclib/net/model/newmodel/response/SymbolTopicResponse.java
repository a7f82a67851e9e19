/*
 * Holds a topic's id, an untyped item list, a total count and whether the topic is followed.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SymbolTopicResponse {
    private int id;
    private List<Object> items;
    /**
     * total is stored apart from items and is not checked against the list's size.
     */
    private int total;
    private boolean isFollowed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * isFollowed and isIsFollowed, with their setters, all read and write the same field, so
     * either pair sees the other's writes.
     */
    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public boolean isIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }
}
