/*
 * Response type whose Data payload is a nested GetTraderByIdResponseData grouping four values: a
 * follow amount, a TraderInfoModel, a TraderModel and a list of ProfitDaily entries. Callers read
 * the outer getData() first and then the nested getters. No method computes or checks anything, so
 * any object field left unset stays null, and the amount stays 0.0.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.trader.TraderInfoModel;
import com.solvator.followme.model.trader.TraderModel;

import java.util.List;

public class GetTraderByIdResponse extends ResponseDataType {

    private GetTraderByIdResponseData Data;

    public GetTraderByIdResponseData getData() {
        return Data;
    }

    public void setData(GetTraderByIdResponseData data) {
        Data = data;
    }

    public static class GetTraderByIdResponseData {

        /**
         * A primitive double, so an absent value reads as 0.0 rather than null and cannot be told
         * apart from a real zero.
         */
        private double FollowAmount;

        private TraderInfoModel TraderInfo;

        private TraderModel TraderReturn;
        private List<ProfitDaily> ProfitDaily;

        public double getFollowAmount() {
            return FollowAmount;
        }

        public void setFollowAmount(double followAmount) {
            FollowAmount = followAmount;
        }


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

        public List<ProfitDaily> getProfitDaily() {
            return ProfitDaily;
        }

        public void setProfitDaily(List<ProfitDaily> profitDaily) {
            ProfitDaily = profitDaily;
        }
    }
}
