/*
 * Holds a customer record with creation date, user type, broker, id and names, and passes it
 * between Android components as a Parcelable. writeToParcel and the protected Parcel constructor
 * share one field order, and CREATOR uses that constructor to rebuild instances.
 */
package com.solvator.followme.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class VipCustomerModel implements Parcelable {

    /**
     * CreatedDate and CreatedDateStr are both plain strings; nothing here derives one from the
     * other.
     */
    private String CreatedDate;
    private Integer UserType;
    private Integer BrokerId;
    private Integer ID;
    private String CreatedDateStr;
    private String RealName;
    private String NickName;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public VipCustomerModel() {
    }

    public Integer getBrokerId() {
        return BrokerId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getCreatedDateStr() {
        return CreatedDateStr;
    }

    public Integer getID() {
        return ID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getRealName() {
        return RealName;
    }

    public Integer getUserType() {
        return UserType;
    }

    public void setBrokerId(Integer BrokerId) {
        this.BrokerId = BrokerId;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setCreatedDateStr(String CreatedDateStr) {
        this.CreatedDateStr = CreatedDateStr;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public void setUserType(Integer UserType) {
        this.UserType = UserType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Integer fields go through writeValue, which tags the type and allows null, so an unset
     * UserType, BrokerId or ID comes back as null rather than 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CreatedDate);
        dest.writeValue(this.UserType);
        dest.writeValue(this.BrokerId);
        dest.writeValue(this.ID);
        dest.writeString(this.CreatedDateStr);
        dest.writeString(this.RealName);
        dest.writeString(this.NickName);
    }

    /**
     * Reads in the same order as writeToParcel; readValue returns Object, so each result is cast
     * to Integer, and a null written value stays null.
     */
    protected VipCustomerModel(Parcel in) {
        this.CreatedDate = in.readString();
        this.UserType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.BrokerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.CreatedDateStr = in.readString();
        this.RealName = in.readString();
        this.NickName = in.readString();
    }

    public static final Parcelable.Creator<VipCustomerModel> CREATOR = new Parcelable.Creator<VipCustomerModel>() {
        @Override
        public VipCustomerModel createFromParcel(Parcel source) {
            return new VipCustomerModel(source);
        }

        @Override
        public VipCustomerModel[] newArray(int size) {
            return new VipCustomerModel[size];
        }
    };
}
