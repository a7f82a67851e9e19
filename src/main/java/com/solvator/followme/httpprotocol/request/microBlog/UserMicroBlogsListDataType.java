/*
 * Request model for a page of entries given both as a page index and as a starting id, with a page
 * size. The nested UserMicroBlogListData is stored on the outer RequestDataType subclass through
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class UserMicroBlogsListDataType extends RequestDataType
{

    private UserMicroBlogListData RequestData;

    public UserMicroBlogListData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(UserMicroBlogListData RequestData)
    {
        this.RequestData = RequestData;
    }

    /**
     * Both PageIndex and StartId are kept as set; one left unset reads back as 0, so set the pair
     * consistently.
     */
    public static class UserMicroBlogListData
    {

        /**
         * 起始页数
         */
        private int PageIndex;
        /**
         * 每页大小
         */
        private int PageSize;
        /**
         * 起始ID
         */
        private int StartId;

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
            return StartId;
        }

        public void setPageIndex(int pageIndex)
        {
            this.PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize)
        {
            this.PageSize = pageSize;
        }

        /**
         * The parameter is lower-case startId while the field is StartId, so the names do not
         * clash here.
         */
        public void setStartId(int startId)
        {
            this.StartId = startId;
        }
    }
}
