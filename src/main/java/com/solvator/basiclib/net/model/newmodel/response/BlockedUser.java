/*
 * Describes one user entry with an avatar url, a nickname, a string user id and an untyped item
 * list, all stored by plain setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BlockedUser {
    private String avatarUrl;
    private String nickName;
    /**
     * items is a List of Object, so elements carry no type and callers must cast them. The list is
     * kept as passed, not copied.
     */
    private List<Object> items;
    private String userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
