/*
 * Wraps a reply whose payload is only a success flag and a result message, on top of the request
 * type, code and message inherited from ResponseDataType. getData returns null until setData is
 * called.
 */
package com.solvator.followme.httpprotocol.response;

public class CommonIsSuccessResponse extends ResponseDataType {
    private CommonIsSuccessResponseData Data;

    public CommonIsSuccessResponse() {
    }

    public static class CommonIsSuccessResponseData {
        /**
         * Defaults to false, so isSuccess reads false until setIsSuccess(true) is called.
         */
        private boolean IsSuccess;
        private String  ResultMessage;

        public String getResultMessage() {
            return ResultMessage;
        }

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

    public CommonIsSuccessResponseData getData() {
        return Data;
    }

    public void setData(CommonIsSuccessResponseData Data) {
        this.Data = Data;
    }
}
