/*
 * Response whose Data carries a token and details of the user it belongs to: an expiry, a user ID,
 * a user name and a numeric user type. The nested class is a plain holder with no checks. getData
 * returns null until setData runs.
 */
package com.solvator.followme.httpprotocol.response.chatroom;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class GetChatTokenResponse extends ResponseDataType {
    private GetChatTokenResponseData Data;

    public GetChatTokenResponseData getData() {
        return Data;
    }

    public void setData(GetChatTokenResponseData Data) {
        this.Data = Data;
    }


    public static class GetChatTokenResponseData {

        /**
         * Kept as a raw string and never parsed here. Any date handling is up to the caller.
         */
        private String Expires;
        private String Token;
        /**
         * A String here, while the request factory passes user IDs as int. Convert explicitly when
         * comparing the two.
         */
        private String UserID;
        private String UserName;
        /**
         * Reads 0 when never set.
         */
        private int UserType;

        public String getExpires() {
            return Expires;
        }

        public void setExpires(String Expires) {
            this.Expires = Expires;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }
    }
}
