package com.solvator.basiclib.net.model.newmodel.response;

public class ThirdPlatformLoginResponse {
    private boolean next;
    private String signature;
    private String user;

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
