/*
 * Carries one record of about fifty values (numeric profit and volume figures, ids, currencies,
 * date strings, settings and string fields named with a Biz prefix) and moves it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor list every field in the
 * same order with matching read and write types, and that shared order is the wire format.
 * Instances are created by unparcelling through CREATOR, since the only constructor is
 * package-private. Accessors then read and replace single fields without checks or derived values.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

/**
 * Extends FollowMeModel, but writeToParcel writes only the fields declared in this class.
 */
public class FollowModel extends FollowMeModel implements Parcelable {
    
    /**
     * All fields are private, so callers outside this class reach them only through the getters
     * and setters below.
     */
    private double TotalDays;
    private int TotalTrades;
    private String LastFollow;
    private double MaxProfit;
    private double MinProfit;
    private double Profit;
    private double FollowVolume;
    private double FollowAmount;
    private String NickName;
    private int BrokerId;
    private int TraderUserId;
    private String CustomerNickName;
    private int CustomerUserId;
    private String Introduction;
    private double OneDayProfit;
    /**
     * Each Biz-prefixed field is stored independently of its similarly named field. For example,
     * setProfit(12.5) leaves BizProfit unchanged, so code that shows both must set both.
     */
    private String BizLastFollow;
    private String BizMaxProfit;
    private String BizMinProfit;
    private String BizProfit;
    private int BizWeeks;
    private String BizFollowVolume;
    private String BizFollowAmount;
    private String BizCustomerNickName;
    private String BizIntroduction;
    private String BizNickName;
    private String BizOneDayProfit;
    private String BizStrategyType;
    private int ID;
    /**
     * TraderID and MasterAccount are longs, while the other id-like fields are ints. Their parcel
     * calls must stay readLong and writeLong, because an 8-byte write read back as a 4-byte int
     * would shift every later read by 4 bytes.
     */
    private long TraderID;
    private long MasterAccount;
    private int MasterBrokerID;
    private String MasterCurrency;
    private int CustomerID;
    private int FollowAccount;
    private int FollowBrokerID;
    private String FollowCurrency;
    private String StartDate;
    private String EndDate;
    private int StrategyType;
    private String FollowSetting;
    private String UpdateTime;
    private int Direction;
    private int ExitType;
    private String SymbolStops;
    private int FollowVersion;
    private String BizStartDate;
    private String BizEndDate;
    private int BizFollowingDays;
    private int UserType;
    /**
     * AccountCurrentIndexPad and AccountCurrentIndex are separate fields. The int is not derived
     * from the string or the reverse, and they are the last two values in the parcel.
     */
    private String AccountCurrentIndexPad;
    private int AccountCurrentIndex;
    
    /**
     * Reads must follow writeToParcel field for field. Reading TotalTrades before TotalDays would
     * interpret the first 4 bytes of a double as an int and misalign everything after it. Two
     * adjacent strings read in the wrong order, such as BizMaxProfit and BizMinProfit, would swap
     * silently with no error.
     */
    FollowModel(Parcel in) {
        // The parcel opens with a double even though TotalTrades, the next field, is an int.
        // Position, not field type, decides what each read gets.
        TotalDays = in.readDouble();
        TotalTrades = in.readInt();
        LastFollow = in.readString();
        MaxProfit = in.readDouble();
        MinProfit = in.readDouble();
        Profit = in.readDouble();
        FollowVolume = in.readDouble();
        FollowAmount = in.readDouble();
        NickName = in.readString();
        BrokerId = in.readInt();
        TraderUserId = in.readInt();
        CustomerNickName = in.readString();
        CustomerUserId = in.readInt();
        Introduction = in.readString();
        OneDayProfit = in.readDouble();
        // Twelve readString calls run in a row, BizWeeks interrupts them as an int, and seven more
        // follow. Each must line up with the matching write, and a null written for any of them
        // reads back as null.
        BizLastFollow = in.readString();
        BizMaxProfit = in.readString();
        BizMinProfit = in.readString();
        BizProfit = in.readString();
        BizWeeks = in.readInt();
        BizFollowVolume = in.readString();
        BizFollowAmount = in.readString();
        BizCustomerNickName = in.readString();
        BizIntroduction = in.readString();
        BizNickName = in.readString();
        BizOneDayProfit = in.readString();
        BizStrategyType = in.readString();
        // This starts the block of ids: an int, two longs (TraderID and MasterAccount), then
        // MasterBrokerID as an int.
        ID = in.readInt();
        TraderID = in.readLong();
        MasterAccount = in.readLong();
        MasterBrokerID = in.readInt();
        MasterCurrency = in.readString();
        CustomerID = in.readInt();
        FollowAccount = in.readInt();
        FollowBrokerID = in.readInt();
        FollowCurrency = in.readString();
        StartDate = in.readString();
        EndDate = in.readString();
        StrategyType = in.readInt();
        FollowSetting = in.readString();
        UpdateTime = in.readString();
        Direction = in.readInt();
        ExitType = in.readInt();
        SymbolStops = in.readString();
        FollowVersion = in.readInt();
        BizStartDate = in.readString();
        BizEndDate = in.readString();
        BizFollowingDays = in.readInt();
        UserType = in.readInt();
        // New fields are simplest to add after AccountCurrentIndex, at the end of both this
        // constructor and writeToParcel. This keeps every existing position unchanged.
        AccountCurrentIndexPad = in.readString();
        AccountCurrentIndex = in.readInt();
    }
    
    /**
     * Parcel locates this public static field by the name CREATOR. It is the only route by which
     * code outside this package obtains an instance.
     */
    public static final Creator<FollowModel> CREATOR = new Creator<FollowModel>() {
        @Override
        public FollowModel createFromParcel(Parcel in) {
            return new FollowModel(in);
        }
        
        @Override
        public FollowModel[] newArray(int size) {
            return new FollowModel[size];
        }
    };
    
    /**
     * Getters return the stored values as they are. A string getter returns null if null was
     * parcelled or a setter stored null.
     */
    public int getAccountCurrentIndex() {
        return AccountCurrentIndex;
    }
    
    public String getAccountCurrentIndexPad() {
        return AccountCurrentIndexPad;
    }
    
    public String getBizCustomerNickName() {
        return BizCustomerNickName;
    }
    
    public String getBizEndDate() {
        return BizEndDate;
    }
    
    public String getBizFollowAmount() {
        return BizFollowAmount;
    }
    
    public String getBizFollowVolume() {
        return BizFollowVolume;
    }
    
    public int getBizFollowingDays() {
        return BizFollowingDays;
    }
    
    public String getBizIntroduction() {
        return BizIntroduction;
    }
    
    public String getBizLastFollow() {
        return BizLastFollow;
    }
    
    public String getBizMaxProfit() {
        return BizMaxProfit;
    }
    
    public String getBizMinProfit() {
        return BizMinProfit;
    }
    
    public String getBizNickName() {
        return BizNickName;
    }
    
    public String getBizOneDayProfit() {
        return BizOneDayProfit;
    }
    
    public String getBizProfit() {
        return BizProfit;
    }
    
    public String getBizStartDate() {
        return BizStartDate;
    }
    
    public String getBizStrategyType() {
        return BizStrategyType;
    }
    
    public int getBizWeeks() {
        return BizWeeks;
    }
    
    public int getBrokerId() {
        return BrokerId;
    }
    
    public int getCustomerID() {
        return CustomerID;
    }
    
    public String getCustomerNickName() {
        return CustomerNickName;
    }
    
    public int getCustomerUserId() {
        return CustomerUserId;
    }
    
    public int getDirection() {
        return Direction;
    }
    
    public String getEndDate() {
        return EndDate;
    }
    
    public int getExitType() {
        return ExitType;
    }
    
    public int getFollowAccount() {
        return FollowAccount;
    }
    
    public double getFollowAmount() {
        return FollowAmount;
    }
    
    public int getFollowBrokerID() {
        return FollowBrokerID;
    }
    
    public String getFollowCurrency() {
        return FollowCurrency;
    }
    
    public String getFollowSetting() {
        return FollowSetting;
    }
    
    public int getFollowVersion() {
        return FollowVersion;
    }
    
    public double getFollowVolume() {
        return FollowVolume;
    }
    
    public int getID() {
        return ID;
    }
    
    public String getIntroduction() {
        return Introduction;
    }
    
    public String getLastFollow() {
        return LastFollow;
    }
    
    public long getMasterAccount() {
        return MasterAccount;
    }
    
    public int getMasterBrokerID() {
        return MasterBrokerID;
    }
    
    public String getMasterCurrency() {
        return MasterCurrency;
    }
    
    public double getMaxProfit() {
        return MaxProfit;
    }
    
    public double getMinProfit() {
        return MinProfit;
    }
    
    public String getNickName() {
        return NickName;
    }
    
    public double getOneDayProfit() {
        return OneDayProfit;
    }
    
    public double getProfit() {
        return Profit;
    }
    
    public String getStartDate() {
        return StartDate;
    }
    
    public int getStrategyType() {
        return StrategyType;
    }
    
    public String getSymbolStops() {
        return SymbolStops;
    }
    
    public double getTotalDays() {
        return TotalDays;
    }
    
    public int getTotalTrades() {
        return TotalTrades;
    }
    
    public long getTraderID() {
        return TraderID;
    }
    
    public int getTraderUserId() {
        return TraderUserId;
    }
    
    public String getUpdateTime() {
        return UpdateTime;
    }
    
    public int getUserType() {
        return UserType;
    }
    
    /**
     * Setters only assign. They do not validate ranges or nulls, and they do not touch a related
     * Biz field.
     */
    public void setAccountCurrentIndex(int AccountCurrentIndex) {
        this.AccountCurrentIndex = AccountCurrentIndex;
    }
    
    public void setAccountCurrentIndexPad(String AccountCurrentIndexPad) {
        this.AccountCurrentIndexPad = AccountCurrentIndexPad;
    }
    
    public void setBizCustomerNickName(String BizCustomerNickName) {
        this.BizCustomerNickName = BizCustomerNickName;
    }
    
    public void setBizEndDate(String BizEndDate) {
        this.BizEndDate = BizEndDate;
    }
    
    public void setBizFollowAmount(String BizFollowAmount) {
        this.BizFollowAmount = BizFollowAmount;
    }
    
    public void setBizFollowVolume(String BizFollowVolume) {
        this.BizFollowVolume = BizFollowVolume;
    }
    
    public void setBizFollowingDays(int BizFollowingDays) {
        this.BizFollowingDays = BizFollowingDays;
    }
    
    public void setBizIntroduction(String BizIntroduction) {
        this.BizIntroduction = BizIntroduction;
    }
    
    public void setBizLastFollow(String BizLastFollow) {
        this.BizLastFollow = BizLastFollow;
    }
    
    public void setBizMaxProfit(String BizMaxProfit) {
        this.BizMaxProfit = BizMaxProfit;
    }
    
    public void setBizMinProfit(String BizMinProfit) {
        this.BizMinProfit = BizMinProfit;
    }
    
    public void setBizNickName(String BizNickName) {
        this.BizNickName = BizNickName;
    }
    
    public void setBizOneDayProfit(String BizOneDayProfit) {
        this.BizOneDayProfit = BizOneDayProfit;
    }
    
    public void setBizProfit(String BizProfit) {
        this.BizProfit = BizProfit;
    }
    
    public void setBizStartDate(String BizStartDate) {
        this.BizStartDate = BizStartDate;
    }
    
    public void setBizStrategyType(String BizStrategyType) {
        this.BizStrategyType = BizStrategyType;
    }
    
    public void setBizWeeks(int BizWeeks) {
        this.BizWeeks = BizWeeks;
    }
    
    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }
    
    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }
    
    public void setCustomerNickName(String CustomerNickName) {
        this.CustomerNickName = CustomerNickName;
    }
    
    public void setCustomerUserId(int CustomerUserId) {
        this.CustomerUserId = CustomerUserId;
    }
    
    public void setDirection(int Direction) {
        this.Direction = Direction;
    }
    
    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
    
    public void setExitType(int ExitType) {
        this.ExitType = ExitType;
    }
    
    public void setFollowAccount(int FollowAccount) {
        this.FollowAccount = FollowAccount;
    }
    
    public void setFollowAmount(double FollowAmount) {
        this.FollowAmount = FollowAmount;
    }
    
    public void setFollowBrokerID(int FollowBrokerID) {
        this.FollowBrokerID = FollowBrokerID;
    }
    
    public void setFollowCurrency(String FollowCurrency) {
        this.FollowCurrency = FollowCurrency;
    }
    
    public void setFollowSetting(String FollowSetting) {
        this.FollowSetting = FollowSetting;
    }
    
    public void setFollowVersion(int FollowVersion) {
        this.FollowVersion = FollowVersion;
    }
    
    public void setFollowVolume(double FollowVolume) {
        this.FollowVolume = FollowVolume;
    }
    
    public void setID(int ID) {
        this.ID = ID;
    }
    
    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }
    
    public void setLastFollow(String LastFollow) {
        this.LastFollow = LastFollow;
    }
    
    public void setMasterAccount(long MasterAccount) {
        this.MasterAccount = MasterAccount;
    }
    
    public void setMasterBrokerID(int MasterBrokerID) {
        this.MasterBrokerID = MasterBrokerID;
    }
    
    public void setMasterCurrency(String MasterCurrency) {
        this.MasterCurrency = MasterCurrency;
    }
    
    public void setMaxProfit(double MaxProfit) {
        this.MaxProfit = MaxProfit;
    }
    
    public void setMinProfit(double MinProfit) {
        this.MinProfit = MinProfit;
    }
    
    public void setNickName(String NickName) {
        this.NickName = NickName;
    }
    
    public void setOneDayProfit(double OneDayProfit) {
        this.OneDayProfit = OneDayProfit;
    }
    
    public void setProfit(double Profit) {
        this.Profit = Profit;
    }
    
    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }
    
    public void setStrategyType(int StrategyType) {
        this.StrategyType = StrategyType;
    }
    
    public void setSymbolStops(String SymbolStops) {
        this.SymbolStops = SymbolStops;
    }
    
    public void setTotalDays(double TotalDays) {
        this.TotalDays = TotalDays;
    }
    
    public void setTotalTrades(int TotalTrades) {
        this.TotalTrades = TotalTrades;
    }
    
    public void setTraderID(long TraderID) {
        this.TraderID = TraderID;
    }
    
    public void setTraderUserId(int TraderUserId) {
        this.TraderUserId = TraderUserId;
    }
    
    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
    
    /**
     * Assigns through the lower-case parameter name and has the same effect as the other setters.
     */
    public void setUserType(int userType) {
        UserType = userType;
    }
    
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first value written is TotalDays as a double. The constructor's first read must be
        // readDouble to match.
        dest.writeDouble(TotalDays);
        dest.writeInt(TotalTrades);
        dest.writeString(LastFollow);
        dest.writeDouble(MaxProfit);
        dest.writeDouble(MinProfit);
        dest.writeDouble(Profit);
        dest.writeDouble(FollowVolume);
        dest.writeDouble(FollowAmount);
        dest.writeString(NickName);
        dest.writeInt(BrokerId);
        dest.writeInt(TraderUserId);
        dest.writeString(CustomerNickName);
        dest.writeInt(CustomerUserId);
        dest.writeString(Introduction);
        dest.writeDouble(OneDayProfit);
        // Twelve string fields, then BizWeeks as an int, then seven more strings. Any change here
        // must be repeated at the same position in the constructor.
        dest.writeString(BizLastFollow);
        dest.writeString(BizMaxProfit);
        dest.writeString(BizMinProfit);
        dest.writeString(BizProfit);
        dest.writeInt(BizWeeks);
        dest.writeString(BizFollowVolume);
        dest.writeString(BizFollowAmount);
        dest.writeString(BizCustomerNickName);
        dest.writeString(BizIntroduction);
        dest.writeString(BizNickName);
        dest.writeString(BizOneDayProfit);
        dest.writeString(BizStrategyType);
        // ID is written as an int, followed by TraderID and MasterAccount as longs. These widths
        // must match the constructor's reads.
        dest.writeInt(ID);
        dest.writeLong(TraderID);
        dest.writeLong(MasterAccount);
        dest.writeInt(MasterBrokerID);
        dest.writeString(MasterCurrency);
        dest.writeInt(CustomerID);
        dest.writeInt(FollowAccount);
        dest.writeInt(FollowBrokerID);
        dest.writeString(FollowCurrency);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeInt(StrategyType);
        dest.writeString(FollowSetting);
        dest.writeString(UpdateTime);
        dest.writeInt(Direction);
        dest.writeInt(ExitType);
        dest.writeString(SymbolStops);
        dest.writeInt(FollowVersion);
        dest.writeString(BizStartDate);
        dest.writeString(BizEndDate);
        dest.writeInt(BizFollowingDays);
        // UserType, AccountCurrentIndexPad and AccountCurrentIndex close the parcel in this order,
        // so new fields should be appended after them on both sides.
        dest.writeInt(UserType);
        dest.writeString(AccountCurrentIndexPad);
        dest.writeInt(AccountCurrentIndex);
    }
}
