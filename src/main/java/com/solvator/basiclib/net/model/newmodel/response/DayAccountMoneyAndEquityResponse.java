/*
 * Wraps a list of records, each with a date string, a standardlots double and a money double. The
 * list is returned and stored by reference, and is null if never set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DayAccountMoneyAndEquityResponse {
    private List<MoneyListBean> moneyList;

    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<MoneyListBean> moneyList) {
        this.moneyList = moneyList;
    }

    public static class MoneyListBean {
        private String date;
        /**
         * Field and accessor names use lowercase lots, unlike standardLots in other models here;
         * both double fields default to 0.0.
         */
        private double standardlots;
        private double money;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getStandardlots() {
            return standardlots;
        }

        public void setStandardlots(double standardlots) {
            this.standardlots = standardlots;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
