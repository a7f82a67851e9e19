package com.solvator.followme.httpprotocol.response.microBlog;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

/**
 * [博客评论回复]
 */
public class MicroBlogCommentResponse extends ResponseDataType {

    private MicroBlogCommentResponseData Data;

    /**
     * @return the data
     */
    public MicroBlogCommentResponseData getData() {
        return Data;
    }

    /**
     * @param data the data to set
     */
    public void setData(MicroBlogCommentResponseData data) {
        Data = data;
    }

    /**
     * Static, so it can be built without an enclosing response, unlike the same-shaped nested
     * types in SetNickNameResponse and PhoneVerificationResponse.
     */
    public static class MicroBlogCommentResponseData {
        /**
         * A primitive, so an unset value reads as false rather than unknown.
         */
        private boolean IsSuccess;

        private String ResultMessage;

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
    }
}
