/*
 * Holds one trader's figures, chart series, ranking, follower amounts and a list of switchable
 * accounts, and implements Parcelable so an instance can be passed between Android components.
 * Callers fill it through the no-argument constructor and the setters. writeToParcel writes every
 * field declared here in a fixed sequence, and the Parcel constructor reads them back in exactly
 * that sequence. The framework reaches that constructor only through CREATOR. Scalars and strings
 * use the matching typed Parcel calls, and lists use list calls, so a new field must be added at
 * the same position in both methods.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;
import com.solvator.followme.model.user.ChangeAccountModel;

import java.util.List;

/**
 * Only the fields declared in this class go into the parcel, because writeToParcel does not call
 * any superclass method. The framework rebuilds copies through CREATOR, which calls the Parcel
 * constructor.
 */
public class TraderModel extends FollowMeModel implements Parcelable {
    /**
     * Written first and read first. Each field's place in writeToParcel must equal its place in
     * the Parcel constructor, or every later value lands in the wrong field.
     */
    private int SerialID;
    private int ID;
    /**
     * String fields may be null: Parcel.writeString accepts null, and readString hands null back
     * for it.
     */
    private String NickName;
    private String MT4Account;
    private String StrategyDescription;
    /**
     * Numeric amount stored separately from the text in BizFollowedBalance. Nothing in this class
     * converts one into the other, so the two can disagree.
     */
    private double FollowedBalance;
    private int FOLLOWEDLOGIN;
    private double Profit;
    private double OpenPositions;
    private int Weeks;
    private double ROI;
    private double CompositeROI;
    private double WeightROI;
    private double Composite;
    private int Trades;
    private double Winningtrades;
    private double Averagetrade;
    private int Averagetradetime;
    private double Maximumdrawdown;
    private double MaxOpenTrades;
    private double WorstTrade;
    private double BestTrade;
    private int Haslivefollowers;
    private double Point;
    private int TimeSpan;
    /**
     * Parcelled with writeList, which tags each element with its type, and read back with
     * readArrayList using the Double class loader.
     */
    private List<Double> XAxisValue;
    /**
     * Parcelled with writeStringList and rebuilt with createStringArrayList. A null list therefore
     * comes back null, and an empty list comes back empty.
     */
    private List<String> YAxisValue;
    private int BrokerId;
    private double Vitality;
    private int CommentsNum;

    //名次
    private int LastPosition;
    /**
     * Stored beside LastPosition as two plain ints; this class never compares or updates one from
     * the other.
     */
    private int Position;
    //本月年收益指数
    private double MonthIndex;

    /**
     * Text form kept next to the int TimeSpan. The two are set and parcelled independently, so any
     * consistency between them depends on the caller.
     */
    private String TimeSpanString;

    /**
     * 平均持有时间
     */
    private int BizAveragetradetime;

    private String BizStrategyDescription;

    private String BizLongStrategyDescription;

    /**
     * 策略进取度
     */
    private String BizVitality;

    /**
     * startlevel
     */
    private int StartLevel;

    /**
     * 跟随人数
     */
    private int FollowTradesCount;

    /**
     * 总盈利
     */
    private double TotalProfit;

    private String BizLongStrategyDescription_Short;

    /**
     * 跟随本金
     */
    private String BizFollowedBalance;

    /**
     * Text counterparts of the double fields MaxOpenTrades and Maximumdrawdown. Each pair is
     * stored and parcelled separately, with no conversion here.
     */
    private String BizMaxOpenTrades;
    private String BizMaximumdrawdown;

    //赠金
    private double FollowProfit;
    //本金
    private double FollowAmount;

    //赠金
    private String BizFollowProfit;

    //更多账号，用于切换账号
    private List<ChangeAccountModel> AccountList;
    //当前在的账号index
    private int AccountCurrentIndex;
    //左右按钮可用状态
    private String AccountCurrentIndexPad;

    /**
     * Written near the end of the parcel, right after AccountCurrentIndexPad, and read back at the
     * same point.
     */
    private int BizAveragetradetimeByHour;

    /**
     * Second pair of chart series, parcelled the same way as XAxisValue and YAxisValue but after
     * all the other fields.
     */
    private List<Double> XAxisValueSmall;
    private List<String> YAxisValueSmall;

    /**
     * Leaves int and double fields at 0 and strings and lists at null until setters fill them. The
     * Parcel constructor is the other way an instance is built.
     */
    public TraderModel() {

    }

    public int getSerialID() {
        return SerialID;
    }

    public void setSerialID(int serialID) {
        SerialID = serialID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getMT4Account() {
        return MT4Account;
    }

    public void setMT4Account(String MT4Account) {
        this.MT4Account = MT4Account;
    }

    public String getStrategyDescription() {
        return StrategyDescription;
    }

    public void setStrategyDescription(String strategyDescription) {
        StrategyDescription = strategyDescription;
    }

    public double getFollowedBalance() {
        return FollowedBalance;
    }

    public void setFollowedBalance(double followedBalance) {
        FollowedBalance = followedBalance;
    }

    public int getFOLLOWEDLOGIN() {
        return FOLLOWEDLOGIN;
    }

    public void setFOLLOWEDLOGIN(int FOLLOWEDLOGIN) {
        this.FOLLOWEDLOGIN = FOLLOWEDLOGIN;
    }

    public double getProfit() {
        return Profit;
    }

    public void setProfit(double profit) {
        Profit = profit;
    }

    public double getOpenPositions() {
        return OpenPositions;
    }

    public void setOpenPositions(double openPositions) {
        OpenPositions = openPositions;
    }

    public int getWeeks() {
        return Weeks;
    }

    public void setWeeks(int weeks) {
        Weeks = weeks;
    }

    public double getROI() {
        return ROI;
    }

    public void setROI(double ROI) {
        this.ROI = ROI;
    }

    public double getCompositeROI() {
        return CompositeROI;
    }

    public void setCompositeROI(double compositeROI) {
        CompositeROI = compositeROI;
    }

    public double getWeightROI() {
        return WeightROI;
    }

    public void setWeightROI(double weightROI) {
        WeightROI = weightROI;
    }

    public double getComposite() {
        return Composite;
    }

    public void setComposite(double composite) {
        Composite = composite;
    }

    public int getTrades() {
        return Trades;
    }

    public void setTrades(int trades) {
        Trades = trades;
    }

    public double getWinningtrades() {
        return Winningtrades;
    }

    public void setWinningtrades(double winningtrades) {
        Winningtrades = winningtrades;
    }

    public double getAveragetrade() {
        return Averagetrade;
    }

    public void setAveragetrade(double averagetrade) {
        Averagetrade = averagetrade;
    }

    public int getAveragetradetime() {
        return Averagetradetime;
    }

    public void setAveragetradetime(int averagetradetime) {
        Averagetradetime = averagetradetime;
    }

    public double getMaximumdrawdown() {
        return Maximumdrawdown;
    }

    public void setMaximumdrawdown(double maximumdrawdown) {
        Maximumdrawdown = maximumdrawdown;
    }

    public double getMaxOpenTrades() {
        return MaxOpenTrades;
    }

    public void setMaxOpenTrades(double maxOpenTrades) {
        MaxOpenTrades = maxOpenTrades;
    }

    public double getWorstTrade() {
        return WorstTrade;
    }

    public void setWorstTrade(double worstTrade) {
        WorstTrade = worstTrade;
    }

    public double getBestTrade() {
        return BestTrade;
    }

    public void setBestTrade(double bestTrade) {
        BestTrade = bestTrade;
    }

    public int getHaslivefollowers() {
        return Haslivefollowers;
    }

    public void setHaslivefollowers(int haslivefollowers) {
        Haslivefollowers = haslivefollowers;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double point) {
        Point = point;
    }

    public int getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(int timeSpan) {
        TimeSpan = timeSpan;
    }

    public List<Double> getXAxisValue() {
        return XAxisValue;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getXAxisValue and also reach the parcel.
     */
    public void setXAxisValue(List<Double> XAxisValue) {
        this.XAxisValue = XAxisValue;
    }

    public List<String> getYAxisValue() {
        return YAxisValue;
    }

    public void setYAxisValue(List<String> YAxisValue) {
        this.YAxisValue = YAxisValue;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public double getVitality() {
        return Vitality;
    }

    public void setVitality(double vitality) {
        Vitality = vitality;
    }

    public int getCommentsNum() {
        return CommentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        CommentsNum = commentsNum;
    }

    public int getLastPosition() {
        return LastPosition;
    }

    public void setLastPosition(int lastPosition) {
        LastPosition = lastPosition;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public double getMonthIndex() {
        return MonthIndex;
    }

    public void setMonthIndex(double monthIndex) {
        MonthIndex = monthIndex;
    }

    public String getTimeSpanString() {
        return TimeSpanString;
    }

    public void setTimeSpanString(String timeSpanString) {
        TimeSpanString = timeSpanString;
    }

    public int getBizAveragetradetime() {
        return BizAveragetradetime;
    }

    public void setBizAveragetradetime(int bizAveragetradetime) {
        BizAveragetradetime = bizAveragetradetime;
    }

    public String getBizStrategyDescription() {
        return BizStrategyDescription;
    }

    public void setBizStrategyDescription(String bizStrategyDescription) {
        BizStrategyDescription = bizStrategyDescription;
    }

    public String getBizLongStrategyDescription() {
        return BizLongStrategyDescription;
    }

    public void setBizLongStrategyDescription(String bizLongStrategyDescription) {
        BizLongStrategyDescription = bizLongStrategyDescription;
    }

    public String getBizVitality() {
        return BizVitality;
    }

    public void setBizVitality(String bizVitality) {
        BizVitality = bizVitality;
    }

    public int getStartLevel() {
        return StartLevel;
    }

    public void setStartLevel(int startLevel) {
        StartLevel = startLevel;
    }

    public int getFollowTradesCount() {
        return FollowTradesCount;
    }

    public void setFollowTradesCount(int followTradesCount) {
        FollowTradesCount = followTradesCount;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        TotalProfit = totalProfit;
    }

    public String getBizLongStrategyDescription_Short() {
        return BizLongStrategyDescription_Short;
    }

    public void setBizLongStrategyDescription_Short(String bizLongStrategyDescription_Short) {
        BizLongStrategyDescription_Short = bizLongStrategyDescription_Short;
    }

    public String getBizFollowedBalance() {
        return BizFollowedBalance;
    }

    public void setBizFollowedBalance(String bizFollowedBalance) {
        BizFollowedBalance = bizFollowedBalance;
    }

    public String getBizMaxOpenTrades() {
        return BizMaxOpenTrades;
    }

    public void setBizMaxOpenTrades(String bizMaxOpenTrades) {
        BizMaxOpenTrades = bizMaxOpenTrades;
    }

    public String getBizMaximumdrawdown() {
        return BizMaximumdrawdown;
    }

    public void setBizMaximumdrawdown(String bizMaximumdrawdown) {
        BizMaximumdrawdown = bizMaximumdrawdown;
    }

    public double getFollowProfit() {
        return FollowProfit;
    }

    public void setFollowProfit(double followProfit) {
        FollowProfit = followProfit;
    }

    public double getFollowAmount() {
        return FollowAmount;
    }

    public void setFollowAmount(double followAmount) {
        FollowAmount = followAmount;
    }

    public String getBizFollowProfit() {
        return BizFollowProfit;
    }

    public void setBizFollowProfit(String bizFollowProfit) {
        BizFollowProfit = bizFollowProfit;
    }

    public List<ChangeAccountModel> getAccountList() {
        return AccountList;
    }

    /**
     * Stores the given list reference itself. Its elements are later parcelled with writeList, so
     * they must be values Parcel can write.
     */
    public void setAccountList(List<ChangeAccountModel> accountList) {
        AccountList = accountList;
    }

    public int getAccountCurrentIndex() {
        return AccountCurrentIndex;
    }

    /**
     * Not checked against the size of AccountList; any int, including negative or out-of-range
     * values, is stored and parcelled as given.
     */
    public void setAccountCurrentIndex(int accountCurrentIndex) {
        AccountCurrentIndex = accountCurrentIndex;
    }

    public String getAccountCurrentIndexPad() {
        return AccountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(String accountCurrentIndexPad) {
        AccountCurrentIndexPad = accountCurrentIndexPad;
    }

    public int getBizAveragetradetimeByHour() {
        return BizAveragetradetimeByHour;
    }

    public void setBizAveragetradetimeByHour(int bizAveragetradetimeByHour) {
        BizAveragetradetimeByHour = bizAveragetradetimeByHour;
    }

    public List<Double> getXAxisValueSmall() {
        return XAxisValueSmall;
    }

    public void setXAxisValueSmall(List<Double> XAxisValueSmall) {
        this.XAxisValueSmall = XAxisValueSmall;
    }

    public List<String> getYAxisValueSmall() {
        return YAxisValueSmall;
    }

    public void setYAxisValueSmall(List<String> YAxisValueSmall) {
        this.YAxisValueSmall = YAxisValueSmall;
    }

    /**
     * Returns 0 to declare that the parcel carries no file descriptors, because every field here
     * is a number, a string or a list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Worked order example: with SerialID 7 and ID 42, the parcel holds 7 and then 42. The
        // constructor assigns the first int to SerialID and the second to ID, so swapping either
        // pair of lines would yield SerialID 42 and ID 7.
        out.writeInt(this.SerialID);
        out.writeInt(this.ID);
        out.writeString(this.NickName);
        out.writeString(this.MT4Account);
        out.writeString(this.StrategyDescription);
        out.writeDouble(this.FollowedBalance);
        out.writeInt(this.FOLLOWEDLOGIN);
        out.writeDouble(this.Profit);
        out.writeDouble(this.OpenPositions);
        out.writeInt(this.Weeks);
        out.writeDouble(this.ROI);
        out.writeDouble(this.CompositeROI);
        out.writeDouble(this.WeightROI);
        out.writeDouble(this.Composite);
        out.writeInt(this.Trades);
        out.writeDouble(this.Winningtrades);
        out.writeDouble(this.Averagetrade);
        out.writeInt(this.Averagetradetime);
        out.writeDouble(this.Maximumdrawdown);
        out.writeDouble(this.MaxOpenTrades);
        out.writeDouble(this.WorstTrade);
        out.writeDouble(this.BestTrade);
        out.writeInt(this.Haslivefollowers);
        out.writeDouble(this.Point);
        out.writeInt(this.TimeSpan);
        // writeList writes -1 for a null list and otherwise the size followed by each element as a
        // typed value. readArrayList reverses this at the matching position.
        out.writeList(this.XAxisValue);
        // Must stay paired with createStringArrayList, not readArrayList, because writeStringList
        // writes bare strings without per-element type tags.
        out.writeStringList(this.YAxisValue);
        out.writeInt(this.BrokerId);
        out.writeDouble(this.Vitality);
        out.writeInt(this.CommentsNum);
        out.writeInt(this.LastPosition);
        out.writeInt(this.Position);
        out.writeDouble(this.MonthIndex);
        out.writeString(this.TimeSpanString);
        out.writeInt(this.BizAveragetradetime);
        out.writeString(this.BizStrategyDescription);
        out.writeString(this.BizLongStrategyDescription);
        out.writeString(this.BizVitality);
        out.writeInt(this.StartLevel);
        out.writeInt(this.FollowTradesCount);
        out.writeDouble(this.TotalProfit);
        out.writeString(this.BizLongStrategyDescription_Short);
        out.writeString(this.BizFollowedBalance);
        out.writeString(this.BizMaxOpenTrades);
        out.writeString(this.BizMaximumdrawdown);
        out.writeDouble(this.FollowProfit);
        out.writeDouble(this.FollowAmount);
        out.writeString(this.BizFollowProfit);
        // Each element is written through Parcel.writeValue, so it must be a type that method
        // accepts, such as a Parcelable, or the write fails with an exception.
        out.writeList(this.AccountList);
        out.writeInt(this.AccountCurrentIndex);
        out.writeString(this.AccountCurrentIndexPad);
        // Writes the same field as this.BizAveragetradetimeByHour; the missing this does not
        // change the value written.
        out.writeInt(BizAveragetradetimeByHour);
        out.writeList(this.XAxisValueSmall);
        out.writeStringList(this.YAxisValueSmall);
    }

    /**
     * Package-private and reached through CREATOR. It reads values strictly in the order
     * writeToParcel wrote them and has no tag or version check to detect a mismatch.
     */
    TraderModel(Parcel in) {
        this.SerialID = in.readInt();
        this.ID = in.readInt();
        this.NickName = in.readString();
        this.MT4Account = in.readString();
        this.StrategyDescription = in.readString();
        this.FollowedBalance = in.readDouble();
        this.FOLLOWEDLOGIN = in.readInt();
        this.Profit = in.readDouble();
        this.OpenPositions = in.readDouble();
        this.Weeks = in.readInt();
        this.ROI = in.readDouble();
        this.CompositeROI = in.readDouble();
        this.WeightROI = in.readDouble();
        this.Composite = in.readDouble();
        this.Trades = in.readInt();
        this.Winningtrades = in.readDouble();
        this.Averagetrade = in.readDouble();
        this.Averagetradetime = in.readInt();
        this.Maximumdrawdown = in.readDouble();
        this.MaxOpenTrades = in.readDouble();
        this.WorstTrade = in.readDouble();
        this.BestTrade = in.readDouble();
        this.Haslivefollowers = in.readInt();
        this.Point = in.readDouble();
        this.TimeSpan = in.readInt();
        // readArrayList returns a raw ArrayList that is assigned to the typed field. The Double
        // class loader is used to resolve the element values written by writeList.
        this.XAxisValue = in.readArrayList(Double.class.getClassLoader());
        // createStringArrayList matches writeStringList at this position and returns null when a
        // null list was written.
        this.YAxisValue = in.createStringArrayList();
        this.BrokerId = in.readInt();
        this.Vitality = in.readDouble();
        this.CommentsNum = in.readInt();
        this.LastPosition = in.readInt();
        this.Position = in.readInt();
        this.MonthIndex = in.readDouble();
        this.TimeSpanString = in.readString();
        this.BizAveragetradetime = in.readInt();
        this.BizStrategyDescription = in.readString();
        this.BizLongStrategyDescription = in.readString();
        this.BizVitality = in.readString();
        this.StartLevel = in.readInt();
        this.FollowTradesCount = in.readInt();
        this.TotalProfit = in.readDouble();
        this.BizLongStrategyDescription_Short = in.readString();
        this.BizFollowedBalance = in.readString();
        this.BizMaxOpenTrades = in.readString();
        this.BizMaximumdrawdown = in.readString();
        this.FollowProfit = in.readDouble();
        this.FollowAmount = in.readDouble();
        this.BizFollowProfit = in.readString();
        // The ChangeAccountModel class loader is needed so that parcelled elements of that class
        // can be recreated, not just platform types.
        this.AccountList = in.readArrayList(ChangeAccountModel.class.getClassLoader());
        this.AccountCurrentIndex = in.readInt();
        this.AccountCurrentIndexPad = in.readString();
        // Read at the same point where writeToParcel wrote it, between the account index text and
        // the small chart series.
        this.BizAveragetradetimeByHour = in.readInt();
        // Reads the two small series last, matching the final two writes in writeToParcel. A
        // parcel that ends early would leave these values wrong.
        this.XAxisValueSmall = in.readArrayList(Double.class.getClassLoader());
        this.YAxisValueSmall = in.createStringArrayList();
    }

    /**
     * Android looks up a public static final field named CREATOR to unparcel this type, so
     * renaming it or making it non-static stops instances from being rebuilt.
     */
    public static final Parcelable.Creator<TraderModel> CREATOR = new Parcelable.Creator<TraderModel>() {
        // Delegates to the Parcel constructor, which must consume exactly the values writeToParcel
        // produced.
        public TraderModel createFromParcel(Parcel source) {
            return new TraderModel(source);
        }

        // Returns an array of the requested size whose slots are all null; the framework fills
        // them afterwards.
        public TraderModel[] newArray(int size) {
            return new TraderModel[size];
        }
    };
}
