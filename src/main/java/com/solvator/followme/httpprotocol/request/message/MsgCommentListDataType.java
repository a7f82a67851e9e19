/*
 * Request wrapper for a paged comment-message list. Its MsgCommentListData payload holds a page
 * index and a page size, both ints, which are set through the accessors and attached through
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.message;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MsgCommentListDataType extends RequestDataType {
    public MsgCommentListData getRequestData() {
        return RequestData;
    }

    public void setRequestData(MsgCommentListData requestData) {
        RequestData = requestData;
    }

    private MsgCommentListData RequestData;

    public static class MsgCommentListData {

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

        /**
         * PageIndex : <integer>
         * PageSize : <integer>
         */

        private int PageIndex;
        /**
         * Both paging values default to 0 and are not range-checked here, so a page size of 0 is
         * stored unchanged.
         */
        private int PageSize;
    }
}
