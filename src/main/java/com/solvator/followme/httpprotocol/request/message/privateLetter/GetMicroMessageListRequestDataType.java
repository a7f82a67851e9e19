/*
 * Request wrapper for a paged message list. Its payload holds IsRead, PageIndex and PageSize, the
 * three integer keys listed in the comment, each with a getter and a setter. The payload is
 * attached through setRequestData and is null until then.
 */
package com.solvator.followme.httpprotocol.request.message.privateLetter;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetMicroMessageListRequestDataType extends RequestDataType {
    /**
     * IsRead : <integer>
     * PageIndex : <integer>
     * PageSize : <integer>
     */

    private GetMicroMessageListRequestData RequestData;

    public GetMicroMessageListRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetMicroMessageListRequestData RequestData) {
        this.RequestData = RequestData;
    }

    public static class GetMicroMessageListRequestData {
        /**
         * IsRead is an int, not a boolean, so any integer can be stored, and it defaults to 0.
         */
        private int IsRead;
        private int PageIndex;
        private int PageSize;

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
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
    }
}
