/*
 * Wraps one search keyword string in a nested payload, which is attached to this RequestDataType
 * subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SearchUserDataType extends RequestDataType
{
    private SearchUserData RequestData;

    public SearchUserData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(SearchUserData requestData)
    {
        RequestData = requestData;
    }

    public static class SearchUserData
    {
        //搜索关键字
        private String SearchKeyWord;

        /**
         * Returns null until setSearchKeyWord is called. The keyword is kept exactly as given,
         * with no trimming.
         */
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
