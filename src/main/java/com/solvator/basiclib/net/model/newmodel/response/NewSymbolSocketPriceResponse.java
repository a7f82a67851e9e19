/*
 * Holds one pushed price message: an identity with the broker, the account and a demo flag, plus a
 * list of per-symbol quotes, each with an ask, a bid and a time. All members are plain fields with
 * getters and setters. NewSocketSignalResponse also uses QuotesBean for its position quotes.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * 报价推送: the account (or the demo feed) the quotes belong to and the quotes themselves.
 */
public class NewSymbolSocketPriceResponse {
    private IdentityBean identity;
    private List<QuotesBean> quotes;

    public IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }

    public List<QuotesBean> getQuotes() {
        return quotes;
    }

    public void setQuotes(List<QuotesBean> quotes) {
        this.quotes = quotes;
    }

    public static class IdentityBean {
        private int brokerID;
        private String account;
        private boolean isDemo;

        public int getBrokerID() {
            return brokerID;
        }

        public void setBrokerID(int brokerID) {
            this.brokerID = brokerID;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        /**
         * isDemo() with setDemo and isIsDemo() with setIsDemo are two accessor pairs over the same
         * field. A value written through either pair is read back by both.
         */
        public boolean isDemo() {
            return isDemo;
        }

        public void setDemo(boolean demo) {
            isDemo = demo;
        }

        public boolean isIsDemo() {
            return isDemo;
        }

        public void setIsDemo(boolean isDemo) {
            this.isDemo = isDemo;
        }
    }

    public static class QuotesBean {
        private String symbol;
        private double ask;
        private double bid;
        /**
         * time is a double, not a long, so whole-number values above 2^53 lose precision when
         * stored.
         */
        private double time;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getAsk() {
            return ask;
        }

        public void setAsk(double ask) {
            this.ask = ask;
        }

        public double getBid() {
            return bid;
        }

        public void setBid(double bid) {
            this.bid = bid;
        }

        public double getTime() {
            return time;
        }

        public void setTime(double time) {
            this.time = time;
        }
    }
}
