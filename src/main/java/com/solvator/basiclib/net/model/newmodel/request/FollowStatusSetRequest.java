/*
 * Holds a subscription id and a status, set only by the constructor; there are no accessors.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class FollowStatusSetRequest {
    private int subId;
    private int status;

    public FollowStatusSetRequest(int subId, int status) {
        this.subId = subId;
        this.status = status;
    }
}
