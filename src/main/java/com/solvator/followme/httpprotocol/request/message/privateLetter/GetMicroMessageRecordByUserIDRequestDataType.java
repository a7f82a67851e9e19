/*
 * Request wrapper for a paged message record tied to one contact user ID. Its payload holds
 * ContactUserID, PageIndex, PageSize and StartID, the four integer keys in the comment. All four
 * are public and also have accessors, so direct assignment and the setters reach the same field.
 */
package com.solvator.followme.httpprotocol.request.message.privateLetter;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetMicroMessageRecordByUserIDRequestDataType extends RequestDataType
{

    /**
     * ContactUserID : <integer>
     * PageIndex : <integer>
     * PageSize : <integer>
     * StartID : <integer>
     */

    private GetMicroMessageRecordByUserIDRequestData RequestData;

    public GetMicroMessageRecordByUserIDRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetMicroMessageRecordByUserIDRequestData RequestData) {
        this.RequestData = RequestData;
    }

    public static class GetMicroMessageRecordByUserIDRequestData {
        /**
         * Each field defaults to 0 when it is never set. Nothing here rejects a page size of 0 or
         * a negative index.
         */
        public int ContactUserID;
        public int PageIndex;
        public int PageSize;
        /**
         * StartID is kept beside the paging fields, and no rule here links the two.
         */
        public int StartID;

        public int getContactUserID() {
            return ContactUserID;
        }

        public void setContactUserID(int ContactUserID) {
            this.ContactUserID = ContactUserID;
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

        public int getStartID() {
            return StartID;
        }

        public void setStartID(int StartID) {
            this.StartID = StartID;
        }
    }
}
