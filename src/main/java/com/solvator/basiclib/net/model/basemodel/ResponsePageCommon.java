/*
 * Paged response whose PageData holds pageIndex, pageSize, total and newsCount next to rows under
 * list or items. No page count is stored, so callers derive one from total and pageSize.
 */
package com.solvator.basiclib.net.model.basemodel;

import java.util.List;

/**
 * @desc 分页接口返回结构 (list/items + total + pageSize); totalPage = total / pageSize rounded up
 */
public class ResponsePageCommon<T> extends Response<ResponsePageCommon.PageData<T>> {

    /**
     * Declared here so a raw ResponsePageCommon still gives its page data type.
     */
    @Override
    public PageData<T> getData() {
        return super.getData();
    }

    /**
     * Worked case: total 45 and pageSize 20 give 45 / 20 = 2 with a remainder, so 3 pages; a
     * missing pageSize reads as 0 and must be checked before dividing.
     */
    public static class PageData<T> {
        private int pageIndex;
        private int pageSize;
        private int total;
        /**
         * A list whose key is absent from the reply stays null.
         */
        private List<T> list;
        private List<T> items;
        private int newsCount;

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

        public int getNewsCount() {
            return newsCount;
        }

        public void setNewsCount(int newsCount) {
            this.newsCount = newsCount;
        }
    }
}
