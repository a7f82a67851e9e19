/*
 * Builds a paged trader request whose body holds an OrderBy string, page index, page size and time
 * range. The constructor sets request type 4, the same as TraderDataType, and the body is attached
 * afterwards through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class TraderDataTypeNew extends RequestDataType {
    private TraderData RequestData;
    public TraderDataTypeNew(){
        super.setRequestType(4);
    }

    public TraderData getRequestData() {
        return RequestData;
    }

    public void setRequestData(TraderData data) {
        RequestData = data;
    }

    /**
     * This TraderData shares its simple name with TraderDataType.TraderData but is a separate
     * class with other fields, so code that uses both must qualify the name, as in
     * TraderDataTypeNew.TraderData.
     */
    public static class TraderData {

        /**
         * OrderBy is a free-form String, null until set; no value is checked against a list here.
         */
        private String OrderBy;
        private int PageIndex;
        private int PageSize;
        private int TimeRange;

        public String getOrderBy() {
            return OrderBy;
        }

        public void setOrderBy(String orderBy) {
            OrderBy = orderBy;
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

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getTimeRange() {
            return TimeRange;
        }

        public void setTimeRange(int timeRange) {
            TimeRange = timeRange;
        }
    }
}
