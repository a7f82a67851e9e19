/*
 * Holds one instrument's quote and trading-limit values on top of BaseSymbolModel, and carries
 * them between Android components as a Parcelable. Values arrive through setters, and a copy
 * constructor duplicates most of them from another Symbol. writeToParcel and the Parcel
 * constructor flatten and rebuild the object: the base class's fields come first, then this
 * class's fields, which must stay in the same order and use matching Parcel methods on both sides.
 * Bid and ask are kept as strings and returned with spaces stripped, and symbols sort by
 * getBrokeIdSymbolName() from the base class.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable needs the static CREATOR below, and Comparable lets lists of symbols be sorted
 * directly with Collections.sort or kept in sorted collections.
 */
public class Symbol extends BaseSymbolModel implements Parcelable,Comparable<Symbol> {

    /**
     * Rebuilds a Symbol from a parcel written by writeToParcel. super(in) consumes the base fields
     * first. Each read here must then match the write at the same position and of the same kind:
     * readInt for writeInt, readValue for writeValue, readByte for writeByte. One mismatch shifts
     * every later field.
     */
    protected Symbol(Parcel in) {
        super(in);
        brokerId = in.readInt();
        fmId = in.readInt();
        offersymb = in.readString();
        ask = in.readString();
        // readValue returns the boxed value or null, because writeValue records a type tag. A null
        // written there comes back as null rather than 0, and the cast restores the Integer.
        baseUnitSize = (Integer) in.readValue(Integer.class.getClassLoader());
        bid = in.readString();
        condDistEntryLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        condDistEntryStop = (Integer) in.readValue(Integer.class.getClassLoader());
        condDistLimitForTrade = (Integer) in.readValue(Integer.class.getClassLoader());
        condDistStopForTrade = (Integer) in.readValue(Integer.class.getClassLoader());
        digits = (Integer) in.readValue(Integer.class.getClassLoader());
        lutime = (Double) in.readValue(Double.class.getClassLoader());
        maxQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        minQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        maxTrailingStep = (Integer) in.readValue(Integer.class.getClassLoader());
        minTrailingStep = (Integer) in.readValue(Integer.class.getClassLoader());
        mmr = (Double) in.readValue(Double.class.getClassLoader());
        offerid = in.readString();
        pconcur = in.readString();
        pointsize = (Double) in.readValue(Double.class.getClassLoader());
        InsType = (Integer) in.readValue(Integer.class.getClassLoader());
        pipCost = in.readDouble();
        askChange = in.readDouble();
        bidChange = in.readDouble();
        SymbolType = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        isDefault = in.readByte() != 0;
        maxNum = in.readDouble();
        minNum = in.readDouble();
        stepNum = in.readDouble();
        stdLotRate = in.readDouble();
        isMiss = in.readByte() != 0;
        // Last field read; anything appended to writeToParcel must be read after this line.
        stops_level = in.readInt();
    }

    /**
     * Open is not written. A Symbol rebuilt from a parcel has it at 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(brokerId);
        dest.writeInt(fmId);
        dest.writeString(offersymb);
        dest.writeString(ask);
        // writeValue is used for the boxed fields so a null Integer or Double can be written,
        // which writeInt or writeDouble could not take.
        dest.writeValue(baseUnitSize);
        dest.writeString(bid);
        dest.writeValue(condDistEntryLimit);
        dest.writeValue(condDistEntryStop);
        dest.writeValue(condDistLimitForTrade);
        dest.writeValue(condDistStopForTrade);
        dest.writeValue(digits);
        dest.writeValue(lutime);
        dest.writeValue(maxQuantity);
        dest.writeValue(minQuantity);
        dest.writeValue(maxTrailingStep);
        dest.writeValue(minTrailingStep);
        dest.writeValue(mmr);
        dest.writeString(offerid);
        dest.writeString(pconcur);
        dest.writeValue(pointsize);
        dest.writeValue(InsType);
        dest.writeDouble(pipCost);
        dest.writeDouble(askChange);
        dest.writeDouble(bidChange);
        dest.writeInt(SymbolType);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeDouble(maxNum);
        dest.writeDouble(minNum);
        dest.writeDouble(stepNum);
        dest.writeDouble(stdLotRate);
        dest.writeByte((byte) (isMiss ? 1 : 0));
        dest.writeInt(stops_level);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Android framework looks up this static field to rebuild Symbol objects and arrays from a
     * parcel.
     */
    public static final Creator<Symbol> CREATOR = new Creator<Symbol>() {
        @Override
        public Symbol createFromParcel(Parcel in) {
            return new Symbol(in);
        }

        @Override
        public Symbol[] newArray(int size) {
            return new Symbol[size];
        }
    };

    /**
     * Leaves every field of this class at its default: boxed numbers and strings are null, and
     * primitives are 0 or false. getAsk, getBid and getDigits need their values set before they
     * are called.
     */
    public Symbol() {
    }

    /**
     * Copies field by field. Strings and boxed numbers are shared references, which is harmless
     * because both types are immutable. Fields not assigned here (Open, stops_level, isMiss) are
     * 0 or false in the copy.
     */
    public Symbol(Symbol symbol) {
        fmId=symbol.getFmId();
        brokerId = symbol.getBrokerId();
        offersymb = symbol.getOffersymb();
        ask = symbol.getAsk();
        baseUnitSize = symbol.getBaseUnitSize();
        bid = symbol.getBid();
        condDistEntryLimit = symbol.getCondDistEntryLimit();

        condDistEntryStop = symbol.getCondDistEntryStop();
        condDistLimitForTrade = symbol.getCondDistLimitForTrade();
        condDistStopForTrade = symbol.getCondDistStopForTrade();
        digits = symbol.getDigits();
        lutime = symbol.getLutime();
        maxQuantity = symbol.getMaxQuantity();
        maxTrailingStep = symbol.getMaxTrailingStep();
        minTrailingStep = symbol.getMinTrailingStep();
        minQuantity = symbol.getMinQuantity();
        mmr = symbol.getMmr();
        offerid = symbol.getOfferid();
        pconcur = symbol.getPconcur();
        pointsize = symbol.getPointsize();
        InsType = symbol.getInsType();

        askChange = symbol.getAskChange();
        bidChange = symbol.getBidChange();



        // Base-class values; isSelected and isUserSelected are read straight from the source's
        // fields rather than through getters.
        brokeIdSymbolName=symbol.getBrokeIdSymbolName();
        chineseName=symbol.getChineseName();
        isSelected=symbol.isSelected;
        isUserSelected=symbol.isUserSelected;

        pipCost=symbol.getPipCost();
        isDefault=symbol.isDefault();
        maxNum=symbol.getMaxNum();
        minNum=symbol.getMinNum();
        stepNum=symbol.getStepNum();
        SymbolType=symbol.getSymbolType();
        stdLotRate=symbol.getStdLotRate();

    }


    private String offersymb;//Instrument code - (例：AUDUSD.F)
    private String ask;//Ask price-卖价
    private Integer baseUnitSize;//base unit size比如：100000
    private String bid;//Bid price -  买价
    private Integer condDistEntryLimit;//Distance for limit Entry condition（挂限价单时最小距离）
    private Integer condDistEntryStop;// Distance for stop Entry condition（挂止损单时最小距离）
    private Integer condDistLimitForTrade;//Distance for Limit Orders from current price （限价设定止盈价格的最小距离）
    private Integer condDistStopForTrade;//Distance for Stop Orders from current price（止损设定止损价格的最小距离）
    private Integer digits; //dicemal places in quote（小数位数）(例：AUDUSD为5)
    private Double lutime;//Last quote update time - time stamp support
    private Integer maxQuantity;//单笔交易最大手数
    private Integer minQuantity;//单笔交易最小手数
    private Integer maxTrailingStep;//移动止损最大点间隔
    private Integer minTrailingStep;//移动止损最小点间隔
    private Double mmr; //mmr - margin requirement ratio（需要的保证金率）
    private String offerid; //offer id（产品ID）
    private String pconcur; //Base currency（商品货币）
    private Double pointsize; //Size of a point（点值）(EUR/USD为1E-05，GER30为1E-06)
    private Integer InsType;//Tick/Bar type, 1 - Tick; 2- 1 Min Bar/5/10/30, 3- 60Min Bar; 4 - day Bar
    private double Open;

    public double getSymbolOpen() {
        return Open;
    }

    public void setSymbolOpen(double open) {
        Open = open;
    }

    public String getAsk() {
        // Removes every ordinary space and every no-break space (U+00A0) from the stored text, so
        // "1.2345 6" comes back as "1.23456". The field itself is left unchanged, and setAsk
        // stores text as given. ask must be non-null before this is called.
        return ask.replaceAll(" ", "").replaceAll("\u00A0","");
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public Integer getBaseUnitSize() {
        return baseUnitSize;
    }

    public void setBaseUnitSize(Integer baseUnitSize) {
        this.baseUnitSize = baseUnitSize;
    }

    public String getBid() {
        // Same stripping as getAsk, applied to the bid text.
        return bid.replaceAll(" ", "").replaceAll("\u00A0","");
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public Integer getCondDistEntryLimit() {
        return condDistEntryLimit;
    }

    public void setCondDistEntryLimit(Integer condDistEntryLimit) {
        this.condDistEntryLimit = condDistEntryLimit;
    }

    public Integer getCondDistEntryStop() {
        return condDistEntryStop;
    }

    public void setCondDistEntryStop(Integer condDistEntryStop) {
        this.condDistEntryStop = condDistEntryStop;
    }

    public Integer getCondDistLimitForTrade() {
        return condDistLimitForTrade;
    }

    public void setCondDistLimitForTrade(Integer condDistLimitForTrade) {
        this.condDistLimitForTrade = condDistLimitForTrade;
    }

    public Integer getCondDistStopForTrade() {
        return condDistStopForTrade;
    }

    public void setCondDistStopForTrade(Integer condDistStopForTrade) {
        this.condDistStopForTrade = condDistStopForTrade;
    }

    @Override
    public int getDigits() {
        return digits;
    }

    /**
     * Boxed setter. The int overload at the end of the class is chosen for primitive arguments,
     * and both store into the same Integer field.
     */
    public void setDigits(Integer digits) {
        this.digits = digits;
    }

    public Double getLutime() {
        return lutime;
    }

    public void setLutime(Double lutime) {
        this.lutime = lutime;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public Integer getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(Integer minQuantity) {
        this.minQuantity = minQuantity;
    }

    public Integer getMaxTrailingStep() {
        return maxTrailingStep;
    }

    public void setMaxTrailingStep(Integer maxTrailingStep) {
        this.maxTrailingStep = maxTrailingStep;
    }

    public Integer getMinTrailingStep() {
        return minTrailingStep;
    }

    public void setMinTrailingStep(Integer minTrailingStep) {
        this.minTrailingStep = minTrailingStep;
    }

    public Double getMmr() {
        return mmr;
    }

    public void setMmr(Double mmr) {
        this.mmr = mmr;
    }

    public String getOfferid() {
        return offerid;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public String getPconcur() {
        return pconcur;
    }

    public void setPconcur(String pconcur) {
        this.pconcur = pconcur;
    }

    public Double getPointsize() {
        return pointsize;
    }

    public void setPointsize(Double pointsize) {
        this.pointsize = pointsize;
    }

    public Integer getInsType() {
        return InsType;
    }

    public void setInsType(Integer insType) {
        InsType = insType;
    }

    public String getOffersymb() {
        return offersymb;
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }

    //现价变化
    private double askChange;//Ask price-卖价
    private double bidChange;//Bid price -  买价

    public double getAskChange() {
        return askChange;
    }

    public void setAskChange(double askChange) {
        this.askChange = askChange;
    }

    public double getBidChange() {
        return bidChange;
    }

    public void setBidChange(double bidChange) {
        this.bidChange = bidChange;
    }

    private int SymbolType;//品种所属类型


    public int getSymbolType() {
        return SymbolType;
    }

    public void setSymbolType(int symbolType) {
        SymbolType = symbolType;
    }

    private boolean isDefault; //是否是默认的


    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    private double pipCost;//每点价值

    public double getPipCost() {
        return pipCost;
    }

    public void setPipCost(double pipCost) {
        this.pipCost = pipCost;
    }

    private double stdLotRate;//手数转换率

    /**
     * Overrides the base class declaration and returns this class's stdLotRate field.
     */
    @Override
    public double getStdLotRate() {
        return stdLotRate;
    }

    public void setStdLotRate(double stdLotRate) {
        this.stdLotRate = stdLotRate;
    }

    private double maxNum;//最大的手数

    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    private double minNum;//最小的手数

    public double getMinNum() {
        return minNum;
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    private double stepNum;//手数步长

    private int stops_level;//挂单距离

    public int getStops_level() {
        return stops_level;
    }

    public void setStops_level(int stops_level) {
        this.stops_level = stops_level;
    }

    public double getStepNum() {
        return stepNum;
    }

    public void setStepNum(double stepNum) {
        this.stepNum = stepNum;
    }

    private boolean isMiss; //品种是否下架

    public boolean isMiss() {
        return isMiss;
    }

    public void setMiss(boolean miss) {
        isMiss = miss;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw ask and bid strings with spaces included, and only the fields from
        // offersymb through bidChange. Base-class fields and fields such as isDefault, maxNum or
        // stops_level are left out.
        return "Symbol{" +
                "offersymb='" + offersymb + '\'' +
                ", ask='" + ask + '\'' +
                ", baseUnitSize=" + baseUnitSize +
                ", bid='" + bid + '\'' +
                ", condDistEntryLimit=" + condDistEntryLimit +
                ", condDistEntryStop=" + condDistEntryStop +
                ", condDistLimitForTrade=" + condDistLimitForTrade +
                ", condDistStopForTrade=" + condDistStopForTrade +
                ", digits=" + digits +
                ", lutime=" + lutime +
                ", maxQuantity=" + maxQuantity +
                ", minQuantity=" + minQuantity +
                ", maxTrailingStep=" + maxTrailingStep +
                ", minTrailingStep=" + minTrailingStep +
                ", mmr=" + mmr +
                ", offerid='" + offerid + '\'' +
                ", pconcur='" + pconcur + '\'' +
                ", pointsize=" + pointsize +
                ", InsType=" + InsType +
                ", pipCost=" + pipCost +

                ", askChange=" + askChange +
                ", bidChange=" + bidChange +
                '}';
    }

    private int fmId;
    private  int brokerId;

    public int getFmId() {
        return fmId;
    }

    public void setFmId(int fmId) {
        this.fmId = fmId;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    @Override
    public int compareTo(@NonNull Symbol o) {
        // Orders symbols by the natural, case-sensitive String order of getBrokeIdSymbolName(), so
        // "B" sorts before "a".
        return this.getBrokeIdSymbolName().compareTo(o.getBrokeIdSymbolName());
    }

    /**
     * int overload of setDigits. With a primitive argument Java picks this one over
     * setDigits(Integer), and the value is autoboxed into the same field.
     */
    public void setDigits(int digits) {
        this.digits = digits;
    }
}
