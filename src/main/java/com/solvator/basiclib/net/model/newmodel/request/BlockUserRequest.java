/*
 * Request body with two boxed Integers, flag and toUser, either of which may stay null.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BlockUserRequest {
    private Integer flag;
    private Integer toUser;

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getToUser() {
        return toUser;
    }

    public void setToUser(Integer toUser) {
        this.toUser = toUser;
    }
}
