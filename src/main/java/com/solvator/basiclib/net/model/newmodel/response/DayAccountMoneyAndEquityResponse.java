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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
