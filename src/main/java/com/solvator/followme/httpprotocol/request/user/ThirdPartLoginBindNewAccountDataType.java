/*
 * Carries a phone number, an SMS code, a password and a LoginByOpenPlatData object from the login
 * package in one nested payload. The payload is attached to this RequestDataType subclass through
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.login.LoginByOpenPlatDataType;

public class ThirdPartLoginBindNewAccountDataType extends RequestDataType
{
    /**
     * Null until setRequestData is called.
     */
    private ThirdPartLoginBindNewAccountData RequestData;

    public ThirdPartLoginBindNewAccountData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(ThirdPartLoginBindNewAccountData requestData)
    {
        RequestData = requestData;
    }

    public static class ThirdPartLoginBindNewAccountData
    {
        /**
         * setOAuthUser stores the caller's object by reference, without a copy, so changes made to
         * it after setting are visible here.
         */
        private LoginByOpenPlatDataType.LoginByOpenPlatData OAuthUser;
        /**
         * The three string fields are null until set and are kept as given. Nothing here checks
         * the phone number or SMS code format.
         */
        private String PhoneNumber;
        private String SMSCode;
        private String Password;

        public LoginByOpenPlatDataType.LoginByOpenPlatData getOAuthUser()
        {
            return OAuthUser;
        }

        public String getPassword()
        {
            return Password;
        }

        public String getPhoneNumber()
        {
            return PhoneNumber;
        }

        public String getSMSCode()
        {
            return SMSCode;
        }

        public void setOAuthUser(LoginByOpenPlatDataType.LoginByOpenPlatData aOAuthUser)
        {
            OAuthUser = aOAuthUser;
        }

        public void setPassword(String aPassword)
        {
            Password = aPassword;
        }

        public void setPhoneNumber(String aPhoneNumber)
        {
            PhoneNumber = aPhoneNumber;
        }

        public void setSMSCode(String aSMSCode)
        {
            SMSCode = aSMSCode;
        }
    }
}
