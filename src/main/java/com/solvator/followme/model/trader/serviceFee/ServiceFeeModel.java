/*
 * Holds one service-fee record for a trader as plain fields with getters and setters, and flattens
 * it into a Parcel so it can pass between Android components. Amount, RealPay, BankFee and Volume
 * are doubles, while the Biz-prefixed fields are Strings stored beside them. The class never
 * derives one kind from the other. writeToParcel writes all nineteen fields in declaration order,
 * and the Parcel constructor, reached through CREATOR, reads them back in exactly that order, so
 * the two lists must always change together.
 */
package com.solvator.followme.model.trader.serviceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

/**
 * 交易员线日收益
 */
public class ServiceFeeModel extends FollowMeModel implements Parcelable {

    /**
     * 金额
     */
    private double Amount;
    /**
     * 交易员ID
     */
    private int    TraderID;
    /**
     * Kept as a String next to the double RealPay. Nothing in this class converts between them or
     * keeps them in step.
     */
    private String BizRealPay;
    /**
     * Dates here are plain Strings with no parsing, so their format is whatever the data source
     * supplies.
     */
    private String AuditDate;
    /**
     * id
     */
    private int    ID;
    private String PayDate;
    private String Remark;
    /**
     * 货币类型
     */
    private String CurrencyType;
    private String BizApplyDate;
    private String BizStatus;
    private String BizAuditDate;
    /**
     * 实际支付
     */
    private double RealPay;
    /**
     * 状态
     */
    private int    Status;
    /**
     * 申请日期
     */
    private String ApplyDate;
    /**
     * A String that sits beside the double Amount. Setting one never updates the other.
     */
    private String BizAmount;
    /**
     * 银行费用
     */
    private double BankFee;
    /**
     * 日期
     */
    private String BizDate;
    /**
     * 量
     */
    private double Volume;
    /**
     * 是否启用
     */
    private int    IsEnable;

    /**
     * Every accessor reads or writes its field directly, with no validation, rounding or null
     * handling.
     */
    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public int getTraderID() {
        return TraderID;
    }

    public void setTraderID(int TraderID) {
        this.TraderID = TraderID;
    }

    public String getBizRealPay() {
        return BizRealPay;
    }

    public void setBizRealPay(String BizRealPay) {
        this.BizRealPay = BizRealPay;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String AuditDate) {
        this.AuditDate = AuditDate;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String PayDate) {
        this.PayDate = PayDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCurrencyType() {
        return CurrencyType;
    }

    public void setCurrencyType(String CurrencyType) {
        this.CurrencyType = CurrencyType;
    }

    public String getBizApplyDate() {
        return BizApplyDate;
    }

    public void setBizApplyDate(String BizApplyDate) {
        this.BizApplyDate = BizApplyDate;
    }

    public String getBizStatus() {
        return BizStatus;
    }

    public void setBizStatus(String BizStatus) {
        this.BizStatus = BizStatus;
    }

    public String getBizAuditDate() {
        return BizAuditDate;
    }

    public void setBizAuditDate(String BizAuditDate) {
        this.BizAuditDate = BizAuditDate;
    }

    public double getRealPay() {
        return RealPay;
    }

    public void setRealPay(double RealPay) {
        this.RealPay = RealPay;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String ApplyDate) {
        this.ApplyDate = ApplyDate;
    }

    public String getBizAmount() {
        return BizAmount;
    }

    public void setBizAmount(String BizAmount) {
        this.BizAmount = BizAmount;
    }

    public double getBankFee() {
        return BankFee;
    }

    public void setBankFee(double BankFee) {
        this.BankFee = BankFee;
    }

    public String getBizDate() {
        return BizDate;
    }

    public void setBizDate(String BizDate) {
        this.BizDate = BizDate;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double Volume) {
        this.Volume = Volume;
    }

    /**
     * Returns the raw int. No mapping to a boolean is done in this class.
     */
    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Doubles, ints and Strings are mixed in this order. Each read in the constructor must use
        // the matching read method at the same position, or the types and values shift.
        dest.writeDouble(this.Amount);
        dest.writeInt(this.TraderID);
        dest.writeString(this.BizRealPay);
        dest.writeString(this.AuditDate);
        dest.writeInt(this.ID);
        dest.writeString(this.PayDate);
        dest.writeString(this.Remark);
        dest.writeString(this.CurrencyType);
        dest.writeString(this.BizApplyDate);
        dest.writeString(this.BizStatus);
        dest.writeString(this.BizAuditDate);
        dest.writeDouble(this.RealPay);
        dest.writeInt(this.Status);
        dest.writeString(this.ApplyDate);
        dest.writeString(this.BizAmount);
        dest.writeDouble(this.BankFee);
        dest.writeString(this.BizDate);
        dest.writeDouble(this.Volume);
        dest.writeInt(this.IsEnable);
    }

    /**
     * Package-private, so outside this package instances come from a Parcel only through CREATOR.
     */
    ServiceFeeModel(Parcel in) {
        this.Amount = in.readDouble();
        this.TraderID = in.readInt();
        this.BizRealPay = in.readString();
        this.AuditDate = in.readString();
        this.ID = in.readInt();
        this.PayDate = in.readString();
        this.Remark = in.readString();
        this.CurrencyType = in.readString();
        this.BizApplyDate = in.readString();
        this.BizStatus = in.readString();
        this.BizAuditDate = in.readString();
        this.RealPay = in.readDouble();
        this.Status = in.readInt();
        this.ApplyDate = in.readString();
        this.BizAmount = in.readString();
        this.BankFee = in.readDouble();
        this.BizDate = in.readString();
        this.Volume = in.readDouble();
        this.IsEnable = in.readInt();
    }

    /**
     * Android looks up this public static field to rebuild instances. newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<ServiceFeeModel> CREATOR = new Parcelable.Creator<ServiceFeeModel>() {
        public ServiceFeeModel createFromParcel(Parcel source) {
            return new ServiceFeeModel(source);
        }

        public ServiceFeeModel[] newArray(int size) {
            return new ServiceFeeModel[size];
        }
    };
}
