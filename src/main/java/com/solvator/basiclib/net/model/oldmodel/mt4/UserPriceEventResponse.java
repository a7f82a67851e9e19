/*
 * Extends the parcelable price quote with an account string and a broker id. It writes them to the
 * parcel after all parent fields and reads them back in that same order.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import android.os.Parcel;

public class UserPriceEventResponse extends PriceEventResponse {

    protected String mt4Account;
    protected int brokerId;


    public UserPriceEventResponse() {
    }

    public int getBrokerId() {
        return brokerId;
    }

    public String getMt4Account() {
        return mt4Account;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public void setMt4Account(String mt4Account) {
        this.mt4Account = mt4Account;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields must go first because the Parcel constructor calls super(in) before
        // reading these two.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mt4Account);
        dest.writeInt(this.brokerId);
    }

    protected UserPriceEventResponse(Parcel in) {
        super(in);
        this.mt4Account = in.readString();
        this.brokerId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This class has its own CREATOR, so unparceling through it yields a UserPriceEventResponse
     * rather than the parent type.
     */
    public static final Creator<UserPriceEventResponse> CREATOR = new Creator<UserPriceEventResponse>() {
        @Override
        public UserPriceEventResponse createFromParcel(Parcel source) {
            return new UserPriceEventResponse(source);
        }

        @Override
        public UserPriceEventResponse[] newArray(int size) {
            return new UserPriceEventResponse[size];
        }
    };
}
