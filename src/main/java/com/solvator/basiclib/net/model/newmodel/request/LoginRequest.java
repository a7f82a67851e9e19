/*
 * Holds the account, nation, password, platform and remember flag for a login, each kept as given
 * by its setter and returned unchanged by its getter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class LoginRequest {

    private String account;
    /**
     * Primitive int, so it reads 0 if setNation is never called.
     */
    private int nation;
    private String password;
    private String platform;
    /**
     * Stays false until setRemember is called; the String fields stay null until set.
     */
    private boolean remember;

    public String getAccount() {
        return account;
    }

    public int getNation() {
        return nation;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }
}
