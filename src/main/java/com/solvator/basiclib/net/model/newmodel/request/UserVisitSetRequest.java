/*
 * Wraps one boxed user id that stays null until setUserId is called.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UserVisitSetRequest {
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
