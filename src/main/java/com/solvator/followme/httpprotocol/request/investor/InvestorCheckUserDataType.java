/*
 * Request envelope whose payload holds an MT4 account number, a password and a broker id. The
 * payload also implements Android's Parcelable, writing its three fields to a Parcel and
 * rebuilding them through CREATOR in the same fixed order. InvestorUpgradeDataType reuses this
 * payload as its associated account. Nothing here validates any value.
 */
package com.solvator.followme.httpprotocol.request.investor;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class InvestorCheckUserDataType extends RequestDataType {

    private InvestorCheckUserData RequestData;

    public InvestorCheckUserData getRequestData() {
        return RequestData;
    }

    public void setRequestData(InvestorCheckUserData requestData) {
        RequestData = requestData;
    }

    public static class InvestorCheckUserData implements Parcelable {
        public int MT4Account;

        public String Password;

        public int BrokerID;

        public InvestorCheckUserData() {
        }

        public int getBrokerID() {
            return BrokerID;
        }

        public int getMT4Account() {
            return MT4Account;
        }

        public String getPassword() {
            return Password;
        }

        public void setBrokerID(int brokerID) {
            BrokerID = brokerID;
        }

        public void setMT4Account(int MT4Account) {
            this.MT4Account = MT4Account;
        }

        public void setPassword(String password) {
            Password = password;
        }

        /**
         * Returns 0 because the payload holds only two ints and a string, so there are no file
         * descriptors to flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes account, password and broker id in that order; the Parcel constructor reads them
         * back in the same order, so adding or reordering a field must change both methods
         * together or values shift into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.MT4Account);
            dest.writeString(this.Password);
            dest.writeInt(this.BrokerID);
        }

        /**
         * Package-private, so outside this package only CREATOR builds instances from a Parcel; a
         * null password that was written reads back as null.
         */
        InvestorCheckUserData(Parcel in) {
            this.MT4Account = in.readInt();
            this.Password = in.readString();
            this.BrokerID = in.readInt();
        }

        /**
         * The Android framework looks up this static field by the name CREATOR to rebuild
         * instances; newArray only allocates an array whose slots are null.
         */
        public static final Parcelable.Creator<InvestorCheckUserData> CREATOR = new Parcelable.Creator<InvestorCheckUserData>() {
            @Override
            public InvestorCheckUserData createFromParcel(Parcel source) {
                return new InvestorCheckUserData(source);
            }

            @Override
            public InvestorCheckUserData[] newArray(int size) {
                return new InvestorCheckUserData[size];
            }
        };
    }
}
