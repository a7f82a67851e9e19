/*
 * Holds one investor's record as a flat set of numeric, text and list fields with plain getters
 * and setters, and lets it be written to and rebuilt from an Android Parcel. writeToParcel
 * flattens every instance field declared here into the Parcel in a fixed sequence. The Parcel
 * constructor, reached through the static CREATOR and InvestorModelCreator, reads them back in
 * exactly that sequence. A Parcel carries no field names, so these two sequences are the only link
 * between writer and reader. Any field that is added, removed or retyped must change both methods
 * at the same position. The getters and setters do no checking or conversion; they read and assign
 * the fields directly.
 */
package com.solvator.followme.model.investor;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;
import com.solvator.followme.model.user.ChangeAccountModel;

import java.util.List;

public class InvestorModel extends FollowMeModel implements Parcelable {

    /**
     * Declared first but parcelled near the very end, after UserId and before the two
     * AccountCurrentIndex fields. It is written with writeList and read with readArrayList,
     * passing ChangeAccountModel's class loader so element classes can be resolved on the reading
     * side. A list that was null when written comes back as null.
     */
    private List<ChangeAccountModel> AccountList;
    /**
     * Stored and parcelled as a plain int: neither the setter nor the Parcel constructor compares
     * it with AccountList's size, so any code that uses it against the list has to check the range
     * itself.
     */
    private int AccountCurrentIndex;
    /**
     * Travels as the final entry of the parcel. Nothing in this class keeps it in step with
     * AccountCurrentIndex; each is set on its own.
     */
    private String AccountCurrentIndexPad;
    /**
     * From here down to XAxisValue the fields are public as well as having accessors, so other
     * code can assign them directly without going through a setter. Nothing in this class depends
     * on the setters having run.
     */
    public long SerialID;
    public int ID;
    public String NickName;
    public int MT4Account;
    public String StrategyDescription;
    public double FollowedBalance;
    public int FOLLOWEDLOGIN;
    public double Profit;
    public double OpenPositions;
    public int Weeks;
    public double ROI;
    public double CompositeROI;
    public double WeightROI;
    public double Composite;
    public int Trades;
    public double Winningtrades;
    public double Averagetrade;
    public int Averagetradetime;
    public double Maximumdrawdown;
    public double MaxOpenTrades;
    public double WorstTrade;
    public double BestTrade;
    public int Haslivefollowers;
    public double Point;
    public int TimeSpan;
    public int BrokerId;
    public double Vitality;
    public int CommentsNum;
    public int LastPosition;
    public int Position;
    public double MonthIndex;
    public int StartLevel;
    public int FollowTradesCount;
    public double TotalProfit;
    public double FollowProfit;
    public String AccountCreateTime;
    public int AccountRole;
    public int LastSerialID;
    public int UserType;
    public int IsCertification;
    public int IsPublish;
    public String TimeSpanString;
    /**
     * The Biz-prefixed fields are stored separately from the unprefixed fields with similar names,
     * and this class never derives one from the other. For example, setting Vitality leaves
     * BizVitality unchanged. Their types also differ: BizVitality is a String while Vitality is a
     * double, and BizAveragetradetime is a double while Averagetradetime is an int.
     */
    public double BizAveragetradetime;
    public String BizStrategyDescription;
    public String BizLongStrategyDescription;
    public String BizLongStrategyDescription_Short;
    public String BizVitality;
    public String BizFollowedBalance;
    public String BizMaximumdrawdown;
    public double BizMaximumdrawdownToN4;
    public String BizMaxOpenTrades;
    public String BizTotalProfit;
    public String BizFollowProfit;
    public String BizNickName;
    public String BizNickName_Short;

    /**
     * Written with writeStringList and read with createStringArrayList, a matched pair that
     * restores an ArrayList of String, or null when null was written.
     */
    public List<String> YAxisValue;
    /**
     * Read back with readArrayList, which returns a raw list; the assignment to List<Double> is
     * unchecked, so the element types are whatever writeList stored.
     */
    public List<Double> XAxisValue;
    /**
     * Follows, BizProfit and UserId are private and reachable only through their accessors. They
     * are parcelled right after BizNickName_Short, in this declaration order.
     */
    private int Follows;

    private String BizProfit;
    private long UserId;

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading each value with the
     * matching type at the matching position. A drift in positions does not stop the reads; it
     * makes them return wrong values or fail later. For example, reading SerialID with readInt
     * instead of readLong would take only 4 of its 8 bytes. ID would then receive the other 4, and
     * every field after it would shift. The constructor is package-private; InvestorModelCreator
     * calls it.
     */
    InvestorModel(Parcel in) {
        this.SerialID = in.readLong();
        this.ID = in.readInt();
        this.NickName = in.readString();
        this.MT4Account = in.readInt();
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
        // The two axis lists sit here in the stream, between TimeSpan and BrokerId, rather than at
        // their declaration spot. Moving them means moving both this read and the matching write.
        this.YAxisValue = in.createStringArrayList();
        // Double is a platform class, so no app class loader is needed to recreate its elements.
        this.XAxisValue = in.readArrayList(Double.class.getClassLoader());
        this.BrokerId = in.readInt();
        this.Vitality = in.readDouble();
        this.CommentsNum = in.readInt();
        this.LastPosition = in.readInt();
        this.Position = in.readInt();
        this.MonthIndex = in.readDouble();
        this.StartLevel = in.readInt();
        this.FollowTradesCount = in.readInt();
        this.TotalProfit = in.readDouble();
        this.FollowProfit = in.readDouble();
        this.AccountCreateTime = in.readString();
        this.AccountRole = in.readInt();
        this.LastSerialID = in.readInt();
        this.UserType = in.readInt();
        this.IsCertification = in.readInt();
        this.IsPublish = in.readInt();
        this.TimeSpanString = in.readString();
        this.BizAveragetradetime = in.readDouble();
        this.BizStrategyDescription = in.readString();
        this.BizLongStrategyDescription = in.readString();
        this.BizLongStrategyDescription_Short = in.readString();
        this.BizVitality = in.readString();
        this.BizFollowedBalance = in.readString();
        this.BizMaximumdrawdown = in.readString();
        this.BizMaximumdrawdownToN4 = in.readDouble();
        this.BizMaxOpenTrades = in.readString();
        this.BizTotalProfit = in.readString();
        this.BizFollowProfit = in.readString();
        this.BizNickName = in.readString();
        this.BizNickName_Short = in.readString();
        this.Follows = in.readInt();
        this.BizProfit = in.readString();
        this.UserId = in.readLong();
        // The raw list returned here is assigned to the typed field without a check. Its element
        // types come from what writeList recorded for each entry.
        this.AccountList = in.readArrayList(ChangeAccountModel.class.getClassLoader());
        // Restored exactly as written, with no comparison against the size of the list read just
        // above.
        this.AccountCurrentIndex = in.readInt();
        this.AccountCurrentIndexPad = in.readString();
    }

    public long getSerialID() {
        return SerialID;
    }

    public void setSerialID(long SerialID) {
        this.SerialID = SerialID;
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

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public int getMT4Account() {
        return MT4Account;
    }

    public void setMT4Account(int MT4Account) {
        this.MT4Account = MT4Account;
    }

    public String getStrategyDescription() {
        return StrategyDescription;
    }

    public void setStrategyDescription(String StrategyDescription) {
        this.StrategyDescription = StrategyDescription;
    }

    public double getFollowedBalance() {
        return FollowedBalance;
    }

    public void setFollowedBalance(double FollowedBalance) {
        this.FollowedBalance = FollowedBalance;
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

    public void setProfit(double Profit) {
        this.Profit = Profit;
    }

    public double getOpenPositions() {
        return OpenPositions;
    }

    public void setOpenPositions(double OpenPositions) {
        this.OpenPositions = OpenPositions;
    }

    public int getWeeks() {
        return Weeks;
    }

    public void setWeeks(int Weeks) {
        this.Weeks = Weeks;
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

    public void setCompositeROI(double CompositeROI) {
        this.CompositeROI = CompositeROI;
    }

    public double getWeightROI() {
        return WeightROI;
    }

    public void setWeightROI(double WeightROI) {
        this.WeightROI = WeightROI;
    }

    public double getComposite() {
        return Composite;
    }

    public void setComposite(double Composite) {
        this.Composite = Composite;
    }

    public int getTrades() {
        return Trades;
    }

    public void setTrades(int Trades) {
        this.Trades = Trades;
    }

    public double getWinningtrades() {
        return Winningtrades;
    }

    public void setWinningtrades(double Winningtrades) {
        this.Winningtrades = Winningtrades;
    }

    public double getAveragetrade() {
        return Averagetrade;
    }

    public void setAveragetrade(double Averagetrade) {
        this.Averagetrade = Averagetrade;
    }

    public int getAveragetradetime() {
        return Averagetradetime;
    }

    public void setAveragetradetime(int Averagetradetime) {
        this.Averagetradetime = Averagetradetime;
    }

    public double getMaximumdrawdown() {
        return Maximumdrawdown;
    }

    public void setMaximumdrawdown(double Maximumdrawdown) {
        this.Maximumdrawdown = Maximumdrawdown;
    }

    public double getMaxOpenTrades() {
        return MaxOpenTrades;
    }

    public void setMaxOpenTrades(double MaxOpenTrades) {
        this.MaxOpenTrades = MaxOpenTrades;
    }

    public double getWorstTrade() {
        return WorstTrade;
    }

    public void setWorstTrade(double WorstTrade) {
        this.WorstTrade = WorstTrade;
    }

    public double getBestTrade() {
        return BestTrade;
    }

    public void setBestTrade(double BestTrade) {
        this.BestTrade = BestTrade;
    }

    public int getHaslivefollowers() {
        return Haslivefollowers;
    }

    public void setHaslivefollowers(int Haslivefollowers) {
        this.Haslivefollowers = Haslivefollowers;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double Point) {
        this.Point = Point;
    }

    public int getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(int TimeSpan) {
        this.TimeSpan = TimeSpan;
    }

    /**
     * Returns the stored list itself rather than a copy. Changes made by the caller show up in
     * this model and in any parcel written afterwards.
     */
    public List<String> getYAxisValue() {
        return YAxisValue;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list change this model.
     */
    public void setYAxisValue(List<String> YAxisValue) {
        this.YAxisValue = YAxisValue;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this model's data.
     */
    public List<Double> getXAxisValue() {
        return XAxisValue;
    }

    public void setXAxisValue(List<Double> XAxisValue) {
        this.XAxisValue = XAxisValue;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public double getVitality() {
        return Vitality;
    }

    public void setVitality(double Vitality) {
        this.Vitality = Vitality;
    }

    public int getCommentsNum() {
        return CommentsNum;
    }

    public void setCommentsNum(int CommentsNum) {
        this.CommentsNum = CommentsNum;
    }

    public int getLastPosition() {
        return LastPosition;
    }

    public void setLastPosition(int LastPosition) {
        this.LastPosition = LastPosition;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int Position) {
        this.Position = Position;
    }

    public double getMonthIndex() {
        return MonthIndex;
    }

    public void setMonthIndex(double MonthIndex) {
        this.MonthIndex = MonthIndex;
    }

    public int getStartLevel() {
        return StartLevel;
    }

    public void setStartLevel(int StartLevel) {
        this.StartLevel = StartLevel;
    }

    public int getFollowTradesCount() {
        return FollowTradesCount;
    }

    public void setFollowTradesCount(int FollowTradesCount) {
        this.FollowTradesCount = FollowTradesCount;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    public void setTotalProfit(double TotalProfit) {
        this.TotalProfit = TotalProfit;
    }

    public double getFollowProfit() {
        return FollowProfit;
    }

    public void setFollowProfit(double FollowProfit) {
        this.FollowProfit = FollowProfit;
    }

    public String getAccountCreateTime() {
        return AccountCreateTime;
    }

    public void setAccountCreateTime(String AccountCreateTime) {
        this.AccountCreateTime = AccountCreateTime;
    }

    public int getAccountRole() {
        return AccountRole;
    }

    public void setAccountRole(int AccountRole) {
        this.AccountRole = AccountRole;
    }

    public int getLastSerialID() {
        return LastSerialID;
    }

    public void setLastSerialID(int LastSerialID) {
        this.LastSerialID = LastSerialID;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getIsCertification() {
        return IsCertification;
    }

    public void setIsCertification(int IsCertification) {
        this.IsCertification = IsCertification;
    }

    public int getIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(int IsPublish) {
        this.IsPublish = IsPublish;
    }

    public String getTimeSpanString() {
        return TimeSpanString;
    }

    public void setTimeSpanString(String TimeSpanString) {
        this.TimeSpanString = TimeSpanString;
    }

    public double getBizAveragetradetime() {
        return BizAveragetradetime;
    }

    public void setBizAveragetradetime(double BizAveragetradetime) {
        this.BizAveragetradetime = BizAveragetradetime;
    }

    public String getBizStrategyDescription() {
        return BizStrategyDescription;
    }

    public void setBizStrategyDescription(String BizStrategyDescription) {
        this.BizStrategyDescription = BizStrategyDescription;
    }

    public String getBizLongStrategyDescription() {
        return BizLongStrategyDescription;
    }

    public void setBizLongStrategyDescription(String BizLongStrategyDescription) {
        this.BizLongStrategyDescription = BizLongStrategyDescription;
    }

    public String getBizLongStrategyDescription_Short() {
        return BizLongStrategyDescription_Short;
    }

    public void setBizLongStrategyDescription_Short(String BizLongStrategyDescription_Short) {
        this.BizLongStrategyDescription_Short = BizLongStrategyDescription_Short;
    }

    public String getBizVitality() {
        return BizVitality;
    }

    public void setBizVitality(String BizVitality) {
        this.BizVitality = BizVitality;
    }

    public String getBizFollowedBalance() {
        return BizFollowedBalance;
    }

    public void setBizFollowedBalance(String BizFollowedBalance) {
        this.BizFollowedBalance = BizFollowedBalance;
    }

    public String getBizMaximumdrawdown() {
        return BizMaximumdrawdown;
    }

    public void setBizMaximumdrawdown(String BizMaximumdrawdown) {
        this.BizMaximumdrawdown = BizMaximumdrawdown;
    }

    public double getBizMaximumdrawdownToN4() {
        return BizMaximumdrawdownToN4;
    }

    public void setBizMaximumdrawdownToN4(double BizMaximumdrawdownToN4) {
        this.BizMaximumdrawdownToN4 = BizMaximumdrawdownToN4;
    }

    public String getBizMaxOpenTrades() {
        return BizMaxOpenTrades;
    }

    public void setBizMaxOpenTrades(String BizMaxOpenTrades) {
        this.BizMaxOpenTrades = BizMaxOpenTrades;
    }

    public String getBizTotalProfit() {
        return BizTotalProfit;
    }

    public void setBizTotalProfit(String BizTotalProfit) {
        this.BizTotalProfit = BizTotalProfit;
    }

    public String getBizFollowProfit() {
        return BizFollowProfit;
    }

    public void setBizFollowProfit(String BizFollowProfit) {
        this.BizFollowProfit = BizFollowProfit;
    }

    public String getBizNickName() {
        return BizNickName;
    }

    public void setBizNickName(String BizNickName) {
        this.BizNickName = BizNickName;
    }

    public String getBizNickName_Short() {
        return BizNickName_Short;
    }

    public void setBizNickName_Short(String BizNickName_Short) {
        this.BizNickName_Short = BizNickName_Short;
    }

    public int getFollows() {
        return Follows;
    }

    public void setFollows(int Follows) {
        this.Follows = Follows;
    }

    public String getBizProfit() {
        return BizProfit;
    }

    public void setBizProfit(String BizProfit) {
        this.BizProfit = BizProfit;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through it changes
     * what writeToParcel writes and what AccountCurrentIndex refers to.
     */
    public List<ChangeAccountModel> getAccountList() {
        return AccountList;
    }

    /**
     * Replaces the list by reference without adjusting AccountCurrentIndex. An index that fit the
     * old list may not fit the new one.
     */
    public void setAccountList(List<ChangeAccountModel> AccountList) {
        this.AccountList = AccountList;
    }

    public int getAccountCurrentIndex() {
        return AccountCurrentIndex;
    }

    public void setAccountCurrentIndex(int AccountCurrentIndex) {
        this.AccountCurrentIndex = AccountCurrentIndex;
    }

    public String getAccountCurrentIndexPad() {
        return AccountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(String AccountCurrentIndexPad) {
        this.AccountCurrentIndexPad = AccountCurrentIndexPad;
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it. Every writeX here pairs with
     * a readX at the same position there: writeLong with readLong, writeStringList with
     * createStringArrayList, and writeList with readArrayList. Strings may be null, because
     * writeString records a null and readString returns it. The flags argument is not passed to
     * any of these writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.SerialID);
        dest.writeInt(this.ID);
        dest.writeString(this.NickName);
        dest.writeInt(this.MT4Account);
        dest.writeString(this.StrategyDescription);
        dest.writeDouble(this.FollowedBalance);
        dest.writeInt(this.FOLLOWEDLOGIN);
        dest.writeDouble(this.Profit);
        dest.writeDouble(this.OpenPositions);
        dest.writeInt(this.Weeks);
        dest.writeDouble(this.ROI);
        dest.writeDouble(this.CompositeROI);
        dest.writeDouble(this.WeightROI);
        dest.writeDouble(this.Composite);
        dest.writeInt(this.Trades);
        dest.writeDouble(this.Winningtrades);
        dest.writeDouble(this.Averagetrade);
        dest.writeInt(this.Averagetradetime);
        dest.writeDouble(this.Maximumdrawdown);
        dest.writeDouble(this.MaxOpenTrades);
        dest.writeDouble(this.WorstTrade);
        dest.writeDouble(this.BestTrade);
        dest.writeInt(this.Haslivefollowers);
        dest.writeDouble(this.Point);
        dest.writeInt(this.TimeSpan);
        // Paired with createStringArrayList in the constructor at the same point in the sequence.
        dest.writeStringList(this.YAxisValue);
        // writeList stores a type tag with each element, which lets readArrayList rebuild the
        // boxed Double values.
        dest.writeList(this.XAxisValue);
        dest.writeInt(this.BrokerId);
        dest.writeDouble(this.Vitality);
        dest.writeInt(this.CommentsNum);
        dest.writeInt(this.LastPosition);
        dest.writeInt(this.Position);
        dest.writeDouble(this.MonthIndex);
        dest.writeInt(this.StartLevel);
        dest.writeInt(this.FollowTradesCount);
        dest.writeDouble(this.TotalProfit);
        dest.writeDouble(this.FollowProfit);
        dest.writeString(this.AccountCreateTime);
        dest.writeInt(this.AccountRole);
        dest.writeInt(this.LastSerialID);
        dest.writeInt(this.UserType);
        dest.writeInt(this.IsCertification);
        dest.writeInt(this.IsPublish);
        dest.writeString(this.TimeSpanString);
        dest.writeDouble(this.BizAveragetradetime);
        dest.writeString(this.BizStrategyDescription);
        dest.writeString(this.BizLongStrategyDescription);
        dest.writeString(this.BizLongStrategyDescription_Short);
        dest.writeString(this.BizVitality);
        dest.writeString(this.BizFollowedBalance);
        dest.writeString(this.BizMaximumdrawdown);
        dest.writeDouble(this.BizMaximumdrawdownToN4);
        dest.writeString(this.BizMaxOpenTrades);
        dest.writeString(this.BizTotalProfit);
        dest.writeString(this.BizFollowProfit);
        dest.writeString(this.BizNickName);
        dest.writeString(this.BizNickName_Short);
        // These three private fields are written after the Biz strings and before AccountList,
        // matching the constructor's reads.
        dest.writeInt(this.Follows);
        dest.writeString(this.BizProfit);
        dest.writeLong(this.UserId);
        // The list's elements are written through writeList's per-element type handling. The two
        // index fields that follow must stay after it on both sides.
        dest.writeList(this.AccountList);
        dest.writeInt(this.AccountCurrentIndex);
        dest.writeString(this.AccountCurrentIndexPad);
    }

    /**
     * Android finds this public static field by name when it recreates instances from a Parcel.
     * The work is delegated to InvestorModelCreator, which calls the package-private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<InvestorModel> CREATOR = new InvestorModelCreator();
}
