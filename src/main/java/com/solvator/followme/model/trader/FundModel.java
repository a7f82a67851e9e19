/*
 * Holds twelve double amounts, including credit, profits, interest values, in and out money, net
 * value and balance, and carries them between Android components as a Parcelable. writeToParcel
 * writes the doubles in a fixed order, and the Parcel constructor, used by CREATOR, reads them
 * back in that order. Accessors only store and return values, and nothing here computes one amount
 * from another.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

/**
 * Extends FollowMeModel, but writeToParcel writes only the twelve doubles declared here.
 */
public class FundModel extends FollowMeModel implements Parcelable {
    
    /**
     * NetValue and Balance are stored values like every other field. Changing InMoney or
     * FloatProfit does not update them.
     */
    private double RetainInMoney;
    private double Credit;
    private double TotalProfit;
    private double TotalInterest;
    private double OpenProfit;
    private double OpenInterest;
    private double FloatProfit;
    private double InMoney;
    private double OutMoney;
    private double FloatInterest;
    private double NetValue;
    private double Balance;
    
    /**
     * All twelve values are doubles (96 bytes), so a misordered read throws nothing. For example,
     * swapping the NetValue and Balance reads would silently load each into the other.
     */
    FundModel(Parcel in) {
        RetainInMoney = in.readDouble();
        Credit = in.readDouble();
        TotalProfit = in.readDouble();
        TotalInterest = in.readDouble();
        OpenProfit = in.readDouble();
        OpenInterest = in.readDouble();
        FloatProfit = in.readDouble();
        InMoney = in.readDouble();
        OutMoney = in.readDouble();
        FloatInterest = in.readDouble();
        NetValue = in.readDouble();
        Balance = in.readDouble();
    }
    
    /**
     * Parcel finds this public static field by the name CREATOR. Code outside this package obtains
     * instances only through it, because the constructor is package-private.
     */
    public static final Creator<FundModel> CREATOR = new Creator<FundModel>() {
        @Override
        public FundModel createFromParcel(Parcel in) {
            return new FundModel(in);
        }
        
        @Override
        public FundModel[] newArray(int size) {
            return new FundModel[size];
        }
    };
    
    /**
     * Getters return the stored doubles unchanged. Zero is a normal value and does not signal that
     * a field is missing.
     */
    public double getBalance() {
        return Balance;
    }
    
    public double getCredit() {
        return Credit;
    }
    
    public double getFloatInterest() {
        return FloatInterest;
    }
    
    public double getFloatProfit() {
        return FloatProfit;
    }
    
    public double getInMoney() {
        return InMoney;
    }
    
    public double getNetValue() {
        return NetValue;
    }
    
    public double getOpenInterest() {
        return OpenInterest;
    }
    
    public double getOpenProfit() {
        return OpenProfit;
    }
    
    public double getOutMoney() {
        return OutMoney;
    }
    
    public double getRetainInMoney() {
        return RetainInMoney;
    }
    
    public double getTotalInterest() {
        return TotalInterest;
    }
    
    public double getTotalProfit() {
        return TotalProfit;
    }
    
    /**
     * Setters assign without range or sign checks, so negative amounts are stored as given.
     */
    public void setBalance(double Balance) {
        this.Balance = Balance;
    }
    
    public void setCredit(double Credit) {
        this.Credit = Credit;
    }
    
    public void setFloatInterest(double FloatInterest) {
        this.FloatInterest = FloatInterest;
    }
    
    public void setFloatProfit(double FloatProfit) {
        this.FloatProfit = FloatProfit;
    }
    
    public void setInMoney(double InMoney) {
        this.InMoney = InMoney;
    }
    
    public void setNetValue(double NetValue) {
        this.NetValue = NetValue;
    }
    
    public void setOpenInterest(double OpenInterest) {
        this.OpenInterest = OpenInterest;
    }
    
    public void setOpenProfit(double OpenProfit) {
        this.OpenProfit = OpenProfit;
    }
    
    public void setOutMoney(double OutMoney) {
        this.OutMoney = OutMoney;
    }
    
    public void setRetainInMoney(double RetainInMoney) {
        this.RetainInMoney = RetainInMoney;
    }
    
    public void setTotalInterest(double TotalInterest) {
        this.TotalInterest = TotalInterest;
    }
    
    public void setTotalProfit(double TotalProfit) {
        this.TotalProfit = TotalProfit;
    }
    
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order runs from RetainInMoney to Balance and must match the constructor's reads
        // exactly. The flags argument is not consulted.
        dest.writeDouble(RetainInMoney);
        dest.writeDouble(Credit);
        dest.writeDouble(TotalProfit);
        dest.writeDouble(TotalInterest);
        dest.writeDouble(OpenProfit);
        dest.writeDouble(OpenInterest);
        dest.writeDouble(FloatProfit);
        dest.writeDouble(InMoney);
        dest.writeDouble(OutMoney);
        dest.writeDouble(FloatInterest);
        dest.writeDouble(NetValue);
        dest.writeDouble(Balance);
    }
}
