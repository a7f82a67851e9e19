/*
 * Holds one broker record: an int id and six strings, each with a getter and setter. It is a
 * Parcelable, so it can pass between Android components. writeToParcel and the Parcel constructor
 * fix the layout, and CREATOR rebuilds instances from it.
 */
package com.solvator.followme.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BrokerModel extends FollowMeModel implements Parcelable {

    private String Types;

    private int Id;
    private String ResourceKey;
    private String ResourceValue;
    private String Img;
    private String Lang;
    private String Remark;

    public BrokerModel() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getResourceKey() {
        return ResourceKey;
    }

    public void setResourceKey(String resourceKey) {
        ResourceKey = resourceKey;
    }

    public String getResourceValue() {
        return ResourceValue;
    }

    public void setResourceValue(String resourceValue) {
        ResourceValue = resourceValue;
    }

    public String getTypes() {
        return Types;
    }

    public void setTypes(String types) {
        Types = types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is Id, then Types, ResourceKey, ResourceValue, Img, Lang and Remark. This
        // differs from the declaration order, and the Parcel constructor must read in exactly this
        // order, or strings land in the wrong fields.
        dest.writeInt(this.Id);
        dest.writeString(this.Types);
        dest.writeString(this.ResourceKey);
        dest.writeString(this.ResourceValue);
        dest.writeString(this.Img);
        dest.writeString(this.Lang);
        dest.writeString(this.Remark);
    }

    /**
     * Package-private, so only CREATOR and code in this package can build from a parcel. The
     * superclass holds no state, so nothing else needs restoring.
     */
    BrokerModel(Parcel in) {
        this.Id = in.readInt();
        this.Types = in.readString();
        this.ResourceKey = in.readString();
        this.ResourceValue = in.readString();
        this.Img = in.readString();
        this.Lang = in.readString();
        this.Remark = in.readString();
    }

    public static final Creator<BrokerModel> CREATOR = new Creator<BrokerModel>() {
        public BrokerModel createFromParcel(Parcel source) {
            return new BrokerModel(source);
        }

        public BrokerModel[] newArray(int size) {
            return new BrokerModel[size];
        }
    };
}
