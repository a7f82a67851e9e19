/*
 * Carries a user's trading statistics (volumes, win and loss points, trade counts, profit, ROI,
 * follower count) and a list of ProfitDaily chart entries between Android components through a
 * Parcel. Each Parcelable here has a Parcel constructor that reads fields in exactly the order its
 * writeToParcel writes them, and a CREATOR that Android uses to rebuild instances. The two
 * sequences form one wire format, so adding, removing or retyping a field means changing both in
 * step. The nested UserChart follows the same pattern for single chart entries, but the outer
 * model's list is typed as ProfitDaily.
 */
package com.solvator.followme.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.report.ProfitDaily;

import java.util.List;

public class UserStaticsModel implements Parcelable {

    //下单数量
    private double AmountVolumn;
    //亏损点
    private double LostPoint;
    //盈利点
    private double WinPoint;
    //每笔交易
    private double Averagetrade;
    //总交易数
    private int TradeCount;
    //周数
    private int Weeks;
    //总盈亏
    private float TotalProfit;
    /**
     * Stored as a double while TotalProfit and ROI are floats; each field's Parcel call must match
     * its Java type, because a readDouble after a writeFloat would misalign every field that
     * follows.
     */
    private double LastDayProfit;
    //回报
    private float ROI;
    //未平订单数量
    private int OpenOrderCount;
    //每笔交易时间
    private int Averagetradetime;
    //总跟单人数
    private int FollowCount;
    // 盈利交易数
    int Winningtrades;

    /**
     * Written with writeTypedList and rebuilt with ProfitDaily.CREATOR, so ProfitDaily must itself
     * be Parcelable with a matching CREATOR. The getter returns this same list object, so callers
     * that change it change this model.
     */
    private List<ProfitDaily> UserCharts;



    /**
     * Reads the thirteen scalar fields and then the list, in writeToParcel's order: four doubles,
     * two ints, a float, a double, a float, four ints. Parcel does not tag values with their
     * types, so a mismatch does not fail at once; later reads just get bytes meant for other
     * fields. The constructor is package-private, so code outside the package gets instances only
     * through CREATOR.
     */
    UserStaticsModel(Parcel parcel) {
        AmountVolumn = parcel.readDouble();
        LostPoint = parcel.readDouble();
        WinPoint = parcel.readDouble();
        Averagetrade = parcel.readDouble();
        TradeCount = parcel.readInt();
        Weeks = parcel.readInt();
        TotalProfit = parcel.readFloat();
        LastDayProfit = parcel.readDouble();
        ROI = parcel.readFloat();
        OpenOrderCount = parcel.readInt();
        Averagetradetime = parcel.readInt();
        FollowCount = parcel.readInt();
        Winningtrades = parcel.readInt();
        UserCharts = parcel.createTypedArrayList(ProfitDaily.CREATOR);
    }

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
     * Returns 0 because no field holds a file descriptor, the special content this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The sequence below is the format the Parcel constructor
     * reads, so keep the two lists aligned line for line.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(AmountVolumn);
        parcel.writeDouble(LostPoint);
        parcel.writeDouble(WinPoint);
        parcel.writeDouble(Averagetrade);
        parcel.writeInt(TradeCount);
        parcel.writeInt(Weeks);
        parcel.writeFloat(TotalProfit);
        parcel.writeDouble(LastDayProfit);
        parcel.writeFloat(ROI);
        parcel.writeInt(OpenOrderCount);
        parcel.writeInt(Averagetradetime);
        parcel.writeInt(FollowCount);
        parcel.writeInt(Winningtrades);
        parcel.writeTypedList(UserCharts);
    }

    /**
     * Android looks up this static field by name when unparcelling a UserStaticsModel, and
     * newArray lets it allocate typed arrays of a given size.
     */
    public static final Creator<UserStaticsModel> CREATOR = new Creator() {
        public UserStaticsModel createFromParcel(Parcel parcel) {
            return new UserStaticsModel(parcel);
        }
        public UserStaticsModel[] newArray(int size) {
            return new UserStaticsModel[size];
        }
    };

    /**
     * Holds one chart entry: ids, a date as a long, trade count, point, volume, commission, swaps,
     * profit, a follow flag and three preformatted date strings. It is deprecated, and the outer
     * model's list uses ProfitDaily instead.
     */
    @Deprecated
    public static class UserChart implements Parcelable {
        private long ID;
        private long Date;
        private long CustomerID;

        private int Count;
        private double Point;
        private int VOLUME;
        private double COMMISSION;
        private double SWAPS;
        private double PROFIT;
        private boolean IsFollow;


        private String CreatedDate;
        private String DateString;
        private String DateStringToMMdd;


        /**
         * Follows the same ordering rule as the outer constructor: three longs, an int, a double,
         * an int, three doubles, the follow flag, then three strings. IsFollow travels as an int,
         * and only 1 reads back as true, so any other value becomes false.
         */
        UserChart(Parcel parcel) {
            ID = parcel.readLong();
            Date = parcel.readLong();
            CustomerID = parcel.readLong();
            Count = parcel.readInt();
            Point = parcel.readDouble();
            VOLUME = parcel.readInt();
            COMMISSION = parcel.readDouble();
            SWAPS = parcel.readDouble();
            PROFIT = parcel.readDouble();
            IsFollow = parcel.readInt() == 1;
            CreatedDate = parcel.readString();
            DateString = parcel.readString();
            DateStringToMMdd = parcel.readString();
        }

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

        public void setIsFollow(boolean isFollow) {
            IsFollow = isFollow;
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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(ID);
            parcel.writeLong(Date);
            parcel.writeLong(CustomerID);
            parcel.writeInt(Count);
            parcel.writeDouble(Point);
            parcel.writeInt(VOLUME);
            parcel.writeDouble(COMMISSION);
            parcel.writeDouble(SWAPS);
            parcel.writeDouble(PROFIT);
            // Encodes the flag as 1 or 0 to match the readInt() == 1 check in the constructor.
            parcel.writeInt(IsFollow ? 1 : 0);
            // writeString and readString carry null as well as text, so unset date strings survive
            // the round trip as null.
            parcel.writeString(CreatedDate);
            parcel.writeString(DateString);
            parcel.writeString(DateStringToMMdd);
        }




        /**
         * Lets Android rebuild UserChart instances, including when a list of them is read with
         * createTypedArrayList.
         */
        public  static final Creator<UserChart> CREATOR = new Creator() {
            public UserStaticsModel.UserChart createFromParcel(Parcel parcel) {
                return new UserChart(parcel);
            }


            public UserStaticsModel.UserChart[] newArray(int size) {
                return new UserStaticsModel.UserChart[size];
            }
        };

    }
}
