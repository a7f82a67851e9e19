package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandExposureResponse {
    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
