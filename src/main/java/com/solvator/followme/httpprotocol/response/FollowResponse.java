/*
 * Response whose Data is one page of FollowModel items with paging counts. Its nested
 * FollowResponseData has the same fields as CommonListResponseData, fixed to FollowModel instead
 * of a type parameter.
 */
package com.solvator.followme.httpprotocol.response;

import com.solvator.followme.model.trader.FollowModel;

import java.util.List;

public class FollowResponse extends ResponseDataType {
    private FollowResponseData Data;

    public FollowResponse() {
    }

    public FollowResponseData getData() {
        return Data;
    }

    public void setData(FollowResponseData Data) {
        this.Data = Data;
    }

    /**
     * Same shape as Follow2Response.FollowResponseData, but a separate type, so refer to it as
     * FollowResponse.FollowResponseData.
     */
    public static class FollowResponseData {
        /**
         * These four counters default to 0 when never set. Callers cannot tell an unset counter
         * from a real zero.
         */
        private int RowCount;
        private int PageSize;
        private int PageIndex;
        private int TotalPages;
        /**
         * Returned by reference through getItems, and null until setItems is called.
         */
        private List<FollowModel> Items;


        public List<FollowModel> getItems() {
            return Items;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getRowCount() {
            return RowCount;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setItems(List<FollowModel> Items) {
            this.Items = Items;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRowCount(int RowCount) {
            this.RowCount = RowCount;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }


    }
}
