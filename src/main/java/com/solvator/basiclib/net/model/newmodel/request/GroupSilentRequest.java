/*
 * Bundles a group id, a list of integer user ids and a mute flag for one request, with plain
 * accessors and no validation.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class GroupSilentRequest {

    private String groupId;
    private List<Integer> targetUsers;
    private boolean mute;

    public String getGroupId() {
        return groupId;
    }

    public List<Integer> getTargetUsers() {
        return targetUsers;
    }

    public boolean isMute() {
        return mute;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this request.
     */
    public void setTargetUsers(List<Integer> targetUsers) {
        this.targetUsers = targetUsers;
    }
}
