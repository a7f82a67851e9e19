/*
 * Carries a mobile number, nation, code, remember flag and platform as plain fields behind getters
 * and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class VerifyCodeLoginRequest {
    private String mobile;
    /**
     * nation and remember are primitives, defaulting to 0 and false when never set, unlike the
     * String fields, which stay null. Note that nation is an int here but a String in
     * ThirdRegisterPhoneRequest.
     */
    private int nation;
    private String code;
    private boolean remember;
    private String platform;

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

    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
