/*
 * Carries a trading summary of volume, profit, position count and points, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor use the same field
 * order, which CREATOR relies on.
 */
package com.solvator.followme.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * With only the package-private Parcel constructor declared there is no default constructor, so
 * code outside this package gets instances through CREATOR.
 */
public class TradesSummaryModel implements Parcelable {

    private double VOLUME;
    private double Profit;
    private int Position_Count;
    private double Point;

    public double getPoint() {
        return Point;
    }

    public int getPosition_Count() {
        return Position_Count;
    }

    public double getProfit() {
        return Profit;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public void setPoint(double Point) {
        this.Point = Point;
    }

    public void setPosition_Count(int Position_Count) {
        this.Position_Count = Position_Count;
    }

    public void setProfit(double Profit) {
        this.Profit = Profit;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is VOLUME, Profit, Position_Count, Point; changing it without changing the constructor
     * makes the doubles and the int read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.VOLUME);
        dest.writeDouble(this.Profit);
        dest.writeInt(this.Position_Count);
        dest.writeDouble(this.Point);
    }

    TradesSummaryModel(Parcel in) {
        this.VOLUME = in.readDouble();
        this.Profit = in.readDouble();
        this.Position_Count = in.readInt();
        this.Point = in.readDouble();
    }

    public static final Parcelable.Creator<TradesSummaryModel> CREATOR = new Parcelable.Creator<TradesSummaryModel>() {
        @Override
        public TradesSummaryModel createFromParcel(Parcel source) {
            return new TradesSummaryModel(source);
        }

        @Override
        public TradesSummaryModel[] newArray(int size) {
            return new TradesSummaryModel[size];
        }
    };
}
