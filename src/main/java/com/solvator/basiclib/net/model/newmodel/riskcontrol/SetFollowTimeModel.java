/*
 * Holds a weekday and a list of hours, mapped to JSON through Gson annotations and to a Parcel
 * through the constructor and writeToParcel. Those two methods must keep one order: weekday first,
 * then hours.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 停止跟单时段: a 1-based weekday and the hours of that day. Parcelable so it can go through
 * writeList/readList with the models that hold it.
 */
public class SetFollowTimeModel implements Parcelable {

    /**
     * Gson writes the key weekday and, when reading, also accepts Weekday, so either spelling
     * fills this field; hours works the same way with Hours.
     */
    @SerializedName(value = "weekday", alternate = {"Weekday"})
    private int weekday;
    @SerializedName(value = "hours", alternate = {"Hours"})
    private List<Integer> hours;

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public List<Integer> getHours() {
        return hours;
    }

    public void setHours(List<Integer> hours) {
        this.hours = hours;
    }

    public SetFollowTimeModel() {
    }

    protected SetFollowTimeModel(Parcel in) {
        this.weekday = in.readInt();
        // In the Parcel constructor, hours is always a new ArrayList before readList fills it, so
        // an unparcelled object never shares a list with the one that was written.
        this.hours = new ArrayList<Integer>();
        in.readList(this.hours, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.weekday);
        dest.writeList(this.hours);
    }

    public static final Parcelable.Creator<SetFollowTimeModel> CREATOR = new Parcelable.Creator<SetFollowTimeModel>() {
        @Override
        public SetFollowTimeModel createFromParcel(Parcel source) {
            return new SetFollowTimeModel(source);
        }

        @Override
        public SetFollowTimeModel[] newArray(int size) {
            return new SetFollowTimeModel[size];
        }
    };
}
