/*
 * Wraps a reply made only of a success flag and a result message, on top of the fields inherited
 * from ResponseDataType. getData returns null until setData is called.
 */
package com.solvator.followme.httpprotocol.response.chatroom;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class CreateChatRoomResponse extends ResponseDataType {
    private CreateChatRoomResponseData Data;

    public CreateChatRoomResponseData getData() {
        return Data;
    }

    public void setData(CreateChatRoomResponseData Data) {
        this.Data = Data;
    }

    public static class CreateChatRoomResponseData {
        private boolean IsSuccess;
        private String  ResultMessage;

        public String getResultMessage() {
            return ResultMessage;
        }

        /**
         * Named isIsSuccess here, unlike isSuccess in CommonIsSuccessResponse. It reads false
         * until setIsSuccess(true) is called.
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
