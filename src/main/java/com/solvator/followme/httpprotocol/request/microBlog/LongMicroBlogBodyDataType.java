/*
 * Request model carrying one integer id. The outer RequestDataType subclass holds a nested
 * LongMicroBlogBodyData, which is set through setData and read back through getData.
 */
package com.solvator.followme.httpprotocol.request.microBlog;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class LongMicroBlogBodyDataType extends RequestDataType
{

    /**
     * Null until setData is called; setData stores the reference it is given, and getData returns
     * that same object.
     */
    private LongMicroBlogBodyData RequestData;

    public LongMicroBlogBodyData getData()
    {
        return RequestData;
    }

    public void setData(LongMicroBlogBodyData requestData)
    {
        this.RequestData = requestData;
    }

    public static class LongMicroBlogBodyData
    {

        private int LongBolgID;

        public int getLongBolgID()
        {
            return LongBolgID;
        }

        public void setLongBolgID(int longBolgID)
        {
            this.LongBolgID = longBolgID;
        }
    }
}
