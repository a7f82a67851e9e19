/*
 * Carries an account, a password and a LoginByOpenPlatData object from the login package, all in
 * one nested payload. The payload is attached to this RequestDataType subclass through
 * setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.login.LoginByOpenPlatDataType;

public class ThirdPartLoginBindExistAccountDataType extends RequestDataType
{
    /**
     * Null until setRequestData is called.
     */
    private ThirdPartLoginBindExistAccountData RequestData;

    public ThirdPartLoginBindExistAccountData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(ThirdPartLoginBindExistAccountData requestData)
    {
        RequestData = requestData;
    }

    public static class ThirdPartLoginBindExistAccountData
    {
        /**
         * Account and Password are null until their setters run and are kept exactly as given.
         */
        private String Account;

        private String Password;

        /**
         * setOAuthUser stores the caller's object by reference, without a copy, so later changes
         * to that object show through this payload.
         */
        private LoginByOpenPlatDataType.LoginByOpenPlatData OAuthUser;

        public String getAccount()
        {
            return Account;
        }

        public LoginByOpenPlatDataType.LoginByOpenPlatData getOAuthUser()
        {
            return OAuthUser;
        }

        public String getPassword()
        {
            return Password;
        }

        public void setAccount(String aAccount)
        {
            Account = aAccount;
        }

        public void setOAuthUser(LoginByOpenPlatDataType.LoginByOpenPlatData aOAuthUser)
        {
            OAuthUser = aOAuthUser;
        }

        public void setPassword(String aPassword)
        {
            Password = aPassword;
        }
    }
}
