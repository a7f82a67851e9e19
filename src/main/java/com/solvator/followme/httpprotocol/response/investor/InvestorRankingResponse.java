/*
 * Response whose Data is one page of InvestorModel items with paging counts. The nested paging
 * class is named UpgradeInvestorResponseData, the same simple name as the success-flag class
 * inside UpgradeInvestorResponse, but the two have different fields.
 */
package com.solvator.followme.httpprotocol.response.investor;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.investor.InvestorModel;

import java.util.List;

public class InvestorRankingResponse extends ResponseDataType {
    private UpgradeInvestorResponseData Data;

    public UpgradeInvestorResponseData getData() {
        return Data;
    }

    public void setData(UpgradeInvestorResponseData Data) {
        this.Data = Data;
    }

    /**
     * Always refer to it as InvestorRankingResponse.UpgradeInvestorResponseData. An import of
     * UpgradeInvestorResponse.UpgradeInvestorResponseData would give the success-flag class, which
     * has no paging fields.
     */
    public static class UpgradeInvestorResponseData {
        private int RowCount;      //本页中记录总数
        private int PageSize;      //页面大小
        private int PageIndex;     //本页页码
        private int TotalPages;    //总页数
        private List<InvestorModel> Items;      //实体对象列表


        /**
         * Returns the stored list reference, so changes through it affect this object. It is null
         * until setItems runs.
         */
        public List<InvestorModel> getItems() {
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

        public void setItems(List<InvestorModel> Items) {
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
