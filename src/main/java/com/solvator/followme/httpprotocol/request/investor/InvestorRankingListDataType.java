/*
 * Request envelope for a paged, filtered and sorted investor list: the nested payload combines a
 * nickname filter object, a sort choice from the enum below, and page index and size.
 */
package com.solvator.followme.httpprotocol.request.investor;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 投资人排名列表请求参数
 */
public class InvestorRankingListDataType extends RequestDataType {


    /**
     * Public and also reachable through the getter and setter; null until set.
     */
    public InvestorRankingListData RequestData;


    public InvestorRankingListData getRequestData() {
        return RequestData;
    }

    public void setRequestData(InvestorRankingListData requestData) {
        RequestData = requestData;
    }

    public static class InvestorRankingListData {

        public FMInvestorSearchParameter FilterParameter;
        /**
         * Left null unless set, so it is not defaulted to FMInvestorFilterSortTypeNone.
         */
        public FMInvestorFilterSortType SortType;
        public int PageIndex;
        public int PageSize;


        public FMInvestorSearchParameter getFilterParameter() {
            return FilterParameter;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public FMInvestorFilterSortType getSortType() {
            return SortType;
        }

        public void setFilterParameter(FMInvestorSearchParameter filterParameter) {
            FilterParameter = filterParameter;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public void setSortType(FMInvestorFilterSortType sortType) {
            SortType = sortType;
        }

    }

    /**
     * Holds only a nickname string; FilterParameter and its nickname both stay null unless set.
     */
    public static class FMInvestorSearchParameter {
        private String CustomerNickName;

        public String getCustomerNickName() {
            return CustomerNickName;
        }

        public void setCustomerNickName(String customerNickName) {
            CustomerNickName = customerNickName;
        }
    }

    /**
     * The constants carry no explicit codes, so ordinal() follows declaration order, giving None
     * 0, ProfitRateLowToHigh 1, up to TotalWorthHighToLow 6; inserting or reordering constants
     * changes those numbers.
     */
    public enum FMInvestorFilterSortType {
        FMInvestorFilterSortTypeNone,

        //收益率 从小到大
        FMInvestorFilterSortTypeProfitRateLowToHigh,

        //收益率 从大到小
        FMInvestorFilterSortTypeProfitRateHighToLow,

        //收益 从小到大
        FMInvestorFilterSortTypeTotalProfitLowToHigh,

        //收益 从大到小
        FMInvestorFilterSortTypeTotalProfitHighToLow,

        //资产 从小到大
        FMInvestorFilterSortTypeTotalWorthLowToHigh,

        //资产 从大到小
        FMInvestorFilterSortTypeTotalWorthHighToLow,
    }
}
