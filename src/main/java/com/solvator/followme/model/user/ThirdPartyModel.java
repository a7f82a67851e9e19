/*
 * Bundles an image resource id, a name resource id and an int type for one third-party login
 * entry. The constructor sets all three, and the setters can replace them afterwards.
 */
package com.solvator.followme.model.user;

/**
 * 第三方登录
 */
public class ThirdPartyModel {

    private int imageRes;

    private int nameRes;

    private int type;

    public ThirdPartyModel(int imageRes, int nameRes, int type) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.type = type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getType() {
        return type;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public void setType(int type) {
        this.type = type;
    }
}
