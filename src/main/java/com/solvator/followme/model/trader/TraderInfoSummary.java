/*
 * Holds aggregate figures for one trader (account counts, summed, highest and lowest profit, total
 * volume, and details of the latest opened trade) and passes them between Android components as a
 * Parcelable. Values come only through the setters or through the Parcel constructor. Nothing here
 * computes them, so MAXProfit, MINProfit and SUMProfit are never checked against each other.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Trader 基本信息
 *
 */
public class TraderInfoSummary implements Parcelable {
    private int MasterAccount;
    private int FollowAccount;
    /**
     * Profit figures are doubles and are parceled with writeDouble and readDouble, whereas
     * TotalVolume is an int.
     */
    private double SUMProfit;
    private double MAXProfit;
    private double MINProfit;
    private int TotalVolume;
    /**
     * LastOpenTime and BizLastOpenTime are separate strings, and each setter changes only its own
     * field.
     */
    private String LastOpenTime;
    private double LastProfit;
    private String BizLastOpenTime;

    public int getMasterAccount() {
        return MasterAccount;
    }

    public void setMasterAccount(int masterAccount) {
        MasterAccount = masterAccount;
    }

    public int getFollowAccount() {
        return FollowAccount;
    }

    public void setFollowAccount(int followAccount) {
        FollowAccount = followAccount;
    }

    public double getSUMProfit() {
        return SUMProfit;
    }

    public void setSUMProfit(double SUMProfit) {
        this.SUMProfit = SUMProfit;
    }

    public double getMAXProfit() {
        return MAXProfit;
    }

    public void setMAXProfit(double MAXProfit) {
        this.MAXProfit = MAXProfit;
    }

    public double getMINProfit() {
        return MINProfit;
    }

    public void setMINProfit(double MINProfit) {
        this.MINProfit = MINProfit;
    }

    public int getTotalVolume() {
        return TotalVolume;
    }

    public void setTotalVolume(int totalVolume) {
        TotalVolume = totalVolume;
    }

    public String getLastOpenTime() {
        return LastOpenTime;
    }

    public void setLastOpenTime(String lastOpenTime) {
        LastOpenTime = lastOpenTime;
    }

    public double getLastProfit() {
        return LastProfit;
    }

    public void setLastProfit(double lastProfit) {
        LastProfit = lastProfit;
    }

    public String getBizLastOpenTime() {
        return BizLastOpenTime;
    }

    public void setBizLastOpenTime(String bizLastOpenTime) {
        BizLastOpenTime = bizLastOpenTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.MasterAccount);
        dest.writeInt(this.FollowAccount);
        dest.writeDouble(this.SUMProfit);
        dest.writeDouble(this.MAXProfit);
        dest.writeDouble(this.MINProfit);
        dest.writeInt(this.TotalVolume);
        dest.writeString(this.LastOpenTime);
        dest.writeDouble(this.LastProfit);
        dest.writeString(this.BizLastOpenTime);
    }

    /**
     * Protected, so subclasses can reuse the field reads. It is the only constructor, which leaves
     * the class without a no-argument one.
     */
    protected TraderInfoSummary(Parcel in) {
        this.MasterAccount = in.readInt();
        this.FollowAccount = in.readInt();
        this.SUMProfit = in.readDouble();
        this.MAXProfit = in.readDouble();
        this.MINProfit = in.readDouble();
        this.TotalVolume = in.readInt();
        this.LastOpenTime = in.readString();
        this.LastProfit = in.readDouble();
        this.BizLastOpenTime = in.readString();
    }

    public static final Creator<TraderInfoSummary> CREATOR = new Creator<TraderInfoSummary>() {
        @Override
        public TraderInfoSummary createFromParcel(Parcel source) {
            return new TraderInfoSummary(source);
        }

        @Override
        public TraderInfoSummary[] newArray(int size) {
            return new TraderInfoSummary[size];
        }
    };

}
