/*
 * Holds one int user id, which stays 0 until the setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserIdResponse {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
