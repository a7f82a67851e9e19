/*
 * Returns the outcome of publishing a micro blog as a success flag plus a result message inside a
 * static nested holder, read and written only through plain accessors.
 */
package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

/**
 * [发表微博，返回数据类]
 */
public class SendMicroBlogResponse extends ResponseDataType {

    private SendMicroBlogResponseData Data;

    public SendMicroBlogResponseData getData() {
        return Data;
    }

    public void setData(SendMicroBlogResponseData data) {
        Data = data;
    }

    public static class SendMicroBlogResponseData {
        /**
         * Defaults to false, so an object whose setter was never called reports failure.
         */
        private boolean IsSuccess;

        /**
         * Null until set, including on success, so callers should not assume a message is present.
         */
        private String ResultMessage;

        /**
         * @return the resultMessage
         */
        public String getResultMessage() {
            return ResultMessage;
        }

        /**
         * @param resultMessage the resultMessage to set
         */
        public void setResultMessage(String resultMessage) {
            ResultMessage = resultMessage;
        }

        /**
         * @return the isSuccess
         */
        public boolean isSuccess() {
            return IsSuccess;
        }

        /**
         * @param isSuccess the isSuccess to set
         */
        public void setIsSuccess(boolean isSuccess) {
            IsSuccess = isSuccess;
        }
    }
}
