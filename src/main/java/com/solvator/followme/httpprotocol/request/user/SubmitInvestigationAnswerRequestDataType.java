/*
 * Carries three answer strings in a nested payload: trade varieties, trade experience and risk
 * propensity. The payload is attached through setRequestData and can render itself as text through
 * toString.
 */
package com.solvator.followme.httpprotocol.request.user;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class SubmitInvestigationAnswerRequestDataType extends RequestDataType
{
    /**
     * Null until setRequestData is called.
     */
    private SubmitInvestigationAnswerRequestData RequestData;

    public SubmitInvestigationAnswerRequestData getRequestData()
    {
        return RequestData;
    }

    public void setRequestData(SubmitInvestigationAnswerRequestData requestData)
    {
        RequestData = requestData;
    }

    public static class SubmitInvestigationAnswerRequestData
    {
        private String TradeVarieties;//交易品种

        private String TradeExperience;//投资期限

        private String RiskPropensity;//风险偏好

        /**
         * Builds the text by concatenation and wraps each value in single quotes, and a null field
         * prints as the word null inside them. For example, with only RiskPropensity set to "low",
         * the result is SubmitInvestigationAnswerRequestData{TradeVarieties='null',
         * TradeExperience='null', RiskPropensity='low'}. Only the nested payload overrides
         * toString, so the outer class does not get this text.
         */
        @Override public String toString()
        {
            return "SubmitInvestigationAnswerRequestData{" +
                    "TradeVarieties='" + TradeVarieties + '\'' +
                    ", TradeExperience='" + TradeExperience + '\'' +
                    ", RiskPropensity='" + RiskPropensity + '\'' +
                    '}';
        }

        public String getRiskPropensity()
        {
            return RiskPropensity;
        }

        public String getTradeExperience()
        {
            return TradeExperience;
        }

        public String getTradeVarieties()
        {
            return TradeVarieties;
        }

        public void setRiskPropensity(String aRiskPropensity)
        {
            RiskPropensity = aRiskPropensity;
        }

        public void setTradeExperience(String aTradeExperience)
        {
            TradeExperience = aTradeExperience;
        }

        public void setTradeVarieties(String aTradeVarieties)
        {
            TradeVarieties = aTradeVarieties;
        }
    }
}
