/*
 * Response type whose Data reports three things about a follow relationship: the flags
 * HasOperOrder and IsFollowed, and a VALLFollowReportModel. Both flags are primitive booleans and
 * read false when unset.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.report.VALLFollowReportModel;

public class GetExistFollowResponse extends ResponseDataType {

    private GetExistFollowResponseData Data;

    public GetExistFollowResponseData getData() {
        return Data;
    }

    public void setData(GetExistFollowResponseData Data) {
        this.Data = Data;
    }

    public static class GetExistFollowResponseData {

        private boolean HasOperOrder;
        private boolean IsFollowed;
        private VALLFollowReportModel VALLFollowReport;

        public boolean isHasOperOrder() {
            return HasOperOrder;
        }

        public void setHasOperOrder(boolean HasOperOrder) {
            this.HasOperOrder = HasOperOrder;
        }

        public VALLFollowReportModel getVALLFollowReport() {
            return VALLFollowReport;
        }

        public void setVALLFollowReport(VALLFollowReportModel VALLFollowReport) {
            this.VALLFollowReport = VALLFollowReport;
        }

        /**
         * The getter isFollowed and the setter setIsFollowed follow different JavaBeans names, so
         * tools that pair accessors by name treat them as separate properties, even though both
         * read and write the IsFollowed field.
         */
        public boolean isFollowed() {
            return IsFollowed;
        }

        public void setIsFollowed(boolean IsFollowed) {
            this.IsFollowed = IsFollowed;
        }
    }
}
