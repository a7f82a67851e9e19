/*
 * Response type whose Data is a single page of TradeDynamicModel items plus its paging counters:
 * page index, page size, total row count and total pages. Unlike the service-fee responses, the
 * page sits directly under Data with no summary beside it. The class only stores these values and
 * neither fills nor checks them.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.TradeDynamicModel;

import java.util.List;

public class TraderDynamicResponse extends ResponseDataType {

    private TraderDynamicResponseData Data;

    public TraderDynamicResponseData getData() {
        return Data;
    }

    public void setData(TraderDynamicResponseData Data) {
        this.Data = Data;
    }

    public static class TraderDynamicResponseData {

        /**
         * Each counter is an int that reads 0 if never set, so an unset index cannot be told apart
         * from a real index of zero.
         */
        private int PageIndex;
        private int PageSize;
        private int RowCount;
        private int TotalPages;
        private List<TradeDynamicModel> Items;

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

        public List<TradeDynamicModel> getItems() {
            return Items;
        }

        public void setItems(List<TradeDynamicModel> Items) {
            this.Items = Items;
        }
    }
}
