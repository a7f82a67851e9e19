package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SubscriptionDetailBillModel {
    private List<Object> list;
    private int totalPages;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
