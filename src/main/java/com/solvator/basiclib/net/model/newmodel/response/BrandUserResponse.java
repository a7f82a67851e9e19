/*
 * Reports whether a user is a brand user, with the user and brand ids and an auth status, as a
 * plain mutable holder; unset ints read 0 and the flag reads false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandUserResponse {

    private int userId;
    private int brandId;
    private boolean isBrandUser;
    private int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isBrandUser() {
        return isBrandUser;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    /**
     * The field isBrandUser is exposed as a bean property named brandUser through isBrandUser()
     * and this setter.
     */
    public void setBrandUser(boolean brandUser) {
        isBrandUser = brandUser;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
