/*
 * Pairs a mobile number with an smscode string. Both start null, and the setters store them
 * without checking format or length.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * 验证短信验证码
 */
public class VerifySMScodeRequest {
    private String mobile;
    private String smscode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
