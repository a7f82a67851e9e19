/*
 * Holds one order's details: an outer record with a profit figure and a trade type code, wrapping
 * a BaseinfoBean. The BaseinfoBean carries account, broker, symbol, price, time, lot, profit,
 * stop-loss and take-profit data. Almost every member is a plain getter/setter pair. The
 * exceptions are getSLStr and getTPStr, which turn the SL and TP doubles into display text: they
 * look up the order's Symbol through OnlineOrderDataManager.getInstance() and pass the found
 * model's digit count to StringUtils.getStringByDigits. The lookup runs on every call, so the text
 * depends on what the manager returns at that moment.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.text.TextUtils;

import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.utils.StringUtils;

public class SocialOrderDetailsModel {

    private BaseinfoBean Baseinfo;
    /**
     * Stored separately from BaseinfoBean.Profit, and nothing here derives one from the other.
     */
    private double ProfitCF;
    private int TradeType;

    public BaseinfoBean getBaseinfo() {
        return Baseinfo;
    }

    public void setBaseinfo(BaseinfoBean Baseinfo) {
        this.Baseinfo = Baseinfo;
    }

    public double getProfitCF() {
        return ProfitCF;
    }

    public void setProfitCF(double ProfitCF) {
        this.ProfitCF = ProfitCF;
    }

    public int getTradeType() {
        return TradeType;
    }

    public void setTradeType(int TradeType) {
        this.TradeType = TradeType;
    }

    /**
     * Prices and times (OpenPrice, ClosePrice, OpenTime, CloseTime) are kept as Strings, while SL,
     * TP, lots, pips and money amounts are doubles. Of these, only SL and TP get digit-based
     * formatting in this class.
     */
    public static class BaseinfoBean {

        private String Account;
        private int accountIndex;
        private int BrokerID;
        private double BrokerLots;
        private String ClosePrice;
        private String CloseTime;
        private String Cmd;
        private double Commission;
        private int ID;
        private String nickName;
        private String OpenPrice;
        private String OpenTime;
        private double Pips;
        private double Profit;
        /**
         * getSLStr treats 0 as "no value" and returns an empty string for it; getSL still returns
         * the raw 0.0.
         */
        private double SL;
        private double StandardLots;
        private String StandardSymbol;
        private double Swaps;
        private String Symbol;
        private double TP;
        private int timeZone;
        private int TradeID;
        private int UserID;

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(int BrokerID) {
            this.BrokerID = BrokerID;
        }

        public double getBrokerLots() {
            return BrokerLots;
        }

        public void setBrokerLots(double BrokerLots) {
            this.BrokerLots = BrokerLots;
        }

        public String getClosePrice() {
            return ClosePrice;
        }

        public void setClosePrice(String ClosePrice) {
            this.ClosePrice = ClosePrice;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public String getCmd() {
            return Cmd;
        }

        public void setCmd(String Cmd) {
            this.Cmd = Cmd;
        }

        public double getCommission() {
            return Commission;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOpenPrice() {
            return OpenPrice;
        }

        public void setOpenPrice(String OpenPrice) {
            this.OpenPrice = OpenPrice;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String OpenTime) {
            this.OpenTime = OpenTime;
        }

        public double getPips() {
            return Pips;
        }

        public void setPips(double Pips) {
            this.Pips = Pips;
        }

        public double getProfit() {
            return Profit;
        }

        public void setProfit(double Profit) {
            this.Profit = Profit;
        }

        public double getSL() {
            return SL;
        }

        /**
         * Returns "" for 0, and also for -0.0, since -0.0 == 0 is true. Otherwise, when Symbol is
         * non-empty and the manager finds a model for it, that model's digits decide the text.
         * With a null or empty Symbol, or no model found, it falls back to Java's default double
         * text.
         */
        public String getSLStr() {
            if (SL == 0) {
                return "";
            }
            // TextUtils.isEmpty is true for both null and "", so the lookup is skipped rather than
            // being given a missing name.
            if (!TextUtils.isEmpty(Symbol)) {
                BaseSymbolModel baseSymbolModel = OnlineOrderDataManager.getInstance()
                        .getBaseSymbolModelFromName(Symbol);
                // A null model falls through to the unformatted text below instead of failing.
                if (baseSymbolModel != null) {
                    int digits = baseSymbolModel.getDigits();
                    return StringUtils.getStringByDigits(SL, digits);
                }
            }
            // The fallback uses Double.toString, so it is not rounded to any digit count: 1.2345
            // gives "1.2345", 1.0 gives "1.0" and 0.0001 gives "1.0E-4".
            return "" + SL;
        }

        public void setSL(double SL) {
            this.SL = SL;
        }

        public double getStandardLots() {
            return StandardLots;
        }

        public void setStandardLots(double StandardLots) {
            this.StandardLots = StandardLots;
        }

        public String getStandardSymbol() {
            return StandardSymbol;
        }

        public void setStandardSymbol(String StandardSymbol) {
            this.StandardSymbol = StandardSymbol;
        }

        public double getSwaps() {
            return Swaps;
        }

        public void setSwaps(double Swaps) {
            this.Swaps = Swaps;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }

        public double getTP() {
            return TP;
        }

        public void setTP(double TP) {
            this.TP = TP;
        }

        /**
         * Same steps as getSLStr, applied to TP: 0 gives "", a Symbol the manager knows gives
         * digit-based text, and anything else gives Double.toString(TP). Each method has its own
         * copy of these rules, so a change to one must be repeated in the other.
         */
        public String getTPStr() {
            if (TP == 0) {
                return "";
            }
            if (!TextUtils.isEmpty(Symbol)) {
                BaseSymbolModel baseSymbolModel = OnlineOrderDataManager.getInstance()
                        .getBaseSymbolModelFromName(Symbol);
                if (baseSymbolModel != null) {
                    int digits = baseSymbolModel.getDigits();
                    return StringUtils.getStringByDigits(TP, digits);
                }
            }
            return "" + TP;
        }

        public int getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
        }

        public int getTradeID() {
            return TradeID;
        }

        public void setTradeID(int TradeID) {
            this.TradeID = TradeID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
