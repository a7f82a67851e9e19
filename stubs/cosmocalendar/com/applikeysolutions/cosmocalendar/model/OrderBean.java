// Stand-in for CosmoCalendar (com.applikeysolutions.cosmocalendar, not served by the registry): the
// number of orders on one day, the day written as yyyyMMdd; the calendar marks such days.
package com.applikeysolutions.cosmocalendar.model;

public class OrderBean {

    private String date;
    private int orderCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
