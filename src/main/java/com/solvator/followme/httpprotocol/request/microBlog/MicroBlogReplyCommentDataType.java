/*
 * Request model for a reply. It combines a parent entry id, a parent user id, a reply entry id and
 * the reply text in a nested MicroBlogForwardCommentData, which the outer RequestDataType subclass
 * holds through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogReplyCommentDataType extends RequestDataType
{

    private MicroBlogForwardCommentData RequestData;

    public MicroBlogForwardCommentData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(MicroBlogForwardCommentData RequestData)
    {
        this.RequestData = RequestData;
    }

    public static class MicroBlogForwardCommentData
    {

        /**
         * 被回复的微博ID
         */
        public int ParentMicroBlogID;
        /**
         * 被回复的用户ID
         */
        public int ParentUserID;
        /**
         * 回复微博ID
         */
        public int ReMicroBlogID;

        /**
         * 回复内容
         */
        public String ReplyComment;

        /**
         * The fields are public, so they can be read or written directly as well as through these
         * accessors; the getters only return the current value.
         */
        public int getParentMicroBlogID()
        {
            return ParentMicroBlogID;
        }

        public int getParentUserID()
        {
            return ParentUserID;
        }

        public int getReMicroBlogID()
        {
            return ReMicroBlogID;
        }

        public String getReplyComment()
        {
            return ReplyComment;
        }

        /**
         * Plain assignment with no range check, so 0 or a negative id is kept.
         */
        public void setParentMicroBlogID(int ParentMicroBlogID)
        {
            this.ParentMicroBlogID = ParentMicroBlogID;
        }

        public void setParentUserID(int ParentUserID)
        {
            this.ParentUserID = ParentUserID;
        }

        public void setReMicroBlogID(int ReMicroBlogID)
        {
            this.ReMicroBlogID = ReMicroBlogID;
        }

        /**
         * The text is stored as given, and null is kept.
         */
        public void setReplyComment(String ReplyComment)
        {
            this.ReplyComment = ReplyComment;
        }
    }
}
