/*
 * Holds a four-field record (id, name, content, time) and carries it through Android Parcels.
 * writeToParcel writes Id, Name, Content and Time in that order. The Parcel constructor, called by
 * NewsModelCreator through CREATOR, reads them back in the same order.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

public class NewsModel extends FollowMeModel implements Parcelable {
    public static final Parcelable.Creator<NewsModel> CREATOR = new NewsModelCreator();
    private int Id;
    private String Name;
    private String Content;
    private String Time;

    /**
     * The reads must match writeToParcel's order and types exactly, since the parcel stores values
     * without names or tags.
     */
    NewsModel(Parcel in)
    {
        Id = in.readInt();
        Name = in.readString();
        Content = in.readString();
        Time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return Content;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getTime() {
        return Time;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTime(String time) {
        Time = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Content);
        dest.writeString(Time);
    }

}
