/*
 * Models one pushed message as three nullable parts: the account identity, an integer trade
 * action, and an asset snapshot whose positions each carry a profit and a quote. The quote type
 * comes from NewSymbolSocketPriceResponse, so this message and the price message share one quote
 * class but keep separate identity classes. Every part is a plain getter and setter field, so
 * readers find which parts are present by null checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * 信号推送: the account it belongs to and either a trade signal (an order action) or the account's
 * assets with the profit and quote of each open position.
 */
public class NewSocketSignalResponse {
    /**
     * Nothing here makes tradeSignal and asset exclusive. A message may have both, one or neither
     * set, and an unset part reads as null.
     */
    private TradeSignalBean tradeSignal;
    private IdentityBean identity;
    private AssetBean asset;

    public TradeSignalBean getTradeSignal() {
        return tradeSignal;
    }

    public void setTradeSignal(TradeSignalBean tradeSignal) {
        this.tradeSignal = tradeSignal;
    }

    public IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }

    public AssetBean getAsset() {
        return asset;
    }

    public void setAsset(AssetBean asset) {
        this.asset = asset;
    }

    /**
     * action is a bare int with no constants or checks here. Any value is stored as given,
     * including zero when the field was never set.
     */
    public static class TradeSignalBean {
        private int action;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }
    }

    /**
     * Has no demo flag and is a distinct type from NewSymbolSocketPriceResponse.IdentityBean. One
     * cannot be passed where the other is expected, even though both carry brokerID and account.
     */
    public static class IdentityBean {
        private int brokerID;
        private String account;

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
    }

    /**
     * Each total is stored as given. Nothing computes equity, marginFree or profit from the other
     * fields or from the per-position profits, so these values can disagree if they are set
     * separately.
     */
    public static class AssetBean {
        private double balance;
        private double equity;
        private double margin;
        private double marginFree;
        private double profit;
        private double grossProfit;
        private double volume;
        /**
         * Positions are tied to trades only by tradeID. The list is kept by reference, so changes
         * made through the getter affect this snapshot.
         */
        private List<PositionAssetsBean> positionAssets;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getEquity() {
            return equity;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        public double getMargin() {
            return margin;
        }

        public void setMargin(double margin) {
            this.margin = margin;
        }

        public double getMarginFree() {
            return marginFree;
        }

        public void setMarginFree(double marginFree) {
            this.marginFree = marginFree;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getGrossProfit() {
            return grossProfit;
        }

        public void setGrossProfit(double grossProfit) {
            this.grossProfit = grossProfit;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public List<PositionAssetsBean> getPositionAssets() {
            return positionAssets;
        }

        public void setPositionAssets(List<PositionAssetsBean> positionAssets) {
            this.positionAssets = positionAssets;
        }

        public static class PositionAssetsBean {
            private int tradeID;
            private double profit;
            /**
             * Typed with the price message's QuotesBean, so any field added there also appears
             * here; null until set.
             */
            private NewSymbolSocketPriceResponse.QuotesBean quote;

            public int getTradeID() {
                return tradeID;
            }

            public void setTradeID(int tradeID) {
                this.tradeID = tradeID;
            }

            public double getProfit() {
                return profit;
            }

            public void setProfit(double profit) {
                this.profit = profit;
            }

            public NewSymbolSocketPriceResponse.QuotesBean getQuote() {
                return quote;
            }

            public void setQuote(NewSymbolSocketPriceResponse.QuotesBean quote) {
                this.quote = quote;
            }
        }
    }
}
