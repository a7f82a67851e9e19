/*
 * Bundles two double amounts with two nested objects, an MT4AccountInfoModel and a
 * UserModel.AccountInfo, so the group can travel in one Parcel. writeToParcel writes the two
 * doubles first and then each nested object with writeParcelable. The protected Parcel
 * constructor, called through CREATOR and MT4AccountInfoV2ModelCreator, reads them back in that
 * same order.
 */
package com.solvator.followme.model.investor;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.oldmodel.MT4AccountInfoModel;
import com.solvator.followme.model.user.UserModel;

public class MT4AccountInfoV2Model implements Parcelable {

    private double CustomerBalance;
    private double CustomerProfit;
    private MT4AccountInfoModel MT4User;
    private UserModel.AccountInfo UserAccount;

    protected MT4AccountInfoV2Model(Parcel in) {
        this.CustomerBalance = in.readDouble();
        this.CustomerProfit = in.readDouble();
        // readParcelable needs each nested type's class loader to find its creator. A nested
        // object that was null when written is read back as null.
        this.MT4User = in.readParcelable(MT4AccountInfoModel.class.getClassLoader());
        this.UserAccount = in.readParcelable(UserModel.AccountInfo.class.getClassLoader());
    }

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
        // writeParcelable records the object's class name before its contents and passes flags on
        // to the nested object's own writeToParcel. The order of these two calls must match the
        // two readParcelable calls in the constructor.
        dest.writeParcelable(this.MT4User, flags);
        dest.writeParcelable(this.UserAccount, flags);
    }

    public static final Creator<MT4AccountInfoV2Model> CREATOR = new MT4AccountInfoV2ModelCreator();
}
