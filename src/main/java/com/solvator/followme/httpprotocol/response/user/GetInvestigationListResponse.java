/*
 * Response type whose Data holds three lists of InvestigationModel entries: trade experience,
 * trade symbols and risk. Each list is stored and returned as given, independently of the others.
 * The toString method renders all three lists.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.InvestigationModel;

import java.util.List;

public class GetInvestigationListResponse extends ResponseDataType {

    private GetInvestigationListResponseData Data;


    public GetInvestigationListResponseData getData() {
        return Data;
    }

    public void setData(GetInvestigationListResponseData Data) {
        this.Data = Data;
    }

    public static class GetInvestigationListResponseData {


        /**
         * The three lists share one element type, so only the field an entry is stored in tells
         * which list it belongs to, and passing a list to the wrong setter raises no error.
         */
        private List<InvestigationModel> TradeExperienceList;
        private List<InvestigationModel> TradeSymbolList;
        private List<InvestigationModel> RiskList;

        public List<InvestigationModel> getRiskList() {
            return RiskList;
        }

        public void setRiskList(List<InvestigationModel> riskList) {
            RiskList = riskList;
        }

        public List<InvestigationModel> getTradeExperienceList() {
            return TradeExperienceList;
        }

        public void setTradeExperienceList(List<InvestigationModel> tradeExperienceList) {
            TradeExperienceList = tradeExperienceList;
        }

        public List<InvestigationModel> getTradeSymbolList() {
            return TradeSymbolList;
        }

        public void setTradeSymbolList(List<InvestigationModel> tradeSymbolList) {
            TradeSymbolList = tradeSymbolList;
        }

        @Override
        public String toString() {
            // String concatenation renders a null list as the text null rather than throwing, so
            // this works even before any setter has run.
            return "GetInvestigationListResponseData{" +
                    "TradeExperienceList=" + TradeExperienceList +
                    ", TradeSymbolList=" + TradeSymbolList +
                    ", RiskList=" + RiskList +
                    '}';
        }
    }

}
