/*
 * Delivers one page of user models. The outer response holds a static nested page object carrying
 * page index, page size, total pages, row count and the item list, each set and read through plain
 * accessors.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserModel;

import java.util.List;

public class GetAttentionUserResponse extends ResponseDataType {
    private GetAttentionUserResponseData Data;

    public GetAttentionUserResponseData getData() {
        return Data;
    }

    public void setData(GetAttentionUserResponseData data) {
        Data = data;
    }

    /**
     * Nothing here ties the totals to the list; for example TotalPages and RowCount can stay at
     * their default 0 while Items holds users, so callers should not assume the counts match the
     * list.
     */
    public static class GetAttentionUserResponseData {
        private int PageIndex;
        private int PageSize;
        private int TotalPages;
        private int RowCount;
        /**
         * Null until setItems is called.
         */
        private List<UserModel> Items;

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

        public List<UserModel> getItems() {
            return Items;
        }

        public void setItems(List<UserModel> items) {
            Items = items;
        }
    }
}
