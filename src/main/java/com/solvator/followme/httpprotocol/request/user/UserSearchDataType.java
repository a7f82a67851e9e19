/*
 * Wraps one search keyword in a nested payload, the same shape as SearchUserDataType except that
 * the fields here are public.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class UserSearchDataType extends RequestDataType
{
    /**
     * Public, so it can be assigned without setRequestData. Both paths reach the same field, which
     * is null until one of them runs.
     */
    public UserSearchData RequestData;

    public UserSearchData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(UserSearchData requestData)
    {
        RequestData = requestData;
    }

    public static class UserSearchData
    {
        public String SearchKeyWord;

        public String getSearchKeyWord()
        {
            return SearchKeyWord;
        }

        public void setSearchKeyWord(String aSearchKeyWord)
        {
            SearchKeyWord = aSearchKeyWord;
        }
    }
}
