/*
 * Holds one label as a plain mutable record with no checks or derived values. Until set, Id and
 * Name read null and every int field reads 0.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class LabelBean {
    /**
     * The fields start with a capital letter, but the accessors use bean case, so getId and setId
     * expose the property id over the field Id.
     */
    private String Id;
    private String Name;
    private int LabelType;
    private int BrandUserId;
    private int BrandInfoId;
    private int AuthStatus;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getLabelType() {
        return LabelType;
    }

    public void setLabelType(int LabelType) {
        this.LabelType = LabelType;
    }

    public int getBrandUserId() {
        return BrandUserId;
    }

    public void setBrandUserId(int BrandUserId) {
        this.BrandUserId = BrandUserId;
    }

    public int getBrandInfoId() {
        return BrandInfoId;
    }

    public void setBrandInfoId(int BrandInfoId) {
        this.BrandInfoId = BrandInfoId;
    }

    public int getAuthStatus() {
        return AuthStatus;
    }

    public void setAuthStatus(int AuthStatus) {
        this.AuthStatus = AuthStatus;
    }
}
