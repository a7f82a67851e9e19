/*
 * Holds one candlestick record for a symbol as a Realm-persisted object: the open, high, low and
 * close prices, a date string, a time-range label, identifiers for the symbol and the broker, and
 * a volume. It has no logic of its own. Callers fill it through the setters and read it back
 * through the getters, and Realm's generated proxy goes through these accessors to reach the
 * stored values of managed instances.
 */
package com.solvator.followme.model.trader;

import io.realm.RealmObject;

/**
 * No constructor is declared, so Java supplies an implicit public no-argument one, which Realm can
 * use to create instances.
 */
public class SymnbolKLineModel extends RealmObject {
    private int BrokerId;
    private double ClosingQuotation;
    private String DateStr;
    private double Highest;
    private String Id;
    private double Minimum;
    private double OpeningQuotation;
    private String Symbol;
    private String SymbolId;
    private String TimeRang;
    /**
     * Volume is kept as text, unlike the four price fields, so any arithmetic on it needs a parse
     * by the caller.
     */
    private String Volume;

    public int getBrokerId() {
        return BrokerId;
    }

    public double getClosingQuotation() {
        return ClosingQuotation;
    }

    public String getDateStr() {
        return DateStr;
    }

    public double getHighest() {
        return Highest;
    }

    public String getId() {
        return Id;
    }

    public double getMinimum() {
        return Minimum;
    }

    public double getOpeningQuotation() {
        return OpeningQuotation;
    }

    public String getSymbol() {
        return Symbol;
    }

    public String getSymbolId() {
        return SymbolId;
    }

    public String getTimeRang() {
        return TimeRang;
    }

    public String getVolume() {
        return Volume;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setClosingQuotation(double closingQuotation) {
        ClosingQuotation = closingQuotation;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public void setHighest(double highest) {
        Highest = highest;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMinimum(double minimum) {
        Minimum = minimum;
    }

    public void setOpeningQuotation(double openingQuotation) {
        OpeningQuotation = openingQuotation;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public void setSymbolId(String symbolId) {
        SymbolId = symbolId;
    }

    public void setTimeRang(String timeRang) {
        TimeRang = timeRang;
    }

    public void setVolume(String volume) {
        Volume = volume;
    }
}
