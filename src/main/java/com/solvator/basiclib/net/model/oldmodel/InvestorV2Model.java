/*
 * Holds statistics for one customer as plain mutable objects. An outer object bundles a summary
 * record, a follow-statistics record, a list of per-day records and three private totals. None of
 * the types computes, validates or derives any value: each one is only stored and handed back,
 * with Java defaults (0, false, null) until set. Each nested record is a static class that can be
 * built without an outer instance. Only the daily record can go through an Android Parcel, by
 * writing and reading its fields in one fixed order that its write method and its Parcel
 * constructor must share.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Most fields here are public and their accessors add no logic, so reading a field directly or
 * through its getter gives the same value, and a setter gives no extra checking over a direct
 * assignment.
 */
public class InvestorV2Model{

    /**
     * Each of these three fields has the same name as a nested type, and in an expression a name
     * that could be a variable or a type resolves to the variable. So CustomerStatistics.ROI reads
     * the field's ROI, not a static member, and code must write InvestorV2Model.CustomerStatistics
     * to mean the type.
     */
    public CustomerStatistics CustomerStatistics;
    public CustomerFollowStatistics CustomerFollowStatistics;
    /**
     * Null until set, so code that walks the days must handle a missing list as well as an empty
     * one.
     */
    public List<CustomerDaily> CustomerDaily;
    /**
     * 己单
     */
    private double SelfOrders;
    /**
     * 跟单
     */
    private double FollowOrders;
    /**
     * 跟单盈利
     */
    private double FollowPoint;

    /**
     * Returns the stored object itself, or null if none was set; the qualified return type spells
     * out the nested type next to the same-named field.
     */
    public InvestorV2Model.CustomerStatistics getCustomerStatistics() {
        return CustomerStatistics;
    }

    public void setCustomerStatistics(InvestorV2Model.CustomerStatistics customerStatistics) {
        this.CustomerStatistics = customerStatistics;
    }

    public InvestorV2Model.CustomerFollowStatistics getCustomerFollowStatistics() {
        return CustomerFollowStatistics;
    }

    public void setCustomerFollowStatistics(InvestorV2Model.CustomerFollowStatistics customerFollowStatistics) {
        this.CustomerFollowStatistics = customerFollowStatistics;
    }

    /**
     * Returns the live list, not a copy, so adding or removing elements through the result changes
     * this object's data.
     */
    public List<InvestorV2Model.CustomerDaily> getCustomerDaily() {
        return CustomerDaily;
    }

    /**
     * Keeps the caller's list reference as is, so later changes made by the caller through that
     * list show up here too.
     */
    public void setCustomerDaily(List<InvestorV2Model.CustomerDaily> customerDaily) {
        this.CustomerDaily = customerDaily;
    }

    /**
     * The three totals are private, unlike the other fields, so these accessors are the only way
     * to reach them, and each reads 0.0 until set.
     */
    public double getSelfOrders() {
        return SelfOrders;
    }

    public void setSelfOrders(double selfOrders) {
        SelfOrders = selfOrders;
    }

    public double getFollowOrders() {
        return FollowOrders;
    }

    public void setFollowOrders(double followOrders) {
        FollowOrders = followOrders;
    }

    public double getFollowPoint() {
        return FollowPoint;
    }

    public void setFollowPoint(double followPoint) {
        FollowPoint = followPoint;
    }

    /**
     * A flat summary record with a public field and a getter and setter for each value. Counts
     * such as WinOrders, LoseOrders and Orders are doubles while MaxVolume and Volume are ints.
     * Paired values like WinTradesProportion and LoseTradesProportion are set one by one, and
     * nothing here keeps them consistent with each other or with the order counts.
     */
    public static class CustomerStatistics{

        /**
         * The customer is identified by a String here and in CustomerDaily, while
         * CustomerFollowStatistics uses an int UserID; this class does not link the two.
         */
        public String CustomerID;
        public double DayROI;
        public double WeekROI;
        public double MonthROI;
        public double ROI;
        /**
         * An int, so storing a fractional volume here needs a cast that drops the fraction, e.g.
         * 2.7 becomes 2.
         */
        public int MaxVolume;
        public double StandardLots;
        public double FollowmeIndex;
        public double AverageProfit;
        public double MinPoint;
        public double MaxPoint;
        public double Point;
        public double Activeness;
        public double Sharpe;
        /**
         * Stored as a double although it holds a count, so a caller that wants a whole number must
         * convert it itself.
         */
        public double WinOrders;
        public double LoseOrders;
        public double WinPoint;
        public double LosePoint;
        public double WinProfit;
        public double LoseProfit;
        public double Profit;
        public double ExpectedReturn;
        public double AVGTradeTime;
        public double StandardDeviation;
        public double AverageLoss;
        public double Retracement;
        public double Orders;
        /**
         * Volume is an int, while VVolume further down is a String, so the two cannot be compared
         * without parsing.
         */
        public int Volume;
        public String StandardSymbol;
        public int BrokerId;
        /**
         * Hour and minute are kept as two separate ints with no range check, so values such as 25
         * or 75 are stored as given.
         */
        public int VHour;
        public int VMinue;
        /**
         * A String, not a number; no parsing or format is applied here.
         */
        public String VVolume;
        public double VROI;
        public int ID;
        public double VRetracement;
        public int Weeks;
        public double AVGWinPoint;
        public double AVGLosePoint;
        public double AVGPoint;
        public double ProfitFactor;
        /**
         * Kept as text; this class never parses it, so any date format is up to the code that
         * fills and reads it.
         */
        public String UpdateDate;
        public double LoseTradesProportion;
        public double MonthRetracement;
        public double WeekRetracement;
        public double WinTradesProportion;

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            this.CustomerID = customerID;
        }

        public double getDayROI() {
            return DayROI;
        }

        public void setDayROI(double dayROI) {
            this.DayROI = dayROI;
        }

        public double getWeekROI() {
            return WeekROI;
        }

        public void setWeekROI(double weekROI) {
            this.WeekROI = weekROI;
        }

        public double getMonthROI() {
            return MonthROI;
        }

        public void setMonthROI(double monthROI) {
            this.MonthROI = monthROI;
        }

        public double getROI() {
            return ROI;
        }

        /**
         * Where the parameter has the same name as the field, as here with ROI, the this. prefix
         * is needed; without it the line would assign the parameter to itself and leave the field
         * unchanged.
         */
        public void setROI(double ROI) {
            this.ROI = ROI;
        }

        public int getMaxVolume() {
            return MaxVolume;
        }

        public void setMaxVolume(int maxVolume) {
            this.MaxVolume = maxVolume;
        }

        public double getStandardLots() {
            return StandardLots;
        }

        public void setStandardLots(double standardLots) {
            this.StandardLots = standardLots;
        }

        public double getFollowmeIndex() {
            return FollowmeIndex;
        }

        public void setFollowmeIndex(double followmeIndex) {
            this.FollowmeIndex = followmeIndex;
        }

        public double getAverageProfit() {
            return AverageProfit;
        }

        public void setAverageProfit(double averageProfit) {
            this.AverageProfit = averageProfit;
        }

        public double getMinPoint() {
            return MinPoint;
        }

        public void setMinPoint(double minPoint) {
            this.MinPoint = minPoint;
        }

        public double getMaxPoint() {
            return MaxPoint;
        }

        public void setMaxPoint(double maxPoint) {
            this.MaxPoint = maxPoint;
        }

        public double getPoint() {
            return Point;
        }

        public void setPoint(double point) {
            this.Point = point;
        }

        public double getActiveness() {
            return Activeness;
        }

        public void setActiveness(double activeness) {
            this.Activeness = activeness;
        }

        public double getSharpe() {
            return Sharpe;
        }

        public void setSharpe(double sharpe) {
            this.Sharpe = sharpe;
        }

        public double getWinOrders() {
            return WinOrders;
        }

        public void setWinOrders(double winOrders) {
            this.WinOrders = winOrders;
        }

        public double getLoseOrders() {
            return LoseOrders;
        }

        public void setLoseOrders(double loseOrders) {
            this.LoseOrders = loseOrders;
        }

        public double getWinPoint() {
            return WinPoint;
        }

        public void setWinPoint(double winPoint) {
            this.WinPoint = winPoint;
        }

        public double getLosePoint() {
            return LosePoint;
        }

        public void setLosePoint(double losePoint) {
            this.LosePoint = losePoint;
        }

        public double getWinProfit() {
            return WinProfit;
        }

        public void setWinProfit(double winProfit) {
            this.WinProfit = winProfit;
        }

        public double getLoseProfit() {
            return LoseProfit;
        }

        public void setLoseProfit(double loseProfit) {
            this.LoseProfit = loseProfit;
        }

        public double getProfit() {
            return Profit;
        }

        public void setProfit(double profit) {
            this.Profit = profit;
        }

        public double getExpectedReturn() {
            return ExpectedReturn;
        }

        public void setExpectedReturn(double expectedReturn) {
            this.ExpectedReturn = expectedReturn;
        }

        public double getAVGTradeTime() {
            return AVGTradeTime;
        }

        public void setAVGTradeTime(double AVGTradeTime) {
            this.AVGTradeTime = AVGTradeTime;
        }

        public double getStandardDeviation() {
            return StandardDeviation;
        }

        public void setStandardDeviation(double standardDeviation) {
            this.StandardDeviation = standardDeviation;
        }

        public double getAverageLoss() {
            return AverageLoss;
        }

        public void setAverageLoss(double averageLoss) {
            this.AverageLoss = averageLoss;
        }

        public double getRetracement() {
            return Retracement;
        }

        public void setRetracement(double retracement) {
            this.Retracement = retracement;
        }

        public double getOrders() {
            return Orders;
        }

        public void setOrders(double orders) {
            this.Orders = orders;
        }

        public int getVolume() {
            return Volume;
        }

        public void setVolume(int volume) {
            this.Volume = volume;
        }

        public String getStandardSymbol() {
            return StandardSymbol;
        }

        public void setStandardSymbol(String standardSymbol) {
            this.StandardSymbol = standardSymbol;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(int brokerId) {
            this.BrokerId = brokerId;
        }

        /**
         * Accessor names follow the field spelling, so getVMinue keeps the field's spelling and
         * callers must use the same.
         */
        public int getVHour() {
            return VHour;
        }

        public void setVHour(int VHour) {
            this.VHour = VHour;
        }

        public int getVMinue() {
            return VMinue;
        }

        public void setVMinue(int VMinue) {
            this.VMinue = VMinue;
        }

        public String getVVolume() {
            return VVolume;
        }

        public void setVVolume(String VVolume) {
            this.VVolume = VVolume;
        }

        public double getVROI() {
            return VROI;
        }

        public void setVROI(double VROI) {
            this.VROI = VROI;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public double getVRetracement() {
            return VRetracement;
        }

        public void setVRetracement(double VRetracement) {
            this.VRetracement = VRetracement;
        }

        public int getWeeks() {
            return Weeks;
        }

        public void setWeeks(int weeks) {
            this.Weeks = weeks;
        }

        public double getAVGWinPoint() {
            return AVGWinPoint;
        }

        public void setAVGWinPoint(double AVGWinPoint) {
            this.AVGWinPoint = AVGWinPoint;
        }

        public double getAVGLosePoint() {
            return AVGLosePoint;
        }

        public void setAVGLosePoint(double AVGLosePoint) {
            this.AVGLosePoint = AVGLosePoint;
        }

        public double getAVGPoint() {
            return AVGPoint;
        }

        public void setAVGPoint(double AVGPoint) {
            this.AVGPoint = AVGPoint;
        }

        public double getProfitFactor() {
            return ProfitFactor;
        }

        public void setProfitFactor(double profitFactor) {
            this.ProfitFactor = profitFactor;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.UpdateDate = updateDate;
        }

        public double getLoseTradesProportion() {
            return LoseTradesProportion;
        }

        public void setLoseTradesProportion(double loseTradesProportion) {
            this.LoseTradesProportion = loseTradesProportion;
        }

        public double getMonthRetracement() {
            return MonthRetracement;
        }

        public void setMonthRetracement(double monthRetracement) {
            this.MonthRetracement = monthRetracement;
        }

        public double getWeekRetracement() {
            return WeekRetracement;
        }

        public void setWeekRetracement(double weekRetracement) {
            this.WeekRetracement = weekRetracement;
        }

        public double getWinTradesProportion() {
            return WinTradesProportion;
        }

        public void setWinTradesProportion(double winTradesProportion) {
            this.WinTradesProportion = winTradesProportion;
        }
    }

    /**
     * Unlike its siblings, this record has public fields only, with no accessors and no Parcelable
     * support, so callers read and write the fields directly and cannot put it into a Parcel as
     * is.
     */
    public static class CustomerFollowStatistics{

        public int UserID;
        public String NickName;
        public int Follows;
        /**
         * A double, although its name suggests a category; it is stored unchanged.
         */
        public double MoneyType;
        public String MT4Account;
        public double AutonomyProfit;
        /**
         * These upper-case totals are separate from any similarly named values in
         * CustomerStatistics; nothing in this file keeps them in step.
         */
        public double PROFIT;
        public double VOLUME;
        public double COMMISSION;
        public double SWAPS;
        public double ROI;
        public int SortId;
        public int BrokerId;
        public String SystemAvataId;
        /**
         * The id and the flag are independent: the flag defaults to false and the id to null, and
         * nothing here requires one when the other is set.
         */
        public boolean IsSystemAvata;
    }

    /**
     * One day of data. It is Parcelable so a list of these can be passed in an Android Bundle or
     * Intent. The parcel layout is defined by writeToParcel and the Parcel constructor, not by the
     * order of the field declarations.
     */
    public static class CustomerDaily implements Parcelable{

        public int ID;
        /**
         * A long, kept apart from the String dates below (CreateDate, DateString,
         * DateStringToMMdd, ReportTime); none of them is derived from it in this class.
         */
        public long Date;
        public String CustomerID;
        /**
         * Parcelled as one byte, since the writer stores it as 1 or 0 rather than as a boolean.
         */
        public boolean IsFollow;
        public int BrokerId;
        public double Orders;
        public double Point;
        public double Volume;
        public double StandardLots;
        public double SellStandardLots;
        public double BuyStandardLots;
        public double Commission;
        public double Swaps;
        public double Profit;
        public String CreateDate;
        public double WinOrders;
        public double LoseOrders;
        public double WinProfit;
        public double LoseProfit;
        public double WinPoint;
        public double LosePoint;
        public double MaxPoint;
        public double MinPoint;
        public double BuyOrders;
        public double SellOrders;
        public double WinAndBuyOrder;
        public double WinAndSellOrders;
        public double InMoney;
        public double BuyVolume;
        public double SellVolume;
        public double Balance;
        public double BalancePrev;
        public double Equity;
        public double FollowProfit;
        public String ModifyTime;
        public double TotalProfit;
        public double Credit;
        /**
         * Declared among the methods, yet it is still written and read in the parcel right after
         * Credit.
         */
        public String DateString;

        public String getDateString() {
            return DateString;
        }

        public void setDateString(String dateString) {
            DateString = dateString;
        }

        /**
         * Its place in the parcel, between DateString and DateStringToMMdd, comes from
         * writeToParcel, not from where it is declared.
         */
        public double FloatProfit;

        public double getFloatProfit() {
            return FloatProfit;
        }

        public void setFloatProfit(double floatProfit) {
            FloatProfit = floatProfit;
        }

        /**
         * Not derived from Date or DateString here; whoever fills the record must set it, or it
         * stays null.
         */
        public String DateStringToMMdd;
        public String ReportTime;

        /**
         * Bean-style boolean accessors named isFollow and setFollow rather than after the field
         * IsFollow, so tools that map by property name see a property called follow.
         */
        public boolean isFollow() {
            return IsFollow;
        }

        public void setFollow(boolean follow) {
            IsFollow = follow;
        }

        public String getDateStringToMMdd() {
            return DateStringToMMdd;
        }

        public void setDateStringToMMdd(String dateStringToMMdd) {
            DateStringToMMdd = dateStringToMMdd;
        }

        public String getReportTime() {
            return ReportTime;
        }

        public void setReportTime(String reportTime) {
            ReportTime = reportTime;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public long getDate() {
            return Date;
        }

        public void setDate(long Date) {
            this.Date = Date;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            this.CustomerID = customerID;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(int brokerId) {
            this.BrokerId = brokerId;
        }

        public double getOrders() {
            return Orders;
        }

        public void setOrders(double Orders) {
            this.Orders = Orders;
        }

        public double getPoint() {
            return Point;
        }

        public void setPoint(double Point) {
            this.Point = Point;
        }

        public double getVolume() {
            return Volume;
        }

        public void setVolume(double Volume) {
            this.Volume = Volume;
        }

        public double getStandardLots() {
            return StandardLots;
        }

        public void setStandardLots(double StandardLots) {
            this.StandardLots = StandardLots;
        }

        public double getSellStandardLots() {
            return SellStandardLots;
        }

        public void setSellStandardLots(double SellStandardLots) {
            this.SellStandardLots = SellStandardLots;
        }

        public double getBuyStandardLots() {
            return BuyStandardLots;
        }

        public void setBuyStandardLots(double BuyStandardLots) {
            this.BuyStandardLots = BuyStandardLots;
        }

        public double getCommission() {
            return Commission;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
        }

        public double getSwaps() {
            return Swaps;
        }

        public void setSwaps(double Swaps) {
            this.Swaps = Swaps;
        }

        public double getProfit() {
            return Profit;
        }

        public void setProfit(double Profit) {
            this.Profit = Profit;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public double getWinOrders() {
            return WinOrders;
        }

        public void setWinOrders(double WinOrders) {
            this.WinOrders = WinOrders;
        }

        public double getLoseOrders() {
            return LoseOrders;
        }

        public void setLoseOrders(double LoseOrders) {
            this.LoseOrders = LoseOrders;
        }

        public double getWinProfit() {
            return WinProfit;
        }

        public void setWinProfit(double WinProfit) {
            this.WinProfit = WinProfit;
        }

        public double getLoseProfit() {
            return LoseProfit;
        }

        public void setLoseProfit(double LoseProfit) {
            this.LoseProfit = LoseProfit;
        }

        public double getWinPoint() {
            return WinPoint;
        }

        public void setWinPoint(double WinPoint) {
            this.WinPoint = WinPoint;
        }

        public double getLosePoint() {
            return LosePoint;
        }

        public void setLosePoint(double LosePoint) {
            this.LosePoint = LosePoint;
        }

        public double getMaxPoint() {
            return MaxPoint;
        }

        public void setMaxPoint(double MaxPoint) {
            this.MaxPoint = MaxPoint;
        }

        public double getMinPoint() {
            return MinPoint;
        }

        public void setMinPoint(double MinPoint) {
            this.MinPoint = MinPoint;
        }

        public double getBuyOrders() {
            return BuyOrders;
        }

        public void setBuyOrders(double BuyOrders) {
            this.BuyOrders = BuyOrders;
        }

        public double getSellOrders() {
            return SellOrders;
        }

        public void setSellOrders(double SellOrders) {
            this.SellOrders = SellOrders;
        }

        public double getWinAndBuyOrder() {
            return WinAndBuyOrder;
        }

        public void setWinAndBuyOrder(double WinAndBuyOrder) {
            this.WinAndBuyOrder = WinAndBuyOrder;
        }

        public double getWinAndSellOrders() {
            return WinAndSellOrders;
        }

        public void setWinAndSellOrders(double WinAndSellOrders) {
            this.WinAndSellOrders = WinAndSellOrders;
        }

        public double getInMoney() {
            return InMoney;
        }

        public void setInMoney(double InMoney) {
            this.InMoney = InMoney;
        }

        public double getBuyVolume() {
            return BuyVolume;
        }

        public void setBuyVolume(double BuyVolume) {
            this.BuyVolume = BuyVolume;
        }

        public double getSellVolume() {
            return SellVolume;
        }

        public void setSellVolume(double SellVolume) {
            this.SellVolume = SellVolume;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public double getBalancePrev() {
            return BalancePrev;
        }

        public void setBalancePrev(double BalancePrev) {
            this.BalancePrev = BalancePrev;
        }

        public double getEquity() {
            return Equity;
        }

        public void setEquity(double Equity) {
            this.Equity = Equity;
        }

        public double getFollowProfit() {
            return FollowProfit;
        }

        public void setFollowProfit(double FollowProfit) {
            this.FollowProfit = FollowProfit;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public void setModifyTime(String ModifyTime) {
            this.ModifyTime = ModifyTime;
        }

        public double getTotalProfit() {
            return TotalProfit;
        }

        public void setTotalProfit(double TotalProfit) {
            this.TotalProfit = TotalProfit;
        }

        public double getCredit() {
            return Credit;
        }

        public void setCredit(double Credit) {
            this.Credit = Credit;
        }

        @Override
        public String toString() {
            // Debug text only. String fields are wrapped in single quotes, so a null shows as
            // 'null'. Doubles print with Java's default formatting, so a Balance of 12345678.0
            // appears as 1.2345678E7 rather than as a plain amount.
            return "CustomerDaily{" +
                    "ID=" + ID +
                    ", Date=" + Date +
                    ", CustomerID='" + CustomerID + '\'' +
                    ", IsFollow=" + IsFollow +
                    ", BrokerId=" + BrokerId +
                    ", Orders=" + Orders +
                    ", Point=" + Point +
                    ", Volume=" + Volume +
                    ", StandardLots=" + StandardLots +
                    ", SellStandardLots=" + SellStandardLots +
                    ", BuyStandardLots=" + BuyStandardLots +
                    ", Commission=" + Commission +
                    ", Swaps=" + Swaps +
                    ", Profit=" + Profit +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", WinOrders=" + WinOrders +
                    ", LoseOrders=" + LoseOrders +
                    ", WinProfit=" + WinProfit +
                    ", LoseProfit=" + LoseProfit +
                    ", WinPoint=" + WinPoint +
                    ", LosePoint=" + LosePoint +
                    ", MaxPoint=" + MaxPoint +
                    ", MinPoint=" + MinPoint +
                    ", BuyOrders=" + BuyOrders +
                    ", SellOrders=" + SellOrders +
                    ", WinAndBuyOrder=" + WinAndBuyOrder +
                    ", WinAndSellOrders=" + WinAndSellOrders +
                    ", InMoney=" + InMoney +
                    ", BuyVolume=" + BuyVolume +
                    ", SellVolume=" + SellVolume +
                    ", Balance=" + Balance +
                    ", BalancePrev=" + BalancePrev +
                    ", Equity=" + Equity +
                    ", FollowProfit=" + FollowProfit +
                    ", ModifyTime='" + ModifyTime + '\'' +
                    ", TotalProfit=" + TotalProfit +
                    ", Credit=" + Credit +
                    ", DateString='" + DateString + '\'' +
                    ", FloatProfit=" + FloatProfit +
                    ", DateStringToMMdd='" + DateStringToMMdd + '\'' +
                    ", ReportTime='" + ReportTime + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // Returns 0 because nothing written here is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the reads in the Parcel constructor value for value and
            // type for type. Parcel stores no field names, so inserting or swapping one value,
            // such as writing Point before Orders, shifts every later read and gives wrong values
            // or a failed read.
            dest.writeInt(this.ID);
            dest.writeLong(this.Date);
            // Parcel.writeString accepts null and readString gives null back, so unset String
            // fields survive the round trip.
            dest.writeString(this.CustomerID);
            // The boolean goes out as a byte, 1 for true and 0 for false, to match readByte in the
            // constructor.
            dest.writeByte(this.IsFollow ? (byte) 1 : (byte) 0);
            dest.writeInt(this.BrokerId);
            dest.writeDouble(this.Orders);
            dest.writeDouble(this.Point);
            dest.writeDouble(this.Volume);
            dest.writeDouble(this.StandardLots);
            dest.writeDouble(this.SellStandardLots);
            dest.writeDouble(this.BuyStandardLots);
            dest.writeDouble(this.Commission);
            dest.writeDouble(this.Swaps);
            dest.writeDouble(this.Profit);
            dest.writeString(this.CreateDate);
            dest.writeDouble(this.WinOrders);
            dest.writeDouble(this.LoseOrders);
            dest.writeDouble(this.WinProfit);
            dest.writeDouble(this.LoseProfit);
            dest.writeDouble(this.WinPoint);
            dest.writeDouble(this.LosePoint);
            dest.writeDouble(this.MaxPoint);
            dest.writeDouble(this.MinPoint);
            dest.writeDouble(this.BuyOrders);
            dest.writeDouble(this.SellOrders);
            dest.writeDouble(this.WinAndBuyOrder);
            dest.writeDouble(this.WinAndSellOrders);
            dest.writeDouble(this.InMoney);
            dest.writeDouble(this.BuyVolume);
            dest.writeDouble(this.SellVolume);
            dest.writeDouble(this.Balance);
            dest.writeDouble(this.BalancePrev);
            dest.writeDouble(this.Equity);
            dest.writeDouble(this.FollowProfit);
            dest.writeString(this.ModifyTime);
            dest.writeDouble(this.TotalProfit);
            dest.writeDouble(this.Credit);
            dest.writeString(this.DateString);
            dest.writeDouble(this.FloatProfit);
            dest.writeString(this.DateStringToMMdd);
            dest.writeString(this.ReportTime);
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-arg
         * constructor; without it, new CustomerDaily() would not compile.
         */
        public CustomerDaily() {
        }

        /**
         * Rebuilds a record by reading the values back in exactly the order writeToParcel wrote
         * them; any field added to one method must go to the same position in the other.
         */
        protected CustomerDaily(Parcel in) {
            this.ID = in.readInt();
            this.Date = in.readLong();
            this.CustomerID = in.readString();
            // Any nonzero byte is read as true, so only 0 gives false.
            this.IsFollow = in.readByte() != 0;
            this.BrokerId = in.readInt();
            this.Orders = in.readDouble();
            this.Point = in.readDouble();
            this.Volume = in.readDouble();
            this.StandardLots = in.readDouble();
            this.SellStandardLots = in.readDouble();
            this.BuyStandardLots = in.readDouble();
            this.Commission = in.readDouble();
            this.Swaps = in.readDouble();
            this.Profit = in.readDouble();
            this.CreateDate = in.readString();
            this.WinOrders = in.readDouble();
            this.LoseOrders = in.readDouble();
            this.WinProfit = in.readDouble();
            this.LoseProfit = in.readDouble();
            this.WinPoint = in.readDouble();
            this.LosePoint = in.readDouble();
            this.MaxPoint = in.readDouble();
            this.MinPoint = in.readDouble();
            this.BuyOrders = in.readDouble();
            this.SellOrders = in.readDouble();
            this.WinAndBuyOrder = in.readDouble();
            this.WinAndSellOrders = in.readDouble();
            this.InMoney = in.readDouble();
            this.BuyVolume = in.readDouble();
            this.SellVolume = in.readDouble();
            this.Balance = in.readDouble();
            this.BalancePrev = in.readDouble();
            this.Equity = in.readDouble();
            this.FollowProfit = in.readDouble();
            this.ModifyTime = in.readString();
            this.TotalProfit = in.readDouble();
            this.Credit = in.readDouble();
            this.DateString = in.readString();
            this.FloatProfit = in.readDouble();
            this.DateStringToMMdd = in.readString();
            this.ReportTime = in.readString();
        }

        /**
         * Android finds this through a public static final field named CREATOR, and it is what
         * unparcels CustomerDaily values, for example the elements of a parcelled list.
         */
        public static final Parcelable.Creator<CustomerDaily> CREATOR = new Parcelable.Creator<CustomerDaily>() {
            @Override
            public CustomerDaily createFromParcel(Parcel source) {
                return new CustomerDaily(source);
            }

            @Override
            public CustomerDaily[] newArray(int size) {
                // The array is sized for the framework to fill, and every slot starts as null.
                return new CustomerDaily[size];
            }
        };
    }
}
