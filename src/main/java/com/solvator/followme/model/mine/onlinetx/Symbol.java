/*
 * Holds one instrument's quote and trading limits as a mutable bean that extends FollowMeModel and
 * can travel through a Parcel. Most numeric fields are boxed so they may be null. writeToParcel
 * stores them with writeValue and the Parcel constructor reads them back with readValue in the
 * same order, so nulls survive the round trip. The copy constructor duplicates another instance
 * field by field, and compareTo sorts instances by offersymb.
 */
package com.solvator.followme.model.mine.onlinetx;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

public class Symbol extends FollowMeModel implements Parcelable,Comparable<Symbol> {

    private String ask;
    private Integer baseUnitSize;
    private String bid;
    private Integer condDistEntryLimit;
    private Integer condDistEntryStop;
    private Integer condDistLimitForTrade;
    private Integer condDistStopForTrade;
    private Integer digits;
    private Double lutime;
    private Integer maxQuantity;   //最大交易量
    private Integer maxTrailingStep; //步长
    private Integer minQuantity;   //最小交易量
    private Double mmr;
    private String offerid;
    private String offersymb; //名称
    private String pconcur;  //报价货币
    private Double pointsize; //点位大小
    /**
     * These are primitive, so unlike the boxed fields they can never be null and default to 0;
     * they are parceled with writeDouble.
     */
    private double askChange;
    private double bidChange;
    /**
     * Starts true for new objects; the Parcel and copy constructors replace it with the source's
     * value.
     */
    private boolean isSelected = true;
    private Integer InsType;

    /**
     * Leaves every boxed field and String null and the change values at 0, so code that reads them
     * must handle null before unboxing.
     */
    public Symbol(){

    }

    /**
     * Copies each field through the source's getters. Boxed numbers and Strings are shared
     * references, which is harmless because both are immutable, so later setters on either object
     * never affect the other. A null argument throws NullPointerException.
     */
    public Symbol(Symbol symbol){
        this.offersymb = symbol.getOffersymb();
        this.ask = symbol.getAsk();
        this.baseUnitSize = symbol.getBaseUnitSize();
        this.bid = symbol.getBid();
        this.condDistEntryLimit = symbol.getCondDistEntryLimit();
        this.condDistEntryStop = symbol.getCondDistEntryStop() ;
        this.condDistLimitForTrade = symbol.getCondDistLimitForTrade();
        this.condDistStopForTrade = symbol.getCondDistStopForTrade();
        this.digits = symbol.getDigits();
        this.lutime = symbol.getLutime();
        this.maxQuantity = symbol.getMaxQuantity();
        this.maxTrailingStep = symbol.getMaxTrailingStep();
        this.minQuantity = symbol.getMinQuantity();
        this.mmr = symbol.getMmr();
        this.offerid = symbol.getOfferid();
        this.pconcur = symbol.getPconcur();
        this.pointsize = symbol.getPointsize();
        this.InsType = symbol.getInsType();
        this.askChange = symbol.getAskChange();
        this.bidChange = symbol.getBidChange();
        this.isSelected = symbol.isSelected();
    }

    /**
     * Reads in the same order writeToParcel writes: offersymb first, then ask, then the boxed
     * values interleaved with bid, offerid and pconcur, and last the two change doubles and the
     * selection byte. readValue returns null for a value that was written as null, so each cast
     * keeps null instead of throwing, while a value of another type would fail the cast with
     * ClassCastException.
     */
    protected Symbol(Parcel in) {
        offersymb = in.readString();
        ask = in.readString();
        baseUnitSize = (Integer)in.readValue(Integer.class.getClassLoader());
        bid = in.readString();
        condDistEntryLimit = (Integer)in.readValue(Integer.class.getClassLoader());
        condDistEntryStop = (Integer)in.readValue(Integer.class.getClassLoader());
        condDistLimitForTrade = (Integer)in.readValue(Integer.class.getClassLoader());
        condDistStopForTrade = (Integer)in.readValue(Integer.class.getClassLoader());
        digits = (Integer)in.readValue(Integer.class.getClassLoader());
        lutime = (Double)in.readValue(Double.class.getClassLoader());
        maxQuantity = (Integer)in.readValue(Integer.class.getClassLoader());
        maxTrailingStep = (Integer)in.readValue(Integer.class.getClassLoader());
        minQuantity = (Integer)in.readValue(Integer.class.getClassLoader());
        mmr = (Double)in.readValue(Double.class.getClassLoader());
        offerid = in.readString();
        pconcur = in.readString();
        pointsize = (Double)in.readValue(Double.class.getClassLoader());
        InsType = (Integer)in.readValue(Integer.class.getClassLoader());
        askChange = in.readDouble();
        bidChange = in.readDouble();
        // Any nonzero byte reads as true.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name to unparcel instances; SymbolCreator does the
     * work.
     */
    public static final Creator<Symbol> CREATOR = new SymbolCreator();

    public String getOffersymb() {
        return offersymb;
    }

    public String getAsk() {
        return ask;
    }

    public Integer getBaseUnitSize() {
        return baseUnitSize;
    }

    public String getBid() {
        return bid;
    }

    public Integer getCondDistEntryLimit() {
        return condDistEntryLimit;
    }

    public Integer getCondDistEntryStop() {
        return condDistEntryStop;
    }

    public Integer getCondDistLimitForTrade() {
        return condDistLimitForTrade;
    }

    public Integer getCondDistStopForTrade() {
        return condDistStopForTrade;
    }

    public Integer getDigits() {
        return digits;
    }

    public Double getLutime() {
        return lutime;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public Integer getMaxTrailingStep() {
        return maxTrailingStep;
    }

    public Integer getMinQuantity() {
        return minQuantity;
    }

    public Double getMmr() {
        return mmr;
    }

    public String getOfferid() {
        return offerid;
    }

    public String getPconcur() {
        return pconcur;
    }

    public Double getPointsize() {
        return pointsize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Integer getInsType() {
        return InsType;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public double getAskChange() {
        return askChange;
    }

    public double getBidChange() {
        return bidChange;
    }

    public void setAskChange(double askChange) {
        this.askChange = askChange;
    }

    public void setBidChange(double bidChange) {
        this.bidChange = bidChange;
    }

    public void setBaseUnitSize(Integer baseUnitSize) {
        this.baseUnitSize = baseUnitSize;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCondDistEntryLimit(Integer condDistEntryLimit) {
        this.condDistEntryLimit = condDistEntryLimit;
    }

    public void setCondDistEntryStop(Integer condDistEntryStop) {
        this.condDistEntryStop = condDistEntryStop;
    }

    public void setCondDistLimitForTrade(Integer condDistLimitForTrade) {
        this.condDistLimitForTrade = condDistLimitForTrade;
    }

    public void setCondDistStopForTrade(Integer condDistStopForTrade) {
        this.condDistStopForTrade = condDistStopForTrade;
    }

    public void setDigits(Integer digits) {
        this.digits = digits;
    }

    public void setLutime(Double lutime) {
        this.lutime = lutime;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMaxTrailingStep(Integer maxTrailingStep) {
        this.maxTrailingStep = maxTrailingStep;
    }

    public void setMinQuantity(Integer minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setMmr(Double mmr) {
        this.mmr = mmr;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public void setPconcur(String pconcur) {
        this.pconcur = pconcur;
    }

    public void setPointsize(Double pointsize) {
        this.pointsize = pointsize;
    }

    /**
     * Accepts null, which writeToParcel then records as a null value.
     */
    public void setInsType(Integer insType) {
        InsType = insType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields use writeValue, which writes a type tag before the value, or only a null tag,
     * so null survives. The primitive doubles use writeDouble and the flag uses a single byte, and
     * flags is ignored. Reordering or adding a field here needs the same change in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offersymb);
        dest.writeString(ask);
        dest.writeValue(baseUnitSize);
        dest.writeString(bid);
        dest.writeValue(condDistEntryLimit);
        dest.writeValue(condDistEntryStop);
        dest.writeValue(condDistLimitForTrade);
        dest.writeValue(condDistStopForTrade);
        dest.writeValue(digits);
        dest.writeValue(lutime);
        dest.writeValue(maxQuantity);
        dest.writeValue(maxTrailingStep);
        dest.writeValue(minQuantity);
        dest.writeValue(mmr);
        dest.writeString(offerid);
        dest.writeString(pconcur);
        dest.writeValue(pointsize);
        dest.writeValue(InsType);
        dest.writeDouble(askChange);
        dest.writeDouble(bidChange);
        // 1 for true, 0 for false, read back as nonzero-means-true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Orders by offersymb with case-sensitive String.compareTo, so "AUD/USD" sorts before
     * "EUR/USD" because 'A' (65) is less than 'E' (69). A null offersymb on either object, or a
     * null argument, throws NullPointerException.
     */
    @Override
    public int compareTo(Symbol o) {
        return this.getOffersymb().compareTo(o.getOffersymb());
    }
}
