/*
 * Holds one news entry's fields and lets Android pass the entry between components as a
 * Parcelable. writeToParcel flattens each field into a Parcel in a fixed order. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Parcel data
 * carries no field names, so the two sequences must stay aligned field for field. The getters and
 * setters only read and write the fields, and toString renders all of them as one string.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public class FirewireNewsModel implements Parcelable {

    private String Id;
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
     * Leaves every field at its Java default: null for the strings, false for the booleans, 0.0
     * for the doubles and 0 for StarLevel.
     */
    public FirewireNewsModel() {
    }

    /**
     * Sets only Title; every other field keeps its default, as with the no-argument constructor.
     */
    public FirewireNewsModel(String Title){
        this.Title = Title;
    }

    /**
     * The accessor pair is named ID while the field is Id, so callers must use getID and setID.
     */
    public String getID() {
        return Id;
    }

    public void setID(String ID) {
        this.Id = ID;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String NewsId) {
        this.NewsId = NewsId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getFirstPubTime() {
        return FirstPubTime;
    }

    public void setFirstPubTime(String FirstPubTime) {
        this.FirstPubTime = FirstPubTime;
    }

    public boolean isIsEcoIndicator() {
        return IsEcoIndicator;
    }

    public void setIsEcoIndicator(boolean IsEcoIndicator) {
        this.IsEcoIndicator = IsEcoIndicator;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
    }

    public String getGoodType() {
        return GoodType;
    }

    public void setGoodType(String GoodType) {
        this.GoodType = GoodType;
    }

    public double getPrev() {
        return Prev;
    }

    public void setPrev(double Prev) {
        this.Prev = Prev;
    }

    public double getPred() {
        return Pred;
    }

    public void setPred(double Pred) {
        this.Pred = Pred;
    }

    public double getCurr() {
        return Curr;
    }

    public void setCurr(double Curr) {
        this.Curr = Curr;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String KeyWords) {
        this.KeyWords = KeyWords;
    }

    public int getStarLevel() {
        return StarLevel;
    }

    public void setStarLevel(int StarLevel) {
        this.StarLevel = StarLevel;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String Nation) {
        this.Nation = Nation;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String Details) {
        this.Details = Details;
    }

    public boolean isIsPush() {
        return IsPush;
    }

    public void setIsPush(boolean IsPush) {
        this.IsPush = IsPush;
    }

    @Override
    public String toString() {
        // Unset string fields print as 'null', so an entry built only with a title shows Title='x'
        // next to NewsId='null'. ID is the one string value printed without quotes.
        return "FirewireNewsModel{" +
                "ID=" + Id +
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

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. Inserting, removing or reordering a write without
        // the same change in the Parcel constructor makes every later read pick up the wrong
        // bytes.
        dest.writeString(this.Id);
        dest.writeString(this.NewsId);
        dest.writeString(this.UpdateTime);
        dest.writeString(this.FirstPubTime);
        // A boolean is stored as a single byte, 1 for true and 0 for false. The reading side
        // treats any non-zero byte as true.
        dest.writeByte(this.IsEcoIndicator ? (byte) 1 : (byte) 0);
        dest.writeString(this.Title);
        dest.writeByte(this.IsTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.GoodType);
        // The three doubles go out consecutively as Prev, Pred, Curr and must be read back in
        // exactly that order.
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
     * Mirrors writeToParcel read for read, so each type-specific read consumes exactly what the
     * matching write produced.
     */
    protected FirewireNewsModel(Parcel in) {
        this.Id = in.readString();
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
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so the name and modifiers must not change.
     */
    public static final Creator<FirewireNewsModel> CREATOR = new Creator<FirewireNewsModel>() {
        @Override
        public FirewireNewsModel createFromParcel(Parcel source) {
            return new FirewireNewsModel(source);
        }

        @Override
        public FirewireNewsModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new FirewireNewsModel[size];
        }
    };
}
