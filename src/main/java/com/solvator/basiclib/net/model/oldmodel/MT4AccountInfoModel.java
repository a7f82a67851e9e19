package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MT4 account figures as the server sends them (MT4User of MT4AccountInfoV2Model). Fields are
 * parceled in declaration order.
 */
public class MT4AccountInfoModel implements Parcelable {

    public int LOGIN;
    public int BrokerID;
    public int ENABLE;
    public String REGDATE;
    public String LASTDATE;
    public double BALANCE;
    public double PREVMONTHBALANCE;
    public double PREVBALANCE;
    public double CREDIT;
    public double INTERESTRATE;
    public double EQUITY;
    public double MARGIN;
    public double MARGIN_LEVEL;
    public double MARGIN_FREE;
    public String MODIFY_TIME;

    public MT4AccountInfoModel() {
    }

    protected MT4AccountInfoModel(Parcel in) {
        LOGIN = in.readInt();
        BrokerID = in.readInt();
        ENABLE = in.readInt();
        REGDATE = in.readString();
        LASTDATE = in.readString();
        BALANCE = in.readDouble();
        PREVMONTHBALANCE = in.readDouble();
        PREVBALANCE = in.readDouble();
        CREDIT = in.readDouble();
        INTERESTRATE = in.readDouble();
        EQUITY = in.readDouble();
        MARGIN = in.readDouble();
        MARGIN_LEVEL = in.readDouble();
        MARGIN_FREE = in.readDouble();
        MODIFY_TIME = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(LOGIN);
        dest.writeInt(BrokerID);
        dest.writeInt(ENABLE);
        dest.writeString(REGDATE);
        dest.writeString(LASTDATE);
        dest.writeDouble(BALANCE);
        dest.writeDouble(PREVMONTHBALANCE);
        dest.writeDouble(PREVBALANCE);
        dest.writeDouble(CREDIT);
        dest.writeDouble(INTERESTRATE);
        dest.writeDouble(EQUITY);
        dest.writeDouble(MARGIN);
        dest.writeDouble(MARGIN_LEVEL);
        dest.writeDouble(MARGIN_FREE);
        dest.writeString(MODIFY_TIME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MT4AccountInfoModel> CREATOR = new Creator<MT4AccountInfoModel>() {
        @Override
        public MT4AccountInfoModel createFromParcel(Parcel in) {
            return new MT4AccountInfoModel(in);
        }

        @Override
        public MT4AccountInfoModel[] newArray(int size) {
            return new MT4AccountInfoModel[size];
        }
    };
}
