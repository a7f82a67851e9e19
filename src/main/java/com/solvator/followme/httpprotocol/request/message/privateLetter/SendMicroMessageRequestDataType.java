/*
 * Request wrapper whose payload holds the message text, an array of image IDs and the numeric ID
 * of the user the message is for. All three fields are public and have accessors, and the array is
 * stored and returned by reference, not copied.
 */
package com.solvator.followme.httpprotocol.request.message.privateLetter;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SendMicroMessageRequestDataType extends RequestDataType
{
    private SendMicroMessageRequestData RequestData;

    public SendMicroMessageRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(SendMicroMessageRequestData requestData) {
        RequestData = requestData;
    }

    public static class SendMicroMessageRequestData {
        /**
         * Stays null unless it is set, so a message without images may carry null here rather than
         * an empty array.
         */
        public String[] ImageIDs;
        public String MessageText;
        public int SendForUserID;

        public String[] getImageIDs() {
            return ImageIDs;
        }

        public void setImageIDs(String[] imageIDs) {
            ImageIDs = imageIDs;
        }

        public String getMessageText() {
            return MessageText;
        }

        public void setMessageText(String messageText) {
            MessageText = messageText;
        }

        public int getSendForUserID() {
            return SendForUserID;
        }

        public void setSendForUserID(int sendForUserID) {
            SendForUserID = sendForUserID;
        }
    }
}
