/*
 * Paged response whose data has no page index or size: besides count and items it carries three
 * string fields, lastId, minBlogId and timestamp, kept as received.
 */
package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * @desc 分页接口返回结构 (items + count)
 */
public class ResponsePage2<T> extends Response<ResponsePage2.ResponsePageData<T>> {

    /**
     * Declared here so a raw ResponsePage2 still gives its page data type.
     */
    @Override
    public ResponsePageData<T> getData() {
        return super.getData();
    }

    /**
     * Nested data holder; an absent count stays 0 and absent strings or items stay null, so
     * callers must null-check items before iterating.
     */
    public static class ResponsePageData<T> {
        private int count;
        /**
         * These values are kept as strings, so no numeric parsing or ordering happens here.
         */
        private String lastId;
        private List<T> items;
        private String minBlogId;
        private String timestamp;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getLastId() {
            return lastId;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        public List<T> getItems() {
            return items;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        public String getMinBlogId() {
            return minBlogId;
        }

        public void setMinBlogId(String minBlogId) {
            this.minBlogId = minBlogId;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
