/*
 * Holds a trader's service-fee totals (Total, Applied, Balance and ExpectMoney) plus TraderID, and
 * parcels them in that order. Nothing is computed here: Balance is stored as given rather than
 * derived from Total and Applied.
 */
package com.solvator.followme.model.trader.serviceFee;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易员线服务费列表页
 */

public class ServiceFeeSummaryModel implements Parcelable {

    /**
     * 总收益
     **/
    private double Total;
    /**
     * 已申请金额
     **/
    private double Applied;
    /**
     * 可用余额
     **/
    private double Balance;
    /**
     * 预期金额
     **/
    private double ExpectMoney;
    /**
     * 交易员ID
     **/
    private int    TraderID;

    public double getTotal() {
        return Total;
    }

    public void setTotal(double Total) {
        this.Total = Total;
    }

    public double getApplied() {
        return Applied;
    }

    public void setApplied(double Applied) {
        this.Applied = Applied;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public double getExpectMoney() {
        return ExpectMoney;
    }

    public void setExpectMoney(double ExpectMoney) {
        this.ExpectMoney = ExpectMoney;
    }

    public int getTraderID() {
        return TraderID;
    }

    public void setTraderID(int TraderID) {
        this.TraderID = TraderID;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four doubles are followed by one int. The constructor must read them back with the same
        // methods in the same order.
        dest.writeDouble(this.Total);
        dest.writeDouble(this.Applied);
        dest.writeDouble(this.Balance);
        dest.writeDouble(this.ExpectMoney);
        dest.writeInt(this.TraderID);
    }

    /**
     * This is the only constructor shown, and it is package-private, so outside this package
     * instances come through CREATOR.
     */
    ServiceFeeSummaryModel(Parcel in) {
        this.Total = in.readDouble();
        this.Applied = in.readDouble();
        this.Balance = in.readDouble();
        this.ExpectMoney = in.readDouble();
        this.TraderID = in.readInt();
    }

    /**
     * Public static field that Android uses to rebuild instances. newArray only allocates an array
     * of nulls.
     */
    public static final Creator<ServiceFeeSummaryModel> CREATOR = new Creator<ServiceFeeSummaryModel>() {
        public ServiceFeeSummaryModel createFromParcel(Parcel source) {
            return new ServiceFeeSummaryModel(source);
        }

        public ServiceFeeSummaryModel[] newArray(int size) {
            return new ServiceFeeSummaryModel[size];
        }
    };
}
