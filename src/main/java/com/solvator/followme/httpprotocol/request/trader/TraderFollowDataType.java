/*
 * Builds a request for a trader's follow-related records. TraderFollowDataType sets request type 4
 * when constructed and stores one TraderFollowData privately behind its accessors. The body
 * combines account type, follow flags, order type, paging, a symbol, a trade account index and a
 * trader ID, all set one by one through setters.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class TraderFollowDataType extends RequestDataType {

    private TraderFollowData RequestData;

    /**
     * Request type 4 is set at construction, so it is in place even if setRequestData is never
     * called.
     */
    public  TraderFollowDataType(){
        super.setRequestType(4);
    }
    public TraderFollowData getRequestData() {
        return RequestData;
    }

    public void setRequestData(TraderFollowData data) {
        RequestData = data;
    }

    public static class TraderFollowData {
        /**
         * AccountType is public while the other fields are private, so it can be assigned directly
         * as well as through setAccountType; both paths write the same field.
         */
        public String AccountType;
        /**
         * Ints start at 0 and Symbol at null; no setter checks its argument, so FollowType,
         * IsFollowing and OrderType accept any int.
         */
        private int FollowType;
        private int IsFollowing;
        private int OrderType;
        private int PageIndex;
        private int PageSize;
        private String Symbol;
        private int TradeAccountIndex;
        private int TraderID;

        public String getAccountType() {
            return AccountType;
        }

        public void setAccountType(String accountType) {
            AccountType = accountType;
        }

        public int getFollowType() {
            return FollowType;
        }

        public void setFollowType(int followType) {
            FollowType = followType;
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

        public void setPageSize(int pagesize) {
            PageSize = pagesize;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public int getTradeAccountIndex() {
            return TradeAccountIndex;
        }

        /**
         * The parameter has the same name as the field, so this. is what makes the assignment
         * reach the field; without it the parameter would be assigned to itself.
         */
        public void setTradeAccountIndex(int TradeAccountIndex) {
            this.TradeAccountIndex = TradeAccountIndex;
        }

        public int getTraderID() {
            return TraderID;
        }

        public void setTraderID(int traderID) {
            TraderID = traderID;
        }
    }
}
