/*
 * Wraps a user ID and an account index, both ints, in a nested payload. The payload is attached to
 * this RequestDataType subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetUserStatisticsByUserIDDataType extends RequestDataType
{
    /**
     * Null until setRequestData is called.
     */
    private GetUserStatisticsByUserIDData RequestData;

    public GetUserStatisticsByUserIDData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(GetUserStatisticsByUserIDData requestData)
    {
        RequestData = requestData;
    }

    public static class GetUserStatisticsByUserIDData
    {
        /**
         * Both ints default to 0, so a payload whose setters were never called holds 0 for each,
         * not null.
         */
        private int UserAccountIndex;

        private int UserID;

        public int getUserAccountIndex()
        {
            return UserAccountIndex;
        }

        public int getUserID()
        {
            return UserID;
        }

        public void setUserAccountIndex(int aUserAccountIndex)
        {
            UserAccountIndex = aUserAccountIndex;
        }

        public void setUserID(int aUserID)
        {
            UserID = aUserID;
        }

    }

}
