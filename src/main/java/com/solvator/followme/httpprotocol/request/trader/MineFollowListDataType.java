/*
 * Builds the request body for a user's follow list. MineFollowListDataType keeps one
 * MineFollowListData privately, reachable only through getRequestData and setRequestData.
 * MineFollowListData can only be created through its one constructor, which fixes page size, page
 * index and follow type; account indexes, user, filters and trader search fields are filled in
 * afterwards with setters. Its optional filters are boxed Integers with differing starting values,
 * so null does not mean unset for every one of them.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MineFollowListDataType extends RequestDataType {


    /**
     * RequestData : {"UserAccountIndex":15,"TradeAccountIndex":1,"IsFollowing":1,"PageIndex":0,"PageSize":5}
     */

    private MineFollowListData RequestData;
    public MineFollowListData getRequestData() {
        return RequestData;
    }

    public void setRequestData(MineFollowListData requestData) {
        this.RequestData = requestData;
    }

    public static class MineFollowListData {
        /**
         * UserAccountIndex : 15
         * TradeAccountIndex : 1
         * IsFollowing : 1
         * PageIndex : 0
         * PageSize : 5
         */

        private int UserAccountIndex;
        private int TradeAccountIndex;
        private int PageSize;
        private int PageIndex;
        private int FollowType;
        //0代表查询当前用户跟随和偶像信息,>0代表查询其他用户跟随和偶像信息
        private int UserID;
        /**
         * Direction, BrokerID and StrategyType start at -100 rather than null, so a caller that
         * never sets them still carries -100; passing null through a setter replaces it with null.
         */
        private Integer Direction = -100;
        private Integer BrokerID = -100;
        private Integer StrategyType = -100;
        /**
         * IsFollowing starts null, unlike the three fields above; the sample shows 1, but nothing
         * here sets it.
         */
        private Integer IsFollowing;
        /**
         * 增加 按交易员搜索
         */
        private String TraderNickName;
        /**
         * TraderNickName and TraderUserID stay null until set, and setting one does not touch the
         * other.
         */
        private Integer TraderUserID;

        /**
         * Parameter order is page size, then page index, then follow type: new
         * MineFollowListData(5, 0, 2) gives PageSize 5, PageIndex 0 and FollowType 2. Swapping the
         * first two still compiles, since both are int. Because this is the only constructor, the
         * class has no no-argument constructor.
         */
        public MineFollowListData(int pageSize, int pageIndex, int followType) {

            PageSize = pageSize;
            PageIndex = pageIndex;
            FollowType = followType;
        }

        public int getUserAccountIndex() {
            return UserAccountIndex;
        }

        public void setUserAccountIndex(int UserAccountIndex) {
            this.UserAccountIndex = UserAccountIndex;
        }

        public int getTradeAccountIndex() {
            return TradeAccountIndex;
        }

        public void setTradeAccountIndex(int TradeAccountIndex) {
            this.TradeAccountIndex = TradeAccountIndex;
        }

        public Integer getIsFollowing() {
            return IsFollowing;
        }

        public void setIsFollowing(Integer IsFollowing) {
            this.IsFollowing = IsFollowing;
        }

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

        public int getFollowType() {
            return FollowType;
        }

        public void setFollowType(int followType) {
            FollowType = followType;
        }

        public int getUserID() {
            return UserID;
        }

        /**
         * UserID is a primitive int, so it can never be null; going back to the current user means
         * setting 0 again.
         */
        public void setUserID(int userID) {
            UserID = userID;
        }

        public Integer getDirection() {
            return Direction;
        }

        public void setDirection(Integer direction) {
            Direction = direction;
        }

        public Integer getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(Integer brokerID) {
            BrokerID = brokerID;
        }

        public Integer getStrategyType() {
            return StrategyType;
        }

        public void setStrategyType(Integer strategyType) {
            StrategyType = strategyType;
        }

        public String getTraderNickName() {
            return TraderNickName;
        }

        public void setTraderNickName(String traderNickName) {
            TraderNickName = traderNickName;
        }

        public Integer getTraderUserID() {
            return TraderUserID;
        }

        public void setTraderUserID(Integer traderUserID) {
            TraderUserID = traderUserID;
        }
    }
}
