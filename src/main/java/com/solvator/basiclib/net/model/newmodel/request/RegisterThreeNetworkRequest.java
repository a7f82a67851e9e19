/*
 * Holds five strings, store, platform, mobile, signature and password, each behind a plain getter
 * and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * Unlike MobileRegisterRequest it has no nation and no code, but adds store and signature.
 */
public class RegisterThreeNetworkRequest {
    private String store;
    private String platform;
    private String mobile;
    private String signature;
    private String password;

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password as given; no check or transform happens here.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
