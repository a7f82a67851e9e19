/*
 * Pairs a long Time with a double Data value and parcels them as one long followed by one double,
 * 16 bytes in all, which the Parcel constructor reads back in the same order.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

public class ChartInfoModel implements Parcelable {

    private long Time;
    private double Data;


    /**
     * This is the only constructor, so instances come from CREATOR, from this package or from a
     * subclass. The setters then change the pair.
     */
    protected ChartInfoModel(Parcel in) {
        Time = in.readLong();
        Data = in.readDouble();
    }

    public static final Creator<ChartInfoModel> CREATOR = new Creator<ChartInfoModel>() {
        @Override
        public ChartInfoModel createFromParcel(Parcel in) {
            return new ChartInfoModel(in);
        }

        @Override
        public ChartInfoModel[] newArray(int size) {
            return new ChartInfoModel[size];
        }
    };

    public double getData() {
        return Data;
    }

    public long getTime() {
        return Time;
    }

    public void setData(double Data) {
        this.Data = Data;
    }

    public void setTime(long Time) {
        this.Time = Time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Time);
        dest.writeDouble(Data);
    }
}
