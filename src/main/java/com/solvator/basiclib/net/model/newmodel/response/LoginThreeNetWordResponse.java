/*
 * Holds a login result made of a boolean next, a signature, a mobile string and a UserModel,
 * through plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.UserModel;

public class LoginThreeNetWordResponse {
    private boolean next;
    private String signature;
    /**
     * Kept as a String, so leading zeros or a plus sign survive; no format is checked.
     */
    private String mobile;
    private UserModel user;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
