/*
 * Request model for a page of entries. The nested MicroBlogMineData combines a user id, a page
 * index, a page size and a starting id, and the outer RequestDataType subclass holds it through
 * setData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogMineDataType extends RequestDataType
{


    private MicroBlogMineData RequestData;

    public MicroBlogMineData getData()
    {
        return RequestData;
    }

    /**
     * The parameter shadows the field, so without this. the field would never change from null.
     */
    public void setData(MicroBlogMineData RequestData)
    {
        this.RequestData = RequestData;
    }

    public static class MicroBlogMineData
    {

        /**
         * This is independent of startId; both are stored as given, and each reads back as 0 if
         * its setter is never called.
         */
        private int PageIndex;
        //要获取多少条记录
        private int PageSize;
        //起始微博ID
        private int startId;
        /**
         * This is 0 until setUserID is called, like the other ints here.
         */
        private int UserID;

        public int getPageIndex()
        {
            return PageIndex;
        }

        public int getPageSize()
        {
            return PageSize;
        }

        public int getStartId()
        {
            return startId;
        }

        public int getUserID()
        {
            return UserID;
        }

        public void setPageIndex(int PageIndex)
        {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize)
        {
            this.PageSize = PageSize;
        }

        public void setStartId(int startId)
        {
            this.startId = startId;
        }

        public void setUserID(int UserID)
        {
            this.UserID = UserID;
        }
    }
}
