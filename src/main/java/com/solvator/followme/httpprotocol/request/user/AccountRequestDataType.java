/*
 * Wraps an account query payload inside one RequestDataType subclass. The payload holds an account
 * index, a user ID and an All value, and it is attached through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class AccountRequestDataType extends RequestDataType
{
    /**
     * Null until setRequestData is called.
     */
    private AccountRequestData RequestData;

    public AccountRequestData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(AccountRequestData requestData)
    {
        RequestData = requestData;
    }

    public static class AccountRequestData
    {
        //账号簿ID
        private int AccountIndex;

        //是否获取所有账号数据
        private String All;

        //用户ID
        private String UserID;

        /**
         * AccountIndex is an int, so this returns 0 when the index was never set.
         */
        public int getAccountIndex()
        {
            return AccountIndex;
        }

        /**
         * All is a String rather than a boolean, so whatever text the caller set is returned as
         * is, and it is null until set.
         */
        public String getAll()
        {
            return All;
        }

        public String getUserID()
        {
            return UserID;
        }

        public void setAccountIndex(int accountIndex)
        {
            AccountIndex = accountIndex;
        }

        public void setAll(String aAll)
        {
            All = aAll;
        }

        public void setUserID(String aUserId)
        {
            UserID = aUserId;
        }

    }

}
