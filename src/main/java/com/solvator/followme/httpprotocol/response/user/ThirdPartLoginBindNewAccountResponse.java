/*
 * Response type whose Data, a nested ThirdPartLoginBindNewAccountResponseData, reports an outcome
 * as a success flag, a result message and a UserModel. The three values are independent fields, so
 * nothing here ensures that UserInfo is present when IsSuccess is true or that a message comes
 * with a failure.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserModel;

public class ThirdPartLoginBindNewAccountResponse extends ResponseDataType {

    private ThirdPartLoginBindNewAccountResponseData Data;

    public ThirdPartLoginBindNewAccountResponseData getData() {
        return Data;
    }

    public void setData(ThirdPartLoginBindNewAccountResponseData data) {
        this.Data = data;
    }

    public static class ThirdPartLoginBindNewAccountResponseData {

        private boolean IsSuccess;
        private String ResultMessage;
        private UserModel UserInfo;

        public String getResultMessage() {
            return ResultMessage;
        }

        public void setResultMessage(String resultMessage) {
            ResultMessage = resultMessage;
        }

        public UserModel getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserModel userInfo) {
            UserInfo = userInfo;
        }

        /**
         * isSuccess and setSuccess both map to the bean property success, while the field itself
         * is named IsSuccess; the flag reads false until it is set.
         */
        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }
    }


}
