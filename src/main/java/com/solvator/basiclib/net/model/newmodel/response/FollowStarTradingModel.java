/*
 * Holds a list of per-user item records and one sum record with volume and rebates doubles. Each
 * item mixes types: deposit and withdrawal are Strings, while balance, standardLots, profit and
 * commission are doubles. Code that totals items must therefore parse the two string fields before
 * adding them. The sum is stored as given and is not computed from the items here.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarTradingModel {
    private List<ItemsBean> items;
    private SumBean sum;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public SumBean getSum() {
        return sum;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    public static class ItemsBean {
        /**
         * This flag is reached through two accessor pairs, isOwner/setOwner and
         * isIsOwner/setIsOwner, which share this one field; either setter overwrites what the
         * other wrote.
         */
        private boolean isOwner;
        private int level;
        private String avatarUrl;
        private String nickName;
        /**
         * Unlike the numeric fields below, deposit and withdrawal are kept as text. For example, a
         * value set as "100.5" is returned as that same string, with no rounding or parsing here.
         */
        private String deposit;
        private String withdrawal;
        private double balance;
        private double standardLots;
        private double profit;
        private double commission;
        private int userId;

        public boolean isOwner() {
            return isOwner;
        }

        public void setOwner(boolean isOwner) {
            this.isOwner = isOwner;
        }

        public boolean isIsOwner() {
            return isOwner;
        }

        public void setIsOwner(boolean isOwner) {
            this.isOwner = isOwner;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getStandardLots() {
            return standardLots;
        }

        public void setStandardLots(double standardLots) {
            this.standardLots = standardLots;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * The sum holds only volume and rebates doubles; it carries no profit or commission total, so
     * those must be summed from the items if needed.
     */
    public static class SumBean {
        private double volume;
        private double rebates;

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public double getRebates() {
            return rebates;
        }

        public void setRebates(double rebates) {
            this.rebates = rebates;
        }
    }
}
