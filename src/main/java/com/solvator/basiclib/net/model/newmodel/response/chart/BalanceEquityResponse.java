/*
 * Holds a time series of account points, where each Charts entry pairs a date string with balance,
 * equity, deposit, withdraw and profit amounts and a connection flag. The list is filled and read
 * through plain accessors, and nothing here computes one field from another.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class BalanceEquityResponse {
    private List<Charts> charts;

    public List<Charts> getCharts() {
        return charts;
    }

    public void setCharts(List<Charts> charts) {
        this.charts = charts;
    }

    public static class Charts {
        private double balance;
        /**
         * The date stays a raw string that nothing here parses, so entries keep whatever order the
         * list was given in.
         */
        private String date;
        private double deposit;
        private double equity;
        private double profit;
        private double withdraw;
        /**
         * Read through isConnect but written through setIsConnect, so the two accessor names
         * differ; the flag is false until set.
         */
        private boolean isConnect;

        public double getBalance() {
            return balance;
        }

        public String getDate() {
            return date;
        }

        public double getDeposit() {
            return deposit;
        }

        public double getEquity() {
            return equity;
        }

        public double getProfit() {
            return profit;
        }

        public double getWithdraw() {
            return withdraw;
        }

        public boolean isConnect() {
            return isConnect;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        public void setIsConnect(boolean isConnect) {
            this.isConnect = isConnect;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public void setWithdraw(double withdraw) {
            this.withdraw = withdraw;
        }
    }
}
