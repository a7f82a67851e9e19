/*
 * Carries an account ID and a strategy text, both strings, in a nested payload. The payload is
 * attached to this RequestDataType subclass through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SetUserStrategyDataType extends RequestDataType
{
    private SetUserStrategyData RequestData;

    public SetUserStrategyData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(SetUserStrategyData requestData)
    {
        RequestData = requestData;
    }

    public static class SetUserStrategyData
    {
        /**
         * AccountId is a String here, unlike the int AccountId in SetPrimaryAccountRequest, so any
         * text is accepted without parsing.
         */
        private String AccountId;

        /**
         * Null until setStrategy is called.
         */
        private String Strategy;

        public String getAccountId()
        {
            return AccountId;
        }

        public String getStrategy()
        {
            return Strategy;
        }

        public void setAccountId(String aAccountId)
        {
            AccountId = aAccountId;
        }

        public void setStrategy(String aStrategy)
        {
            Strategy = aStrategy;
        }
    }
}
