/*
 * Holds a list of per-day entries, each a date string and three double amounts; the only logic is
 * getDateStringToMMdd, which slices the date string by fixed positions.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetGraphicsModel {
    private List<DaysBean> days;

    public List<DaysBean> getDays() {
        return days;
    }

    public void setDays(List<DaysBean> days) {
        this.days = days;
    }

    public static class DaysBean {
        private String dateString;
        /**
         * Doubles default to 0.0, so a day missing any amount reads as zero, not as absent.
         */
        private double totalProfit;
        private double profit;
        private double equity;

        public String getDateString() {
            return dateString;
        }

        public void setDateString(String dateString) {
            this.dateString = dateString;
        }

        public double getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(double totalProfit) {
            this.totalProfit = totalProfit;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getEquity() {
            return equity;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        /**
         * dateString is "yyyy/MM/dd"; this gives its "MM/dd" part, e.g. "2020/03/05" gives
         * "03/05". A shorter string is returned unchanged.
         */
        public String getDateStringToMMdd() {
            // Null also passes through as null; any string of 10 or more characters is cut by
            // position alone, so "2020/03/05 08:00" gives "03/05", and a differently shaped date
            // gives whatever sits at indexes 5 to 9.
            if (dateString == null || dateString.length() < 10) {
                return dateString;
            }
            return dateString.substring(5, 10);
        }
    }
}
