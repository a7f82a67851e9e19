/*
 * Holds a subscription id and a refund type as ints, set through the two-argument constructor or
 * the setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SubscribeRefundRequest {
    private int subId;
    private int refundType;

    public SubscribeRefundRequest() {
    }

    /**
     * Both parameters are ints, so passing them in the wrong order still compiles.
     */
    public SubscribeRefundRequest(int subId, int refundType) {
        this.subId = subId;
        this.refundType = refundType;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }
}
