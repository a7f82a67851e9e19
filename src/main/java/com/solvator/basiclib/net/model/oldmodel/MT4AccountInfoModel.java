/*
 * Holds a fixed set of account values (three ints, two date strings, nine doubles and a
 * modify-time string) and moves them between Android components as a Parcelable. writeToParcel
 * emits the fields in one fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two lists together define the wire format. The
 * fields are public and also have accessors that only store and return values, with no checks or
 * conversions.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

/**
 * Extends FollowMeModel, but writeToParcel writes only the fields declared in this class.
 */
public class MT4AccountInfoModel extends FollowMeModel implements Parcelable {

    /**
     * Writing these public fields directly skips no logic, because every setter below is a bare
     * assignment.
     */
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
    public String  MODIFY_TIME;


    /**
     * Package-private, so code in other packages rebuilds instances through CREATOR. The reads
     * must mirror writeToParcel exactly: three ints, two strings, nine doubles, then one string.
     * Swapping the LOGIN and BrokerID reads raises no error, since both are ints, but it silently
     * exchanges their values. Reading REGDATE before ENABLE would misalign every field after it.
     */
    MT4AccountInfoModel(Parcel in) {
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

    /**
     * Parcel finds this public static field by the name CREATOR when unparcelling. newArray lets
     * Parcel build correctly typed arrays of this class.
     */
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

    public double getBALANCE() {
        return BALANCE;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public double getCREDIT() {
        return CREDIT;
    }

    public int getENABLE() {
        return ENABLE;
    }

    public double getEQUITY() {
        return EQUITY;
    }

    public double getINTERESTRATE() {
        return INTERESTRATE;
    }

    public String getLASTDATE() {
        return LASTDATE;
    }

    public int getLOGIN() {
        return LOGIN;
    }

    public double getMARGIN() {
        return MARGIN;
    }

    public double getMARGIN_FREE() {
        return MARGIN_FREE;
    }

    public double getMARGIN_LEVEL() {
        return MARGIN_LEVEL;
    }

    public String getMODIFY_TIME() {
        return MODIFY_TIME;
    }

    public double getPREVBALANCE() {
        return PREVBALANCE;
    }

    public double getPREVMONTHBALANCE() {
        return PREVMONTHBALANCE;
    }

    public String getREGDATE() {
        return REGDATE;
    }

    public void setBALANCE(double BALANCE) {
        this.BALANCE = BALANCE;
    }

    public void setBrokerID(int brokerID) {
        BrokerID = brokerID;
    }

    public void setCREDIT(double CREDIT) {
        this.CREDIT = CREDIT;
    }

    public void setENABLE(int ENABLE) {
        this.ENABLE = ENABLE;
    }

    public void setEQUITY(double EQUITY) {
        this.EQUITY = EQUITY;
    }

    public void setINTERESTRATE(double INTERESTRATE) {
        this.INTERESTRATE = INTERESTRATE;
    }

    public void setLASTDATE(String LASTDATE) {
        this.LASTDATE = LASTDATE;
    }

    public void setLOGIN(int LOGIN) {
        this.LOGIN = LOGIN;
    }

    public void setMARGIN(double MARGIN) {
        this.MARGIN = MARGIN;
    }

    public void setMARGIN_FREE(double MARGIN_FREE) {
        this.MARGIN_FREE = MARGIN_FREE;
    }

    public void setMARGIN_LEVEL(double MARGIN_LEVEL) {
        this.MARGIN_LEVEL = MARGIN_LEVEL;
    }

    public void setMODIFY_TIME(String  MODIFY_TIME) {
        this.MODIFY_TIME = MODIFY_TIME;
    }

    public void setPREVBALANCE(double PREVBALANCE) {
        this.PREVBALANCE = PREVBALANCE;
    }

    public void setPREVMONTHBALANCE(double PREVMONTHBALANCE) {
        this.PREVMONTHBALANCE = PREVMONTHBALANCE;
    }

    public void setREGDATE(String REGDATE) {
        this.REGDATE = REGDATE;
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
        // A field added later must go in the same position here and in the Parcel constructor. A
        // null REGDATE, LASTDATE or MODIFY_TIME is written as a null marker and reads back as
        // null.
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
    
    /**
     * Leaves ints at 0, doubles at 0.0 and strings at null until callers fill them through the
     * fields or the setters.
     */
    public MT4AccountInfoModel() {
    }
    
}
