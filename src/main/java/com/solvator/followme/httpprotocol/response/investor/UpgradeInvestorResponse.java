/*
 * Wraps a reply made only of a success flag and a result message. Its nested class shares a simple
 * name with the paging class in InvestorRankingResponse. getData returns null until setData is
 * called.
 */
package com.solvator.followme.httpprotocol.response.investor;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class UpgradeInvestorResponse extends ResponseDataType{
    private UpgradeInvestorResponseData Data;

    public UpgradeInvestorResponseData getData() {
        return Data;
    }

    public void setData(UpgradeInvestorResponseData Data) {
        this.Data = Data;
    }

    /**
     * Not the paging class of the same name in InvestorRankingResponse. Qualify it as
     * UpgradeInvestorResponse.UpgradeInvestorResponseData.
     */
    public static class UpgradeInvestorResponseData{
        private boolean IsSuccess;
        private String  ResultMessage;

        public String getResultMessage() {
            return ResultMessage;
        }

        /**
         * Returns false until setIsSuccess(true) has been called.
         */
        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.IsSuccess = isSuccess;
        }

        public void setResultMessage(String ResultMessage) {
            this.ResultMessage = ResultMessage;
        }

    }
}
