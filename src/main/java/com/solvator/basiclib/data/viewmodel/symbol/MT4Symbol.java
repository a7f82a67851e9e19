/*
 * Describes one MT4 symbol: quote strings, price-change numbers, trading limits, margin and
 * contract settings, and open prices over several periods, layered on the shared base fields. Most
 * members are plain getters and setters. The ask and bid getters return cleaned text, and
 * getDigits and getStdLotRate override the base dispatchers so base-level callers read these
 * fields directly. Parceling appends all thirty-eight of its own fields after the base fields, and
 * the parcel constructor reads them back in the same sequence. Instances sort by the base
 * brokeIdSymbolName.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class MT4Symbol extends BaseSymbolModel implements Parcelable, Comparable<MT4Symbol> {


    /**
     * Returned by getSymbolName in the base class, so this value is the key for equals and
     * hashCode.
     */
    private String symbol;
    private int digits;
    /**
     * Lot limits and step are whole numbers, separate from the double maxNum, minNum and stepNum
     * further down.
     */
    private int lot_max;
    private int lot_min;
    private int Lot_step;
    private int stops_level;
    /**
     * Quotes are kept as raw text; the getters strip spaces when read, so the stored value keeps
     * whatever was set.
     */
    private String ask;
    private String bid;
    private String currency;
    private double initmargin;
    private double hedged;
    private double ticksize;
    private double tickprice;
    private double contractsize;
    private int margincal;
    private int profitcal;
    private String type;
    private String margin_currency;
    private int leverage;
    private int InsType;
    private double percentage;
    private double askChange;
    private double bidChange;
    /**
     * Distinct from the base class's private IsMiss, which isMissEnable and setMissEnable use;
     * only this one is carried in the parcel.
     */
    private boolean isMiss;
    private int SymbolType;
    private double stdLotRate;
    private int brokerId;
    private int fmId;
    private double maxNum;
    private double minNum;
    private double stepNum;
    /**
     * Exposed through getMt4SymbolOpen and setMt4SymbolOpen; the base getBaseOpen returns Close,
     * not this value.
     */
    private double Open;
    private int ProfitMode;
    private boolean isDefault;
    private double OpenWeekly;
    private double OpenMonthly;
    private double Open3Month;
    private double Open6Month;
    /**
     * Leaves every field at its Java default, such as 0 for digits and null for symbol, while the
     * base no-arg constructor keeps isSelected true.
     */
    public MT4Symbol() {
    }

    /**
     * Null or empty gives an empty string; otherwise ASCII spaces and no-break spaces (U+00A0) are
     * removed, so "1 234.50" becomes "1234.50". The base getASK returns this result for MT4
     * instances.
     */
    public String getAsk() {
        return TextUtils.isEmpty(ask) ? "" : ask.replaceAll(" ", "").replaceAll("\u00A0", "");
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public double getAskChange() {
        return askChange;
    }

    public void setAskChange(double askChange) {
        this.askChange = askChange;
    }

    /**
     * Same cleaning as getAsk: an empty string for null or empty input, otherwise spaces and
     * no-break spaces removed.
     */
    public String getBid() {
        return TextUtils.isEmpty(bid) ? "" : bid.replaceAll(" ", "").replaceAll("\u00A0", "");
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public double getBidChange() {
        return bidChange;
    }

    public void setBidChange(double bidChange) {
        this.bidChange = bidChange;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public double getContractsize() {
        return contractsize;
    }

    public void setContractsize(double contractsize) {
        this.contractsize = contractsize;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Overrides the base dispatcher, so getSteps on an MT4Symbol uses this field; with digits left
     * at 0, getSteps gives 1.
     */
    @Override
    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public int getFmId() {
        return fmId;
    }

    public void setFmId(int fmId) {
        this.fmId = fmId;
    }

    public double getHedged() {
        return hedged;
    }

    public void setHedged(double hedged) {
        this.hedged = hedged;
    }

    public double getInitmargin() {
        return initmargin;
    }

    public void setInitmargin(double initmargin) {
        this.initmargin = initmargin;
    }

    public int getInsType() {
        return InsType;
    }

    public void setInsType(int insType) {
        InsType = insType;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public int getLot_max() {
        return lot_max;
    }

    public void setLot_max(int lot_max) {
        this.lot_max = lot_max;
    }

    public int getLot_min() {
        return lot_min;
    }

    public void setLot_min(int lot_min) {
        this.lot_min = lot_min;
    }

    public int getLot_step() {
        return Lot_step;
    }

    public void setLot_step(int lot_step) {
        Lot_step = lot_step;
    }

    public String getMargin_currency() {
        return margin_currency;
    }

    public void setMargin_currency(String margin_currency) {
        this.margin_currency = margin_currency;
    }

    public int getMargincal() {
        return margincal;
    }

    public void setMargincal(int margincal) {
        this.margincal = margincal;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    public double getMinNum() {
        return minNum;
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    public double getMt4SymbolOpen() {
        return Open;
    }

    public void setMt4SymbolOpen(double mt4SymbolOpen) {
        Open = mt4SymbolOpen;
    }

    public double getOpen3Month() {
        return Open3Month;
    }

    public void setOpen3Month(double open3Month) {
        Open3Month = open3Month;
    }

    public double getOpen6Month() {
        return Open6Month;
    }

    public void setOpen6Month(double open6Month) {
        Open6Month = open6Month;
    }

    public double getOpenMonthly() {
        return OpenMonthly;
    }

    public void setOpenMonthly(double openMonthly) {
        OpenMonthly = openMonthly;
    }

    public double getOpenWeekly() {
        return OpenWeekly;
    }

    public void setOpenWeekly(double openWeekly) {
        OpenWeekly = openWeekly;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getProfitMode() {
        return ProfitMode;
    }

    public void setProfitMode(int profitMode) {
        ProfitMode = profitMode;
    }

    public int getProfitcal() {
        return profitcal;
    }

    public void setProfitcal(int profitcal) {
        this.profitcal = profitcal;
    }

    /**
     * Overrides the base version, so its fallback of 1 does not apply to MT4 instances; an unset
     * field reads 0.0.
     */
    @Override
    public double getStdLotRate() {
        return stdLotRate;
    }

    public void setStdLotRate(double stdLotRate) {
        this.stdLotRate = stdLotRate;
    }

    public double getStepNum() {
        return stepNum;
    }

    public void setStepNum(double stepNum) {
        this.stepNum = stepNum;
    }

    public int getStops_level() {
        return stops_level;
    }

    public void setStops_level(int stops_level) {
        this.stops_level = stops_level;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getSymbolType() {
        return SymbolType;
    }

    public void setSymbolType(int symbolType) {
        SymbolType = symbolType;
    }

    public double getTickprice() {
        return tickprice;
    }

    public void setTickprice(double tickprice) {
        this.tickprice = tickprice;
    }

    public double getTicksize() {
        return ticksize;
    }

    public void setTicksize(double ticksize) {
        this.ticksize = ticksize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isMiss() {
        return isMiss;
    }

    public void setMiss(boolean miss) {
        isMiss = miss;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so the parcel constructor must call super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        // The order and type of each write below must match the reads in the parcel constructor
        // one for one. Adding, removing or reordering a field means changing both, or later values
        // are read from the wrong offsets.
        dest.writeString(this.symbol);
        dest.writeInt(this.digits);
        dest.writeInt(this.lot_max);
        dest.writeInt(this.lot_min);
        dest.writeInt(this.Lot_step);
        dest.writeInt(this.stops_level);
        dest.writeString(this.ask);
        dest.writeString(this.bid);
        dest.writeString(this.currency);
        dest.writeDouble(this.initmargin);
        dest.writeDouble(this.hedged);
        dest.writeDouble(this.ticksize);
        dest.writeDouble(this.tickprice);
        dest.writeDouble(this.contractsize);
        dest.writeInt(this.margincal);
        dest.writeInt(this.profitcal);
        dest.writeString(this.type);
        dest.writeString(this.margin_currency);
        dest.writeInt(this.leverage);
        dest.writeInt(this.InsType);
        dest.writeDouble(this.percentage);
        dest.writeDouble(this.askChange);
        dest.writeDouble(this.bidChange);
        // Booleans are stored as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.isMiss ? 1 : 0));
        dest.writeInt(this.SymbolType);
        dest.writeDouble(this.stdLotRate);
        dest.writeInt(this.brokerId);
        dest.writeInt(this.fmId);
        dest.writeDouble(this.maxNum);
        dest.writeDouble(this.minNum);
        dest.writeDouble(this.stepNum);
        dest.writeDouble(this.Open);
        dest.writeInt(this.ProfitMode);
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeDouble(this.OpenWeekly);
        dest.writeDouble(this.OpenMonthly);
        dest.writeDouble(this.Open3Month);
        dest.writeDouble(this.Open6Month);
    }

    protected MT4Symbol(Parcel in) {
        // Reads the six base fields first, matching the super call at the start of writeToParcel.
        super(in);
        this.symbol = in.readString();
        this.digits = in.readInt();
        this.lot_max = in.readInt();
        this.lot_min = in.readInt();
        this.Lot_step = in.readInt();
        this.stops_level = in.readInt();
        this.ask = in.readString();
        this.bid = in.readString();
        this.currency = in.readString();
        this.initmargin = in.readDouble();
        this.hedged = in.readDouble();
        this.ticksize = in.readDouble();
        this.tickprice = in.readDouble();
        this.contractsize = in.readDouble();
        this.margincal = in.readInt();
        this.profitcal = in.readInt();
        this.type = in.readString();
        this.margin_currency = in.readString();
        this.leverage = in.readInt();
        this.InsType = in.readInt();
        this.percentage = in.readDouble();
        this.askChange = in.readDouble();
        this.bidChange = in.readDouble();
        // Reads back this class's isMiss, not the base IsMiss, which neither writeToParcel writes.
        this.isMiss = in.readByte() != 0;
        this.SymbolType = in.readInt();
        this.stdLotRate = in.readDouble();
        this.brokerId = in.readInt();
        this.fmId = in.readInt();
        this.maxNum = in.readDouble();
        this.minNum = in.readDouble();
        this.stepNum = in.readDouble();
        this.Open = in.readDouble();
        this.ProfitMode = in.readInt();
        this.isDefault = in.readByte() != 0;
        this.OpenWeekly = in.readDouble();
        this.OpenMonthly = in.readDouble();
        this.Open3Month = in.readDouble();
        this.Open6Month = in.readDouble();
    }

    /**
     * Declared on this class so that unmarshalling through MT4Symbol.CREATOR builds an MT4Symbol
     * with all its fields rather than a bare base object.
     */
    public static final Creator<MT4Symbol> CREATOR = new Creator<MT4Symbol>() {
        @Override
        public MT4Symbol createFromParcel(Parcel source) {
            return new MT4Symbol(source);
        }

        @Override
        public MT4Symbol[] newArray(int size) {
            return new MT4Symbol[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(@NonNull MT4Symbol symbol) {
        return this.getBrokeIdSymbolName().compareTo(symbol.getBrokeIdSymbolName());
    }
}
