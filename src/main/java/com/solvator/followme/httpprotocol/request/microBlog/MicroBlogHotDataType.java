/*
 * Request model for a page of entries that combines a last-seen id with a page index and page
 * size. The nested GetHotMicroBlogData is attached to the outer RequestDataType subclass with
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogHotDataType extends RequestDataType
{

    private GetHotMicroBlogData RequestData;

    public GetHotMicroBlogData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(GetHotMicroBlogData requestData)
    {
        this.RequestData = requestData;
    }

    public static class GetHotMicroBlogData
    {

        /**
         * This is 0 until setLastBlogID runs; it is stored independently of PageIndex, so either
         * or both may be filled.
         */
        private int LastBlogID;
        private int PageIndex;
        private int PageSize;

        /**
         * Explicit no-argument constructor, so an instance can be created empty and then filled
         * through its setters.
         */
        public GetHotMicroBlogData()
        {
        }

        public int getLastBlogID()
        {
            return LastBlogID;
        }

        public int getPageIndex()
        {
            return PageIndex;
        }

        public int getPageSize()
        {
            return PageSize;
        }

        public void setLastBlogID(int lastBlogID)
        {
            this.LastBlogID = lastBlogID;
        }

        public void setPageIndex(int pageIndex)
        {
            this.PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize)
        {
            this.PageSize = pageSize;
        }
    }
}
