/*
 * Builds a request that looks up one trader by trader user ID and account index, with the body
 * stored privately behind getRequestData and setRequestData.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * No constructor is declared, so unlike TraderDataType no request type is set here.
 */
public class TraderGetByIdDataType extends  RequestDataType{
    private TraderGetByIdData RequestData;

    public TraderGetByIdData getRequestData() {
        return RequestData;
    }

    public void setRequestData(TraderGetByIdData data) {
        RequestData = data;
    }

    public static class TraderGetByIdData {

        /**
         * Both IDs are plain ints and read 0 until set.
         */
        private int AccountIndex;
        private int TraderUserID;

        public int getAccountIndex() {
            return AccountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            AccountIndex = accountIndex;
        }

        public int getTraderUserID() {
            return TraderUserID;
        }

        public void setTraderUserID(int traderUserID) {
            TraderUserID = traderUserID;
        }
    }
}
