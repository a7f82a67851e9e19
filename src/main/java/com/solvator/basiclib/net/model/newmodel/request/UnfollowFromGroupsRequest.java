/*
 * Carries a group id string, a user id, an account index, an id and an untyped item list, each
 * exposed through a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class UnfollowFromGroupsRequest {
    /**
     * Group ids travel as one String rather than a list, so this class does no joining or
     * splitting of several ids.
     */
    private String groupIds;
    private Integer userId;
    private Integer accountIndex;
    private Integer id;
    /**
     * items is a List of Object kept exactly as passed, so elements carry no type and changes to
     * the caller's list show through.
     */
    private List<Object> items;

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
