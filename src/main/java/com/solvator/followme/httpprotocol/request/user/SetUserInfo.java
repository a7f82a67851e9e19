/*
 * Holds a user's profile fields in a nested payload: real name, birthday, city, province,
 * introduction, sex and blood group. Callers fill the payload with setters and attach it with
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SetUserInfo extends RequestDataType
{
    /**
     * Null until setRequestData is called.
     */
    private SetUserInfoData RequestData;

    public SetUserInfoData getRequestData()
    {
        return RequestData;
    }


    public void setRequestData(SetUserInfoData requestData)
    {
        RequestData = requestData;
    }

    public static class SetUserInfoData
    {

        /**
         * All the payload fields are public, so writing them directly and calling the setters
         * reach the same value.
         */
        public String RealName;
        /**
         * Birthday is a String, not a date type, so no format or range check happens here.
         */
        public String Birthday;
        public String City;
        public String Province;
        public String Introduction;
        /**
         * Sex and BloodGroup are Integer rather than int, so an unset value is null instead of 0.
         * This lets "not given" be told apart from a code of 0.
         */
        public Integer Sex;
        public Integer BloodGroup;

        public String getBirthday()
        {
            return Birthday;
        }

        /**
         * Returns the boxed value as is. Unboxing it into an int while it is null throws
         * NullPointerException.
         */
        public Integer getBloodGroup()
        {
            return BloodGroup;
        }

        public String getCity()
        {
            return City;
        }

        public String getIntroduction()
        {
            return Introduction;
        }

        public String getProvince()
        {
            return Province;
        }

        public String getRealName()
        {
            return RealName;
        }

        /**
         * Like getBloodGroup, this can return null when setSex was never called.
         */
        public Integer getSex()
        {
            return Sex;
        }

        public void setBirthday(String aBirthday)
        {
            Birthday = aBirthday;
        }

        public void setBloodGroup(Integer aBloodGroup)
        {
            BloodGroup = aBloodGroup;
        }

        public void setCity(String aCity)
        {
            City = aCity;
        }

        public void setIntroduction(String aIntroduction)
        {
            Introduction = aIntroduction;
        }

        public void setProvince(String aProvince)
        {
            Province = aProvince;
        }

        public void setRealName(String aRealName)
        {
            RealName = aRealName;
        }

        public void setSex(Integer aSex)
        {
            Sex = aSex;
        }
    }

}
