/*
 * Request model for a page of entries, described by a page size and a starting id. The values are
 * held in a nested MicroBlogGetUserBlogData that is set through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogGetUserBlogDataType extends RequestDataType
{

    private MicroBlogGetUserBlogData RequestData;

    public MicroBlogGetUserBlogData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(MicroBlogGetUserBlogData RequestData)
    {
        this.RequestData = RequestData;
    }

    public static class MicroBlogGetUserBlogData
    {

        private int PageSize;
        /**
         * Lower-case, unlike its neighbour PageSize, so anything that reads fields by name sees
         * the two spelled in different styles.
         */
        private int startId;

        public int getPageSize()
        {
            return PageSize;
        }

        public int getStartId()
        {
            return startId;
        }

        public void setPageSize(int PageSize)
        {
            this.PageSize = PageSize;
        }

        public void setStartId(int startId)
        {
            this.startId = startId;
        }
    }
}
