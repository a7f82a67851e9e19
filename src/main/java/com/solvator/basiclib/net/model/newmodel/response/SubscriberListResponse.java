/*
 * Holds one subscriber record: follow duration and start, status and type codes, user and broker
 * identity, the account index and server name, follow size and profit, a subscription id, an
 * untyped list and a row count. Every accessor reads or writes one field, with no derived values
 * or checks. The list is typed as List<Object>, so callers must cast each element, and nothing in
 * this class says what type the elements hold.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SubscriberListResponse {
    /**
     * days is a double, so fractional days are kept; it is stored separately from startAt and
     * never computed from it here.
     */
    private double days;
    /**
     * Start time stays a raw string, unlike the long timestamps in SubscriptionDetailBillModel.
     */
    private String startAt;
    private int followStatus;
    private String nickName;
    private String avatarUrl;
    private int userId;
    private int brokerId;
    private int accountIndex;
    private String serverName;
    private int followType;
    private double followSize;
    private double followProfit;
    private int subId;
    /**
     * list and rowCount sit beside the single-record fields, and nothing here checks that rowCount
     * matches the list size.
     */
    private List<Object> list;
    private int rowCount;

    public double getDays() {
        return days;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public double getFollowSize() {
        return followSize;
    }

    public void setFollowSize(double followSize) {
        this.followSize = followSize;
    }

    public double getFollowProfit() {
        return followProfit;
    }

    public void setFollowProfit(double followProfit) {
        this.followProfit = followProfit;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
