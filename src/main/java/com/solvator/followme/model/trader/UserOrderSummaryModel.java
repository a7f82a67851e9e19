/*
 * Holds account-level totals as strings plus a list of per-position summaries in the nested
 * UserOrderSummary class. It only stores values through getters and setters and computes nothing.
 * Unlike TraderOrderItem and TraderOrderModel, neither class implements Parcelable, so these
 * objects cannot be put into a Bundle directly.
 */
package com.solvator.followme.model.trader;

import java.util.List;

public class UserOrderSummaryModel {

    /**
     * Totals are kept as text exactly as set, so callers must parse them before doing any
     * arithmetic.
     */
    private String                                  BALANCE;
    private String                                  EQUITY;
    private String                                  MARGIN;
    private String                                  OpenProfit;
    /**
     * The field shares its name with the nested type. Java keeps variable and type names in
     * separate namespaces, so the type argument here still refers to the class. The list is null
     * until set.
     */
    private List<UserOrderSummary> UserOrderSummary;

    public String getBALANCE() {
        return BALANCE;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public String getEQUITY() {
        return EQUITY;
    }

    public void setEQUITY(String EQUITY) {
        this.EQUITY = EQUITY;
    }

    public String getMARGIN() {
        return MARGIN;
    }

    public void setMARGIN(String MARGIN) {
        this.MARGIN = MARGIN;
    }

    public String getOpenProfit() {
        return OpenProfit;
    }

    public void setOpenProfit(String OpenProfit) {
        this.OpenProfit = OpenProfit;
    }

    public List<UserOrderSummary> getUserOrderSummary() {
        return UserOrderSummary;
    }

    public void setUserOrderSummary(List<UserOrderSummary> UserOrderSummary) {
        this.UserOrderSummary = UserOrderSummary;
    }

    /**
     * Static, so instances are created without an enclosing UserOrderSummaryModel.
     */
    public static class UserOrderSummary {

        private int    UserAccount;
        private int    CMD;
        private String SYMBOL;
        /**
         * A text volume kept beside the int volume field; nothing in this class keeps the two in
         * step.
         */
        private String BizVolume;
        /**
         * Its lowercase, underscored name differs from the other fields; the getter and setter
         * follow it as getOpen_price and setOpen_price.
         */
        private double open_price;
        private int    BrokerID;
        private int    volume;

        public int getUserAccount() {
            return UserAccount;
        }

        public void setUserAccount(int UserAccount) {
            this.UserAccount = UserAccount;
        }

        public int getCMD() {
            return CMD;
        }

        public void setCMD(int CMD) {
            this.CMD = CMD;
        }

        public String getSYMBOL() {
            return SYMBOL;
        }

        public void setSYMBOL(String SYMBOL) {
            this.SYMBOL = SYMBOL;
        }

        public String getBizVolume() {
            return BizVolume;
        }

        public void setBizVolume(String BizVolume) {
            this.BizVolume = BizVolume;
        }

        public double getOpen_price() {
            return open_price;
        }

        public void setOpen_price(double open_price) {
            this.open_price = open_price;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(int BrokerID) {
            this.BrokerID = BrokerID;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
