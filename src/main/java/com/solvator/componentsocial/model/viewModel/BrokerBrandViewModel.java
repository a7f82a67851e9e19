/*
 * Holds a broker brand's display data as a plain bean: avatar, user id, brand name and type,
 * account role, certification flag, relation status and background image. It has paired getters
 * and setters and no other logic. Unlike the other view models in this package it is not
 * Parcelable, so it cannot be put in a Bundle or Intent extra as it stands. A new instance has
 * null strings, zero ints and false.
 */
package com.solvator.componentsocial.model.viewModel;

public class BrokerBrandViewModel {

    /**
     * avatar : string
     * userId : string
     * relationStatus : 0
     * brandType : 0
     * brandName : string
     * accountRole : 0
     * certification : true
     * backgroundImage : string
     */

    private String  avatar;
    /**
     * userId is kept as a String here, while the Parcelable models hold it as an int, so ids taken
     * from those must be converted before being set.
     */
    private String  userId;
    private int     relationStatus;
    private int     brandType;
    private String  brandName;
    private int     accountRole;
    private boolean certification;
    private String  backgroundImage;

    public int getAccountRole() {
        return accountRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getBrandType() {
        return brandType;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCertification() {
        return certification;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public void setCertification(boolean certification) {
        this.certification = certification;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
