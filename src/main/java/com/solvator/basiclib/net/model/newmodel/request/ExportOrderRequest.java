/*
 * Gathers the filters for an order export: a close-time range, the owner account's user id,
 * account, account index, broker id and nickname, and a second user id with nickname under the to
 * prefix. Every field is a wrapper type, so any one may be left null, and the class only stores
 * and returns them.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ExportOrderRequest {
    /**
     * The range is held as two Long values with nothing tying them together; no code here checks
     * that the start comes before the end.
     */
    private Long closeEndTime;
    private Long closeStartTime;
    private String orderOwnerAccount;
    private Integer orderOwnerAccountIndex;
    private Integer orderOwnerBrokerID;
    /**
     * Spelled Nickname here but NickName in toNickName; each getter and setter repeats its own
     * field's spelling.
     */
    private String orderOwnerNickname;
    private Integer orderOwnerUserID;
    private String toNickName;
    private Integer toUserID;

    public Long getCloseEndTime() {
        return closeEndTime;
    }

    public void setCloseEndTime(Long closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    public Long getCloseStartTime() {
        return closeStartTime;
    }

    public void setCloseStartTime(Long closeStartTime) {
        this.closeStartTime = closeStartTime;
    }

    public String getOrderOwnerAccount() {
        return orderOwnerAccount;
    }

    public void setOrderOwnerAccount(String orderOwnerAccount) {
        this.orderOwnerAccount = orderOwnerAccount;
    }

    public Integer getOrderOwnerAccountIndex() {
        return orderOwnerAccountIndex;
    }

    public void setOrderOwnerAccountIndex(Integer orderOwnerAccountIndex) {
        this.orderOwnerAccountIndex = orderOwnerAccountIndex;
    }

    public Integer getOrderOwnerBrokerID() {
        return orderOwnerBrokerID;
    }

    public void setOrderOwnerBrokerID(Integer orderOwnerBrokerID) {
        this.orderOwnerBrokerID = orderOwnerBrokerID;
    }

    public String getOrderOwnerNickname() {
        return orderOwnerNickname;
    }

    public void setOrderOwnerNickname(String orderOwnerNickname) {
        this.orderOwnerNickname = orderOwnerNickname;
    }

    public Integer getOrderOwnerUserID() {
        return orderOwnerUserID;
    }

    public void setOrderOwnerUserID(Integer orderOwnerUserID) {
        this.orderOwnerUserID = orderOwnerUserID;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public Integer getToUserID() {
        return toUserID;
    }

    public void setToUserID(Integer toUserID) {
        this.toUserID = toUserID;
    }
}
