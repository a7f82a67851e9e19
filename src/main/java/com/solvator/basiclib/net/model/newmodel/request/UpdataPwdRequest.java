/*
 * Holds the old password, the new password and a token as three strings. The setters store them
 * unchanged, and nothing compares the two passwords.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * 修改密码
 */
public class UpdataPwdRequest {
    private String oldpwd;
    private String newpwd;
    private String token;

    public String getOldpwd() {
        return oldpwd;
    }

    public void setOldpwd(String oldpwd) {
        this.oldpwd = oldpwd;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
