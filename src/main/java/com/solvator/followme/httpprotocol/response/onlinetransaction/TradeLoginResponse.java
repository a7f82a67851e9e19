/*
 * Carries a trade login reply. On top of the shared ResponseDataType fields, Data points to a
 * nested holder of three strings, an account, a token and a trade URL, each only stored and
 * returned.
 */
package com.solvator.followme.httpprotocol.response.onlinetransaction;

import com.solvator.followme.httpprotocol.response.ResponseDataType;

public class TradeLoginResponse extends ResponseDataType {

    /**
     * MT4Account : string
     * Token : string
     * TradeUrl : string
     */

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Each field stays null until its setter runs; nothing here checks the token or URL format
     * before it is stored.
     */
    public static class DataEntity {
        private String MT4Account;
        private String Token;
        private String TradeUrl;

        public String getMT4Account() {
            return MT4Account;
        }

        public void setMT4Account(String MT4Account) {
            this.MT4Account = MT4Account;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getTradeUrl() {
            return TradeUrl;
        }

        public void setTradeUrl(String TradeUrl) {
            this.TradeUrl = TradeUrl;
        }
    }
}
