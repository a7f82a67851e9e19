/*
 * Wraps a list of per-date money entries. Each entry holds a date string and ten doubles: one
 * Money value, plus totals for money, standard lots and pips, each split three ways as overall,
 * self and follow. Outside its package the outer class is read-only, while each entry has a getter
 * and setter per field. Nothing here sums or checks values, so no rule ties a Total to its Self
 * and Follow parts.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DailyProfitResponse {
    /**
     * Package-private with no setter, so only code in this package or a reflective mapper can fill
     * it; getMoneyList returns null until then.
     */
    List<MoneyListBean> MoneyList;

    public List<MoneyListBean> getMoneyList() {
        return MoneyList;
    }

    public static class MoneyListBean {

        /**
         * Kept as raw text and never parsed here, so its format is whatever the source supplies.
         */
        private String Date;
        /**
         * Doubles default to 0.0, so an entry with no value for a total cannot be told apart from
         * a real zero.
         */
        private double Money;
        private double TotalMoney;
        private double TotalSelfMoney;
        private double TotalFollowMoney;
        private double TotalStandardlots;
        private double TotalSelfStandardlots;
        private double TotalFollowStandardlots;
        private double TotalPips;
        private double TotalSelfPips;
        private double TotalFollowPips;

        public String getDate() {
            return Date;
        }

        public double getMoney() {
            return Money;
        }

        public double getTotalFollowMoney() {
            return TotalFollowMoney;
        }

        public double getTotalFollowPips() {
            return TotalFollowPips;
        }

        public double getTotalFollowStandardlots() {
            return TotalFollowStandardlots;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public double getTotalPips() {
            return TotalPips;
        }

        public double getTotalSelfMoney() {
            return TotalSelfMoney;
        }

        public double getTotalSelfPips() {
            return TotalSelfPips;
        }

        public double getTotalSelfStandardlots() {
            return TotalSelfStandardlots;
        }

        public double getTotalStandardlots() {
            return TotalStandardlots;
        }

        public void setDate(String date) {
            // The lowercase parameter does not shadow the capitalized field, so the bare
            // assignment writes the field; every setter here follows the same pattern.
            Date = date;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public void setTotalFollowMoney(double totalFollowMoney) {
            TotalFollowMoney = totalFollowMoney;
        }

        public void setTotalFollowPips(double totalFollowPips) {
            TotalFollowPips = totalFollowPips;
        }

        public void setTotalFollowStandardlots(double totalFollowStandardlots) {
            TotalFollowStandardlots = totalFollowStandardlots;
        }

        public void setTotalMoney(double totalMoney) {
            TotalMoney = totalMoney;
        }

        public void setTotalPips(double totalPips) {
            TotalPips = totalPips;
        }

        public void setTotalSelfMoney(double totalSelfMoney) {
            TotalSelfMoney = totalSelfMoney;
        }

        public void setTotalSelfPips(double totalSelfPips) {
            TotalSelfPips = totalSelfPips;
        }

        public void setTotalSelfStandardlots(double totalSelfStandardlots) {
            TotalSelfStandardlots = totalSelfStandardlots;
        }

        public void setTotalStandardlots(double totalStandardlots) {
            TotalStandardlots = totalStandardlots;
        }

        @Override
        public String toString() {
            // Prints all eleven fields in declared order, with Date quoted.
            return "MoneyListBean{" +
                    "Date='" + Date + '\'' +
                    ", Money=" + Money +
                    ", TotalMoney=" + TotalMoney +
                    ", TotalSelfMoney=" + TotalSelfMoney +
                    ", TotalFollowMoney=" + TotalFollowMoney +
                    ", TotalStandardlots=" + TotalStandardlots +
                    ", TotalSelfStandardlots=" + TotalSelfStandardlots +
                    ", TotalFollowStandardlots=" + TotalFollowStandardlots +
                    ", TotalPips=" + TotalPips +
                    ", TotalSelfPips=" + TotalSelfPips +
                    ", TotalFollowPips=" + TotalFollowPips +
                    '}';
        }
    }
}
