/*
 * Paged request model for comments. The nested MicroBlogGetCommentsData carries an id plus a page
 * index and page size, and the outer RequestDataType subclass holds it through setData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogGetCommentsDataType extends RequestDataType
{

    private MicroBlogGetCommentsData RequestData;

    public MicroBlogGetCommentsData getData()
    {
        return RequestData;
    }

    public void setData(MicroBlogGetCommentsData requestData)
    {
        this.RequestData = requestData;
    }

    /**
     * All three ints default to 0 until set.
     */
    public static class MicroBlogGetCommentsData
    {

        /**
         * 微博ID
         */
        private int MicroBlogID;
        /**
         * 索引页数
         */
        private int PageIndex;
        /**
         * 每页大小
         */
        private int PageSize;

        public int getMicroBlogID()
        {
            return MicroBlogID;
        }

        public int getPageIndex()
        {
            return PageIndex;
        }

        public int getPageSize()
        {
            return PageSize;
        }

        public void setMicroBlogID(int microBlogID)
        {
            this.MicroBlogID = microBlogID;
        }

        /**
         * Stored as given: nothing here checks that the index or size is positive, so a field left
         * unset reads back as 0.
         */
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
