/*
 * Holds a list of label entries, each with a numeric id, a title, a category and a user id, a long
 * settledPermissions value and a BrandInfoBean from the feed package.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

import java.util.List;

public class SocialLablesListModel {
    /**
     * Null until setItems runs.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * id, category and userId are ints that default to 0 when absent, so a 0 cannot be told
         * apart from a missing value.
         */
        private int id;
        private String title;
        private int category;
        private int userId;
        /**
         * Kept as a long, so values above Integer.MAX_VALUE fit; it defaults to 0.
         */
        private long settledPermissions;
        /**
         * Null until set, and its type is declared in the feed package and shared with the models
         * there.
         */
        private BrandInfoBean brandInfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public long getSettledPermissions() {
            return settledPermissions;
        }

        public void setSettledPermissions(long settledPermissions) {
            this.settledPermissions = settledPermissions;
        }

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public void setBrandInfo(BrandInfoBean brandInfo) {
            this.brandInfo = brandInfo;
        }
    }
}
