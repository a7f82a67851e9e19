/*
 * Holds a list of item records and one sum record. Each item carries a closeTime as a long, client
 * and broker names, an account, a ticket and two doubles, amount and lots. The sum carries
 * totalLots and totalRebates. Nothing here computes the sum from the items, so the totals are
 * whatever was set and need not match adding up the list.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarCommissionModel {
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
         * closeTime is a long with no unit stated in this code; it defaults to 0 when never set.
         */
        private long closeTime;
        private String clientName;
        private double amount;
        private String brokerName;
        private String account;
        private double lots;
        /**
         * ticket is a String, so it is stored and compared as text, not as a number.
         */
        private String ticket;

        public long getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public double getLots() {
            return lots;
        }

        public void setLots(double lots) {
            this.lots = lots;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }

    /**
     * Totals are kept as doubles. Since they are set rather than summed, an empty or null items
     * list can sit beside non-zero totals.
     */
    public static class SumBean {
        private double totalLots;
        private double totalRebates;

        public double getTotalLots() {
            return totalLots;
        }

        public void setTotalLots(double totalLots) {
            this.totalLots = totalLots;
        }

        public double getTotalRebates() {
            return totalRebates;
        }

        public void setTotalRebates(double totalRebates) {
            this.totalRebates = totalRebates;
        }
    }
}
