/*
 * Holds master-side and follow-side account, broker ID and currency fields, with start, end and
 * business dates, day counts, strategy, direction and exit settings and an account type. It can
 * cross Android component boundaries as a Parcel. It extends FollowMeModel, but only the
 * twenty-three fields declared here are written and read. writeToParcel and the package-private
 * constructor, reached via CREATOR and its creator class, must list those fields in one shared
 * order with matching types.
 */
package com.solvator.followme.model.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

public class VALLFollowReportModel extends FollowMeModel implements Parcelable {

    /**
     * IDs, accounts and day counts are longs; reading any of them with readInt instead of readLong
     * would misalign every field after it.
     */
    private long TraderID;
    private long ID;
    private long MasterAccount;
    private long MasterBrokerID;
    private String MasterCurrency;
    private long CustomerID;
    private long FollowAccount;
    private long FollowBrokerID;
    private String FollowCurrency;
    /**
     * Dates and UpdateTime are kept as raw strings; nothing in this class parses or checks their
     * format.
     */
    private String StartDate;
    private String EndDate;
    private long TotalDays;
    /**
     * StrategyType, Direction and ExitType are plain ints whose values this class neither checks
     * nor interprets.
     */
    private int StrategyType;
    /**
     * FollowSetting and FollowVersion are doubles and travel with writeDouble and readDouble.
     */
    private double FollowSetting;
    private String UpdateTime;
    private int Direction;
    private int ExitType;
    private String SymbolStops;
    private double FollowVersion;
    private String BizStartDate;
    private String BizEndDate;
    private long BizFollowingDays;
    /**
     * Declared last but parceled first: the Parcel order starts AccountType, ID, TraderID, which
     * differs from the declaration order above.
     */
    private String AccountType;

    /**
     * Package-private, so the creator in this package can reach it but code in other packages
     * cannot.
     */
    VALLFollowReportModel(Parcel parcel) {
        // Runs FollowMeModel's no-argument constructor; no superclass state is read from the
        // Parcel.
        super();
        // Each read mirrors the write at the same position in writeToParcel; for example, position
        // 2 is ID via readLong and position 14 is StrategyType via readInt.
        AccountType = parcel.readString();
        ID = parcel.readLong();
        TraderID = parcel.readLong();
        MasterAccount = parcel.readLong();
        MasterBrokerID = parcel.readLong();
        MasterCurrency = parcel.readString();
        CustomerID = parcel.readLong();
        FollowAccount = parcel.readLong();
        FollowBrokerID = parcel.readLong();
        FollowCurrency = parcel.readString();
        StartDate = parcel.readString();
        EndDate = parcel.readString();
        TotalDays = parcel.readLong();
        StrategyType = parcel.readInt();
        FollowSetting = parcel.readDouble();
        UpdateTime = parcel.readString();
        Direction = parcel.readInt();
        ExitType = parcel.readInt();
        SymbolStops = parcel.readString();
        FollowVersion = parcel.readDouble();
        BizStartDate = parcel.readString();
        BizEndDate = parcel.readString();
        BizFollowingDays = parcel.readLong();
    }

    /**
     * Android finds this field by name when unparceling a VALLFollowReportModel.
     */
    public static final Creator<VALLFollowReportModel> CREATOR = new VALLFollowReportModelCreator();

    /**
     * Getters return fields as stored; string getters return null when a null string was written
     * to the Parcel.
     */
    public String getAccountType() {
        return AccountType;
    }

    public String getBizEndDate() {
        return BizEndDate;
    }

    public long getBizFollowingDays() {
        return BizFollowingDays;
    }

    public String getBizStartDate() {
        return BizStartDate;
    }

    public long getCustomerID() {
        return CustomerID;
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

    public long getFollowAccount() {
        return FollowAccount;
    }

    public long getFollowBrokerID() {
        return FollowBrokerID;
    }

    public String getFollowCurrency() {
        return FollowCurrency;
    }

    public double getFollowSetting() {
        return FollowSetting;
    }

    public double getFollowVersion() {
        return FollowVersion;
    }

    public long getID() {
        return ID;
    }

    public long getMasterAccount() {
        return MasterAccount;
    }

    public long getMasterBrokerID() {
        return MasterBrokerID;
    }

    public String getMasterCurrency() {
        return MasterCurrency;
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

    public long getTotalDays() {
        return TotalDays;
    }

    public long getTraderID() {
        return TraderID;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    /**
     * Setters store values as given with no validation, and the object stays mutable after
     * unparceling.
     */
    public void setAccountType(String AccountType) {
        this.AccountType = AccountType;
    }

    public void setBizEndDate(String BizEndDate) {
        this.BizEndDate = BizEndDate;
    }

    public void setBizFollowingDays(long BizFollowingDays) {
        this.BizFollowingDays = BizFollowingDays;
    }

    public void setBizStartDate(String BizStartDate) {
        this.BizStartDate = BizStartDate;
    }

    public void setCustomerID(long CustomerID) {
        this.CustomerID = CustomerID;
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

    public void setFollowAccount(long FollowAccount) {
        this.FollowAccount = FollowAccount;
    }

    public void setFollowBrokerID(long FollowBrokerID) {
        this.FollowBrokerID = FollowBrokerID;
    }

    public void setFollowCurrency(String FollowCurrency) {
        this.FollowCurrency = FollowCurrency;
    }

    public void setFollowSetting(double FollowSetting) {
        this.FollowSetting = FollowSetting;
    }

    public void setFollowVersion(double FollowVersion) {
        this.FollowVersion = FollowVersion;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setMasterAccount(long MasterAccount) {
        this.MasterAccount = MasterAccount;
    }

    public void setMasterBrokerID(long MasterBrokerID) {
        this.MasterBrokerID = MasterBrokerID;
    }

    public void setMasterCurrency(String MasterCurrency) {
        this.MasterCurrency = MasterCurrency;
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

    public void setTotalDays(long TotalDays) {
        this.TotalDays = TotalDays;
    }

    public void setTraderID(long TraderID) {
        this.TraderID = TraderID;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    @Override
    public int describeContents() {
        // Zero: the parceled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only this class's fields and ignores the flags argument; adding a field means
        // adding it here and in the constructor at the same position.
        parcel.writeString(AccountType);
        parcel.writeLong(ID);
        parcel.writeLong(TraderID);
        parcel.writeLong(MasterAccount);
        parcel.writeLong(MasterBrokerID);
        parcel.writeString(MasterCurrency);
        parcel.writeLong(CustomerID);
        parcel.writeLong(FollowAccount);
        parcel.writeLong(FollowBrokerID);
        parcel.writeString(FollowCurrency);
        parcel.writeString(StartDate);
        parcel.writeString(EndDate);
        parcel.writeLong(TotalDays);
        parcel.writeInt(StrategyType);
        parcel.writeDouble(FollowSetting);
        parcel.writeString(UpdateTime);
        parcel.writeInt(Direction);
        parcel.writeInt(ExitType);
        parcel.writeString(SymbolStops);
        parcel.writeDouble(FollowVersion);
        parcel.writeString(BizStartDate);
        parcel.writeString(BizEndDate);
        // Anything appended after this write must also be read after BizFollowingDays in the
        // constructor.
        parcel.writeLong(BizFollowingDays);
    }
}
