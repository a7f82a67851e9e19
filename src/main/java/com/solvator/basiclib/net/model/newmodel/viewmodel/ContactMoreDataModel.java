/*
 * Carries a numeric status, a count, a title, a text subtitle and an optional MessageContent, and
 * lets them move between Android components through a Parcel. The write method and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.MessageContent;

public class ContactMoreDataModel implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and createFromParcel hands the
     * Parcel to the protected constructor below.
     */
    public static final Creator<ContactMoreDataModel> CREATOR = new Creator<ContactMoreDataModel>() {
        public ContactMoreDataModel createFromParcel(Parcel in) {
            return new ContactMoreDataModel(in);
        }

        public ContactMoreDataModel[] newArray(int size) {
            return new ContactMoreDataModel[size];
        }
    };
    /**
     * The int field named subtitle backs getStatus and setStatus, not getSubtitle.
     */
    private int subtitle = 0;
    private int count = 0;
    private String title = "";
    /**
     * The text subtitle: getSubtitle and setSubtitle read and write this field.
     */
    private String subtitle2 ="";
    private MessageContent message = null;

    public ContactMoreDataModel() {
    }

    public String getSubtitle() {
        return subtitle2;
    }

    public MessageContent getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle2 = subtitle;
    }

    public void setMessage(MessageContent message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int subtitle) {
        this.subtitle = subtitle;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the int subtitle, count, title, subtitle2, then message. The Parcel
        // constructor reads in exactly this order, so reordering or adding a field on one side
        // only would shift every later value.
        dest.writeInt(this.subtitle);
        dest.writeInt(this.count);
        dest.writeString(this.title);
        dest.writeString(this.subtitle2);
        dest.writeParcelable(this.message, flags);
    }

    protected ContactMoreDataModel(Parcel in) {
        this.subtitle = in.readInt();
        this.count = in.readInt();
        this.title = in.readString();
        this.subtitle2 = in.readString();
        // MessageContent's class loader is passed so the nested Parcelable can be resolved. A null
        // message written by writeParcelable comes back as null.
        this.message = in.readParcelable(MessageContent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
