/*
 * Response type whose Data pairs a TraderInfoModel with a TraderModel in a nested
 * TraderGetByIdData object; both stay null until their setters run.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.TraderInfoModel;
import com.solvator.followme.model.trader.TraderModel;

public class TraderGetByIdResponse extends ResponseDataType {
    private TraderGetByIdData Data;

    public TraderGetByIdData getData() {
        return Data;
    }

    public void setData(TraderGetByIdData data) {
        Data = data;
    }

    /**
     * Holds only these two values, without the follow amount and the daily profit list that
     * GetTraderByIdResponseData also carries.
     */
    public static class TraderGetByIdData {
        private TraderInfoModel TraderInfo;
        private TraderModel TraderReturn;

        public TraderInfoModel getTraderInfo() {
            return TraderInfo;
        }

        public void setTraderInfo(TraderInfoModel traderInfo) {
            TraderInfo = traderInfo;
        }

        public TraderModel getTraderReturn() {
            return TraderReturn;
        }

        public void setTraderReturn(TraderModel traderReturn) {
            TraderReturn = traderReturn;
        }
    }
}
