/*
 * Holds one page of micro blog models. A static nested page object carries index, size, total
 * pages, row count and an ArrayList of items, and the outer response exposes it through getData
 * and setData.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.microBlog.MicroBlogModel;

import java.util.ArrayList;

/**
 * Description:获取他的动态的返回的数据
 */
public class MicroBlogForwardsResponse extends ResponseDataType {
    private MicroBlogForwards Data;

    public MicroBlogForwards getData() {
        return Data;
    }

    public void setData(MicroBlogForwards data) {
        this.Data = data;
    }

    public static class MicroBlogForwards {
        private int PageIndex;
        private int PageSize;
        private int TotalPages;
        private int RowCount;
        /**
         * Declared as ArrayList rather than List, so setItems accepts only that concrete type or a
         * subclass.
         */
        private ArrayList<MicroBlogModel> Items;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int totalPages) {
            TotalPages = totalPages;
        }

        public int getRowCount() {
            return RowCount;
        }

        public void setRowCount(int rowCount) {
            RowCount = rowCount;
        }

        public ArrayList<MicroBlogModel> getItems() {
            return Items;
        }

        /**
         * The parameter shares the field's name, so this is needed; a bare Items = Items would
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setItems(ArrayList<MicroBlogModel> Items) {
            this.Items = Items;
        }
    }
}
