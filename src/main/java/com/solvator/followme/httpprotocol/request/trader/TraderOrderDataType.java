/*
 * Builds a paged request for one trader's orders. The body, TraderOrderData, is created through a
 * constructor that sets trader ID, symbol, order type and paging, and IsFollowing is added
 * afterwards only through its setter. The outer class stores that body privately and, having no
 * constructor, sets no request type.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class TraderOrderDataType extends  RequestDataType {
    private TraderOrderData RequestData;

    public TraderOrderData getRequestData() {
        return RequestData;
    }

    public void setRequestData(TraderOrderData data) {
        RequestData = data;
    }

    public static class TraderOrderData {
        /**
         * IsFollowing is not a constructor parameter, so it stays 0 until setIsFollowing is
         * called.
         */
        private int IsFollowing;
        private int OrderType;
        private int PageIndex;
        private int PageSize;
        private String Symbol;
        private int TraderID;

        /**
         * Arguments run trader ID, symbol, order type, page index, page size, which is not the
         * field order: new TraderOrderData(12, "X", 1, 0, 20) gives TraderID 12, Symbol X,
         * OrderType 1, PageIndex 0, PageSize 20. Swapping the int arguments still compiles, and as
         * the only constructor it leaves no no-argument form.
         */
        public TraderOrderData(int traderID, String symbol, int orderType, int pageIndex, int pageSize) {

            Symbol = symbol;
            OrderType = orderType;
            PageIndex = pageIndex;
            PageSize = pageSize;
            TraderID = traderID;
        }

        public int getIsFollowing() {
            return IsFollowing;
        }

        public void setIsFollowing(int isFollowing) {
            IsFollowing = isFollowing;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        /**
         * The parameter is spelled pagesize but writes PageSize; any int is stored as given.
         */
        public void setPageSize(int pagesize) {
            PageSize = pagesize;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public int getTraderID() {
            return TraderID;
        }

        public void setTraderID(int traderID) {
            TraderID = traderID;
        }
    }
}
