/*
 * Response type for service-fee applications with the same shape as the accounting response. Data
 * is a ServiceFeeResponseData that pairs a paged list of ServiceFeeModel entries with a
 * ServiceFeeSummaryModel. Here the page field is named CommApplyList and has a single getter and a
 * single setter. Nothing checks that RowCount, PageSize and TotalPages agree with one another or
 * with the size of Items.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;

import java.util.List;

public class ServiceFeeApplyResponse extends ResponseDataType {

    private ServiceFeeResponseData Data;

    public ServiceFeeResponseData getData() {
        return Data;
    }

    public void setData(ServiceFeeResponseData Data) {
        this.Data = Data;
    }

    public static class ServiceFeeResponseData {

        /**
         * The field shares its name with its own nested type; in a type position the name
         * CommApplyList still resolves to the nested class declared below.
         */
        private CommApplyList CommApplyList;
        private ServiceFeeSummaryModel Summary;

        public CommApplyList getCommApplyList() {
            return CommApplyList;
        }

        public void setCommApplyList(CommApplyList CommApplyList) {
            this.CommApplyList = CommApplyList;
        }

        public ServiceFeeSummaryModel getSummary() {
            return Summary;
        }

        public void setSummary(ServiceFeeSummaryModel Summary) {
            this.Summary = Summary;
        }

        public static class CommApplyList {

            /**
             * Counters default to 0 when unset, while Items defaults to null, so iterating
             * getItems() without a check fails on a page that carried no items.
             */
            private int PageIndex;
            private int PageSize;
            private int RowCount;
            private int TotalPages;
            private List<ServiceFeeModel> Items;

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int PageIndex) {
                this.PageIndex = PageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            public void setPageSize(int PageSize) {
                this.PageSize = PageSize;
            }

            public int getRowCount() {
                return RowCount;
            }

            public void setRowCount(int RowCount) {
                this.RowCount = RowCount;
            }

            public int getTotalPages() {
                return TotalPages;
            }

            public void setTotalPages(int TotalPages) {
                this.TotalPages = TotalPages;
            }

            public List<ServiceFeeModel> getItems() {
                return Items;
            }

            public void setItems(List<ServiceFeeModel> Items) {
                this.Items = Items;
            }
        }


    }
}
