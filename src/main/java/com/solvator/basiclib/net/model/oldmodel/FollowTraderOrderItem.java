/*
 * Keeps one order as 26 mutable fields with plain accessors and turns it into and out of a Parcel.
 * writeToParcel writes every field in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence with matching types, so the sequence is the whole format. A field added,
 * removed or moved in one method must change the same way in the other. CREATOR hands the Parcel
 * to that constructor, and describeContents reports no special contents.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

/** An order copied from a trader's order (the old API's field names); it travels to the detail page in its intent. */
public class FollowTraderOrderItem implements Parcelable {
    private boolean buy;
    /**
     * POINT and point are separate fields that differ only in case. POINT is a String and point is
     * a double, with the accessors getPOINT and getPoint, so pick the right one when reading or
     * setting.
     */
    private String POINT;
    private String bizPoint;
    private String SYMBOL;
    /**
     * Prices and times are kept as strings, while VOLUME, PROFIT and the lot fields are doubles;
     * nothing here parses or formats any of them.
     */
    private String OPEN_PRICE;
    private double VOLUME;
    private int CMD;
    private double point;
    private int TICKET;
    private double SL;
    private double TP;
    private String StandardSymbol;
    /**
     * StandardLots and FollowedStandardLots are held independently; nothing here derives one from
     * the other or from VOLUME.
     */
    private double StandardLots;
    private double PROFIT;
    private String OPEN_TIME;
    private String CLOSE_TIME;
    private String CLOSE_PRICE;
    private int FollowedLogin;
    private double FollowedStandardLots;
    private double ProfitRatio;
    /**
     * BrokerID and FollowBrokerID are separate ints, and setting one leaves the other unchanged.
     */
    private int BrokerID;
    private String CustomerNickName;
    /**
     * DIGITS is only stored; none of the string prices here is rounded or formatted with it.
     */
    private int DIGITS;
    private int FollowBrokerID;
    /**
     * AccountCurrentIndexPad and Status are strings stored as given, with no checks on their
     * content.
     */
    private String AccountCurrentIndexPad;
    private String Status;

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getPOINT() {
        return POINT;
    }

    public void setPOINT(String POINT) {
        this.POINT = POINT;
    }

    public String getBizPoint() {
        return bizPoint;
    }

    public void setBizPoint(String bizPoint) {
        this.bizPoint = bizPoint;
    }

    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public String getOPEN_PRICE() {
        return OPEN_PRICE;
    }

    public void setOPEN_PRICE(String OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    public int getCMD() {
        return CMD;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getTICKET() {
        return TICKET;
    }

    public void setTICKET(int TICKET) {
        this.TICKET = TICKET;
    }

    public double getSL() {
        return SL;
    }

    public void setSL(double SL) {
        this.SL = SL;
    }

    public double getTP() {
        return TP;
    }

    public void setTP(double TP) {
        this.TP = TP;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public void setStandardSymbol(String StandardSymbol) {
        this.StandardSymbol = StandardSymbol;
    }

    public double getStandardLots() {
        return StandardLots;
    }

    public void setStandardLots(double StandardLots) {
        this.StandardLots = StandardLots;
    }

    public double getPROFIT() {
        return PROFIT;
    }

    public void setPROFIT(double PROFIT) {
        this.PROFIT = PROFIT;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    public String getCLOSE_PRICE() {
        return CLOSE_PRICE;
    }

    public void setCLOSE_PRICE(String CLOSE_PRICE) {
        this.CLOSE_PRICE = CLOSE_PRICE;
    }

    public int getFollowedLogin() {
        return FollowedLogin;
    }

    public void setFollowedLogin(int FollowedLogin) {
        this.FollowedLogin = FollowedLogin;
    }

    public double getFollowedStandardLots() {
        return FollowedStandardLots;
    }

    public void setFollowedStandardLots(double FollowedStandardLots) {
        this.FollowedStandardLots = FollowedStandardLots;
    }

    public double getProfitRatio() {
        return ProfitRatio;
    }

    public void setProfitRatio(double ProfitRatio) {
        this.ProfitRatio = ProfitRatio;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public void setBrokerID(int BrokerID) {
        this.BrokerID = BrokerID;
    }

    public String getCustomerNickName() {
        return CustomerNickName;
    }

    public void setCustomerNickName(String CustomerNickName) {
        this.CustomerNickName = CustomerNickName;
    }

    public int getDIGITS() {
        return DIGITS;
    }

    public void setDIGITS(int DIGITS) {
        this.DIGITS = DIGITS;
    }

    public int getFollowBrokerID() {
        return FollowBrokerID;
    }

    public void setFollowBrokerID(int FollowBrokerID) {
        this.FollowBrokerID = FollowBrokerID;
    }

    public String getAccountCurrentIndexPad() {
        return AccountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(String AccountCurrentIndexPad) {
        this.AccountCurrentIndexPad = AccountCurrentIndexPad;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * The no-argument constructor leaves every field at its Java default: false for buy, 0 or 0.0
     * for numbers, and null for strings.
     */
    public FollowTraderOrderItem() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected FollowTraderOrderItem(Parcel in) {
        // A byte of 0 reads as false and any other value reads as true. writeToParcel writes 1 for
        // true, so true makes a round trip as 1, and 1 != 0 gives true again.
        buy = in.readByte() != 0;
        POINT = in.readString();
        bizPoint = in.readString();
        SYMBOL = in.readString();
        OPEN_PRICE = in.readString();
        // Each read type must match the write at the same position; reading VOLUME with readInt
        // instead of readDouble would misalign every later field.
        VOLUME = in.readDouble();
        CMD = in.readInt();
        point = in.readDouble();
        TICKET = in.readInt();
        SL = in.readDouble();
        TP = in.readDouble();
        StandardSymbol = in.readString();
        StandardLots = in.readDouble();
        PROFIT = in.readDouble();
        OPEN_TIME = in.readString();
        CLOSE_TIME = in.readString();
        CLOSE_PRICE = in.readString();
        FollowedLogin = in.readInt();
        FollowedStandardLots = in.readDouble();
        ProfitRatio = in.readDouble();
        BrokerID = in.readInt();
        CustomerNickName = in.readString();
        DIGITS = in.readInt();
        FollowBrokerID = in.readInt();
        AccountCurrentIndexPad = in.readString();
        Status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // buy goes out as a byte rather than an int, so the constructor must read it with readByte
        // to stay aligned.
        dest.writeByte((byte) (buy ? 1 : 0));
        // String fields are passed to writeString unchanged, with no null check or default here,
        // unlike ShareOrderViewModel, which maps null strings to empty ones on reading.
        dest.writeString(POINT);
        dest.writeString(bizPoint);
        dest.writeString(SYMBOL);
        dest.writeString(OPEN_PRICE);
        dest.writeDouble(VOLUME);
        dest.writeInt(CMD);
        dest.writeDouble(point);
        dest.writeInt(TICKET);
        dest.writeDouble(SL);
        dest.writeDouble(TP);
        dest.writeString(StandardSymbol);
        dest.writeDouble(StandardLots);
        dest.writeDouble(PROFIT);
        dest.writeString(OPEN_TIME);
        dest.writeString(CLOSE_TIME);
        dest.writeString(CLOSE_PRICE);
        dest.writeInt(FollowedLogin);
        dest.writeDouble(FollowedStandardLots);
        dest.writeDouble(ProfitRatio);
        dest.writeInt(BrokerID);
        dest.writeString(CustomerNickName);
        dest.writeInt(DIGITS);
        dest.writeInt(FollowBrokerID);
        dest.writeString(AccountCurrentIndexPad);
        dest.writeString(Status);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, the only kind of content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this public static CREATOR field by name. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<FollowTraderOrderItem> CREATOR = new Creator<FollowTraderOrderItem>() {
        @Override
        public FollowTraderOrderItem createFromParcel(Parcel in) {
            return new FollowTraderOrderItem(in);
        }

        @Override
        public FollowTraderOrderItem[] newArray(int size) {
            return new FollowTraderOrderItem[size];
        }
    };
}
