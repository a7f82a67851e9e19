/*
 * Response type whose Data holds a ServiceFeeResponseData: one page of ServiceFeeModel items with
 * its paging counters in CommApplyList, plus a ServiceFeeSummaryModel. Data flows from the outer
 * getData() to the nested object and then to the page, so a reader needs a null check at each
 * level for any value that was never set. The nested classes only store values, and the paging
 * counts are taken as given rather than recomputed from Items.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;

import java.util.List;

public class ServiceFeeAccountingResponse extends ResponseDataType {

    private ServiceFeeResponseData Data;

    public ServiceFeeResponseData getData() {
        return Data;
    }

    public void setData(ServiceFeeResponseData Data) {
        this.Data = Data;
    }

    public static class ServiceFeeResponseData {

        private CommApplyList CommissionList;
        private ServiceFeeSummaryModel Summary;

        public CommApplyList getCommissionList() {
            return CommissionList;
        }

        /**
         * Writes the same CommissionList field as setCommissionList below, so whichever of the two
         * setters is called last decides the stored page.
         */
        public void setCommApplyList(CommApplyList CommApplyList) {
            this.CommissionList = CommApplyList;
        }

        public ServiceFeeSummaryModel getSummary() {
            return Summary;
        }

        public void setCommissionList(CommApplyList commissionList) {
            CommissionList = commissionList;
        }

        public void setSummary(ServiceFeeSummaryModel Summary) {
            this.Summary = Summary;
        }

        public static class CommApplyList {

            /**
             * Plain ints: an unset counter reads as 0, so a page with no counters set reports
             * PageIndex 0 and TotalPages 0 even when Items holds entries.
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
