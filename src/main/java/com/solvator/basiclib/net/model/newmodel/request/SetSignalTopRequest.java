/*
 * Holds a top flag, a broker id, the mT4Account string, a trader user id, a list of items and a
 * groupIds string, behind plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class SetSignalTopRequest {
    /**
     * A Boolean object, so it has three states: true, false, and null when never set.
     */
    private Boolean topAction;
    private Integer brokerId;
    private String mT4Account;
    private Integer traderUserId;
    private List<Object> items;
    /**
     * One String here, while FollowManyGroupsRequest holds its groupIds as a List<String>.
     */
    private String groupIds;

    public Boolean getTopAction() {
        return topAction;
    }

    public void setTopAction(Boolean topAction) {
        this.topAction = topAction;
    }

    public Integer getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(Integer brokerId) {
        this.brokerId = brokerId;
    }

    /**
     * The accessors are named MT4Account while the field keeps mT4Account.
     */
    public String getMT4Account() {
        return mT4Account;
    }

    public void setMT4Account(String mT4Account) {
        this.mT4Account = mT4Account;
    }

    public Integer getTraderUserId() {
        return traderUserId;
    }

    public void setTraderUserId(Integer traderUserId) {
        this.traderUserId = traderUserId;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }
}
