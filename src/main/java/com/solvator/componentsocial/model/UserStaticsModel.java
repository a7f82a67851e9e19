/*
 * Holds a user's summary trading statistics plus a list of ProfitDaily entries, and passes them
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * pair up field by field. The list goes through ProfitDaily's own CREATOR, so any change to
 * ProfitDaily's parcel layout carries into this one. The nested UserChart is a separate,
 * deprecated Parcelable of similar shape that this class's fields never refer to.
 */
package com.solvator.componentsocial.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserStaticsModel implements Parcelable {
    /**
     * CREATOR calls the private Parcel constructor, the only place this class is rebuilt from a
     * Parcel.
     */
    public static final Parcelable.Creator<UserStaticsModel> CREATOR = new Parcelable.Creator<UserStaticsModel>() {
        @Override
        public UserStaticsModel createFromParcel(Parcel source) {
            return new UserStaticsModel(source);
        }

        @Override
        public UserStaticsModel[] newArray(int size) {
            return new UserStaticsModel[size];
        }
    };

    private double AmountVolumn;
    private double LostPoint;
    private double WinPoint;
    private double Averagetrade;
    private int TradeCount;
    private int Weeks;
    /**
     * TotalProfit and ROI are float while the other amounts are double. They go through writeFloat
     * and readFloat, so a type change must be made in both parcel methods.
     */
    private float TotalProfit;
    private double LastDayProfit;
    private float ROI;
    private int OpenOrderCount;
    private int Averagetradetime;
    private int FollowCount;
    /**
     * Winningtrades has no access modifier, so code in this package can change it without the
     * setter.
     */
    int Winningtrades;
    /**
     * The element type is ProfitDaily. The list may be null, and the parcel methods carry that
     * null through as null.
     */
    private List<ProfitDaily> UserCharts;

    public double getAmountVolumn() {
        return AmountVolumn;
    }

    public double getAveragetrade() {
        return Averagetrade;
    }

    public int getAveragetradetime() {
        return Averagetradetime;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    /**
     * LastDayProfit is double while TotalProfit is float, so the two can differ in precision for
     * the same amount.
     */
    public double getLastDayProfit() {
        return LastDayProfit;
    }

    public double getLostPoint() {
        return LostPoint;
    }

    public int getOpenOrderCount() {
        return OpenOrderCount;
    }

    public float getROI() {
        return ROI;
    }

    public float getTotalProfit() {
        return TotalProfit;
    }

    public int getTradeCount() {
        return TradeCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model and in any
     * later writeToParcel.
     */
    public List<ProfitDaily> getUserCharts() {
        return UserCharts;
    }

    public int getWeeks() {
        return Weeks;
    }

    public double getWinPoint() {
        return WinPoint;
    }

    public int getWinningtrades() {
        return Winningtrades;
    }

    public void setAmountVolumn(double amountVolumn) {
        AmountVolumn = amountVolumn;
    }

    public void setAveragetrade(double averagetrade) {
        Averagetrade = averagetrade;
    }

    public void setAveragetradetime(int averagetradetime) {
        Averagetradetime = averagetradetime;
    }

    public void setFollowCount(int followCount) {
        FollowCount = followCount;
    }

    public void setLastDayProfit(double lastDayProfit) {
        LastDayProfit = lastDayProfit;
    }

    public void setLostPoint(double lostPoint) {
        LostPoint = lostPoint;
    }

    public void setOpenOrderCount(int openOrderCount) {
        OpenOrderCount = openOrderCount;
    }

    public void setROI(float ROI) {
        this.ROI = ROI;
    }

    public void setTotalProfit(float totalProfit) {
        TotalProfit = totalProfit;
    }

    public void setTradeCount(int tradeCount) {
        TradeCount = tradeCount;
    }

    /**
     * Keeps the reference it is given, so later changes to the caller's list show through
     * getUserCharts.
     */
    public void setUserCharts(List<ProfitDaily> userCharts) {
        UserCharts = userCharts;
    }

    public void setWeeks(int weeks) {
        Weeks = weeks;
    }

    public void setWinPoint(double winPoint) {
        WinPoint = winPoint;
    }

    public void setWinningtrades(int winningtrades) {
        Winningtrades = winningtrades;
    }

    /**
     * 0 declares no file descriptors among the fields, the list entries included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads; each float, double and int must pair
        // with the same read type at the same position.
        dest.writeDouble(this.AmountVolumn);
        dest.writeDouble(this.LostPoint);
        dest.writeDouble(this.WinPoint);
        dest.writeDouble(this.Averagetrade);
        dest.writeInt(this.TradeCount);
        dest.writeInt(this.Weeks);
        dest.writeFloat(this.TotalProfit);
        dest.writeDouble(this.LastDayProfit);
        dest.writeFloat(this.ROI);
        dest.writeInt(this.OpenOrderCount);
        dest.writeInt(this.Averagetradetime);
        dest.writeInt(this.FollowCount);
        dest.writeInt(this.Winningtrades);
        // writeTypedList writes the size and then each ProfitDaily's own writeToParcel output; a
        // null list is written as size -1.
        dest.writeTypedList(this.UserCharts);
    }

    /**
     * Reads back in write order. For example, with two ProfitDaily entries the list step reads
     * size 2 and calls ProfitDaily.CREATOR twice, each call reading 45 fields.
     */
    private UserStaticsModel(Parcel in) {
        this.AmountVolumn = in.readDouble();
        this.LostPoint = in.readDouble();
        this.WinPoint = in.readDouble();
        this.Averagetrade = in.readDouble();
        this.TradeCount = in.readInt();
        this.Weeks = in.readInt();
        this.TotalProfit = in.readFloat();
        this.LastDayProfit = in.readDouble();
        this.ROI = in.readFloat();
        this.OpenOrderCount = in.readInt();
        this.Averagetradetime = in.readInt();
        this.FollowCount = in.readInt();
        this.Winningtrades = in.readInt();
        // createTypedArrayList returns a new ArrayList, or null when the stored size is -1.
        this.UserCharts = in.createTypedArrayList(ProfitDaily.CREATOR);
    }

    /**
     * Marked deprecated and not referenced by UserStaticsModel's fields; its parcel layout is
     * separate from ProfitDaily's.
     */
    @Deprecated
    public static class UserChart implements Parcelable {
        /**
         * Rebuilds a UserChart from a Parcel through its private constructor.
         */
        public static final Parcelable.Creator<UserChart> CREATOR = new Parcelable.Creator<UserChart>() {
            @Override
            public UserChart createFromParcel(Parcel source) {
                return new UserChart(source);
            }

            @Override
            public UserChart[] newArray(int size) {
                return new UserChart[size];
            }
        };
        /**
         * ID, Date and CustomerID are long here and are written with writeLong, unlike the int ID
         * and Date in ProfitDaily.
         */
        private long ID;
        private long Date;
        private long CustomerID;
        private int Count;
        private double Point;
        private int VOLUME;
        private double COMMISSION;
        private double SWAPS;
        private double PROFIT;
        /**
         * IsFollow travels as an int: writeToParcel writes 1 for true and 0 for false.
         */
        private boolean IsFollow;
        private String CreatedDate;
        private String DateString;
        private String DateStringToMMdd;

        public double getCOMMISSION() {
            return COMMISSION;
        }

        public int getCount() {
            return Count;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public long getCustomerID() {
            return CustomerID;
        }

        public long getDate() {
            return Date;
        }

        public String getDateString() {
            return DateString;
        }

        public String getDateStringToMMdd() {
            return DateStringToMMdd;
        }

        public long getID() {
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

        public int getVOLUME() {
            return VOLUME;
        }

        public boolean isFollow() {
            return IsFollow;
        }

        public void setCOMMISSION(double COMMISSION) {
            this.COMMISSION = COMMISSION;
        }

        public void setCount(int count) {
            Count = count;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public void setCustomerID(long customerID) {
            CustomerID = customerID;
        }

        public void setDate(long date) {
            Date = date;
        }

        public void setDateString(String dateString) {
            DateString = dateString;
        }

        public void setDateStringToMMdd(String dateStringToMMdd) {
            DateStringToMMdd = dateStringToMMdd;
        }

        public void setID(long ID) {
            this.ID = ID;
        }

        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }

        public void setPROFIT(double PROFIT) {
            this.PROFIT = PROFIT;
        }

        public void setPoint(double point) {
            Point = point;
        }

        public void setSWAPS(double SWAPS) {
            this.SWAPS = SWAPS;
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
            // The same positional rule as in the outer class applies: the order and types here
            // must match the UserChart Parcel constructor.
            dest.writeLong(this.ID);
            dest.writeLong(this.Date);
            dest.writeLong(this.CustomerID);
            dest.writeInt(this.Count);
            dest.writeDouble(this.Point);
            dest.writeInt(this.VOLUME);
            dest.writeDouble(this.COMMISSION);
            dest.writeDouble(this.SWAPS);
            dest.writeDouble(this.PROFIT);
            dest.writeInt(this.IsFollow ? 1 : 0);
            dest.writeString(this.CreatedDate);
            dest.writeString(this.DateString);
            dest.writeString(this.DateStringToMMdd);
        }

        /**
         * Private, and called only by this class's CREATOR.
         */
        private UserChart(Parcel in) {
            this.ID = in.readLong();
            this.Date = in.readLong();
            this.CustomerID = in.readLong();
            this.Count = in.readInt();
            this.Point = in.readDouble();
            this.VOLUME = in.readInt();
            this.COMMISSION = in.readDouble();
            this.SWAPS = in.readDouble();
            this.PROFIT = in.readDouble();
            // Only the int 1 reads back as true; 0 or any other value gives false.
            this.IsFollow = in.readInt() == 1;
            this.CreatedDate = in.readString();
            this.DateString = in.readString();
            this.DateStringToMMdd = in.readString();
        }
    }
}
