/*
 * Holds one bar of market data for a symbol. It keeps open, close, high and low prices as doubles,
 * volume as text, display digits, timezone, identifiers, a date string and two stored averages,
 * all in plain fields behind getters and setters. Identity rests only on TimeRang: equals compares
 * that string and hashCode returns one constant. Because of this, collections that rely on equals
 * treat two bars with the same non-empty TimeRang as one entry. The eight-argument constructor
 * fills only the price and time fields, and the rest stay at Java defaults until a setter runs.
 */
package com.solvator.basiclib.data.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class SymnbolKLineModel {

    /**
     * Has no effect inside this class; it starts false, changes only through setAlreadLoad and
     * shows up in toString.
     */
    private boolean isAlreadLoad = false;

    private String Id;
    private String SymbolId;
    private int BrokerId;
    private String Symbol;
    private String TimeRang;
    private double OpeningQuotation;
    private double ClosingQuotation;
    private double Highest;
    private double Minimum;
    /**
     * Volume is kept as a String, so no numeric parsing or validation happens here.
     */
    private String Volume;
    private int Digits;
    private int Timezone;
    private String DateStr;
    /**
     * avagerGain and avagerLoss are only stored and returned; nothing here computes them, so both
     * read 0.0 until their setters run.
     */
    private double avagerGain;
    private double avagerLoss;

    /**
     * Leaves Id, SymbolId, Symbol and DateStr null, BrokerId 0, both averages 0.0 and isAlreadLoad
     * false.
     */
    public SymnbolKLineModel(String timeRang, double openingQuotation, double closingQuotation, double highest, double minimum, String volume, int digits, int timezone) {
        TimeRang = timeRang;
        OpeningQuotation = openingQuotation;
        ClosingQuotation = closingQuotation;
        Highest = highest;
        Minimum = minimum;
        Volume = volume;
        Digits = digits;
        Timezone = timezone;
    }

    public SymnbolKLineModel() {
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals whatever
     * TimeRang holds; every model lands in one HashMap or HashSet bucket and lookups are settled
     * by equals.
     */
    @Override
    public int hashCode ()
    {
        return 85;
    }

    @Override
    public boolean equals (@Nullable Object obj)
    {
        // Apart from the same instance, returns false when either TimeRang is null or empty, so
        // such a model matches no other model, including one with the same empty value.
        if(this == obj)
        {
            return true;
        }
        if(obj instanceof SymnbolKLineModel)
        {
            String timeRang = getTimeRang();
            if(!TextUtils.isEmpty(timeRang))
            {
                String bindTimeRang = ((SymnbolKLineModel) obj).getTimeRang();
                if(!TextUtils.isEmpty(bindTimeRang))
                {
                    // The comparison is case-sensitive, so "1m" and "1M" differ; prices, symbol
                    // and ids are ignored, so bars of two symbols with the same TimeRang compare
                    // equal.
                    return timeRang.equals(bindTimeRang);
                }
            }
        }
        return false;
    }

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public double getAvagerGain() {
        return avagerGain;
    }

    public void setAvagerGain(double avagerGain) {
        this.avagerGain = avagerGain;
    }

    public double getAvagerLoss() {
        return avagerLoss;
    }

    public void setAvagerLoss(double avagerLoss) {
        this.avagerLoss = avagerLoss;
    }



    public String getTimeRang() {
        return TimeRang;
    }

    public void setTimeRang(String timeRang) {
        TimeRang = timeRang;
    }

    public double getOpeningQuotation() {
        return OpeningQuotation;
    }

    public void setOpeningQuotation(double openingQuotation) {
        OpeningQuotation = openingQuotation;
    }

    public double getClosingQuotation() {
        return ClosingQuotation;
    }

    public void setClosingQuotation(double closingQuotation) {
        ClosingQuotation = closingQuotation;
    }

    public double getHighest() {
        return Highest;
    }

    public void setHighest(double highest) {
        Highest = highest;
    }

    public double getMinimum() {
        return Minimum;
    }

    public void setMinimum(double minimum) {
        Minimum = minimum;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }

    public int getDigits() {
        return Digits;
    }

    public void setDigits(int digits) {
        Digits = digits;
    }

    public int getTimezone() {
        return Timezone;
    }

    public void setTimezone(int timezone) {
        Timezone = timezone;
    }

    public boolean isAlreadLoad() {
        return isAlreadLoad;
    }

    public void setAlreadLoad(boolean alreadLoad) {
        isAlreadLoad = alreadLoad;
    }

    @Override
    public String toString() {
        // Only TimeRang, the four prices and isAlreadLoad are printed; volume, ids, digits,
        // timezone, date and averages are left out.
        return "SymnbolKLineModel{" +
                "TimeRang='" + TimeRang + '\'' +
                ", OpeningQuotation=" + OpeningQuotation +
                ", ClosingQuotation=" + ClosingQuotation +
                ", Highest=" + Highest +
                ", Minimum=" + Minimum +
                ", isAlreadLoad=" + isAlreadLoad +
                '}';
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSymbolId() {
        return SymbolId;
    }

    public void setSymbolId(String SymbolId) {
        this.SymbolId = SymbolId;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }
}
