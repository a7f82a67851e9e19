/*
 * Response for a follow list that pairs a list of integer IDs with one page of FollowModel items.
 * FollowResponseData2 is the Data payload. Its PagerList is the FollowResponseData class nested
 * here, which has the same paging fields as FollowResponse.FollowResponseData but is a separate
 * class, so the two cannot be swapped. Data, the ID list and PagerList stay null until their
 * setters run.
 */
package com.solvator.followme.httpprotocol.response;

import com.solvator.followme.model.trader.FollowModel;

import java.util.List;

public class Follow2Response extends ResponseDataType {
    private FollowResponseData2 Data;

    public Follow2Response() {
    }

    public FollowResponseData2 getData() {
        return Data;
    }

    public void setData(FollowResponseData2 Data) {
        this.Data = Data;
    }

    public static class FollowResponseData2 {
        /**
         * Holds boxed Integer values, so compare elements with equals rather than ==. Unboxing a
         * null element into an int throws.
         */
        private List<Integer>  MyFollowTraderList;
        private FollowResponseData PagerList;

        public List<Integer> getMyFollowTraderList() {
            return MyFollowTraderList;
        }

        public FollowResponseData getPagerList() {
            return PagerList;
        }
        public void setMyFollowTraderList(List<Integer> myFollowTraderList) {
            this.MyFollowTraderList = myFollowTraderList;
        }

        public void setPagerList(FollowResponseData pagerList) {
            this.PagerList = pagerList;
        }
    }
    /**
     * Same fields as FollowResponse.FollowResponseData, but a distinct type. Import or qualify the
     * right one through its outer class.
     */
    public static class FollowResponseData {
            private int RowCount;
            private int PageSize;
            private int PageIndex;
            private int TotalPages;
            /**
             * getItems returns this stored reference, and it is null until setItems is called.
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
