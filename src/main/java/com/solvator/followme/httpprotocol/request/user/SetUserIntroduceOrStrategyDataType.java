/*
 * Carries a remark text and an int user type in a nested payload, which is attached to this
 * RequestDataType subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SetUserIntroduceOrStrategyDataType extends RequestDataType
{
    private SetUserIntroduceOrStrategyData RequestData;

    public SetUserIntroduceOrStrategyData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(SetUserIntroduceOrStrategyData requestData)
    {
        RequestData = requestData;
    }

    public static class SetUserIntroduceOrStrategyData
    {
        /**
         * The fields are public as well as having accessors. Remark is null until set.
         */
        public String Remark;

        /**
         * An int, so it reads 0 until setUserType is called.
         */
        public int UserType;

        public String getRemark()
        {
            return Remark;
        }

        public int getUserType()
        {
            return UserType;
        }


        public void setRemark(String aRemark)
        {
            Remark = aRemark;
        }

        public void setUserType(int aUserType)
        {
            UserType = aUserType;
        }
    }


}
