/*
 * Holds a mobile number, an int nation, a code, a platform string and a password behind plain
 * getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class MobileRegisterRequest {
    private String mobile;
    /**
     * The one primitive field; it reads 0 if setNation is not called, while the strings read null.
     */
    private int nation;
    private String code;
    private String platform;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Keeps the password as given, with no checks here.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
