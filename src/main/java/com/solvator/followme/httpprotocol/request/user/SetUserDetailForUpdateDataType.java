/*
 * Carries a user's email, ID number, ID type, phone number and real name in a nested payload. The
 * payload is attached to this RequestDataType subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SetUserDetailForUpdateDataType extends RequestDataType
{
    /**
     * Null until setRequestData is called.
     */
    private SetUserDetailForUpdateData RequestData;

    public SetUserDetailForUpdateData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(SetUserDetailForUpdateData requestData)
    {
        RequestData = requestData;
    }

    public static class SetUserDetailForUpdateData
    {
        /**
         * The fields are public and also have setters, so both reach the same storage. The string
         * fields stay null until set and are kept as given, with no format check.
         */
        public String Email;

        public String IDNumber;

        /**
         * An int, so an unset ID type reads 0, unlike the string fields, which read null.
         */
        public int IDType;//证件类型

        public String PhoneNumber;

        public String RealName;

        public String getEmail()
        {
            return Email;
        }

        public String getIDNumber()
        {
            return IDNumber;
        }

        public int getIDType()
        {
            return IDType;
        }

        public String getPhoneNumber()
        {
            return PhoneNumber;
        }

        public String getRealName()
        {
            return RealName;
        }

        public void setEmail(String aEmail)
        {
            Email = aEmail;
        }

        public void setIDNumber(String aIDNumber)
        {
            IDNumber = aIDNumber;
        }

        public void setIDType(int aIDType)
        {
            IDType = aIDType;
        }

        public void setPhoneNumber(String aPhoneNumber)
        {
            PhoneNumber = aPhoneNumber;
        }

        public void setRealName(String aRealName)
        {
            RealName = aRealName;
        }
    }
}
