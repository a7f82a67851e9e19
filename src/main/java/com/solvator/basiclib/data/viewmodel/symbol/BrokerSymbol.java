/*
 * Holds one quote row's live prices and the broker's trading parameters as plain mutable
 * properties, and passes them between components through the platform Parcelable contract. The
 * setters store whatever they are given with no checks, so null strings and zero or negative
 * numbers pass through unchanged. writeToParcel writes the base-class state first and then this
 * class's twenty-four fields in a fixed sequence. The Parcel constructor reads that same sequence
 * back, and CREATOR is the entry the platform calls to run that constructor.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A symbol of a broker's quote list (brand page): the live ask/bid with the last bid change, and the
 * broker's trading parameters shown in the symbol popup. Its getters supply the values
 * BaseSymbolModel dispatches to, and it parcels all of its fields after the base fields.
 */
public class BrokerSymbol extends BaseSymbolModel implements Parcelable {

    /**
     * The String fields may be null; Parcel.writeString accepts null and readString returns it, so
     * a null value survives a round trip.
     */
    private String symbol;
    private String symbolName;
    private String fee;
    private int digits;
    /**
     * Numeric fields start at zero, so a price that was never set reads as 0.0 and cannot be told
     * apart from a real zero price.
     */
    private double ask;
    private double bid;
    private double bidChange;
    private int stopsLevel;
    private double contractSize;
    private String marginCurrency;
    private int profitMode;
    private int marginMode;
    private double marginHedged;
    private double marginDivider;
    private int trade;
    private int execution;
    private int gtcPendings;
    private double minNum;
    private double maxNum;
    private double numStep;
    private int swapType;
    private double swapLong;
    private double swapShort;
    /** 三日库存费的结算日 (weekday code of the triple rollover) */
    private int swapRollover3days;

    /**
     * Leaves every field at its Java default and runs the base class's no-argument constructor;
     * callers then fill the object through the setters.
     */
    public BrokerSymbol() {
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public double getAsk() {
        return ask;
    }

    public void setAsk(double ask) {
        this.ask = ask;
    }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public double getBidChange() {
        return bidChange;
    }

    public void setBidChange(double bidChange) {
        this.bidChange = bidChange;
    }

    public int getStopsLevel() {
        return stopsLevel;
    }

    public void setStopsLevel(int stopsLevel) {
        this.stopsLevel = stopsLevel;
    }

    public double getContractSize() {
        return contractSize;
    }

    public void setContractSize(double contractSize) {
        this.contractSize = contractSize;
    }

    public String getMarginCurrency() {
        return marginCurrency;
    }

    public void setMarginCurrency(String marginCurrency) {
        this.marginCurrency = marginCurrency;
    }

    public int getProfitMode() {
        return profitMode;
    }

    public void setProfitMode(int profitMode) {
        this.profitMode = profitMode;
    }

    public int getMarginMode() {
        return marginMode;
    }

    public void setMarginMode(int marginMode) {
        this.marginMode = marginMode;
    }

    public double getMarginHedged() {
        return marginHedged;
    }

    public void setMarginHedged(double marginHedged) {
        this.marginHedged = marginHedged;
    }

    public double getMarginDivider() {
        return marginDivider;
    }

    public void setMarginDivider(double marginDivider) {
        this.marginDivider = marginDivider;
    }

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public int getExecution() {
        return execution;
    }

    public void setExecution(int execution) {
        this.execution = execution;
    }

    public int getGtcPendings() {
        return gtcPendings;
    }

    public void setGtcPendings(int gtcPendings) {
        this.gtcPendings = gtcPendings;
    }

    public double getMinNum() {
        return minNum;
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    public double getNumStep() {
        return numStep;
    }

    public void setNumStep(double numStep) {
        this.numStep = numStep;
    }

    public int getSwapType() {
        return swapType;
    }

    public void setSwapType(int swapType) {
        this.swapType = swapType;
    }

    public double getSwapLong() {
        return swapLong;
    }

    public void setSwapLong(double swapLong) {
        this.swapLong = swapLong;
    }

    public double getSwapShort() {
        return swapShort;
    }

    public void setSwapShort(double swapShort) {
        this.swapShort = swapShort;
    }

    public int getSwapRollover3days() {
        return swapRollover3days;
    }

    /**
     * Stored as given, with no range check on the value.
     */
    public void setSwapRollover3days(int swapRollover3days) {
        this.swapRollover3days = swapRollover3days;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, which is the only content
     * flag Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that super(in), which runs first in the Parcel
        // constructor, consumes exactly its own values before this class starts reading.
        super.writeToParcel(dest, flags);
        // Each write below pairs with the read at the same position in the Parcel constructor,
        // matching both order and type. Inserting, removing or reordering a field on one side only
        // shifts every later read; for example, reading an int where a double was written corrupts
        // that field and all the fields after it.
        dest.writeString(this.symbol);
        dest.writeString(this.symbolName);
        dest.writeString(this.fee);
        dest.writeInt(this.digits);
        dest.writeDouble(this.ask);
        dest.writeDouble(this.bid);
        dest.writeDouble(this.bidChange);
        dest.writeInt(this.stopsLevel);
        dest.writeDouble(this.contractSize);
        dest.writeString(this.marginCurrency);
        dest.writeInt(this.profitMode);
        dest.writeInt(this.marginMode);
        dest.writeDouble(this.marginHedged);
        dest.writeDouble(this.marginDivider);
        dest.writeInt(this.trade);
        dest.writeInt(this.execution);
        dest.writeInt(this.gtcPendings);
        dest.writeDouble(this.minNum);
        dest.writeDouble(this.maxNum);
        dest.writeDouble(this.numStep);
        dest.writeInt(this.swapType);
        dest.writeDouble(this.swapLong);
        dest.writeDouble(this.swapShort);
        dest.writeInt(this.swapRollover3days);
    }

    /**
     * Protected so a subclass can chain to it and then read its own fields after this class's
     * twenty-four.
     */
    protected BrokerSymbol(Parcel in) {
        // Must run first, mirroring super.writeToParcel at the start of writeToParcel.
        super(in);
        this.symbol = in.readString();
        this.symbolName = in.readString();
        this.fee = in.readString();
        this.digits = in.readInt();
        this.ask = in.readDouble();
        this.bid = in.readDouble();
        this.bidChange = in.readDouble();
        this.stopsLevel = in.readInt();
        this.contractSize = in.readDouble();
        this.marginCurrency = in.readString();
        this.profitMode = in.readInt();
        this.marginMode = in.readInt();
        this.marginHedged = in.readDouble();
        this.marginDivider = in.readDouble();
        this.trade = in.readInt();
        this.execution = in.readInt();
        this.gtcPendings = in.readInt();
        this.minNum = in.readDouble();
        this.maxNum = in.readDouble();
        this.numStep = in.readDouble();
        this.swapType = in.readInt();
        this.swapLong = in.readDouble();
        this.swapShort = in.readDouble();
        this.swapRollover3days = in.readInt();
    }

    /**
     * The platform looks up this public static field by the name CREATOR when it rebuilds a
     * BrokerSymbol from a parcel, so renaming or removing it breaks unparceling.
     */
    public static final Creator<BrokerSymbol> CREATOR = new Creator<BrokerSymbol>() {
        @Override
        public BrokerSymbol createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads from the parcel's current position.
            return new BrokerSymbol(source);
        }

        @Override
        public BrokerSymbol[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new BrokerSymbol[size];
        }
    };
}
