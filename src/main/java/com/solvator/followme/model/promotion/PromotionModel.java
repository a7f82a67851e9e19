/*
 * Holds one promotion entry as a mutable bean: title, int ID, image and list-image URLs, a time
 * string, a web URL and an end flag. Android can pass it between components as a Parcel.
 * writeToParcel flattens the seven fields in a fixed order, and the protected constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.solvator.followme.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionModel implements Parcelable {

    private int ID;
    private String Title;
    private String ImageUrl;
    private boolean isEnd;
    private String Time;
    private String WebUrl;
    private String ListImageUrl;

    /**
     * Reads in exactly the order writeToParcel writes, Title before ID; reordering one side alone
     * shifts every later value.
     */
    protected PromotionModel(Parcel in) {
        Title = in.readString();
        ID = in.readInt();
        ImageUrl = in.readString();
        // The flag travels as one byte, 1 or 0; any nonzero byte reads back as true.
        isEnd = in.readByte() != 0;
        Time = in.readString();
        WebUrl = in.readString();
        ListImageUrl = in.readString();
    }

    /**
     * Android looks this field up by name when rebuilding an instance from a Parcel.
     */
    public static final Creator<PromotionModel> CREATOR = new PromotionModelCreator();

    public int getID() {
        return ID;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getListImageUrl() {
        return ListImageUrl;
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

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setIsEnd(boolean IsEnd) {
        this.isEnd = IsEnd;
    }

    public void setListImageUrl(String ListImageUrl) {
        this.ListImageUrl = ListImageUrl;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setWebUrl(String WebUrl) {
        this.WebUrl = WebUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Title);
        parcel.writeInt(ID);
        parcel.writeString(ImageUrl);
        parcel.writeByte((byte) (isEnd ? 1 : 0));
        parcel.writeString(Time);
        parcel.writeString(WebUrl);
        parcel.writeString(ListImageUrl);
    }
}
