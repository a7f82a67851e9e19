/*
 * Wraps one int account ID in a nested payload, which is attached to this RequestDataType subclass
 * through setRequestData.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SetPrimaryAccountRequest extends RequestDataType {

    private SetPrimaryAccountRequestModel RequestData;

    public SetPrimaryAccountRequestModel getRequestData() {
        return RequestData;
    }

    /**
     * The parameter has the same name as the field, so this.RequestData is needed to assign the
     * field instead of the parameter itself.
     */
    public void setRequestData(SetPrimaryAccountRequestModel RequestData) {
        this.RequestData = RequestData;
    }

    public static class SetPrimaryAccountRequestModel {

        /**
         * The payload holds 0 until setAccountId is called.
         */
        private int AccountId;

        public int getAccountId() {
            return AccountId;
        }

        /**
         * Here this. is likewise needed, because the parameter shadows the field.
         */
        public void setAccountId(int AccountId) {
            this.AccountId = AccountId;
        }
    }
}
