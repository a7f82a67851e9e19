/*
 * Holds one tradable instrument's trading rules and latest quote as a mutable bean, and carries it
 * between Android components through a Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must always be edited together. The copy constructor
 * builds an independent holder from another instance's getters. compareTo orders instances by
 * symbol text, so lists of them can be sorted alphabetically.
 */
package com.solvator.followme.model.mine.onlinetx;

import android.os.Parcel;
import android.os.Parcelable;

public class MT4Symbol implements Parcelable,Comparable<MT4Symbol> {
    private String symbol;   //品种名称
    private int digits;  //货币位数
    private int lot_max;  //最大交易量
    private int lot_min;      //最小交易量
    private int Lot_step;    //交易量步长
    private int stops_level; //STOPLEVEL
    private String ask; //卖出价
    private String bid; //买入价
    private String currency; //报价货币
    private double initmargin;   //初级保证金
    private double hedged; //对冲保证金
    private double ticksize;
    private double tickprice;
    private double contractsize; //合约量
    private int margincal; //保证金计算方式
    private int profitcal; //利润计算方式
    private String type;    //类型
    private String margin_currency; //保证金货币
    private int leverage;  //杠杆
    private double percentage; //差幅度
    private double askChange;
    private double bidChange;
    /**
     * Starts true for objects made with the no-argument constructor; the Parcel and copy
     * constructors overwrite it with the source's value.
     */
    private boolean isSelected = true;
    private int InsType;



    /**
     * Leaves every field at its Java default (null strings, zero numbers) except isSelected, so
     * callers fill it through setters before use.
     */
    public MT4Symbol(){

    }

    /**
     * Restores an instance from a Parcel written by writeToParcel. A Parcel keeps no field names,
     * only a read position, so each read must match the write at the same place in type and order.
     * Swapping the readInt for InsType with the readByte for isSelected, for example, would make
     * every later value, percentage included, come from the wrong bytes.
     */
    protected MT4Symbol(Parcel in) {
        symbol = in.readString();
        digits = in.readInt();
        lot_max = in.readInt();
        lot_min = in.readInt();
        Lot_step = in.readInt();
        stops_level = in.readInt();
        ask = in.readString();
        bid = in.readString();
        currency = in.readString();
        initmargin = in.readDouble();
        hedged = in.readDouble();
        ticksize = in.readDouble();
        tickprice = in.readDouble();
        contractsize = in.readDouble();
        margincal = in.readInt();
        profitcal = in.readInt();
        type = in.readString();
        margin_currency = in.readString();
        leverage = in.readInt();
        askChange = in.readDouble();
        bidChange = in.readDouble();
        InsType =in.readInt();
        // The flag travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        isSelected = in.readByte() != 0;
        percentage = in.readDouble();
    }

    /**
     * Copies each field through the source's getters, so the new object can be changed without
     * touching the source. The String fields share the same String objects, which is harmless
     * because Strings are immutable. A null argument throws NullPointerException at the first
     * getter call.
     */
    public MT4Symbol(MT4Symbol mt4Symbol) {
        this.symbol = mt4Symbol.getSymbol();
        this.digits = mt4Symbol.getDigits();
        this.lot_max = mt4Symbol.getLot_max();
        this.lot_min = mt4Symbol.getLot_min();
        this.Lot_step = mt4Symbol.getLot_step();
        this.stops_level = mt4Symbol.getStops_level();
        this.ask = mt4Symbol.getAsk();
        this.bid = mt4Symbol.getBid();
        this.currency = mt4Symbol.getCurrency();
        this.initmargin = mt4Symbol.getInitmargin();
        this.hedged = mt4Symbol.getHedged();
        this.ticksize = mt4Symbol.getTicksize();
        this.tickprice = mt4Symbol.getTickprice();
        this.contractsize = mt4Symbol.getContractsize();
        this.margincal = mt4Symbol.getMargincal();
        this.profitcal = mt4Symbol.getProfitcal();
        this.type = mt4Symbol.getType();
        this.margin_currency = mt4Symbol.getMargin_currency();
        this.leverage = mt4Symbol.getLeverage();
        this.askChange = mt4Symbol.getAskChange();
        this.bidChange = mt4Symbol.getBidChange();
        this.isSelected = mt4Symbol.isSelected();
        this.InsType = mt4Symbol.getInsType();
        this.percentage = mt4Symbol.getPercentage();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel;
     * MT4SymbolCreator does the work.
     */
    public static final Creator<MT4Symbol> CREATOR = new MT4SymbolCreator();

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in the fixed order that the Parcel constructor reads them back; flags is
     * ignored. Any field added here needs a matching read at the same position there, including
     * the trailing percentage written after the selection byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symbol);
        dest.writeInt(digits);
        dest.writeInt(lot_max);
        dest.writeInt(lot_min);
        dest.writeInt(Lot_step);
        dest.writeInt(stops_level);
        dest.writeString(ask);
        dest.writeString(bid);
        dest.writeString(currency);
        dest.writeDouble(initmargin);
        dest.writeDouble(hedged);
        dest.writeDouble(ticksize);
        dest.writeDouble(tickprice);
        dest.writeDouble(contractsize);
        dest.writeInt(margincal);
        dest.writeInt(profitcal);
        dest.writeString(type);
        dest.writeString(margin_currency);
        dest.writeInt(leverage);
        dest.writeDouble(askChange);
        dest.writeDouble(bidChange);
        dest.writeInt(InsType);
        // The boolean is stored as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeDouble(percentage);
    }

    public String getAsk() {
        return ask;
    }

    public double getAskChange() {
        return askChange;
    }

    public String getBid() {
        return bid;
    }

    public double getBidChange() {
        return bidChange;
    }

    public double getContractsize() {
        return contractsize;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDigits() {
        return digits;
    }

    public double getHedged() {
        return hedged;
    }

    public double getInitmargin() {
        return initmargin;
    }

    public int getInsType() {
        return InsType;
    }

    public int getLeverage() {
        return leverage;
    }

    public int getLot_max() {
        return lot_max;
    }

    public int getLot_min() {
        return lot_min;
    }

    public int getLot_step() {
        return Lot_step;
    }

    public String getMargin_currency() {
        return margin_currency;
    }

    public int getMargincal() {
        return margincal;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getProfitcal() {
        return profitcal;
    }

    public int getStops_level() {
        return stops_level;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getTickprice() {
        return tickprice;
    }

    public double getTicksize() {
        return ticksize;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setAskChange(double askChange) {
        this.askChange = askChange;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBidChange(double bidChange) {
        this.bidChange = bidChange;
    }

    public void setContractsize(double contractsize) {
        this.contractsize = contractsize;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public void setHedged(double hedged) {
        this.hedged = hedged;
    }

    public void setInitmargin(double initmargin) {
        this.initmargin = initmargin;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter name and the
     * assignment needs no this prefix.
     */
    public void setInsType(int insType) {
        InsType = insType;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setLot_max(int lot_max) {
        this.lot_max = lot_max;
    }

    public void setLot_min(int lot_min) {
        this.lot_min = lot_min;
    }

    public void setLot_step(int lot_step) {
        Lot_step = lot_step;
    }

    public void setMargin_currency(String margin_currency) {
        this.margin_currency = margin_currency;
    }

    public void setMargincal(int margincal) {
        this.margincal = margincal;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setProfitcal(int profitcal) {
        this.profitcal = profitcal;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStops_level(int stops_level) {
        this.stops_level = stops_level;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTickprice(double tickprice) {
        this.tickprice = tickprice;
    }

    public void setTicksize(double ticksize) {
        this.ticksize = ticksize;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Orders by symbol using String.compareTo, which compares UTF-16 code units and is
     * case-sensitive. "EURUSD" comes before "GBPUSD" because 'E' (69) is less than 'G' (71), and
     * an uppercase ASCII letter sorts before any lowercase one. A null symbol on either object, or
     * a null argument, throws NullPointerException.
     */
    @Override
    public int compareTo(MT4Symbol o) {
        return this.getSymbol().compareTo(o.getSymbol());
    }
}
