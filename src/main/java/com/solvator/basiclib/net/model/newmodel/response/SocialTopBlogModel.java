package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialTopBlogModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
    }
}
