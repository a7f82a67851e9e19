package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class SocialMyCollectionResponse {
    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
