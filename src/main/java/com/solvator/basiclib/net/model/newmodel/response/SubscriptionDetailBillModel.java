/*
 * Holds one subscription bill: an id, its creation time, the amount paid, and the period it covers
 * as start and end times.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscriptionDetailBillModel {
    private int id;
    /**
     * Times are longs, not strings, and nothing here checks that startAt comes before endAt.
     */
    private long createdAt;
    /**
     * The amount is a double, so summing many bills can show binary rounding.
     */
    private double payedAmount;
    private long startAt;
    private long endAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public double getPayedAmount() {
        return payedAmount;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }
}
