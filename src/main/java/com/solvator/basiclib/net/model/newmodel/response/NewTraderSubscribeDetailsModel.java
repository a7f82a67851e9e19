/*
 * Holds the detail record linking a seller account and a buyer account. It has a success flag,
 * parallel account fields for each side, validity and duration values, and a paid amount. A nested
 * FollowInfoBean adds totals, a list of lot sizes and a dated chart of two profit series. Every
 * member is a plain field with a getter and setter and nothing is derived, so whoever fills them
 * must keep related values such as days and startEndTime consistent.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class NewTraderSubscribeDetailsModel {
    private boolean result;
    private FollowInfoBean followInfo;
    /**
     * The seller side has a name, account, broker id, broker name, account index and user id; the
     * buyer side has no name or user id. The two sides are separate flat fields, not a shared
     * account object.
     */
    private String sellerName;
    private int sellerAccountIndex;
    /**
     * validityTime, days and startEndTime are stored separately, with no unit or format checks
     * here. startEndTime is a single string, so splitting it into a start and an end is left to
     * the reader.
     */
    private int validityTime;
    private String sellerAccount;
    private int sellerBrokerId;
    private int sellerId;
    private String buyerAccount;
    private int buyerBrokerId;
    private int buyerAccountIndex;
    private String buyerBrokerName;
    /**
     * freezeReason is a bare int. Zero is also what an unset field reads as, so zero cannot mark a
     * missing value.
     */
    private int freezeReason;
    private String sellerBrokerName;
    private int days;
    private String startEndTime;
    /**
     * payedAmount is a double, so money values carry binary floating-point rounding.
     */
    private double payedAmount;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public FollowInfoBean getFollowInfo() {
        return followInfo;
    }

    public void setFollowInfo(FollowInfoBean followInfo) {
        this.followInfo = followInfo;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getSellerAccountIndex() {
        return sellerAccountIndex;
    }

    public void setSellerAccountIndex(int sellerAccountIndex) {
        this.sellerAccountIndex = sellerAccountIndex;
    }

    public int getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(int validityTime) {
        this.validityTime = validityTime;
    }

    public String getSellerAccount() {
        return sellerAccount;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public int getSellerBrokerId() {
        return sellerBrokerId;
    }

    public void setSellerBrokerId(int sellerBrokerId) {
        this.sellerBrokerId = sellerBrokerId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public int getBuyerBrokerId() {
        return buyerBrokerId;
    }

    public void setBuyerBrokerId(int buyerBrokerId) {
        this.buyerBrokerId = buyerBrokerId;
    }

    public int getBuyerAccountIndex() {
        return buyerAccountIndex;
    }

    public void setBuyerAccountIndex(int buyerAccountIndex) {
        this.buyerAccountIndex = buyerAccountIndex;
    }

    public String getBuyerBrokerName() {
        return buyerBrokerName;
    }

    public void setBuyerBrokerName(String buyerBrokerName) {
        this.buyerBrokerName = buyerBrokerName;
    }

    public int getFreezeReason() {
        return freezeReason;
    }

    public void setFreezeReason(int freezeReason) {
        this.freezeReason = freezeReason;
    }

    public String getSellerBrokerName() {
        return sellerBrokerName;
    }

    public void setSellerBrokerName(String sellerBrokerName) {
        this.sellerBrokerName = sellerBrokerName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public double getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    /**
     * bizProfit and bizFollowAmount are totals stored as given. They are not summed from
     * followList or chart, so they can differ from what those lists hold.
     */
    public static class FollowInfoBean {
        private double bizProfit;
        private double bizFollowAmount;
        private List<FollowListBean> followList;
        private List<ChartBean> chart;
        private int strategyType;
        /**
         * followSetting is kept as raw text, so any structure in it is parsed outside this class.
         */
        private String followSetting;

        public double getBizProfit() {
            return bizProfit;
        }

        public void setBizProfit(double bizProfit) {
            this.bizProfit = bizProfit;
        }

        public double getBizFollowAmount() {
            return bizFollowAmount;
        }

        public void setBizFollowAmount(double bizFollowAmount) {
            this.bizFollowAmount = bizFollowAmount;
        }

        public List<FollowListBean> getFollowList() {
            return followList;
        }

        public void setFollowList(List<FollowListBean> followList) {
            this.followList = followList;
        }

        public List<ChartBean> getChart() {
            return chart;
        }

        public void setChart(List<ChartBean> chart) {
            this.chart = chart;
        }

        public int getStrategyType() {
            return strategyType;
        }

        public void setStrategyType(int strategyType) {
            this.strategyType = strategyType;
        }

        public String getFollowSetting() {
            return followSetting;
        }

        public void setFollowSetting(String followSetting) {
            this.followSetting = followSetting;
        }

        /**
         * Each entry holds only a standardlots value. Its place in the list is the only link to
         * anything else.
         */
        public static class FollowListBean {
            private double standardlots;

            public double getStandardlots() {
                return standardlots;
            }

            public void setStandardlots(double standardlots) {
                this.standardlots = standardlots;
            }
        }
    

        /**
         * One chart point that pairs two profit totals for the same date. date is text, so points
         * keep their list order; nothing here sorts them by date.
         */
        public static class ChartBean {
            private String date;
            private double traderTotalProfit;
            private double followerTotalProfit;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getTraderTotalProfit() {
                return traderTotalProfit;
            }

            public void setTraderTotalProfit(double traderTotalProfit) {
                this.traderTotalProfit = traderTotalProfit;
            }

            public double getFollowerTotalProfit() {
                return followerTotalProfit;
            }

            public void setFollowerTotalProfit(double followerTotalProfit) {
                this.followerTotalProfit = followerTotalProfit;
            }
        }
    }
}
