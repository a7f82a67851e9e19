/*
 * Page-shaped response: Response's code and message wrap a ResponsePageData whose counters
 * describe the page and whose rows arrive under list or under items, depending on the endpoint.
 * Callers take getData() and then read whichever list that endpoint fills.
 */
package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * @desc 分页接口返回结构; some endpoints name the page items "list", others "items"
 */
public class ResponsePage<T> extends Response<ResponsePage.ResponsePageData<T>> {

    /**
     * Declared here so a raw ResponsePage still gives its page data type.
     */
    @Override
    public ResponsePageData<T> getData() {
        return super.getData();
    }

    /**
     * Plain holder filled field by field from the parsed data object; each int counter that is
     * absent stays 0.
     */
    public static class ResponsePageData<T> {
        /**
         * pageIndex, pageSize and the four count fields are stored as received; nothing here
         * checks them against each other or against the list length.
         */
        private int pageIndex;
        private int pageSize;
        private int total;
        private int count;
        private int rowCount;
        /**
         * A reader who checks only one of list and items gets null when the endpoint sends the
         * other key.
         */
        private List<T> list;
        private List<T> items;
        private int totalPages;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public List<T> getItems() {
            return items;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
