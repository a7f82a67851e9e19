/*
 * Holds a boolean status and an int user id through plain getters and setters; unset, they read
 * false and 0.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GuideStatusResponse {
    private boolean accountMobileStatus;
    private int userId;

    public boolean isAccountMobileStatus() {
        return accountMobileStatus;
    }

    public void setAccountMobileStatus(boolean accountMobileStatus) {
        this.accountMobileStatus = accountMobileStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
