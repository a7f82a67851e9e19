/*
 * Pairs a group name with a list of ids, behind plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class CreateGroupRequest {
    /**
     * Typed List<Object>, so the compiler accepts elements of any type here.
     */
    private List<Object> idList;
    private String groupName;

    public List<Object> getIdList() {
        return idList;
    }

    public void setIdList(List<Object> idList) {
        this.idList = idList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
