/*
 * Holds an account snapshot of four string-valued totals plus a list of per-order records, and
 * derives one number from that list. The nested record type is a plain holder with one getter and
 * setter per field. The outer getHand walks the list and sums each record's volume divided by 100.
 * No getter parses or converts the string totals, so callers parse them as needed. The outer
 * toString embeds the list, which prints every record through the nested toString.
 */
package com.solvator.basiclib.data.viewmodel;

import java.util.List;

public class UserOrderSummaryModel {

    /**
     * The four totals are kept as strings exactly as set; no getter parses or formats them.
     */
    private String BALANCE;
    private String EQUITY;
    private String MARGIN;
    private String OpenProfit;
    /**
     * May be null until setUserOrderSummary is called; getHand returns 0 in that case and toString
     * prints null for it.
     */
    private List<UserOrderSummary> UserOrderSummary;


    public String getBALANCE() {
        return BALANCE;
    }

    public String getEQUITY() {
        return EQUITY;
    }

    /**
     * Sums volume / 100 over every record, so volumes 150 and 50 give 1.5 + 0.5 = 2.0; an empty
     * list gives 0.
     */
    public float getHand() {
        float hand = 0;
        try {
            // The size is read once before looping; a null list makes this call throw, which the
            // catch turns into a result of 0.
            for (int i = 0, j = UserOrderSummary.size(); i < j; i++) {
                // The outer class may read the nested class's private volume field directly.
                // Dividing by the float 100F keeps the division from truncating, so a volume of 5
                // adds 0.05 instead of 0.
                hand += UserOrderSummary.get(i).volume / 100F;

            }
        } catch (Exception e) {
            // Any exception, such as one from a null element, is only printed, and the sum
            // gathered before it is returned as is.
            e.printStackTrace();
        }
        return hand;
    }

    public String getMARGIN() {
        return MARGIN;
    }

    public String getOpenProfit() {
        return OpenProfit;
    }

    public List<UserOrderSummary> getUserOrderSummary() {
        return UserOrderSummary;
    }

    public void setBALANCE(String BALANCE) {
        this.BALANCE = BALANCE;
    }

    public void setEQUITY(String EQUITY) {
        this.EQUITY = EQUITY;
    }

    public void setMARGIN(String MARGIN) {
        this.MARGIN = MARGIN;
    }

    public void setOpenProfit(String OpenProfit) {
        this.OpenProfit = OpenProfit;
    }

    public void setUserOrderSummary(List<UserOrderSummary> UserOrderSummary) {
        this.UserOrderSummary = UserOrderSummary;
    }

    @Override
    public String toString() {
        return "UserOrderSummaryModel{" +
                "EQUITY='" + EQUITY + '\'' +
                ", BALANCE='" + BALANCE + '\'' +
                ", OpenProfit='" + OpenProfit + '\'' +
                ", MARGIN='" + MARGIN + '\'' +
                ", UserOrderSummary=" + UserOrderSummary +
                '}';
    }

    /**
     * Static nested, so records are created without an outer instance; each field has a matching
     * getter and setter and nothing is computed.
     */
    public static class UserOrderSummary  {

        private double BizOrigVolume;
        private String BizVolume;
        private int BrokerID;
        private int CMD;
        private double COMMISSION;
        private String MasterAccount;
        /**
         * Typed Object, so whatever value is set is kept without conversion and callers must check
         * its runtime type before use.
         */
        private Object MasterAccountIndex;
        private int MasterBrokerID;
        private int OrigVolume;
        private double Point;
        private double SWAPS;
        private String SYMBOL;
        private int UserAccount;
        /**
         * The only field the outer getHand reads; it is an int, so fractional values cannot be
         * stored here.
         */
        private int volume;
        private double open_price;
        private double profit;

        public double getBizOrigVolume() {
            return BizOrigVolume;
        }

        public String getBizVolume() {
            return BizVolume;
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public int getCMD() {
            return CMD;
        }

        public double getCOMMISSION() {
            return COMMISSION;
        }

        public String getMasterAccount() {
            return MasterAccount;
        }

        public Object getMasterAccountIndex() {
            return MasterAccountIndex;
        }

        public int getMasterBrokerID() {
            return MasterBrokerID;
        }

        public double getOpen_price() {
            return open_price;
        }

        public int getOrigVolume() {
            return OrigVolume;
        }

        public double getPoint() {
            return Point;
        }

        public double getProfit() {
            return profit;
        }

        public double getSWAPS() {
            return SWAPS;
        }

        public String getSYMBOL() {
            return SYMBOL;
        }

        public int getUserAccount() {
            return UserAccount;
        }

        public int getVolume() {
            return volume;
        }

        public void setBizOrigVolume(double BizOrigVolume) {
            this.BizOrigVolume = BizOrigVolume;
        }

        public void setBizVolume(String BizVolume) {
            this.BizVolume = BizVolume;
        }

        public void setBrokerID(int BrokerID) {
            this.BrokerID = BrokerID;
        }

        public void setCMD(int CMD) {
            this.CMD = CMD;
        }

        public void setCOMMISSION(double COMMISSION) {
            this.COMMISSION = COMMISSION;
        }

        public void setMasterAccount(String MasterAccount) {
            this.MasterAccount = MasterAccount;
        }

        public void setMasterAccountIndex(Object MasterAccountIndex) {
            this.MasterAccountIndex = MasterAccountIndex;
        }

        public void setMasterBrokerID(int MasterBrokerID) {
            this.MasterBrokerID = MasterBrokerID;
        }

        public void setOpen_price(double open_price) {
            this.open_price = open_price;
        }

        public void setOrigVolume(int OrigVolume) {
            this.OrigVolume = OrigVolume;
        }

        public void setPoint(double Point) {
            this.Point = Point;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public void setSWAPS(double SWAPS) {
            this.SWAPS = SWAPS;
        }

        public void setSYMBOL(String SYMBOL) {
            this.SYMBOL = SYMBOL;
        }

        public void setUserAccount(int UserAccount) {
            this.UserAccount = UserAccount;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        @Override
        public String toString() {
            // Prints the fields in a fixed order that differs from the declaration order; string
            // fields are quoted, and a null one appears as 'null'.
            return "UserOrderSummary{" +
                    "Point=" + Point +
                    ", profit=" + profit +
                    ", UserAccount=" + UserAccount +
                    ", BrokerID=" + BrokerID +
                    ", CMD=" + CMD +
                    ", SYMBOL='" + SYMBOL + '\'' +
                    ", volume=" + volume +
                    ", OrigVolume=" + OrigVolume +
                    ", open_price=" + open_price +
                    ", MasterAccount='" + MasterAccount + '\'' +
                    ", MasterBrokerID=" + MasterBrokerID +
                    ", MasterAccountIndex=" + MasterAccountIndex +
                    ", SWAPS=" + SWAPS +
                    ", COMMISSION=" + COMMISSION +
                    ", BizVolume='" + BizVolume + '\'' +
                    ", BizOrigVolume=" + BizOrigVolume +
                    '}';
        }
    }
}
