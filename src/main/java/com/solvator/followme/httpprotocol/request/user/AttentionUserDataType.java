/*
 * Wraps a single int user ID in a nested payload, which is attached to this RequestDataType
 * subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class AttentionUserDataType extends RequestDataType
{
    private AttentionUserData RequestData;

    public AttentionUserData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(AttentionUserData requestData)
    {
        RequestData = requestData;
    }

    public static class AttentionUserData
    {
        /**
         * An int, so an ID that was never set reads 0 rather than null.
         */
        private int AttentionUserID;

        public int getAttentionUserID()
        {
            return AttentionUserID;
        }

        public void setAttentionUserID(int aAttentionUserID)
        {
            AttentionUserID = aAttentionUserID;
        }

    }

}
