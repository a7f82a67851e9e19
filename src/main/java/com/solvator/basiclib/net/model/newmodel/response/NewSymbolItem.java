/*
 * Holds one trading symbol's quote prices, limits and flags as a plain mutable object. Every
 * method reads or writes exactly one field, with no validation, derived values or shared state, so
 * setters and getters may be called in any order. Numbers read as zero and booleans as false until
 * set, while Group starts as "9999". MinNum, NumStep and TickValue each have two setter overloads,
 * one taking double and one taking int, and both write the same double field.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class NewSymbolItem {

    /**
     * Ask and Bid stay 0.0 until their setters run, so an item whose prices were never set looks
     * the same as one holding a zero quote.
     */
    private double Ask;
    private double Bid;
    private int CalculationMode;
    private double Close;
    /**
     * This and every other boolean field default to false, so isCloseEnable, isOpenEnable,
     * isShowEnable, isTradeEnable and isDefault all return false on an item where those setters
     * were never called.
     */
    private boolean CloseEnable;
    private int CondDistEntryLimit;
    private int CondDistEntryStop;
    private int CondDistLimitForTrade;
    private int CondDistStopForTrade;
    /**
     * Kept as an int, so setContractSize takes only whole values. A fractional size must be cast
     * by the caller, and the cast drops the fraction: 2.5 becomes 2.
     */
    private int ContractSize;
    private boolean Default;
    private String Description;
    private int Digits;
    private int ExpirationType;
    private int FillingPolicy;
    private int FreezeLevel;
    private int GTCMode;
    /**
     * The only field with a starting value. It stays "9999" until setGroup runs, and
     * setGroup(null) replaces it with null, because the setter does no check.
     */
    private String Group = "9999";
    private String GroupText;
    private String ID;
    private int LabelID;
    private double Limit;
    /**
     * MinNum, NumStep and TickValue are doubles but also have int setters at the end of the class.
     * Both routes store into the same field, so an int 2 passed in reads back from the getter as
     * 2.0.
     */
    private double MaxNum;
    private double MinNum;
    private double NumStep;
    private double Open;
    private double Open3Month;
    private double Open6Month;
    private boolean OpenEnable;
    private double OpenMonthly;
    private double OpenWeekly;
    private double PipCost;
    private int ProfitMode;
    private boolean ShowEnable;
    private int Spread;
    /**
     * Held as a String while Spread is an int. No conversion links the two; each is set and read
     * on its own.
     */
    private String SpreadBalance;
    private String StandardSymbol;
    private int StopsLevel;
    private String Symbol;
    private double TickSize;
    private double TickValue;
    private boolean TradeEnable;
    private int TradeMode;
    private int TradeType;
    /**
     * Both the getter and the setter pass this List reference through unchanged, so a list given
     * to setIcons and later changed by the caller shows those changes here. It is null until set.
     */
    private List<String> Icons;

    public double getAsk() {
        return Ask;
    }

    public double getBid() {
        return Bid;
    }

    public int getCalculationMode() {
        return CalculationMode;
    }

    public double getClose() {
        return Close;
    }

    public int getCondDistEntryLimit() {
        return CondDistEntryLimit;
    }

    public int getCondDistEntryStop() {
        return CondDistEntryStop;
    }

    public int getCondDistLimitForTrade() {
        return CondDistLimitForTrade;
    }

    public int getCondDistStopForTrade() {
        return CondDistStopForTrade;
    }

    public int getContractSize() {
        return ContractSize;
    }

    public String getDescription() {
        return Description;
    }

    public int getDigits() {
        return Digits;
    }

    public int getExpirationType() {
        return ExpirationType;
    }

    public int getFillingPolicy() {
        return FillingPolicy;
    }

    public int getFreezeLevel() {
        return FreezeLevel;
    }

    public int getGTCMode() {
        return GTCMode;
    }

    /**
     * Returns "9999" for an item that never had setGroup called, rather than null.
     */
    public String getGroup() {
        return Group;
    }

    public String getGroupText() {
        return GroupText;
    }

    public String getID() {
        return ID;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this item's icons.
     */
    public List<String> getIcons() {
        return Icons;
    }

    public int getLabelID() {
        return LabelID;
    }

    public double getLimit() {
        return Limit;
    }

    public double getMaxNum() {
        return MaxNum;
    }

    public double getMinNum() {
        return MinNum;
    }

    public double getNumStep() {
        return NumStep;
    }

    public double getOpen() {
        return Open;
    }

    public double getOpen3Month() {
        return Open3Month;
    }

    public double getOpen6Month() {
        return Open6Month;
    }

    public double getOpenMonthly() {
        return OpenMonthly;
    }

    public double getOpenWeekly() {
        return OpenWeekly;
    }

    public double getPipCost() {
        return PipCost;
    }

    public int getProfitMode() {
        return ProfitMode;
    }

    public int getSpread() {
        return Spread;
    }

    public String getSpreadBalance() {
        return SpreadBalance;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public int getStopsLevel() {
        return StopsLevel;
    }

    public String getSymbol() {
        return Symbol;
    }

    public double getTickSize() {
        return TickSize;
    }

    public double getTickValue() {
        return TickValue;
    }

    public int getTradeMode() {
        return TradeMode;
    }

    public int getTradeType() {
        return TradeType;
    }

    public boolean isCloseEnable() {
        return CloseEnable;
    }

    public boolean isDefault() {
        return Default;
    }

    public boolean isOpenEnable() {
        return OpenEnable;
    }

    public boolean isShowEnable() {
        return ShowEnable;
    }

    public boolean isTradeEnable() {
        return TradeEnable;
    }

    public void setAsk(double Ask) {
        this.Ask = Ask;
    }

    public void setBid(double Bid) {
        this.Bid = Bid;
    }

    public void setCalculationMode(int CalculationMode) {
        this.CalculationMode = CalculationMode;
    }

    public void setClose(double Close) {
        this.Close = Close;
    }

    public void setCloseEnable(boolean CloseEnable) {
        this.CloseEnable = CloseEnable;
    }

    public void setCondDistEntryLimit(int CondDistEntryLimit) {
        this.CondDistEntryLimit = CondDistEntryLimit;
    }

    public void setCondDistEntryStop(int CondDistEntryStop) {
        this.CondDistEntryStop = CondDistEntryStop;
    }

    public void setCondDistLimitForTrade(int CondDistLimitForTrade) {
        this.CondDistLimitForTrade = CondDistLimitForTrade;
    }

    public void setCondDistStopForTrade(int CondDistStopForTrade) {
        this.CondDistStopForTrade = CondDistStopForTrade;
    }

    public void setContractSize(int ContractSize) {
        this.ContractSize = ContractSize;
    }

    public void setDefault(boolean Default) {
        this.Default = Default;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setDigits(int Digits) {
        this.Digits = Digits;
    }

    public void setExpirationType(int ExpirationType) {
        this.ExpirationType = ExpirationType;
    }

    public void setFillingPolicy(int FillingPolicy) {
        this.FillingPolicy = FillingPolicy;
    }

    public void setFreezeLevel(int FreezeLevel) {
        this.FreezeLevel = FreezeLevel;
    }

    public void setGTCMode(int GTCMode) {
        this.GTCMode = GTCMode;
    }

    /**
     * No null or format check is made, and the default "9999" is lost once this runs.
     */
    public void setGroup(String Group) {
        this.Group = Group;
    }

    public void setGroupText(String GroupText) {
        this.GroupText = GroupText;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Keeps the caller's reference rather than a copy of its contents.
     */
    public void setIcons(List<String> Icons) {
        this.Icons = Icons;
    }

    public void setLabelID(int LabelID) {
        this.LabelID = LabelID;
    }

    public void setLimit(double Limit) {
        this.Limit = Limit;
    }

    public void setMaxNum(double MaxNum) {
        this.MaxNum = MaxNum;
    }

    public void setMinNum(double MinNum) {
        this.MinNum = MinNum;
    }

    public void setNumStep(double NumStep) {
        this.NumStep = NumStep;
    }

    public void setOpen(double Open) {
        this.Open = Open;
    }

    public void setOpen3Month(double Open3Month) {
        this.Open3Month = Open3Month;
    }

    public void setOpen6Month(double Open6Month) {
        this.Open6Month = Open6Month;
    }

    public void setOpenEnable(boolean OpenEnable) {
        this.OpenEnable = OpenEnable;
    }

    public void setOpenMonthly(double OpenMonthly) {
        this.OpenMonthly = OpenMonthly;
    }

    public void setOpenWeekly(double OpenWeekly) {
        this.OpenWeekly = OpenWeekly;
    }

    public void setPipCost(double PipCost) {
        this.PipCost = PipCost;
    }

    public void setProfitMode(int ProfitMode) {
        this.ProfitMode = ProfitMode;
    }

    public void setShowEnable(boolean ShowEnable) {
        this.ShowEnable = ShowEnable;
    }

    public void setSpread(int Spread) {
        this.Spread = Spread;
    }

    public void setSpreadBalance(String SpreadBalance) {
        this.SpreadBalance = SpreadBalance;
    }

    public void setStandardSymbol(String StandardSymbol) {
        this.StandardSymbol = StandardSymbol;
    }

    public void setStopsLevel(int StopsLevel) {
        this.StopsLevel = StopsLevel;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }

    public void setTickSize(double TickSize) {
        this.TickSize = TickSize;
    }

    public void setTickValue(double TickValue) {
        this.TickValue = TickValue;
    }

    public void setTradeEnable(boolean TradeEnable) {
        this.TradeEnable = TradeEnable;
    }

    public void setTradeMode(int TradeMode) {
        this.TradeMode = TradeMode;
    }

    public void setTradeType(int TradeType) {
        this.TradeType = TradeType;
    }

    /**
     * For an int argument such as setMinNum(1), Java picks this overload, and the value is widened
     * to 1.0 before it is stored. A double argument such as 0.01 goes to the double overload, and
     * both end in the same field.
     */
    public void setMinNum(int MinNum) {
        this.MinNum = MinNum;
    }

    /**
     * Widening from int to double is exact for every int, so setNumStep(5) and setNumStep(5.0)
     * leave NumStep equal to 5.0 either way.
     */
    public void setNumStep(int NumStep) {
        this.NumStep = NumStep;
    }

    /**
     * A long argument does not match this int overload. Java widens it to double and calls the
     * double setter instead, so both overloads stay reachable, and every int passed here is stored
     * exactly as a double.
     */
    public void setTickValue(int TickValue) {
        this.TickValue = TickValue;
    }
}
