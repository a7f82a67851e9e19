/*
 * Holds a per-row record keyed by ID and TraderID, with count, point, volume, commission, swaps
 * and profit figures plus several date forms, as a mutable bean that can cross an Android Parcel.
 * writeToParcel and the protected constructor move all twelve fields in one fixed order, and
 * CREATOR is the entry point for rebuilding. compareTo orders records only by parsing DateString,
 * so sorting a list with it puts the latest date first; Date and CreatedDate play no part in
 * ordering.
 */
package com.solvator.followme.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ProfitDaily implements Parcelable, Comparable<ProfitDaily> {

    private int ID;
    private int Date;
    private int TraderID;
    private int Count;
    private double Point;
    private int VOLUME;
    private double COMMISSION;
    private double SWAPS;
    private double PROFIT;
    private String CreatedDate;

    /**
     * yyyy/MM/dd
     */
    private String DateString;

    /**
     * Neither this nor DateString is derived from the int Date in this class; each is filled only
     * through its setter or the Parcel.
     */
    private String DateStringToMMdd;

    /**
     * Leaves every number at zero and every string null until the setters fill them.
     */
    public ProfitDaily() {
    }

    /**
     * Later dates sort first.
     */
    @Override
    public int compareTo(ProfitDaily another) {
        // A null argument compares as equal rather than throwing.
        if (another == null) {
            return 0;
        }
        // A fresh formatter per call uses the default locale and time zone and is lenient by
        // default, so an out-of-range field such as month 13 rolls into the next year instead of
        // failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        try {
            // When the receiver's date is later, this returns -1, so an ascending sort places it
            // first. The same date returns 0 and an earlier one 1.
            long mine = sdf.parse(DateString).getTime();
            long theirs = sdf.parse(another.getDateString()).getTime();
            if (mine > theirs) {
                return -1;
            } else {
                return mine == theirs ? 0 : 1;
            }
        } catch (ParseException e) {
            // A string that does not match the yyyy/MM/dd pattern lands here, and the pair is then
            // reported as equal by the return below.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the twelve fields in the exact order writeToParcel writes them, with matching int,
     * double and String kinds; a change on one side alone shifts every later value.
     */
    protected ProfitDaily(Parcel in) {
        ID = in.readInt();
        Date = in.readInt();
        TraderID = in.readInt();
        Count = in.readInt();
        Point = in.readDouble();
        VOLUME = in.readInt();
        COMMISSION = in.readDouble();
        SWAPS = in.readDouble();
        PROFIT = in.readDouble();
        CreatedDate = in.readString();
        DateString = in.readString();
        DateStringToMMdd = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel.
     */
    public static final Creator<ProfitDaily> CREATOR = new ProfitDailyCreator();

    public double getCOMMISSION() {
        return COMMISSION;
    }

    public int getCount() {
        return Count;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getDate() {
        return Date;
    }

    public String getDateString() {
        return DateString;
    }

    public String getDateStringToMMdd() {
        return DateStringToMMdd;
    }

    public int getID() {
        return ID;
    }

    public double getPROFIT() {
        return PROFIT;
    }

    public double getPoint() {
        return Point;
    }

    public double getSWAPS() {
        return SWAPS;
    }

    public int getTraderID() {
        return TraderID;
    }

    public int getVOLUME() {
        return VOLUME;
    }

    public void setCOMMISSION(double COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setDate(int Date) {
        this.Date = Date;
    }

    public void setDateString(String DateString) {
        this.DateString = DateString;
    }

    public void setDateStringToMMdd(String DateStringToMMdd) {
        this.DateStringToMMdd = DateStringToMMdd;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPROFIT(double PROFIT) {
        this.PROFIT = PROFIT;
    }

    public void setPoint(double Point) {
        this.Point = Point;
    }

    public void setSWAPS(double SWAPS) {
        this.SWAPS = SWAPS;
    }

    public void setTraderID(int TraderID) {
        this.TraderID = TraderID;
    }

    public void setVOLUME(int VOLUME) {
        this.VOLUME = VOLUME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(Date);
        dest.writeInt(TraderID);
        dest.writeInt(Count);
        dest.writeDouble(Point);
        dest.writeInt(VOLUME);
        dest.writeDouble(COMMISSION);
        dest.writeDouble(SWAPS);
        dest.writeDouble(PROFIT);
        dest.writeString(CreatedDate);
        dest.writeString(DateString);
        dest.writeString(DateStringToMMdd);
    }
}
