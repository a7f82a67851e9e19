/*
 * Request envelope whose payload carries three integers, IsBind, UserType and BrokerID, each
 * starting at 0 until set.
 */
package com.solvator.followme.httpprotocol.request.investor;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * 保存升级状态接口
 */
public class SaveUpgradeStateRequestDataType extends RequestDataType {
    private SaveUpgradeStateRequestData RequestData;

    public SaveUpgradeStateRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(SaveUpgradeStateRequestData requestData) {
        RequestData = requestData;
    }

    public static class SaveUpgradeStateRequestData {
        /**
         * Kept as an int rather than a boolean, and no range is enforced, so any integer passes
         * through.
         */
        public int IsBind;

        public int UserType;

        public int BrokerID;

        public int getIsBind() {
            return IsBind;
        }

        public int getUserType() {
            return UserType;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public void setIsBind(int isBind) {
            IsBind = isBind;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        public void setBrokerID(int brokerID) {
            BrokerID = brokerID;
        }

        /**
         * Prints BrokerID, IsBind and UserType in that order, which differs from declaration
         * order; for example BrokerID 5, IsBind 1 and UserType 2 give
         * SaveUpgradeStateRequestData{BrokerID=5, IsBind=1, UserType=2}.
         */
        @Override
        public String toString() {
            return "SaveUpgradeStateRequestData{" +
                    "BrokerID=" + BrokerID +
                    ", IsBind=" + IsBind +
                    ", UserType=" + UserType +
                    '}';
        }
    }
}
