/*
 * Holds two nickname strings and two int defaults, all plain fields with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserInfo {
    /**
     * nickName and nickname are separate fields even though they differ only in case; setting one
     * leaves the other untouched, so a reader may find one null while the other holds a value.
     */
    private String nickName;
    private String nickname;
    private int defaultIndex;
    private int defaultAccountType;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    public int getDefaultAccountType() {
        return defaultAccountType;
    }

    public void setDefaultAccountType(int defaultAccountType) {
        this.defaultAccountType = defaultAccountType;
    }
}
