/*
 * Holds one trading order row and turns it into display strings; the row carries the ticket,
 * symbol, command text, volume, times, prices, stop levels, profit and copy-trade flags. The
 * classification methods read the COPY and BOUND flags, the CMD text and the STATUS text to tell
 * own orders, copied orders and closed orders apart. The price and stop-level getters look the
 * symbol up in the OnlineOrderDataManager singleton and format with that symbol's digit count. The
 * time getters pass values containing "T" through DateUtils and fall back to the raw string. The
 * item crosses component boundaries as a Parcelable, so its write and read sequences must stay in
 * step.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.StringUtils;

import java.math.BigDecimal;

/**
 * Most wire fields are public, so callers can read them directly as well as through getters. The
 * formatting getters, though, return different text from the raw fields they read.
 */
public class TraderOrderItem extends Object implements Parcelable {

    public int TICKET;
    public String NICKNAME;
    public String SYMBOL;
    public String CMD;
    public double VOLUME;
    public String OPEN_TIME;
    public String CLOSE_TIME;
    public double SL;
    public double TP;
    public String OPEN_PRICE;
    public String CLOSE_PRICE;
    public double PROFIT;
    public double POINT;
    public double SWAPS;
    public double COMMISSION;
    public boolean COPY;
    public boolean BOUND;
    public double StandardLots;
    public String StandardSymbol;
    public int BrokerID;
    public int MasterBrokerID;
    public String STATUS;
    public int OrderId;
    public String CustomerNickName;
    public String MasterOrderID;
    private int FollowedLogin;
    private double FollowedStandardLots;
    private String convertedSymbol;
    private String symbolCnName;
    /**
     * Starts at "0.00" rather than null, so getBizPoint returns that text until a setter or a
     * parcel read replaces it.
     */
    private String BizPoint = "0.00";
    public int ACCOUNTINDEX;
    public boolean HIDE;

    public TraderOrderItem() {
    }

    // 当前价
    private CharSequence _currentPrice;

    public String getSymbolCnName() {
        return symbolCnName;
    }

    public void setSymbolCnName(String symbolCnName) {
        this.symbolCnName = symbolCnName;
    }

    /**
     * Any order whose COPY flag is false counts as placed by the account itself, whatever BOUND or
     * STATUS hold.
     */
    public boolean isSelfBuy() {
        return !isCOPY();
    }

    public boolean isSelfClose() {
        // A copied order counts here when it is no longer bound, or when it is still bound and
        // STATUS contains either of the two markers checked. For example, COPY true, BOUND true
        // and an empty STATUS gives false, while the same with BOUND false gives true. A bound
        // order with a marker in its status also satisfies isFollowOrder, so both methods can be
        // true for the same item.
        return isCOPY() && (!isBOUND() || (!TextUtils.isEmpty(STATUS) && (STATUS.contains("自主平仓") || STATUS.contains("手动平仓"))));
    }

    public boolean isFollowOrder() {
        return isCOPY() && isBOUND();
    }

    public boolean isClose() {
        // Whether an order is closed rests only on CLOSE_TIME being non-empty; a null or empty
        // close time means the order is treated as open.
        return !TextUtils.isEmpty(CLOSE_TIME);
    }

    public boolean isInMoney() {
        // This is a substring match, so extra text around the marker in CMD still matches;
        // isOutMoney applies the same rule with its own marker.
        return getCMD().contains("入金");
    }

    public boolean isOutMoney() {
        return getCMD().contains("出金");
    }

    public boolean isBuy() {
        // Unlike the two money checks above, this one guards against an empty CMD and returns
        // false for it.
        return !TextUtils.isEmpty(CMD) && CMD.contains("买");
    }


    public double getStandardLots() {
        return StandardLots;
    }

    public void setStandardLots(double standardLots) {
        this.StandardLots = standardLots;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public void setStandardSymbol(String standardSymbol) {
        this.StandardSymbol = standardSymbol;
    }

    public boolean isBOUND() {
        return BOUND;
    }

    public void setBOUND(boolean BOUND) {
        this.BOUND = BOUND;
    }

    public boolean isCOPY() {
        return COPY;
    }

    public void setCOPY(boolean COPY) {
        this.COPY = COPY;
    }

    public double getCOMMISSION() {
        return COMMISSION;
    }

    public void setCOMMISSION(double COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public String getCLOSE_TIME() {
        // Only values containing "T" go through the formatter, and an empty formatter result falls
        // back to the raw string, so a value the formatter cannot handle is shown as received.
        // getOPEN_TIME follows the same steps for the open time.
        if (CLOSE_TIME.contains("T")) {
            String dateU = DateUtils.formatDataYYYYMMDDHHmmss(CLOSE_TIME);
            if (!TextUtils.isEmpty(dateU)) {
                return dateU;
            }
        }
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    public String getCLOSE_PRICE() {
        // Without a symbol there is no digit count to look up, so the raw server string is
        // returned; the same happens when the manager has no model for the symbol.
        if (TextUtils.isEmpty(SYMBOL))
            return CLOSE_PRICE;

        BaseSymbolModel symbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(SYMBOL);
        if (symbolModel != null) {
            int digits = symbolModel.getDigits();
            return StringUtils.getStringByDigits(CLOSE_PRICE, digits);
        }

        return CLOSE_PRICE;
    }

    public void setCLOSE_PRICE(String CLOSE_PRICE) {
        this.CLOSE_PRICE = CLOSE_PRICE;
    }

    public double getSWAPS() {
        return SWAPS;
    }

    public void setSWAPS(double SWAPS) {
        this.SWAPS = SWAPS;
    }

    public double getSL() {
        return SL;
    }

    public String getSLStr() {
        // A zero stop loss is treated as unset and shown as an empty string instead of "0".
        if (SL == 0)
            return "";

        if (TextUtils.isEmpty(SYMBOL))
            return SL + "";

        BaseSymbolModel symbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(SYMBOL);
        if (symbolModel != null) {
            int digits = symbolModel.getDigits();
            return StringUtils.getStringByDigits(SL, digits);
        }

        return SL + "";
    }

    public void setSL(double SL) {
        this.SL = SL;
    }

    public double getTP() {
        return TP;
    }

    public String getTPStr() {
        // Follows the same rules as getSLStr. Zero means no take profit and yields "", a known
        // symbol model gives digit-formatted text, and anything else gives plain double text.
        if (TP == 0)
            return "";

        if (TextUtils.isEmpty(SYMBOL))
            return TP + "";

        BaseSymbolModel symbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(SYMBOL);
        if (symbolModel != null) {
            int digits = symbolModel.getDigits();
            return StringUtils.getStringByDigits(TP, digits);
        }

        return TP + "";
    }

    public void setTP(double TP) {
        this.TP = TP;
    }

    public String getOPEN_TIME() {
        if (OPEN_TIME.contains("T")) {
            String dateU = DateUtils.formatDataYYYYMMDDHHmmss(OPEN_TIME);
            if (!TextUtils.isEmpty(dateU)) {
                return dateU;
            }
        }
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(double VOLUME) {
        this.VOLUME = VOLUME;
    }

    /**
     * 获取Socket解析使用的手数 * 100
     */
    public int getSocketVolumn() {
        // Building the BigDecimal from the double's string form keeps the decimal digits as
        // written. For example, 0.29 becomes "0.29", and times 100 that gives 29, whereas 0.29 *
        // 100 in double arithmetic is 28.999999999999996 and would truncate to 28. intValue then
        // drops any remaining fraction, so 0.015 becomes 1.
        BigDecimal multiply = new BigDecimal(VOLUME + "").multiply(new BigDecimal("100"));
        return multiply.intValue();
    }

    public String getCMD() {
        return CMD;
    }

    public void setCMD(String CMD) {
        this.CMD = CMD;
    }

    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public int getTICKET() {
        return TICKET;
    }

    public void setTICKET(int TICKET) {
        this.TICKET = TICKET;
    }

    public double getPROFIT() {
        return PROFIT;
    }

    public void setPROFIT(double PROFIT) {
        this.PROFIT = PROFIT;
    }

    public double getPOINT() {
        return POINT;
    }

    public void setPOINT(double POINT) {
        this.POINT = POINT;
    }

    public String getOPEN_PRICE() {
        if (TextUtils.isEmpty(SYMBOL))
            return OPEN_PRICE;

        BaseSymbolModel symbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(SYMBOL);
        if (symbolModel != null) {
            int digits = symbolModel.getDigits();
            return StringUtils.getStringByDigits(OPEN_PRICE, digits);
        }

        return OPEN_PRICE;
    }

    public void setOPEN_PRICE(String OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
    }

    public String getCustomerNickName() {
        return CustomerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        CustomerNickName = customerNickName;
    }

    public String getMasterOrderID() {
        return MasterOrderID;
    }

    public void setMasterOrderID(String masterOrderID) {
        MasterOrderID = masterOrderID;
    }

    public int getMasterBrokerID() {
        return MasterBrokerID;
    }

    public void setMasterBrokerID(int masterBrokerID) {
        MasterBrokerID = masterBrokerID;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public void setBrokerID(int brokerID) {
        BrokerID = brokerID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getConvertedSymbol() {
        // Falls back to SYMBOL when no converted name was set, so callers get the raw symbol until
        // a converted one is supplied.
        return !TextUtils.isEmpty(convertedSymbol) ? convertedSymbol : SYMBOL;
    }

    public void setConvertedSymbol(String convertedSymbol) {
        this.convertedSymbol = convertedSymbol;
    }

    public CharSequence get_currentPrice() {
        // Returns an empty string instead of null, so views can bind the result without a null
        // check.
        return _currentPrice == null ? "" : _currentPrice;
    }

    public void set_currentPrice(SpannableString outString) {
        this._currentPrice = outString;
    }

    public int getFollowedLogin() {
        return FollowedLogin;
    }

    public void setFollowedLogin(int followedLogin) {
        FollowedLogin = followedLogin;
    }

    public double getFollowedStandardLots() {
        return FollowedStandardLots;
    }

    public void setFollowedStandardLots(double followedStandardLots) {
        FollowedStandardLots = followedStandardLots;
    }

    public String getBizPoint() {
        return BizPoint;
    }

    public void setBizPoint(String bizPoint) {
        BizPoint = bizPoint;
    }

    public int getACCOUNTINDEX() {
        return ACCOUNTINDEX;
    }

    public void setACCOUNTINDEX(int ACCOUNTINDEX) {
        this.ACCOUNTINDEX = ACCOUNTINDEX;
    }

    /**
     * Rebuilds items through the protected Parcel constructor at the end of the class.
     */
    public static final Parcelable.Creator<TraderOrderItem> CREATOR = new Parcelable.Creator<TraderOrderItem>() {
        @Override
        public TraderOrderItem createFromParcel(Parcel source) {
            return new TraderOrderItem(source);
        }

        @Override
        public TraderOrderItem[] newArray(int size) {
            return new TraderOrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; adding,
        // removing or moving a field on one side only shifts every later value. FollowedLogin,
        // FollowedStandardLots and the current price are not written, so a rebuilt item holds 0,
        // 0.0 and an empty price for them. Each boolean travels as a single byte.
        dest.writeInt(this.TICKET);
        dest.writeString(this.NICKNAME);
        dest.writeString(this.SYMBOL);
        dest.writeString(this.CMD);
        dest.writeDouble(this.VOLUME);
        dest.writeString(this.OPEN_TIME);
        dest.writeString(this.CLOSE_TIME);
        dest.writeDouble(this.SL);
        dest.writeDouble(this.TP);
        dest.writeString(this.OPEN_PRICE);
        dest.writeString(this.CLOSE_PRICE);
        dest.writeDouble(this.PROFIT);
        dest.writeDouble(this.POINT);
        dest.writeDouble(this.SWAPS);
        dest.writeDouble(this.COMMISSION);
        dest.writeByte(this.COPY ? (byte) 1 : (byte) 0);
        dest.writeByte(this.BOUND ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.StandardLots);
        dest.writeString(this.StandardSymbol);
        dest.writeInt(this.BrokerID);
        dest.writeInt(this.MasterBrokerID);
        dest.writeString(this.STATUS);
        dest.writeString(this.convertedSymbol);
        dest.writeString(this.symbolCnName);
        dest.writeString(this.BizPoint);
        dest.writeString(this.CustomerNickName);
        dest.writeString(this.MasterOrderID);
        dest.writeInt(this.ACCOUNTINDEX);
        dest.writeByte(this.HIDE ? (byte) 1 : (byte) 0);
        dest.writeInt(this.OrderId);
    }

    protected TraderOrderItem(Parcel in) {
        // Reads mirror writeToParcel field for field, and any non-zero byte reads back as true.
        // BizPoint is overwritten here with whatever was written, including null, replacing its
        // "0.00" start value.
        this.TICKET = in.readInt();
        this.NICKNAME = in.readString();
        this.SYMBOL = in.readString();
        this.CMD = in.readString();
        this.VOLUME = in.readDouble();
        this.OPEN_TIME = in.readString();
        this.CLOSE_TIME = in.readString();
        this.SL = in.readDouble();
        this.TP = in.readDouble();
        this.OPEN_PRICE = in.readString();
        this.CLOSE_PRICE = in.readString();
        this.PROFIT = in.readDouble();
        this.POINT = in.readDouble();
        this.SWAPS = in.readDouble();
        this.COMMISSION = in.readDouble();
        this.COPY = in.readByte() != 0;
        this.BOUND = in.readByte() != 0;
        this.StandardLots = in.readDouble();
        this.StandardSymbol = in.readString();
        this.BrokerID = in.readInt();
        this.MasterBrokerID = in.readInt();
        this.STATUS = in.readString();
        this.convertedSymbol = in.readString();
        this.symbolCnName = in.readString();
        this.BizPoint = in.readString();
        this.CustomerNickName = in.readString();
        this.MasterOrderID = in.readString();
        this.ACCOUNTINDEX = in.readInt();
        this.HIDE = in.readByte() != 0;
        this.OrderId = in.readInt();
    }
}
