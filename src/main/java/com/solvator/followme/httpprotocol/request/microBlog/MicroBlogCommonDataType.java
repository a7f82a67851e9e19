/*
 * Request model with two integers, an id and an operation type. They are held in a nested
 * MicroBlogCommonData that the outer RequestDataType subclass stores by reference through setData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class MicroBlogCommonDataType extends RequestDataType
{

    private MicroBlogCommonData RequestData;

    public MicroBlogCommonData getData()
    {
        return RequestData;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is required; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setData(MicroBlogCommonData RequestData)
    {
        this.RequestData = RequestData;
    }

    public static class MicroBlogCommonData
    {

        /**
         * 微博ID
         */
        private int MicroBlogID;
        /**
         * 操作类型
         */
        private int PraiseType;

        public int getMicroBlogID()
        {
            return MicroBlogID;
        }

        public int getPraiseType()
        {
            return PraiseType;
        }

        public void setMicroBlogID(int MicroBlogID)
        {
            this.MicroBlogID = MicroBlogID;
        }

        /**
         * Any int is accepted, and this class does not define what each value means.
         */
        public void setPraiseType(int PraiseType)
        {
            this.PraiseType = PraiseType;
        }
    }
}
