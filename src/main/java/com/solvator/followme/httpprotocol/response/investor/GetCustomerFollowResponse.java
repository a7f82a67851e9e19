/*
 * Response whose Data combines one TraderInfoSummary, a list of ChartInfoModel points and an
 * attention flag. getData returns null until setData is called. Inside the payload, the summary
 * and chart list are stored and returned by reference.
 */
package com.solvator.followme.httpprotocol.response.investor;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.ChartInfoModel;
import com.solvator.followme.model.trader.TraderInfoSummary;

import java.util.List;

public class GetCustomerFollowResponse extends ResponseDataType {
    private GetCustomerFollowResponseData Data;

    public GetCustomerFollowResponseData getData() {
        return Data;
    }

    public void setData(GetCustomerFollowResponseData Data) {
        this.Data = Data;
    }

    public static class GetCustomerFollowResponseData {
        private TraderInfoSummary      Summary;
        private List<ChartInfoModel> ChartList;
        /**
         * Package-private rather than private, so classes in this package can read or write it
         * without going through isAttention and setIsAttention. It defaults to false.
         */
        boolean IsAttention;

        /**
         * Returns the stored list itself, or null if setChartList was never called.
         */
        public List<ChartInfoModel> getChartList() {
            return ChartList;
        }

        public TraderInfoSummary getSummary() {
            return Summary;
        }

        public boolean isAttention() {
            return IsAttention;
        }

        public void setChartList(List<ChartInfoModel> ChartList) {
            this.ChartList = ChartList;
        }

        public void setIsAttention(boolean IsAttention) {
            this.IsAttention = IsAttention;
        }

        public void setSummary(TraderInfoSummary Summary) {
            this.Summary = Summary;
        }


    }
}
