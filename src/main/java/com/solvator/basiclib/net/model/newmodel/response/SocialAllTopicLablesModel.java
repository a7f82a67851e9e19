/*
 * Holds a list of topic label entries, each with a category, a display name and a sort number, all
 * stored as strings.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialAllTopicLablesModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String category;
        private String displayName;
        /**
         * Stored as a String, so sorting on it compares text and "10" comes before "9" unless it
         * is parsed to a number first.
         */
        private String sortNum;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }
    }
}
