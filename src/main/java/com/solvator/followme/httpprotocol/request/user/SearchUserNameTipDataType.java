/*
 * Carries a search key string and an int search user type in a nested payload, which is attached
 * to this RequestDataType subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SearchUserNameTipDataType extends RequestDataType
{
    private SearchUserNameTipData RequestData;

    public SearchUserNameTipData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(SearchUserNameTipData requestData)
    {
        RequestData = requestData;
    }

    public static class SearchUserNameTipData
    {
        /**
         * The fields are public as well as having accessors, so both paths read and write the same
         * value. SearchKey is null until set.
         */
        public String SearchKey;

        /**
         * An int, so an unset search user type reads 0.
         */
        public int SearchUserType;

        public String getSearchKey()
        {
            return SearchKey;
        }

        public int getSearchUserType()
        {
            return SearchUserType;
        }

        public void setSearchKey(String aSearchKey)
        {
            SearchKey = aSearchKey;
        }

        public void setSearchUserType(int aSearchUserType)
        {
            SearchUserType = aSearchUserType;
        }
    }
}
