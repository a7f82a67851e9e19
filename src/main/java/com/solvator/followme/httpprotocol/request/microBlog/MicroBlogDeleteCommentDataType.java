/*
 * Request model holding a single comment id inside a nested MicroBlogDeleteCommentData, attached
 * to the outer RequestDataType subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogDeleteCommentDataType extends RequestDataType
{

    private MicroBlogDeleteCommentData RequestData;

    public MicroBlogDeleteCommentData getRequestData()
    {
        return RequestData;
    }

    /**
     * The parameter shadows the field, so this. is what makes the assignment reach the field.
     */
    public void setRequestData(MicroBlogDeleteCommentData RequestData)
    {
        this.RequestData = RequestData;
    }

    public static class MicroBlogDeleteCommentData
    {

        private int CommnentID;

        public int getCommnentID()
        {
            return CommnentID;
        }

        public void setCommnentID(int CommnentID)
        {
            this.CommnentID = CommnentID;
        }
    }
}
