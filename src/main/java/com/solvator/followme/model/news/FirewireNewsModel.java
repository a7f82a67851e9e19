/*
 * Mutable news-item record that can travel between Android components as a Parcelable.
 * writeToParcel flattens the sixteen fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order to rebuild an equal
 * copy. Apart from that, the class offers plain getters and setters, two convenience constructors
 * and a toString of every field.
 */
package com.solvator.followme.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class FirewireNewsModel implements Parcelable {

    private int ID;
    private String NewsId;
    private String UpdateTime;
    private String FirstPubTime;
    private boolean IsEcoIndicator;
    private String Title;
    private boolean IsTop;
    private String GoodType;
    private double Prev;
    private double Pred;
    private double Curr;
    private String KeyWords;
    private int StarLevel;
    private String Nation;
    private String Details;
    private boolean IsPush;

    /**
     * Leaves every field at its Java default: 0 or 0.0 for numbers, false for flags and null for
     * strings.
     */
    public FirewireNewsModel() {
    }

    /**
     * Sets only Title. All other fields keep their defaults, as in the no-argument constructor.
     */
    public FirewireNewsModel(String title) {
        Title = title;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getFirstPubTime() {
        return FirstPubTime;
    }

    public void setFirstPubTime(String firstPubTime) {
        FirstPubTime = firstPubTime;
    }

    /**
     * The boolean getters carry an is prefix in front of field names that already start with Is,
     * which gives names such as isIsEcoIndicator.
     */
    public boolean isIsEcoIndicator() {
        return IsEcoIndicator;
    }

    public void setIsEcoIndicator(boolean isEcoIndicator) {
        IsEcoIndicator = isEcoIndicator;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public String getGoodType() {
        return GoodType;
    }

    public void setGoodType(String goodType) {
        GoodType = goodType;
    }

    public double getPrev() {
        return Prev;
    }

    public void setPrev(double prev) {
        Prev = prev;
    }

    public double getPred() {
        return Pred;
    }

    public void setPred(double pred) {
        Pred = pred;
    }

    public double getCurr() {
        return Curr;
    }

    public void setCurr(double curr) {
        Curr = curr;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public int getStarLevel() {
        return StarLevel;
    }

    public void setStarLevel(int starLevel) {
        StarLevel = starLevel;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public boolean isIsPush() {
        return IsPush;
    }

    public void setIsPush(boolean isPush) {
        IsPush = isPush;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. It must match the read order in the Parcel
        // constructor field for field and type for type, or every later value is read from the
        // wrong position and comes back wrong.
        dest.writeInt(this.ID);
        dest.writeString(this.NewsId);
        dest.writeString(this.UpdateTime);
        dest.writeString(this.FirstPubTime);
        // Booleans are written as one byte, 1 for true and 0 for false. The reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.IsEcoIndicator ? (byte) 1 : (byte) 0);
        dest.writeString(this.Title);
        dest.writeByte(this.IsTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.GoodType);
        // Prev, Pred and Curr are written as full doubles, so a value such as 1.25 comes back
        // exactly.
        dest.writeDouble(this.Prev);
        dest.writeDouble(this.Pred);
        dest.writeDouble(this.Curr);
        dest.writeString(this.KeyWords);
        dest.writeInt(this.StarLevel);
        dest.writeString(this.Nation);
        dest.writeString(this.Details);
        dest.writeByte(this.IsPush ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, starting with an int for ID
     * and then a string for NewsId. Adding or reordering a field means changing both methods
     * together.
     */
    protected FirewireNewsModel(Parcel in) {
        this.ID = in.readInt();
        this.NewsId = in.readString();
        this.UpdateTime = in.readString();
        this.FirstPubTime = in.readString();
        this.IsEcoIndicator = in.readByte() != 0;
        this.Title = in.readString();
        this.IsTop = in.readByte() != 0;
        this.GoodType = in.readString();
        this.Prev = in.readDouble();
        this.Pred = in.readDouble();
        this.Curr = in.readDouble();
        this.KeyWords = in.readString();
        this.StarLevel = in.readInt();
        this.Nation = in.readString();
        this.Details = in.readString();
        this.IsPush = in.readByte() != 0;
    }

    /**
     * Android finds this factory through a public static final field named CREATOR, which it uses
     * to unparcel instances and arrays of this type.
     */
    public static final Parcelable.Creator<FirewireNewsModel> CREATOR = new Parcelable.Creator<FirewireNewsModel>() {
        @Override
        public FirewireNewsModel createFromParcel(Parcel source) {
            return new FirewireNewsModel(source);
        }

        @Override
        public FirewireNewsModel[] newArray(int size) {
            // The new array's slots are all null until they are filled.
            return new FirewireNewsModel[size];
        }
    };

    @Override
    public String toString() {
        // Strings are quoted and numbers and booleans are printed bare, so a null Title shows as
        // Title='null'.
        return "FirewireNewsModel{" +
                "ID=" + ID +
                ", NewsId='" + NewsId + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                ", FirstPubTime='" + FirstPubTime + '\'' +
                ", IsEcoIndicator=" + IsEcoIndicator +
                ", Title='" + Title + '\'' +
                ", IsTop=" + IsTop +
                ", GoodType='" + GoodType + '\'' +
                ", Prev=" + Prev +
                ", Pred=" + Pred +
                ", Curr=" + Curr +
                ", KeyWords='" + KeyWords + '\'' +
                ", StarLevel=" + StarLevel +
                ", Nation='" + Nation + '\'' +
                ", Details='" + Details + '\'' +
                ", IsPush=" + IsPush +
                '}';
    }
}
