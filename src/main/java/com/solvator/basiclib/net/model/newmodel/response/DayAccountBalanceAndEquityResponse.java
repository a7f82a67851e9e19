/*
 * Holds a last-update time string and a list of entries that each pair a deposit amount with a
 * withdraw amount as doubles. The outer getters and setters pass the list reference straight
 * through, so a caller that changes the returned list changes this object's list.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class DayAccountBalanceAndEquityResponse {
    private String lastUpdateTime;
    private List<DepositAndWithdrawListBean> depositAndWithdrawList;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public List<DepositAndWithdrawListBean> getDepositAndWithdrawList() {
        return depositAndWithdrawList;
    }

    public void setDepositAndWithdrawList(List<DepositAndWithdrawListBean> depositAndWithdrawList) {
        this.depositAndWithdrawList = depositAndWithdrawList;
    }

    /**
     * One entry: both amounts default to 0.0 when never set.
     */
    public static class DepositAndWithdrawListBean {
        private double deposit;
        private double withdraw;

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public double getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(double withdraw) {
            this.withdraw = withdraw;
        }
    }
}
