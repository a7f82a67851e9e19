/*
 * Holds one trading account's statistics as plain fields with getters and setters, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the eighteen fields in
 * a fixed sequence, and the Parcel constructor reads them back in that same sequence. CREATOR is
 * the hook the Android framework calls to rebuild an instance from a Parcel. No setter validates
 * or converts its argument, so any range a value should have is up to the caller.
 */
package com.solvator.followme.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

/**
 * Some paired fields differ in type: AmountVolume is a double while BizAmountVolume is a String,
 * and Averagetradetime is an int while BizAveragetradetime is a double, so each value is kept
 * exactly as the caller sets it.
 */
public class UserAccountModel extends FollowMeModel implements Parcelable {
    private int ID;
    private int CustomerID;
    private double Profit;
    private double OpenPositions;
    private int Weeks;
    private double ROI;
    private int Trades;
    private double Winningtrades;
    private double Averagetrade;
    private int Averagetradetime;
    private String UpdateDate;
    private double BizAveragetradetime;
    private double BizWeeks;
    private double BizROI;
    private String AccountType;
    private double AmountVolume;
    private String BizAmountVolume;
    private double Point;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int customerID) {
        CustomerID = customerID;
    }

    public double getProfit() {
        return Profit;
    }

    public void setProfit(double profit) {
        Profit = profit;
    }

    public double getOpenPositions() {
        return OpenPositions;
    }

    public void setOpenPositions(double openPositions) {
        OpenPositions = openPositions;
    }

    public int getWeeks() {
        return Weeks;
    }

    public void setWeeks(int weeks) {
        Weeks = weeks;
    }

    public double getROI() {
        return ROI;
    }

    public void setROI(double ROI) {
        this.ROI = ROI;
    }

    public int getTrades() {
        return Trades;
    }

    public void setTrades(int trades) {
        Trades = trades;
    }

    public double getWinningtrades() {
        return Winningtrades;
    }

    public void setWinningtrades(double winningtrades) {
        Winningtrades = winningtrades;
    }

    public double getAveragetrade() {
        return Averagetrade;
    }

    public void setAveragetrade(double averagetrade) {
        Averagetrade = averagetrade;
    }

    public int getAveragetradetime() {
        return Averagetradetime;
    }

    public void setAveragetradetime(int averagetradetime) {
        Averagetradetime = averagetradetime;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public double getBizAveragetradetime() {
        return BizAveragetradetime;
    }

    public void setBizAveragetradetime(double bizAveragetradetime) {
        BizAveragetradetime = bizAveragetradetime;
    }

    public double getBizWeeks() {
        return BizWeeks;
    }

    public void setBizWeeks(double bizWeeks) {
        BizWeeks = bizWeeks;
    }

    public double getBizROI() {
        return BizROI;
    }

    public void setBizROI(double bizROI) {
        BizROI = bizROI;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public double getAmountVolume() {
        return AmountVolume;
    }

    public void setAmountVolume(double amountVolume) {
        AmountVolume = amountVolume;
    }

    public String getBizAmountVolume() {
        return BizAmountVolume;
    }

    public void setBizAmountVolume(String bizAmountVolume) {
        BizAmountVolume = bizAmountVolume;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double point) {
        Point = point;
    }

    /**
     * This constructor is package-private, so code outside this package rebuilds instances only
     * through CREATOR. Each read must match the write at the same position in writeToParcel,
     * because a Parcel carries no field names. For example, if a new double were written right
     * after ID but not read here, CustomerID would read part of that double and every later field
     * would shift.
     */
    UserAccountModel(Parcel in) {
        ID = in.readInt();
        CustomerID = in.readInt();
        Profit = in.readDouble();
        OpenPositions = in.readDouble();
        Weeks = in.readInt();
        ROI = in.readDouble();
        Trades = in.readInt();
        Winningtrades = in.readDouble();
        Averagetrade = in.readDouble();
        Averagetradetime = in.readInt();
        // A String field written as null comes back as null from readString, so UpdateDate,
        // AccountType and BizAmountVolume can be null after unparceling.
        UpdateDate = in.readString();
        BizAveragetradetime = in.readDouble();
        BizWeeks = in.readDouble();
        BizROI = in.readDouble();
        AccountType = in.readString();
        AmountVolume = in.readDouble();
        BizAmountVolume = in.readString();
        Point = in.readDouble();
    }

    /**
     * Android finds this object by the exact public static name CREATOR, so renaming it breaks
     * unparceling.
     */
    public static final Parcelable.Creator<UserAccountModel> CREATOR = new Parcelable.Creator<UserAccountModel>() {
        @Override
        public UserAccountModel createFromParcel(Parcel in) {
            return new UserAccountModel(in);
        }

        @Override
        public UserAccountModel[] newArray(int size) {
            // The array comes back filled with null slots, and the framework fills them
            // afterwards.
            return new UserAccountModel[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are among the written values, which holds
     * because every field is a number or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeInt(this.CustomerID);
        dest.writeDouble(this.Profit);
        dest.writeDouble(this.OpenPositions);
        dest.writeInt(this.Weeks);
        dest.writeDouble(this.ROI);
        dest.writeInt(this.Trades);
        dest.writeDouble(this.Winningtrades);
        dest.writeDouble(this.Averagetrade);
        dest.writeInt(this.Averagetradetime);
        dest.writeString(this.UpdateDate);
        dest.writeDouble(this.BizAveragetradetime);
        dest.writeDouble(this.BizWeeks);
        dest.writeDouble(this.BizROI);
        dest.writeString(this.AccountType);
        dest.writeDouble(this.AmountVolume);
        dest.writeString(this.BizAmountVolume);
        dest.writeDouble(this.Point);
    }
}
