/*
 * Request wrapper whose payload names a contact by user ID and gives a start ID. Both are public
 * ints that can be set directly or through setters.
 */
package com.solvator.followme.httpprotocol.request.message.privateLetter;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetCurrentContactMicroMessageRequestDataType extends RequestDataType
{
    private GetCurrentContactMicroMessageRequestData RequestData;

    public GetCurrentContactMicroMessageRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetCurrentContactMicroMessageRequestData requestData) {
        RequestData = requestData;
    }

    public static class GetCurrentContactMicroMessageRequestData {
        public int ContactUserID;
        /**
         * Defaults to 0 when it is never set. No check here ties it to ContactUserID or requires
         * it to be positive.
         */
        public int StartID;

        public int getContactUserID() {
            return ContactUserID;
        }

        public void setContactUserID(int contactUserID) {
            ContactUserID = contactUserID;
        }

        public int getStartID() {
            return StartID;
        }

        public void setStartID(int startID) {
            StartID = startID;
        }
    }
}
