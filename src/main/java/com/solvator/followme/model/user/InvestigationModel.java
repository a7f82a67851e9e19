/*
 * Holds one option record with an Id, type, resource key and display value, image path, language
 * and remark, plus a local isChecked flag, and parcels all eight fields. The sample block in the
 * comment shows the shape of one record. isChecked travels through the Parcel, so a checked state
 * survives being passed between components, but toString leaves it out.
 */
package com.solvator.followme.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class InvestigationModel implements Parcelable {

    /**
     * Id : 1
     * Types : AskTheTrader
     * ResourceKey : AskTheTrader
     * ResourceValue : 你问我答
     * Img : UploadFiles/Image/20180119/201801192009567597062X.png
     * Lang : ZH
     * Remark : 寻找他人排忧解难、回答问题
     */

    private int Id;
    private String Types;
    private String ResourceKey;
    private String ResourceValue;
    private String Img;
    private String Lang;
    private String Remark;
    /**
     * The only field absent from the sample record above. It is set only through setChecked or
     * read from a Parcel.
     */
    private boolean isChecked;

    /**
     * Leaves every String null, Id at 0 and isChecked false until the setters run.
     */
    public InvestigationModel() {
    }

    protected InvestigationModel(Parcel in) {
        Id = in.readInt();
        Types = in.readString();
        ResourceKey = in.readString();
        ResourceValue = in.readString();
        Img = in.readString();
        Lang = in.readString();
        Remark = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written by writeToParcel.
        isChecked = in.readByte() != 0;
    }

    /**
     * Public static field that Android uses to rebuild instances. newArray returns an array of
     * nulls.
     */
    public static final Creator<InvestigationModel> CREATOR = new Creator<InvestigationModel>() {
        @Override
        public InvestigationModel createFromParcel(Parcel in) {
            return new InvestigationModel(in);
        }

        @Override
        public InvestigationModel[] newArray(int size) {
            return new InvestigationModel[size];
        }
    };

    public int getId() {
        return Id;
    }

    public String getTypes() {
        return Types;
    }

    public String getResourceKey() {
        return ResourceKey;
    }

    public String getResourceValue() {
        return ResourceValue;
    }

    public String getImg() {
        return Img;
    }

    public String getLang() {
        return Lang;
    }

    public String getRemark() {
        return Remark;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Setters assign fields directly, with no validation, so null Strings are accepted and parcel
     * as null.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public void setResourceKey(String resourceKey) {
        ResourceKey = resourceKey;
    }

    public void setResourceValue(String resourceValue) {
        ResourceValue = resourceValue;
    }

    public void setImg(String img) {
        Img = img;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // isChecked is not printed, so two objects that differ only in their checked state produce
        // the same text.
        return "InvestigationModel{" +
                "Id=" + Id +
                ", Types='" + Types + '\'' +
                ", ResourceKey='" + ResourceKey + '\'' +
                ", ResourceValue='" + ResourceValue + '\'' +
                ", Img='" + Img + '\'' +
                ", Lang='" + Lang + '\'' +
                ", Remark='" + Remark + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. The int comes first, then six Strings, then the
        // byte for isChecked.
        dest.writeInt(Id);
        dest.writeString(Types);
        dest.writeString(ResourceKey);
        dest.writeString(ResourceValue);
        dest.writeString(Img);
        dest.writeString(Lang);
        dest.writeString(Remark);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
