/*
 * Response type whose Data, a ResponseData object, holds a list of Traders entries. Each entry
 * describes one recommended trader by profit text, MT4 account, nickname, account index and user
 * id. Access goes through getData(), then getTraders(), then each entry's getters, and any level
 * can be null if its value was never set.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

import java.util.List;

public class GetRecommendedTraderResponse extends ResponseDataType {

    private ResponseData Data;

    public ResponseData getData() {
        return Data;
    }

    public void setData(ResponseData data) {
        Data = data;
    }

    public static class ResponseData{
        /**
         * The field name matches the nested type name, but in a type position the name still
         * resolves to the Traders class, the same type the accessors spell out in full.
         */
        private List<Traders> Traders;

        public List<GetRecommendedTraderResponse.Traders> getTraders() {
            return Traders;
        }

        public void setTraders(List<GetRecommendedTraderResponse.Traders> traders) {
            Traders = traders;
        }
    }

    /**
     *BizTotalProfit 综合盈利
     *MT4Account mt4账号
     *NickName 用户名（昵称）
     *TradeAccountIndex 账号索引
     *UserId 用户Id
     */
    public static class Traders{
        /**
         * Profit is held as a String rather than a number, so sums or comparisons need parsing
         * first, and a malformed value only fails at that point.
         */
        private String BizTotalProfit;
        private String MT4Account;
        private String NickName;
        private int TradeAccountIndex;
        private int UserId;

        public String getBizTotalProfit() {
            return BizTotalProfit;
        }

        public void setBizTotalProfit(String bizTotalProfit) {
            BizTotalProfit = bizTotalProfit;
        }

        public String getMT4Account() {
            return MT4Account;
        }

        public void setMT4Account(String MT4Account) {
            this.MT4Account = MT4Account;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public int getTradeAccountIndex() {
            return TradeAccountIndex;
        }

        public void setTradeAccountIndex(int tradeAccountIndex) {
            TradeAccountIndex = tradeAccountIndex;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }


}
