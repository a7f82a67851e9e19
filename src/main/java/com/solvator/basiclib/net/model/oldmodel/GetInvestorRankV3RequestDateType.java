/*
 * Models the body of an investor-rank query. The outer class holds only requestData, and the
 * nested GetInvestorRankV3RequestType carries paging, sorting, a nickname filter and a time range
 * as plain bean properties. Callers fill the nested object, then attach it with setRequestData.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class GetInvestorRankV3RequestDateType {
    /**
     * Null until setRequestData is called; nothing in this class creates it.
     */
    private GetInvestorRankV3RequestType requestData;

    public GetInvestorRankV3RequestType getRequestData() {
        return requestData;
    }

    public void setRequestData(GetInvestorRankV3RequestType requestData) {
        this.requestData = requestData;
    }

    /**
     * Static, so it can be built without an outer instance before being attached.
     */
    public static class GetInvestorRankV3RequestType {
        private int pageIndex;
        private int pageSize;
        private int sortType;
        private int directionType;
        /**
         * The only reference field, so it stays null when unset, while the int fields read 0.
         */
        private String nickName;
        private int timeRange;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public int getDirectionType() {
            return directionType;
        }

        public void setDirectionType(int directionType) {
            this.directionType = directionType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(int timeRange) {
            this.timeRange = timeRange;
        }
    }
}
