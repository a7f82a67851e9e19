/*
 * Carries one dated record of account and trade statistics as mutable fields, and orders such
 * records newest first. Instances move between Android components as a Parcelable. compareTo holds
 * the only branching: it parses DateString on both sides with the pattern yyyy/MM/dd and orders by
 * the parsed date. writeToParcel and the Parcel constructor form a pair that writes and reads the
 * same 45 fields in one fixed order, and CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.solvator.componentsocial.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ProfitDaily  implements Comparable<ProfitDaily>,Parcelable{


    /**
     * Android rebuilds instances through this field. It delegates to the protected Parcel
     * constructor, so the field order there must match writeToParcel.
     */
    public static final Creator<ProfitDaily> CREATOR = new Creator<ProfitDaily>() {
        @Override
        public ProfitDaily createFromParcel(Parcel in) {
            return new ProfitDaily(in);
        }

        @Override
        public ProfitDaily[] newArray(int size) {
            return new ProfitDaily[size];
        }
    };

    /**
     * ID, Date and TraderID are int here, and writeToParcel uses writeInt for them, so changing
     * any of them to long also means changing both parcel methods.
     */
    private int ID;
    /**
     * Date is an int kept apart from DateString; compareTo ignores it and orders only by the
     * parsed string.
     */
    private int Date;
    private int TraderID;
    private int Count;
    private double Point;
    /**
     * VOLUME (int) and Volume (double) are separate fields, as are COMMISSION/Commission,
     * SWAPS/Swaps and PROFIT/Profit. Each pair has its own accessors and parcel slot, and nothing
     * keeps the two members of a pair equal.
     */
    private int VOLUME;
    private double COMMISSION;
    private double SWAPS;
    private double PROFIT;
    private double Profit;
    private String CreatedDate;
    /**
     * compareTo parses this field with the pattern yyyy/MM/dd, so it must be set in that form
     * before any sort.
     */
    private String DateString;
    private String DateStringToMMdd;
    /**
     * TotalProfit, like every other field here, is stored as delivered; no method computes it from
     * the per-order fields.
     */
    private double TotalProfit;
    private int BrokerId;
    private int Orders;
    private double Volume;
    private double Commission;
    private double Swaps;
    /**
     * WinOrders, LoseOrders, BuyOrders, SellOrders and the WinAnd counts are independent ints;
     * nothing checks that they add up to Orders.
     */
    private int WinOrders;
    private int LoseOrders;
    private double WinProfit;
    private double LoseProfit;
    private double WinPoint;
    private double LosePoint;
    /**
     * MaxPoint and MinPoint are kept as given; no code here orders them or compares them with
     * WinPoint and LosePoint.
     */
    private double MaxPoint;
    private double MinPoint;
    private int BuyOrders;
    private int SellOrders;
    private int WinAndBuyOrders;
    private int WinAndSellOrders;
    private double InMoney;
    private double BuyVolume;
    private double SellVolume;
    private double Balance;
    private double BalancePrev;
    private double Equity;
    private double FollowProfit;
    /**
     * ModifyTime and ReportTime are kept as raw strings; unlike DateString, nothing here parses
     * them.
     */
    private String ModifyTime;
    private double Credit;
    private double FloatProfit;
    private String ReportTime;
    private double StandardLots;
    private double SellStandardLots;
    private double BuyStandardLots;

    /**
     * Accessors read and write the fields with no conversion or checks. The getter names keep the
     * field casing, so getPROFIT and getProfit return different fields.
     */
    public double getBalance() {
        return Balance;
    }

    public double getBalancePrev() {
        return BalancePrev;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public int getBuyOrders() {
        return BuyOrders;
    }

    public double getBuyStandardLots() {
        return BuyStandardLots;
    }

    public double getBuyVolume() {
        return BuyVolume;
    }

    public double getCOMMISSION() {
        return COMMISSION;
    }

    public double getCommission() {
        return Commission;
    }

    public int getCount() {
        return Count;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public double getCredit() {
        return Credit;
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

    public double getEquity() {
        return Equity;
    }

    public double getFloatProfit() {
        return FloatProfit;
    }

    public double getFollowProfit() {
        return FollowProfit;
    }

    public int getID() {
        return ID;
    }

    public double getInMoney() {
        return InMoney;
    }

    public int getLoseOrders() {
        return LoseOrders;
    }

    public double getLosePoint() {
        return LosePoint;
    }

    public double getLoseProfit() {
        return LoseProfit;
    }

    public double getMaxPoint() {
        return MaxPoint;
    }

    public double getMinPoint() {
        return MinPoint;
    }

    public String getModifyTime() {
        return ModifyTime;
    }

    public int getOrders() {
        return Orders;
    }

    public double getPROFIT() {
        return PROFIT;
    }

    public double getPoint() {
        return Point;
    }

    public double getProfit() {
        return Profit;
    }

    public String getReportTime() {
        return ReportTime;
    }

    public double getSWAPS() {
        return SWAPS;
    }

    public int getSellOrders() {
        return SellOrders;
    }

    public double getSellStandardLots() {
        return SellStandardLots;
    }

    public double getSellVolume() {
        return SellVolume;
    }

    public double getStandardLots() {
        return StandardLots;
    }

    public double getSwaps() {
        return Swaps;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    public int getTraderID() {
        return TraderID;
    }

    public int getVOLUME() {
        return VOLUME;
    }

    public double getVolume() {
        return Volume;
    }

    public int getWinAndBuyOrders() {
        return WinAndBuyOrders;
    }

    public int getWinAndSellOrders() {
        return WinAndSellOrders;
    }

    public int getWinOrders() {
        return WinOrders;
    }

    public double getWinPoint() {
        return WinPoint;
    }

    public double getWinProfit() {
        return WinProfit;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public void setBalancePrev(double balancePrev) {
        BalancePrev = balancePrev;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setBuyOrders(int buyOrders) {
        BuyOrders = buyOrders;
    }

    public void setBuyStandardLots(double buyStandardLots) {
        BuyStandardLots = buyStandardLots;
    }

    public void setBuyVolume(double buyVolume) {
        BuyVolume = buyVolume;
    }

    public void setCOMMISSION(double COMMISSION) {
        this.COMMISSION = COMMISSION;
    }

    public void setCommission(double commission) {
        Commission = commission;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setCredit(double credit) {
        Credit = credit;
    }

    public void setDate(int date) {
        Date = date;
    }

    public void setDateString(String dateString) {
        DateString = dateString;
    }

    public void setDateStringToMMdd(String dateStringToMMdd) {
        DateStringToMMdd = dateStringToMMdd;
    }

    public void setEquity(double equity) {
        Equity = equity;
    }

    public void setFloatProfit(double floatProfit) {
        FloatProfit = floatProfit;
    }

    public void setFollowProfit(double followProfit) {
        FollowProfit = followProfit;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInMoney(double inMoney) {
        InMoney = inMoney;
    }

    public void setLoseOrders(int loseOrders) {
        LoseOrders = loseOrders;
    }

    public void setLosePoint(double losePoint) {
        LosePoint = losePoint;
    }

    public void setLoseProfit(double loseProfit) {
        LoseProfit = loseProfit;
    }

    public void setMaxPoint(double maxPoint) {
        MaxPoint = maxPoint;
    }

    public void setMinPoint(double minPoint) {
        MinPoint = minPoint;
    }

    public void setModifyTime(String modifyTime) {
        ModifyTime = modifyTime;
    }

    public void setOrders(int orders) {
        Orders = orders;
    }

    public void setPROFIT(double PROFIT) {
        this.PROFIT = PROFIT;
    }

    public void setPoint(double point) {
        Point = point;
    }

    public void setProfit(double profit) {
        Profit = profit;
    }

    public void setReportTime(String reportTime) {
        ReportTime = reportTime;
    }

    public void setSWAPS(double SWAPS) {
        this.SWAPS = SWAPS;
    }

    public void setSellOrders(int sellOrders) {
        SellOrders = sellOrders;
    }

    public void setSellStandardLots(double sellStandardLots) {
        SellStandardLots = sellStandardLots;
    }

    public void setSellVolume(double sellVolume) {
        SellVolume = sellVolume;
    }

    public void setStandardLots(double standardLots) {
        StandardLots = standardLots;
    }

    public void setSwaps(double swaps) {
        Swaps = swaps;
    }

    public void setTotalProfit(double totalProfit) {
        TotalProfit = totalProfit;
    }

    public void setTraderID(int traderID) {
        TraderID = traderID;
    }

    public void setVOLUME(int VOLUME) {
        this.VOLUME = VOLUME;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }

    public void setWinAndBuyOrders(int winAndBuyOrders) {
        WinAndBuyOrders = winAndBuyOrders;
    }

    public void setWinAndSellOrders(int winAndSellOrders) {
        WinAndSellOrders = winAndSellOrders;
    }

    public void setWinOrders(int winOrders) {
        WinOrders = winOrders;
    }

    public void setWinPoint(double winPoint) {
        WinPoint = winPoint;
    }

    public void setWinProfit(double winProfit) {
        WinProfit = winProfit;
    }

    /**
     * Leaves every numeric field at 0 and every String at null, so DateString must be set before
     * instances are compared.
     */
    public ProfitDaily() {

    }



    // Later dates sort first.
    @Override
    public int compareTo(@NonNull ProfitDaily userChart) {
        // The parameter is marked @NonNull, but a null argument still reaches this check and
        // compares as equal rather than throwing.
        if(userChart!=null) {
            // Both flags start false and change only when both strings parse.
            boolean after = false;
            boolean same = false;
            // A new SimpleDateFormat is built on each call, because that class keeps mutable state
            // and cannot be shared across threads.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            try {
                // Only ParseException is caught, so both DateString values must be non-null. parse
                // reads from the start of the string and may leave trailing text unread.
                java.util.Date mine = df.parse(DateString);
                java.util.Date theirs = df.parse(userChart.getDateString());
                // Worked example: this object's DateString is day 5 of a month and the argument's
                // is day 3 of the same month. Then after is true and same is false, and the method
                // returns -1, placing this object first.
                after = mine.after(theirs);
                // Date.equals compares millisecond values, and each parsed date falls at midnight
                // in the default time zone, so two strings naming the same day give true.
                same = mine.equals(theirs);
            } catch (ParseException e) {
                e.printStackTrace();
                return  0;
            }
            // Equal dates yield 0, as do a null argument and a parse failure.
            if (same) {
                return 0;
            } else if (after) {
                // -1 means this object sorts before the argument, so an ascending sort such as
                // Collections.sort gives newest-first order.
                return -1;
            } else {
                // Reached when this date is strictly earlier than the argument's date.
                return 1;
            }
        }else{
            return 0;
        }
    }

    /**
     * 0 declares that no file descriptors are among the parcelled fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written by position, with no names or count. The Parcel constructor must read
        // the same types in the same order, or every later field is read from the wrong bytes.
        dest.writeInt(this.ID);
        dest.writeInt(this.Date);
        dest.writeInt(this.TraderID);
        dest.writeInt(this.Count);
        dest.writeDouble(this.Point);
        dest.writeInt(this.VOLUME);
        dest.writeDouble(this.COMMISSION);
        dest.writeDouble(this.SWAPS);
        dest.writeDouble(this.PROFIT);
        dest.writeDouble(this.Profit);
        // writeString accepts null, so unset date and time strings come back as null after the
        // round trip.
        dest.writeString(this.CreatedDate);
        dest.writeString(this.DateString);
        dest.writeString(this.DateStringToMMdd);
        dest.writeDouble(this.TotalProfit);
        dest.writeInt(this.BrokerId);
        dest.writeInt(this.Orders);
        dest.writeDouble(this.Volume);
        dest.writeDouble(this.Commission);
        dest.writeDouble(this.Swaps);
        dest.writeInt(this.WinOrders);
        dest.writeInt(this.LoseOrders);
        dest.writeDouble(this.WinProfit);
        dest.writeDouble(this.LoseProfit);
        dest.writeDouble(this.WinPoint);
        dest.writeDouble(this.LosePoint);
        dest.writeDouble(this.MaxPoint);
        dest.writeDouble(this.MinPoint);
        dest.writeInt(this.BuyOrders);
        dest.writeInt(this.SellOrders);
        dest.writeInt(this.WinAndBuyOrders);
        dest.writeInt(this.WinAndSellOrders);
        dest.writeDouble(this.InMoney);
        dest.writeDouble(this.BuyVolume);
        dest.writeDouble(this.SellVolume);
        dest.writeDouble(this.Balance);
        dest.writeDouble(this.BalancePrev);
        dest.writeDouble(this.Equity);
        dest.writeDouble(this.FollowProfit);
        dest.writeString(this.ModifyTime);
        dest.writeDouble(this.Credit);
        dest.writeDouble(this.FloatProfit);
        dest.writeString(this.ReportTime);
        dest.writeDouble(this.StandardLots);
        dest.writeDouble(this.SellStandardLots);
        dest.writeDouble(this.BuyStandardLots);
    }

    /**
     * CREATOR calls this constructor; it reads the 45 fields in exactly the order writeToParcel
     * writes them.
     */
    protected ProfitDaily(Parcel in) {
        this.ID = in.readInt();
        this.Date = in.readInt();
        this.TraderID = in.readInt();
        this.Count = in.readInt();
        this.Point = in.readDouble();
        // Read with readInt to match the writeInt used for VOLUME; reading it as a double would
        // misalign COMMISSION and every field after it.
        this.VOLUME = in.readInt();
        this.COMMISSION = in.readDouble();
        this.SWAPS = in.readDouble();
        this.PROFIT = in.readDouble();
        this.Profit = in.readDouble();
        this.CreatedDate = in.readString();
        this.DateString = in.readString();
        this.DateStringToMMdd = in.readString();
        this.TotalProfit = in.readDouble();
        this.BrokerId = in.readInt();
        this.Orders = in.readInt();
        this.Volume = in.readDouble();
        this.Commission = in.readDouble();
        this.Swaps = in.readDouble();
        this.WinOrders = in.readInt();
        this.LoseOrders = in.readInt();
        this.WinProfit = in.readDouble();
        this.LoseProfit = in.readDouble();
        this.WinPoint = in.readDouble();
        this.LosePoint = in.readDouble();
        this.MaxPoint = in.readDouble();
        this.MinPoint = in.readDouble();
        this.BuyOrders = in.readInt();
        this.SellOrders = in.readInt();
        this.WinAndBuyOrders = in.readInt();
        this.WinAndSellOrders = in.readInt();
        this.InMoney = in.readDouble();
        this.BuyVolume = in.readDouble();
        this.SellVolume = in.readDouble();
        this.Balance = in.readDouble();
        this.BalancePrev = in.readDouble();
        this.Equity = in.readDouble();
        this.FollowProfit = in.readDouble();
        this.ModifyTime = in.readString();
        this.Credit = in.readDouble();
        this.FloatProfit = in.readDouble();
        this.ReportTime = in.readString();
        this.StandardLots = in.readDouble();
        this.SellStandardLots = in.readDouble();
        // BuyStandardLots is last on both sides; a new field must be added at the same position in
        // writeToParcel and here.
        this.BuyStandardLots = in.readDouble();
    }
}
