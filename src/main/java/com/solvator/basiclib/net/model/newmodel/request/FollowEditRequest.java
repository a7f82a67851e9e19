/*
 * Holds the new follow settings for one subscription: its id, a double size and two int codes for
 * type and direction.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class FollowEditRequest {
    private int subId;
    private double followSize;
    private int followType;
    private int followDirection;

    /**
     * The only constructor, so every instance needs all four values; subId, followType and
     * followDirection are all ints, so swapping two of them compiles without error.
     */
    public FollowEditRequest(int subId, double followSize, int followType, int followDirection) {
        this.subId = subId;
        this.followSize = followSize;
        this.followType = followType;
        this.followDirection = followDirection;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public double getFollowSize() {
        return followSize;
    }

    public void setFollowSize(double followSize) {
        this.followSize = followSize;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public int getFollowDirection() {
        return followDirection;
    }

    public void setFollowDirection(int followDirection) {
        this.followDirection = followDirection;
    }
}
