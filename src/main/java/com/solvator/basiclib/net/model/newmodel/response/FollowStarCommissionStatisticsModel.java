package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * 佣金/团队统计: total over the range and one item per day (date as yyyyMMdd).
 */
public class FollowStarCommissionStatisticsModel {
    private List<ItemsBean> items;
    private double total;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * True when the range has at least one item to chart.
     */
    public boolean has() {
        return items != null && !items.isEmpty();
    }

    public static class ItemsBean {
        private String date;
        private double volume;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }
}
