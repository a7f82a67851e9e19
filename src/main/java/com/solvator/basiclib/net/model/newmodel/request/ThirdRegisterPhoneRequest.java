/*
 * Carries five String values (signature, mobile, nation, code and password), each read and written
 * through a plain getter and setter pair.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ThirdRegisterPhoneRequest {
    private String signature;
    private String mobile;
    private String nation;
    private String code;
    /**
     * Every field is a String with no default, so a value the caller never sets stays null, and no
     * setter checks, trims or reformats its input.
     */
    private String password;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
