/*
 * Holds an avatar string and a nickname behind plain getters and setters, with no checks on
 * either.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SetNickNameRequest {
    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
