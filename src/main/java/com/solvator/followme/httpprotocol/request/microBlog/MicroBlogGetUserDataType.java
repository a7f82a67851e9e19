/*
 * Request model for a page of one user's entries. The nested GetUserMicroBlogData names the user
 * and gives a start index and a page size. The outer RequestDataType subclass keeps it through
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogGetUserDataType extends RequestDataType
{

    private GetUserMicroBlogData RequestData;

    public GetUserMicroBlogData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(GetUserMicroBlogData RequestData)
    {
        this.RequestData = RequestData;
    }

    /**
     * All three ints read back as 0 until their setters run.
     */
    public static class GetUserMicroBlogData
    {

        /**
         * 分页起始索引
         */
        private int Index;
        /**
         * 每次查询页大小
         */
        private int PageSize;
        /**
         * 用户ID
         */
        private int UserID;

        public int getIndex()
        {
            return Index;
        }

        public int getPageSize()
        {
            return PageSize;
        }

        public int getUserID()
        {
            return UserID;
        }

        /**
         * Setter parameters share the field names, so each assignment depends on this. to reach
         * the field.
         */
        public void setIndex(int Index)
        {
            this.Index = Index;
        }

        public void setPageSize(int PageSize)
        {
            this.PageSize = PageSize;
        }

        public void setUserID(int UserID)
        {
            this.UserID = UserID;
        }
    }
}
