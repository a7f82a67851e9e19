/*
 * Carries one course resource record as strings and implements Parcelable so it can pass between
 * Android components. writeToParcel and the Parcel constructor must agree on field order for the
 * round trip to restore each value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程资源文件
 */

public class CourseModel implements Parcelable {


    /**
     * Android uses CREATOR to rebuild instances from a parcel; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<CourseModel> CREATOR = new Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel source) {
            return new CourseModel(source);
        }

        @Override
        public CourseModel[] newArray(int size) {
            return new CourseModel[size];
        }
    };

    private String type;
    private String name;
    private String title;
    private String time;
    private String imgUrl;
    private String introTxt;

    private String ename;


    public String getEname() {
        return ename;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroTxt() {
        return introTxt;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroTxt(String introTxt) {
        this.introTxt = introTxt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out time, ename and introTxt.
        return "[ Type = " + type + " name = " + name + " title = " + title + " imageUrl = " + imgUrl + "+]";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, title, time, name, ename, imgUrl, introTxt, which is not the
        // declaration order. The Parcel constructor reads in exactly this order, so a new field
        // must go at the same position in both methods, or every value after it shifts into the
        // wrong field.
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.name);
        dest.writeString(this.ename);
        dest.writeString(this.imgUrl);
        dest.writeString(this.introTxt);
    }

    public CourseModel() {
    }

    protected CourseModel(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.time = in.readString();
        this.name = in.readString();
        this.ename = in.readString();
        this.imgUrl = in.readString();
        this.introTxt = in.readString();
    }


}
