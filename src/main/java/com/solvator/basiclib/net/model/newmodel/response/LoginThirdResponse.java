/*
 * Holds a login result: two booleans, next and flag, a signature string and a UserModel reference,
 * all through plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.UserModel;

public class LoginThirdResponse {
    private boolean next;
    private String signature;
    private boolean flag;
    /**
     * Stored as given; this class neither copies nor inspects the UserModel.
     */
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

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
