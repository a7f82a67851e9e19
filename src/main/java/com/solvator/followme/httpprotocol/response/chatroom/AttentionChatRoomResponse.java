/*
 * Wraps a reply made only of a success flag and a result message, with the same fields as
 * CommonIsSuccessResponse but its own nested type. getData returns null until setData is called.
 */
package com.solvator.followme.httpprotocol.response.chatroom;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class AttentionChatRoomResponse extends ResponseDataType {
    private AttentionChatRoom Data;

    public AttentionChatRoom getData() {
        return Data;
    }

    public void setData(AttentionChatRoom Data) {
        this.Data = Data;
    }

    public static class AttentionChatRoom {
        private boolean IsSuccess;
        private String  ResultMessage;

        public String getResultMessage() {
            return ResultMessage;
        }

        /**
         * The getter is named isIsSuccess, not isSuccess as in CommonIsSuccessResponse. It returns
         * false until setIsSuccess(true) runs.
         */
        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }

        public void setResultMessage(String ResultMessage) {
            this.ResultMessage = ResultMessage;
        }
    }
}
