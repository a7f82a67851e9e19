/*
 * Carries one promotion or banner entry that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Fields are set either by deserialization or by the setters.
 * writeToParcel flattens them in one fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence. The two methods must change together: a field
 * added to one and not the other, or moved in only one, shifts every later read onto the wrong
 * bytes.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromotionModel implements Parcelable {

    /**
     * 未开始
     */
    public static int ACTIVITY_NO_START = 1;
    /**
     * 进行中
     */
    public static int ACTIVITY_START = 2;
    /**
     * 已结束
     */
    public static int ACTIVITY_STOP = 3;

    /**
     * configCode is declared first but travels near the end of the parcel, after
     * SubTitleActualStarting, so the order of declarations here does not define parcel order.
     */
    private int configCode;
    /**
     * The JSON value may arrive under the key Title or under BannersName, and either one fills
     * this field. The other fields carry no annotation and are bound by whatever field naming the
     * Gson instance applies.
     */
    @SerializedName(value = "Title", alternate = "BannersName")
    private String Title;
    private int ID;
    private String ImageUrl;
    /**
     * Written by setEnd and read by isEnd(); in the parcel it takes one byte, 1 for true and 0 for
     * false.
     */
    private boolean isEnd;
    private String Time;
    private String WebUrl;
    private String ListImageUrl;
    private int ActiveStatus;
    private int DisplayStatus;

    private String ActiveLink;
    private int RecommendedLocationID;
    private String ActivityTitle;
    private String ActivitySubTitle;

    private int Orderdby;
    private String LanguageType;
    /**
     * Boxed Long, so an absent start time stays null instead of becoming 0. The parcel code keeps
     * that null by writing a presence byte first.
     */
    private Long ActualStartTime;
    private String SubTitleActualStarting;
    private int PicWidth;
    private int PicHeight;

    public String getActiveLink() {
        return ActiveLink;
    }

    public int getActiveStatus() {
        return ActiveStatus;
    }

    public String getActivitySubTitle() {
        return ActivitySubTitle;
    }

    public String getActivityTitle() {
        return ActivityTitle;
    }

    public Long getActualStartTime() {
        return ActualStartTime;
    }

    public int getConfigCode() {
        return configCode;
    }

    public int getDisplayStatus() {
        return DisplayStatus;
    }

    public int getID() {
        return ID;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLanguageType() {
        return LanguageType;
    }

    public String getListImageUrl() {
        return ListImageUrl;
    }

    public int getOrderdby() {
        return Orderdby;
    }

    public int getPicHeight() {
        return PicHeight;
    }

    public int getPicWidth() {
        return PicWidth;
    }

    public int getRecommendedLocationID() {
        return RecommendedLocationID;
    }

    public String getSubTitleActualStarting() {
        return SubTitleActualStarting;
    }

    public String getTime() {
        return Time;
    }

    public String getTitle() {
        return Title;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setActiveLink(String activeLink) {
        ActiveLink = activeLink;
    }

    public void setActiveStatus(int activeStatus) {
        ActiveStatus = activeStatus;
    }

    public void setActivitySubTitle(String activitySubTitle) {
        ActivitySubTitle = activitySubTitle;
    }

    public void setActivityTitle(String activityTitle) {
        ActivityTitle = activityTitle;
    }

    public void setActualStartTime(Long actualStartTime) {
        ActualStartTime = actualStartTime;
    }

    public void setConfigCode(int configCode) {
        this.configCode = configCode;
    }

    public void setDisplayStatus(int displayStatus) {
        DisplayStatus = displayStatus;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLanguageType(String languageType) {
        LanguageType = languageType;
    }

    public void setListImageUrl(String listImageUrl) {
        ListImageUrl = listImageUrl;
    }

    public void setOrderdby(int orderdby) {
        Orderdby = orderdby;
    }

    public void setPicHeight(int picHeight) {
        PicHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        PicWidth = picWidth;
    }

    public void setRecommendedLocationID(int recommendedLocationID) {
        RecommendedLocationID = recommendedLocationID;
    }

    public void setSubTitleActualStarting(String subTitleActualStarting) {
        SubTitleActualStarting = subTitleActualStarting;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    /**
     * Called from CREATOR.createFromParcel; it reads each field in exactly the order writeToParcel
     * wrote it.
     */
    protected PromotionModel(Parcel in) {
        Title = in.readString();
        ID = in.readInt();
        ImageUrl = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        isEnd = in.readByte() != 0;
        Time = in.readString();
        WebUrl = in.readString();
        ListImageUrl = in.readString();
        ActiveStatus = in.readInt();
        DisplayStatus = in.readInt();
        ActiveLink = in.readString();
        RecommendedLocationID = in.readInt();
        ActivityTitle = in.readString();
        ActivitySubTitle = in.readString();
        Orderdby = in.readInt();
        LanguageType = in.readString();
        // A presence byte of 0 means null and no long follows, so the next read goes straight to
        // SubTitleActualStarting; any other byte is followed by the eight-byte value.
        ActualStartTime = in.readByte() != 0 ? in.readLong() : null;
        SubTitleActualStarting = in.readString();
        configCode = in.readInt();
        PicWidth = in.readInt();
        PicHeight = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild PromotionModel objects and arrays from a Parcel;
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<PromotionModel> CREATOR = new Creator<PromotionModel>() {
        @Override
        public PromotionModel createFromParcel(Parcel in) {
            return new PromotionModel(in);
        }

        @Override
        public PromotionModel[] newArray(int size) {
            return new PromotionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay identical to the read order in the Parcel constructor.
        dest.writeString(Title);
        dest.writeInt(ID);
        dest.writeString(ImageUrl);
        dest.writeByte((byte) (isEnd ? 1 : 0));
        dest.writeString(Time);
        dest.writeString(WebUrl);
        dest.writeString(ListImageUrl);
        dest.writeInt(ActiveStatus);
        dest.writeInt(DisplayStatus);
        dest.writeString(ActiveLink);
        dest.writeInt(RecommendedLocationID);
        dest.writeString(ActivityTitle);
        dest.writeString(ActivitySubTitle);
        dest.writeInt(Orderdby);
        dest.writeString(LanguageType);
        // For a start time of 5000 this writes byte 1 and then the long 5000; for null it writes
        // only byte 0, which the constructor turns back into null.
        dest.writeByte((byte) (ActualStartTime != null ? 1 : 0));
        if (ActualStartTime != null) {
            dest.writeLong(ActualStartTime);
        }
        dest.writeString(SubTitleActualStarting);
        dest.writeInt(configCode);
        dest.writeInt(PicWidth);
        dest.writeInt(PicHeight);
    }
}
