/*
 * Request model pairing a comment text with an integer id. The outer RequestDataType subclass
 * wraps one MicroBlogCommentData, which callers fill through its setters and attach with setData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogCommentDataType extends RequestDataType
{

    private MicroBlogCommentData RequestData;

    public MicroBlogCommentData getData()
    {
        return RequestData;
    }

    public void setData(MicroBlogCommentData requestData)
    {
        this.RequestData = requestData;
    }

    public static class MicroBlogCommentData
    {

        /**
         * No check is made here, so null or empty text is stored exactly as given.
         */
        private String CommentContent;
        /**
         * Defaults to 0 until setMicroBlogID is called.
         */
        private int MicroBlogID;

        public MicroBlogCommentData()
        {
        }

        public String getCommentContent()
        {
            return CommentContent;
        }

        public int getMicroBlogID()
        {
            return MicroBlogID;
        }

        public void setCommentContent(String commentContent)
        {
            this.CommentContent = commentContent;
        }

        public void setMicroBlogID(int microBlogID)
        {
            this.MicroBlogID = microBlogID;
        }
    }
}
