/*
 * Carries one setting change, a Type name and a Value string, in a nested payload attached through
 * setRequestData. The two class constants supply the Type names listed in the payload's own
 * comment.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class UpdateUserSettingRequestDataType extends RequestDataType
{
    /**
     * The text of each constant matches a name in the payload comment. For example, passing
     * TYPE_QUICK_TAKE_ORDER to setType makes Type read "IsFastOpenTrade".
     */
    public static final String TYPE_QUICK_TAKE_ORDER = "IsFastOpenTrade";

    public static final String TYPE_QUICK_POSITION   = "IsFastCloseTrade";

    private UpdateUserSettingRequestData RequestData;

    public UpdateUserSettingRequestData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(UpdateUserSettingRequestData requestData)
    {
        RequestData = requestData;
    }

    public static class UpdateUserSettingRequestData
    {
        // Type 项
        // 是否勾选了一键交易
        // IsFastOpenTrade
        // 是否勾选了一键平仓
        // IsFastCloseTrade

        private String Type;

        /**
         * Value is a String even for the checkbox settings listed in the comment, so the caller
         * picks the text. Nothing here checks Value, or checks Type against the constants.
         */
        private String Value;

        public String getType()
        {
            return Type;
        }

        public String getValue()
        {
            return Value;
        }

        public void setType(String aType)
        {
            Type = aType;
        }

        public void setValue(String aValue)
        {
            Value = aValue;
        }
    }
}
