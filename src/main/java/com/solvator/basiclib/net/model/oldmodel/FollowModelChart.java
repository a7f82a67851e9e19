package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a follow model's Chart list; it only has to travel with FollowModel through a
 * Parcel.
 */
public class FollowModelChart implements Parcelable {

    public FollowModelChart() {
    }

    protected FollowModelChart(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<FollowModelChart> CREATOR = new Parcelable.Creator<FollowModelChart>() {
        @Override
        public FollowModelChart createFromParcel(Parcel source) {
            return new FollowModelChart(source);
        }

        @Override
        public FollowModelChart[] newArray(int size) {
            return new FollowModelChart[size];
        }
    };
}
