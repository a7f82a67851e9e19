/*
 * Request envelope that adds a paging payload to the base request fields; the caller builds a
 * CommonPagingData, sets its index and size, and attaches it with setRequestData.
 */
package com.solvator.followme.httpprotocol.request;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 公共分页请求参数类
 */
public class CommonPagingDataType extends RequestDataType {
    /**
     * Stays null until setRequestData is called; nothing here creates a default payload.
     */
    private CommonPagingData RequestData;

    public CommonPagingData getRequestData() {
        return RequestData;
    }


    public void setRequestData(CommonPagingData requestData) {
        RequestData = requestData;
    }

    /**
     * PageIndex and PageSize default to 0 and are stored without range checks.
     */
    public static class CommonPagingData {
        private int PageIndex;
        private int PageSize;

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }


        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }
    }
}
