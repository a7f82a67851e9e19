/*
 * Holds one trading order record: raw numeric and text fields, display-ready "Biz" strings, and an
 * in-memory SpannableString for the current price. Instances are filled through the setters and
 * read through the getters; isClose and isSelfBuy derive flags from BizCloseTime and
 * CustomerNickName. The record crosses process or component boundaries as a Parcelable, where
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The
 * _currentPrice field is not part of that parcel, so a copy rebuilt from a Parcel has it set to
 * null.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.solvator.followme.model.FollowMeModel;
import com.solvator.basiclib.utils.StringUtils;

/**
 * Extends FollowMeModel and implements Parcelable, so it can be put into an Intent or Bundle and
 * rebuilt through CREATOR.
 */
public class TraderOrderItem extends FollowMeModel implements Parcelable {
    private int    TICKET;
    private int    LOGIN;
    private int    BrokerID;
    private String SYMBOL;
    private int    DIGITS;
    /**
     * Stored as a plain int with no checks; this class never compares it against CMD_BUY or
     * CMD_SELL.
     */
    private int    CMD;
    /**
     * An int count, kept next to BizVOLUME, which is a double; no method here converts one into
     * the other.
     */
    private int    VOLUME;
    /**
     * Held as text, not as a date type, so any parsing or comparison is left to callers.
     */
    private String OPEN_TIME;
    private double OPEN_PRICE;
    private double SL;
    private double TP;
    private String CLOSE_TIME;
    private String EXPIRATION;
    private int REASON;
    private double CONV_RATE1;
    private double CONV_RATE2;
    private double COMMISSION;
    private double COMMISSION_AGENT;
    private double SWAPS;
    private double CLOSE_PRICE;
    private double PROFIT;
    private double TAXES;
    private String COMMENT;
    private int    INTERNAL_ID;
    private double MARGIN_RATE;
    private int    TIMESTAMP;
    private String MODIFY_TIME;
    /**
     * The Biz-prefixed strings are stored exactly as set and are never computed from the raw
     * fields in this class, so they can disagree with OPEN_PRICE, CLOSE_PRICE and the other raw
     * values if only one side is updated.
     */
    private String BizOpenTime;
    private String BizOPEN_PRICE;
    private String BizCLOSE_PRICE;
    /**
     * isClose calls contains on this value, so it must be non-null before isClose is called or a
     * NullPointerException is thrown.
     */
    private String BizCloseTime;
    private double Point;
    private double BizVOLUME;
    private String BizOpenPrice;
    private String BizClosePrice;
    private String BizPROFIT;
    private String BizSWAPS;
    private String BizNickName;
    private int    CustomerUserId;
    /**
     * isSelfBuy takes its answer only from this field.
     */
    private String CustomerNickName;
    private int    AccountRole;
    private int    UserType;
    private String TPOrderID;
    private String SLOrderID;
    private String  BizIsLock;
    private String  BizLockButtonText;
    private String  BizCustomerNickName;
    private String  BizShortNickName;
    /**
     * Its lowercase name differs from the other fields, but it is parcelled like them, after
     * SLOrderID.
     */
    private String  extraderid;
    private int     AccountCurrentIndex;
    private String  AccountCurrentIndexPad;
    /**
     * Lives only in memory: writeToParcel skips it and the Parcel constructor never sets it, so it
     * is null on any copy made from a Parcel.
     */
    private SpannableString _currentPrice;

    public int getAccountCurrentIndex() {
        return AccountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        AccountCurrentIndex = accountCurrentIndex;
    }

    public String getAccountCurrentIndexPad() {
        return AccountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(String accountCurrentIndexPad) {
        AccountCurrentIndexPad = accountCurrentIndexPad;
    }

    public String getExtraderid() {
        return extraderid;
    }

    public void setExtraderid(String extraderid) {
        this.extraderid = extraderid;
    }

    /**
     * Returns whatever span was last set, or null if none was set or the object came from a
     * Parcel.
     */
    public SpannableString get_currentPrice() {
        return _currentPrice;
    }

    public void set_currentPrice(SpannableString _currentPrice) {
        this._currentPrice = _currentPrice;
    }

    //===============getter

    public static final int CMD_BUY  = 0;
    public static final int CMD_SELL = 1;

    public int getTICKET() {
        return TICKET;
    }

    public int getLOGIN() {
        return LOGIN;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public String getSYMBOL() {
        return SYMBOL;
    }

    public int getDIGITS() {
        return DIGITS;
    }

    public int getCMD() {
        return CMD;
    }

    public int getVOLUME() {
        return VOLUME;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public double getOPEN_PRICE() {
        return OPEN_PRICE;
    }

    public double getSL() {
        return SL;
    }

    public double getTP() {
        return TP;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public String getEXPIRATION() {
        return EXPIRATION;
    }

    public int getREASON() {
        return REASON;
    }

    public double getCONV_RATE1() {
        return CONV_RATE1;
    }

    public double getCONV_RATE2() {
        return CONV_RATE2;
    }

    public double getCOMMISSION() {
        return COMMISSION;
    }

    public double getCOMMISSION_AGENT() {
        return COMMISSION_AGENT;
    }

    public double getSWAPS() {
        return SWAPS;
    }

    public double getCLOSE_PRICE() {
        return CLOSE_PRICE;
    }

    public double getPROFIT() {
        return PROFIT;
    }

    public double getTAXES() {
        return TAXES;
    }

    public String getCOMMENT() {
        return COMMENT;
    }

    public int getINTERNAL_ID() {
        return INTERNAL_ID;
    }

    public double getMARGIN_RATE() {
        return MARGIN_RATE;
    }

    public int getTIMESTAMP() {
        return TIMESTAMP;
    }

    public String getMODIFY_TIME() {
        return MODIFY_TIME;
    }

    public String getBizOpenTime() {
        return BizOpenTime;
    }

    public String getBizOPEN_PRICE() {
        return BizOPEN_PRICE;
    }

    public String getBizCLOSE_PRICE() {
        return BizCLOSE_PRICE;
    }

    public String getBizCloseTime() {
        return BizCloseTime;
    }

    public double getPoint() {
        return Point;
    }

    public double getBizVOLUME() {
        return BizVOLUME;
    }

    public String getBizOpenPrice() {
        return BizOpenPrice;
    }

    public String getBizClosePrice() {
        return BizClosePrice;
    }

    public String getBizPROFIT() {
        return BizPROFIT;
    }

    public String getBizSWAPS() {
        return BizSWAPS;
    }

    public String getBizNickName() {
        return BizNickName;
    }

    public int getCustomerUserId() {
        return CustomerUserId;
    }

    public String getCustomerNickName() {
        return CustomerNickName;
    }

    public int getAccountRole() {
        return AccountRole;
    }

    public int getUserType() {
        return UserType;
    }

    public String getTPOrderID() {
        return TPOrderID;
    }

    public String getSLOrderID() {
        return SLOrderID;
    }



    //=====================setter

    public void setTICKET(int TICKET) {
        this.TICKET = TICKET;
    }

    public void setLOGIN(int LOGIN) {
        this.LOGIN = LOGIN;
    }

    public void setBrokerID(int brokerID) {
        BrokerID = brokerID;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public void setDIGITS(int DIGITS) {
        this.DIGITS = DIGITS;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    public void setVOLUME(int VOLUME) {
        this.VOLUME = VOLUME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public void setOPEN_PRICE(double OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
    }

    public void setSL(double SL) {
        this.SL = SL;
    }

    public void setTP(double TP) {
        this.TP = TP;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    public void setEXPIRATION(String EXPIRATION) {
        this.EXPIRATION = EXPIRATION;
    }

    public void setREASON(int REASON) {
        this.REASON = REASON;
    }

    public void setCONV_RATE1(double CONV_RATE1) {
        this.CONV_RATE1 = CONV_RATE1;
    }

    public void setCONV_RATE2(double CONV_RATE2) {
        this.CONV_RATE2 = CONV_RATE2;
    }

    public void setCOMMISSION(double COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public void setCOMMISSION_AGENT(double COMMISSION_AGENT) {
        this.COMMISSION_AGENT = COMMISSION_AGENT;
    }

    public void setSWAPS(double SWAPS) {
        this.SWAPS = SWAPS;
    }

    public void setCLOSE_PRICE(double CLOSE_PRICE) {
        this.CLOSE_PRICE = CLOSE_PRICE;
    }

    public void setPROFIT(double PROFIT) {
        this.PROFIT = PROFIT;
    }

    public void setTAXES(double TAXES) {
        this.TAXES = TAXES;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
    }

    public void setINTERNAL_ID(int INTERNAL_ID) {
        this.INTERNAL_ID = INTERNAL_ID;
    }

    public void setMARGIN_RATE(double MARGIN_RATE) {
        this.MARGIN_RATE = MARGIN_RATE;
    }

    public void setTIMESTAMP(int TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public void setMODIFY_TIME(String MODIFY_TIME) {
        this.MODIFY_TIME = MODIFY_TIME;
    }

    public void setBizOpenTime(String bizOpenTime) {
        BizOpenTime = bizOpenTime;
    }

    public void setBizOPEN_PRICE(String bizOPEN_PRICE) {
        BizOPEN_PRICE = bizOPEN_PRICE;
    }

    public void setBizCLOSE_PRICE(String bizCLOSE_PRICE) {
        BizCLOSE_PRICE = bizCLOSE_PRICE;
    }

    public void setBizCloseTime(String bizCloseTime) {
        BizCloseTime = bizCloseTime;
    }

    public void setPoint(double point) {
        Point = point;
    }

    public void setBizVOLUME(double bizVolume) {
        BizVOLUME = bizVolume;
    }

    public void setBizOpenPrice(String bizOpenPrice) {
        BizOpenPrice = bizOpenPrice;
    }

    public void setBizClosePrice(String bizClosePrice) {
        BizClosePrice = bizClosePrice;
    }

    public void setBizPROFIT(String bizPROFIT) {
        BizPROFIT = bizPROFIT;
    }

    public void setBizSWAPS(String bizSWAPS) {
        BizSWAPS = bizSWAPS;
    }

    public void setBizNickName(String bizNickName) {
        BizNickName = bizNickName;
    }

    public void setCustomerUserId(int customerUserId) {
        CustomerUserId = customerUserId;
    }

    public void setCustomerNickName(String customerNickName) {
        CustomerNickName = customerNickName;
    }

    public void setAccountRole(int accountRole) {
        AccountRole = accountRole;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setTPOrderID(String TPOrderID) {
        this.TPOrderID = TPOrderID;
    }

    public void setSLOrderID(String SLOrderID) {
        this.SLOrderID = SLOrderID;
    }



    public String getBizIsLock() {
        return BizIsLock;
    }

    public void setBizIsLock(String bizIsLock) {
        BizIsLock = bizIsLock;
    }

    public String getBizLockButtonText() {
        return BizLockButtonText;
    }

    public void setBizLockButtonText(String bizLockButtonText) {
        BizLockButtonText = bizLockButtonText;
    }

    public String getBizCustomerNickName() {
        return BizCustomerNickName;
    }

    public void setBizCustomerNickName(String bizCustomerNickName) {
        BizCustomerNickName = bizCustomerNickName;
    }

    public String getBizShortNickName() {
        return BizShortNickName;
    }

    public void setBizShortNickName(String bizShortNickName) {
        BizShortNickName = bizShortNickName;
    }



    //============其他自定义方法


    public boolean isClose() {
        // Returns false only when the close-time text contains the substring 1970. Any other text,
        // including an empty string, returns true; for example "1970-x" gives false and "abc"
        // gives true.
        return !getBizCloseTime().contains("1970");
    }


    public boolean isSelfBuy() {
        // Delegates to StringUtils.isBlank on CustomerNickName, so changing how that field is
        // filled changes this result directly.
        return StringUtils.isBlank(getCustomerNickName());
    }

    /**
     * Leaves every field at its Java default (0, 0.0 or null) until the setters fill it.
     */
    public TraderOrderItem() {
    }

    //======================Parcelable

    @Override
    public int describeContents() {
        // Zero tells Parcelable that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, only a sequence of values. Every write here must line up
        // one-for-one, in type and position, with a read in TraderOrderItem(Parcel). Adding,
        // removing or reordering a line without the same change there shifts every later value.
        // The flags argument is ignored.
        dest.writeInt(this.TICKET);
        dest.writeInt(this.LOGIN);
        dest.writeInt(this.BrokerID);
        // writeString accepts null, and readString returns null for it, so unset text fields
        // survive the round trip.
        dest.writeString(this.SYMBOL);
        dest.writeInt(this.DIGITS);
        dest.writeInt(this.CMD);
        dest.writeInt(this.VOLUME);
        dest.writeString(this.OPEN_TIME);
        dest.writeDouble(this.OPEN_PRICE);
        dest.writeDouble(this.SL);
        dest.writeDouble(this.TP);
        dest.writeString(this.CLOSE_TIME);
        dest.writeString(this.EXPIRATION);
        dest.writeInt(this.REASON);
        dest.writeDouble(this.CONV_RATE1);
        dest.writeDouble(this.CONV_RATE2);
        dest.writeDouble(this.COMMISSION);
        dest.writeDouble(this.COMMISSION_AGENT);
        dest.writeDouble(this.SWAPS);
        dest.writeDouble(this.CLOSE_PRICE);
        dest.writeDouble(this.PROFIT);
        dest.writeDouble(this.TAXES);
        dest.writeString(this.COMMENT);
        dest.writeInt(this.INTERNAL_ID);
        dest.writeDouble(this.MARGIN_RATE);
        dest.writeInt(this.TIMESTAMP);
        dest.writeString(this.MODIFY_TIME);
        dest.writeString(this.BizOpenTime);
        dest.writeString(this.BizOPEN_PRICE);
        dest.writeString(this.BizCLOSE_PRICE);
        dest.writeString(this.BizCloseTime);
        dest.writeDouble(this.Point);
        dest.writeDouble(this.BizVOLUME);
        dest.writeString(this.BizOpenPrice);
        dest.writeString(this.BizClosePrice);
        dest.writeString(this.BizPROFIT);
        dest.writeString(this.BizSWAPS);
        dest.writeString(this.BizNickName);
        dest.writeInt(this.CustomerUserId);
        dest.writeString(this.CustomerNickName);
        dest.writeInt(this.AccountRole);
        dest.writeInt(this.UserType);
        dest.writeString(this.TPOrderID);
        dest.writeString(this.SLOrderID);
        // The parcel order follows these writes, not the field declarations: extraderid and
        // AccountCurrentIndex come here, after SLOrderID, even though they are declared in another
        // place.
        dest.writeString(this.extraderid);
        dest.writeInt(this.AccountCurrentIndex);
        dest.writeString(this.AccountCurrentIndexPad);
        dest.writeString(this.BizIsLock);
        dest.writeString(this.BizLockButtonText);
        dest.writeString(this.BizCustomerNickName);
        dest.writeString(this.BizShortNickName);
    }

    /**
     * Called only through CREATOR. It reads values in exactly the sequence writeToParcel wrote
     * them; a read with the wrong type or position produces garbage or a read past the data for
     * every field after it.
     */
    protected TraderOrderItem(Parcel in) {
        this.TICKET = in.readInt();
        this.LOGIN = in.readInt();
        this.BrokerID = in.readInt();
        this.SYMBOL = in.readString();
        this.DIGITS = in.readInt();
        this.CMD = in.readInt();
        this.VOLUME = in.readInt();
        this.OPEN_TIME = in.readString();
        this.OPEN_PRICE = in.readDouble();
        this.SL = in.readDouble();
        this.TP = in.readDouble();
        this.CLOSE_TIME = in.readString();
        this.EXPIRATION = in.readString();
        this.REASON = in.readInt();
        this.CONV_RATE1 = in.readDouble();
        this.CONV_RATE2 = in.readDouble();
        this.COMMISSION = in.readDouble();
        this.COMMISSION_AGENT = in.readDouble();
        this.SWAPS = in.readDouble();
        this.CLOSE_PRICE = in.readDouble();
        this.PROFIT = in.readDouble();
        this.TAXES = in.readDouble();
        this.COMMENT = in.readString();
        this.INTERNAL_ID = in.readInt();
        this.MARGIN_RATE = in.readDouble();
        this.TIMESTAMP = in.readInt();
        this.MODIFY_TIME = in.readString();
        this.BizOpenTime = in.readString();
        this.BizOPEN_PRICE = in.readString();
        this.BizCLOSE_PRICE = in.readString();
        this.BizCloseTime = in.readString();
        this.Point = in.readDouble();
        this.BizVOLUME = in.readDouble();
        this.BizOpenPrice = in.readString();
        this.BizClosePrice = in.readString();
        this.BizPROFIT = in.readString();
        this.BizSWAPS = in.readString();
        this.BizNickName = in.readString();
        this.CustomerUserId = in.readInt();
        this.CustomerNickName = in.readString();
        this.AccountRole = in.readInt();
        this.UserType = in.readInt();
        this.TPOrderID = in.readString();
        this.SLOrderID = in.readString();
        // Mirrors the write order, where extraderid follows SLOrderID, so this read must stay
        // directly after SLOrderID.
        this.extraderid = in.readString();
        this.AccountCurrentIndex = in.readInt();
        this.AccountCurrentIndexPad = in.readString();
        this.BizIsLock = in.readString();
        this.BizLockButtonText = in.readString();
        this.BizCustomerNickName = in.readString();
        this.BizShortNickName = in.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR, so the name and modifiers
     * must stay as they are. TraderOrderModel also passes it to createTypedArrayList to rebuild
     * its items.
     */
    public static final Creator<TraderOrderItem> CREATOR = new Creator<TraderOrderItem>() {
        @Override
        public TraderOrderItem createFromParcel(Parcel source) {
            return new TraderOrderItem(source);
        }

        @Override
        public TraderOrderItem[] newArray(int size) {
            // The returned array holds only nulls; the Parcel code fills it.
            return new TraderOrderItem[size];
        }
    };
}
