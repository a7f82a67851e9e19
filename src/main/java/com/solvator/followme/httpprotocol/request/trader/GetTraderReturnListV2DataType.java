/*
 * Builds the request body for a paged list of trader returns: GetTraderReturnListV2DataType holds
 * one GetTraderReturnListV2Data in its public RequestData field, and that object keeps broker,
 * nickname, paging, sort and time fields behind accessors. The three nested interfaces hold int
 * constants for SoryType, SortDirection and TimeType, but the setters take any int, so nothing
 * ties a field to its constants.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetTraderReturnListV2DataType extends RequestDataType {


    public GetTraderReturnListV2Data RequestData;

    public GetTraderReturnListV2Data getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetTraderReturnListV2Data requestData) {
        this.RequestData = requestData;
    }

    /**
     * All fields are private; ints start at 0 and NickName at null. An unset SortDirection or
     * SoryType therefore reads 0, which matches none of the constants below.
     */
    public static class GetTraderReturnListV2Data {
        /**
         * BrokerID : 0
         * NickName :
         * PageIndex : 0
         * PageSize : 0
         * SortDirection : 1
         * SoryType : 1
         * TimeRange : 30
         * TimeType : 0
         */
        private int BrokerID;
        private String NickName;
        private int PageIndex;
        private int PageSize;
        private int SortDirection;
        /**
         * SoryType is spelled as it stands, and getSoryType and setSoryType carry the same
         * spelling.
         */
        private int SoryType;
        private int TimeRange;
        private int TimeType;

        public int getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(int BrokerID) {
            this.BrokerID = BrokerID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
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

        public int getSortDirection() {
            return SortDirection;
        }

        public void setSortDirection(int SortDirection) {
            this.SortDirection = SortDirection;
        }

        public int getSoryType() {
            return SoryType;
        }

        public void setSoryType(int SoryType) {
            this.SoryType = SoryType;
        }

        public int getTimeRange() {
            return TimeRange;
        }

        public void setTimeRange(int TimeRange) {
            this.TimeRange = TimeRange;
        }

        public int getTimeType() {
            return TimeType;
        }

        public void setTimeType(int TimeType) {
            this.TimeType = TimeType;
        }
    }

    //根据什么类型排序
    public interface GetTradeRetrunSortType{
        /**
         * Interface fields are implicitly public static final, so these are compile-time constants
         * meant to be passed to setSoryType.
         */
        int FollowProfit = 1; //跟随收益（点数）
        int Profit =2 ; //总点数
    }

    //排序规矩（从大到小，从小到大）
    public interface GetTradeReturnSortDirection{
        /**
         * Constants for setSortDirection.
         */
        int ToDwon = 1; //从大到小
        int ToUp = 2; //从小到大
    }

    //筛选时间
    public interface GetTradeReturnTimeType{
        /**
         * all equals the int default, so a TimeType that was never set already matches it.
         */
        int all = 0;
        int LastDay = 1; //最近一天
        int LastWeek = 7; //最近一周
        int LastMonth  =30; //最近一个月
    }
}
