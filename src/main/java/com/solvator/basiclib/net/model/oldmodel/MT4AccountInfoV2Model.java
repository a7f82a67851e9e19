/*
 * Carries a customer balance and profit together with two nested account objects, and can travel
 * through an Android Parcel. The two doubles and the two nested objects are written and read in
 * the same fixed order, so the write method and the Parcel constructor must change together.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.data.viewmodel.UserModel;

public class MT4AccountInfoV2Model implements Parcelable {

    private double CustomerBalance;
    private double CustomerProfit;
    private MT4AccountInfoModel MT4User;
    private UserModel.AccountInfo UserAccount;

    public double getCustomerBalance() {
        return CustomerBalance;
    }

    public void setCustomerBalance(double CustomerBalance) {
        this.CustomerBalance = CustomerBalance;
    }

    public double getCustomerProfit() {
        return CustomerProfit;
    }

    public void setCustomerProfit(double CustomerProfit) {
        this.CustomerProfit = CustomerProfit;
    }

    public MT4AccountInfoModel getMT4User() {
        return MT4User;
    }

    public void setMT4User(MT4AccountInfoModel MT4User) {
        this.MT4User = MT4User;
    }

    public UserModel.AccountInfo getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(UserModel.AccountInfo UserAccount) {
        this.UserAccount = UserAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.CustomerBalance);
        dest.writeDouble(this.CustomerProfit);
        // writeParcelable only takes Parcelable values, so both nested types must implement
        // Parcelable for this to compile; a null object is written as null and read back as null.
        dest.writeParcelable(this.MT4User, flags);
        dest.writeParcelable(this.UserAccount, flags);
    }

    /**
     * Protected and the only constructor, so code outside this package and its subclasses can get
     * instances only through CREATOR.
     */
    protected MT4AccountInfoV2Model(Parcel in) {
        this.CustomerBalance = in.readDouble();
        this.CustomerProfit = in.readDouble();
        this.MT4User = in.readParcelable(MT4AccountInfoModel.class.getClassLoader());
        // Reads in write order; the class loader lets Parcel find the nested class named in the
        // stream.
        this.UserAccount = in.readParcelable(UserModel.AccountInfo.class.getClassLoader());
    }

    public static final Creator<MT4AccountInfoV2Model> CREATOR = new Creator<MT4AccountInfoV2Model>() {
        @Override
        public MT4AccountInfoV2Model createFromParcel(Parcel source) {
            return new MT4AccountInfoV2Model(source);
        }

        @Override
        public MT4AccountInfoV2Model[] newArray(int size) {
            return new MT4AccountInfoV2Model[size];
        }
    };

}
