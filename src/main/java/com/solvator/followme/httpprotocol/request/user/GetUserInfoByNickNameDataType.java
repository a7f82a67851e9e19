/*
 * Wraps one nickname string in a nested payload, which is attached to this RequestDataType
 * subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetUserInfoByNickNameDataType extends RequestDataType
{
    private GetUserInfoByNickNameData RequestData;

    public GetUserInfoByNickNameData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(GetUserInfoByNickNameData requestData)
    {
        RequestData = requestData;
    }

    public static class GetUserInfoByNickNameData
    {
        /**
         * Null until setNickName is called. No trimming or empty check is done here.
         */
        private String NickName;

        public String getNickName()
        {
            return NickName;
        }

        public void setNickName(String aNickName)
        {
            NickName = aNickName;
        }

    }

}
