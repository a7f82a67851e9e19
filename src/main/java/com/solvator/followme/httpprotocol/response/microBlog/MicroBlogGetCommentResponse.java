/*
 * Returns one page of micro blog comment models and replies. A static nested page object keeps
 * page index, page size, total pages, row count and an ArrayList of comments, all stored as given.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.microBlog.MicroBlogCommentModel;

import java.util.ArrayList;

/**
 * @Description:获取评论和回复的返回消息
 */
public class MicroBlogGetCommentResponse extends ResponseDataType {
    private MicroBlogGetCommentResponseData Data;

    public MicroBlogGetCommentResponseData getData() {
        return Data;
    }

    public void setData(MicroBlogGetCommentResponseData data) {
        this.Data = data;
    }

    /**
     * An object that was never filled reports zero for every count and null for Items rather than
     * an empty list, so callers iterating Items must check for null first.
     */
    public static class MicroBlogGetCommentResponseData {
        private int PageIndex;
        private int PageSize;
        private int TotalPages;
        private int RowCount;
        private ArrayList<MicroBlogCommentModel> Items;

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

        /**
         * Returns the stored list itself, so changes made through it alter this response.
         */
        public ArrayList<MicroBlogCommentModel> getItems() {
            return Items;
        }

        public void setItems(ArrayList<MicroBlogCommentModel> items) {
            Items = items;
        }
    }
}
