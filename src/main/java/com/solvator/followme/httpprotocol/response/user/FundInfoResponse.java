/*
 * Response type whose Data, FundInfoResponseData, gathers several independent parts of a user's
 * fund view: a ProfitDaily chart series, a MemberInfoModel, a TraderInfoSummary, a
 * TradesSummaryModel, a FundModel money summary, an MT4Accounts object and a UserSettings object.
 * Each part has its own getter and setter and none depends on another, so any subset may be
 * present while the rest stay null. No method combines or validates the parts; each is read back
 * exactly as it was stored.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.mine.MT4Accounts;
import com.solvator.followme.model.mine.MemberInfoModel;
import com.solvator.followme.model.mine.TradesSummaryModel;
import com.solvator.followme.model.mine.UserSettings;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.trader.FundModel;
import com.solvator.followme.model.trader.TraderInfoSummary;

import java.util.List;

public class FundInfoResponse extends ResponseDataType {

    private FundInfoResponseData Data;

    public FundInfoResponseData getData() {
        return Data;
    }

    public void setData(FundInfoResponseData Data) {
        this.Data = Data;
    }

    public static class FundInfoResponseData {
        /**
         * Chart points keep whatever order the supplied list has, because this class does no
         * sorting.
         */
        private List<ProfitDaily> Charts;

        private MemberInfoModel MemberInfo;

        private TraderInfoSummary TraderOrderSummary;

        private TradesSummaryModel TradesSummary;

        private FundModel UserMoneySummary;

        public List<ProfitDaily> getCharts() {
            return Charts;
        }

        public void setCharts(List<ProfitDaily> charts) {
            Charts = charts;
        }

        public MemberInfoModel getMemberInfo() {
            return MemberInfo;
        }

        public void setMemberInfo(MemberInfoModel memberInfo) {
            MemberInfo = memberInfo;
        }

        public TraderInfoSummary getTraderOrderSummary() {
            return TraderOrderSummary;
        }

        public void setTraderOrderSummary(TraderInfoSummary traderOrderSummary) {
            TraderOrderSummary = traderOrderSummary;
        }

        public TradesSummaryModel getTradesSummary() {
            return TradesSummary;
        }

        public void setTradesSummary(TradesSummaryModel tradesSummary) {
            TradesSummary = tradesSummary;
        }

        public FundModel getUserMoneySummary() {
            return UserMoneySummary;
        }

        public void setUserMoneySummary(FundModel userMoneySummary) {
            UserMoneySummary = userMoneySummary;
        }

        private MT4Accounts MT4Accounts;

        private UserSettings UserSettings;

        public MT4Accounts getMT4Accounts() {
            return MT4Accounts;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is required; without
         * it the assignment would write the parameter to itself and leave the field null.
         */
        public void setMT4Accounts(MT4Accounts MT4Accounts) {
            this.MT4Accounts = MT4Accounts;
        }

        public UserSettings getUserSettings() {
            return UserSettings;
        }

        public void setUserSettings(UserSettings UserSettings) {
            this.UserSettings = UserSettings;
        }

    }
}
