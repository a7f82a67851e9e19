/*
 * Carries a group id and a list of strings in operateUsers. The list is stored and returned as the
 * same reference, with no copy and no check for duplicates.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

import java.util.List;

public class GroupApplyRequest {
    private String groupId;
    private List<String> operateUsers;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<String> getOperateUsers() {
        return operateUsers;
    }

    public void setOperateUsers(List<String> operateUsers) {
        this.operateUsers = operateUsers;
    }
}
