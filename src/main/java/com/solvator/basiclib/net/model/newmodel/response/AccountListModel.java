/*
 * Holds one trading-account record (identity, broker and server, balance and equity, status codes,
 * flags and a list of tags) and lets it move between Android components either by Java
 * serialization or through a Parcel. On the Parcel route, writeToParcel writes every field in one
 * fixed sequence, the protected Parcel constructor reads them back in that same sequence, and
 * CREATOR lets the framework call that constructor. The nested TagsBean follows the same pattern
 * for each tag, and the outer parcel embeds the tag list through TagsBean.CREATOR. The getters and
 * setters only read and assign fields, with no validation.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization copies the non-transient fields by itself and ignores writeToParcel, while
 * the Parcel route sees only what writeToParcel and the Parcel constructor handle. A new field
 * therefore needs three edits: its declaration, a write in writeToParcel and a matching read at
 * the same position in the Parcel constructor.
 */
public class AccountListModel implements Serializable,Parcelable {

    /**
     * Until set or read from a parcel, int fields hold 0, doubles 0.0, booleans false, and Strings
     * and Tags null.
     */
    private int UserID;
    private int AccountIndex;
    private String Logo;
    private String ServerName;
    private String AccountName;
    private String CompanyName;
    private int BrokerID;
    private String BrokerName;
    private int UserType;
    private int AccountType;
    /**
     * Times are kept as plain Strings and are never parsed here, so their format is whatever the
     * code that fills them supplies.
     */
    private String FirstConnectedTime;
    private String BindSuccessTime;
    /**
     * Balance, Equity and MoneyClose go through writeDouble and readDouble, so the exact double
     * value comes back out of the parcel.
     */
    private double Balance;
    private double Equity;
    private int UserAccountStatus;
    private int Status;
    private String Account;
    private String PasswordChangeTime;
    private String ConnectErrorTime;
    private boolean IsPunished;
    private String SyncStatus;
    private String PageStatus;
    private int AppID;
    private int TimeZone;
    private int Leverage;
    private String StrategyDescription;
    private int Flag;
    private int SyncStatusCode;
    private int PageStatusCode;
    private boolean BrokerIsWhitelist;
    private double MoneyClose;
    private int OrdersCount;
    private boolean ShowToPublic;
    private boolean IsActive;
    private boolean IsExpired;
    private boolean Investor;
    private boolean IsEA;
    private int ShowStatus;
    /**
     * May be null, and that state survives a parcel round trip. Its elements must be Serializable
     * for Java serialization of the whole record, which TagsBean provides.
     */
    private List<TagsBean> Tags;


    /**
     * Like the outer class, a tag supports both Java serialization and Parcel. Its only declared
     * constructor takes a Parcel.
     */
    public static class TagsBean implements Parcelable, Serializable {

        private int TagId;
        private String NameInChinese;
        private String NameInEnglish;
        private String Picture;
        private String PictureInHomePage;
        private String PictureInHomePageColor;
        private int UserId;
        private int AccountIndex;
        private String Code;

        /**
         * Reads an int, five Strings, two ints and a String, in exactly the order writeToParcel
         * writes them. Swapping the UserId and AccountIndex reads would still run, but each would
         * silently receive the other's value because both are ints.
         */
        protected TagsBean(Parcel in) {
            TagId = in.readInt();
            NameInChinese = in.readString();
            NameInEnglish = in.readString();
            Picture = in.readString();
            PictureInHomePage = in.readString();
            PictureInHomePageColor = in.readString();
            UserId = in.readInt();
            AccountIndex = in.readInt();
            Code = in.readString();
        }

        /**
         * The Parcel framework and the outer class's createTypedArrayList look up this public
         * static field by the name CREATOR to rebuild tags.
         */
        public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
            @Override
            public TagsBean createFromParcel(Parcel in) {
                return new TagsBean(in);
            }

            @Override
            public TagsBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls. For example, size 3
                // gives three null slots.
                return new TagsBean[size];
            }
        };

        public int getAccountIndex() {
            return AccountIndex;
        }

        public String getCode() {
            return Code;
        }

        public String getNameInChinese() {
            return NameInChinese;
        }

        public String getNameInEnglish() {
            return NameInEnglish;
        }

        public String getPicture() {
            return Picture;
        }

        public String getPictureInHomePage() {
            return PictureInHomePage;
        }

        public String getPictureInHomePageColor() {
            return PictureInHomePageColor;
        }

        public int getTagId() {
            return TagId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setAccountIndex(int accountIndex) {
            AccountIndex = accountIndex;
        }

        public void setCode(String code) {
            Code = code;
        }

        public void setNameInChinese(String nameInChinese) {
            NameInChinese = nameInChinese;
        }

        public void setNameInEnglish(String nameInEnglish) {
            NameInEnglish = nameInEnglish;
        }

        public void setPicture(String picture) {
            Picture = picture;
        }

        public void setPictureInHomePage(String pictureInHomePage) {
            PictureInHomePage = pictureInHomePage;
        }

        public void setPictureInHomePageColor(String pictureInHomePageColor) {
            PictureInHomePageColor = pictureInHomePageColor;
        }

        public void setTagId(int tagId) {
            TagId = tagId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        /**
         * Returns 0 because a tag holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored. Any change to this order must be mirrored in the Parcel
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(TagId);
            dest.writeString(NameInChinese);
            dest.writeString(NameInEnglish);
            dest.writeString(Picture);
            dest.writeString(PictureInHomePage);
            dest.writeString(PictureInHomePageColor);
            dest.writeInt(UserId);
            dest.writeInt(AccountIndex);
            dest.writeString(Code);
        }
    }

    /**
     * Each accessor returns the field exactly as stored, so String getters may return null and
     * numeric ones 0 when nothing was set.
     */
    public String getAccount() {
        return Account;
    }

    public int getAccountIndex() {
        return AccountIndex;
    }

    public String getAccountName() {
        return AccountName;
    }

    public int getAccountType() {
        return AccountType;
    }

    public int getAppID() {
        return AppID;
    }

    public double getBalance() {
        return Balance;
    }

    public String getBindSuccessTime() {
        return BindSuccessTime;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getConnectErrorTime() {
        return ConnectErrorTime;
    }

    public double getEquity() {
        return Equity;
    }

    public String getFirstConnectedTime() {
        return FirstConnectedTime;
    }

    public int getFlag() {
        return Flag;
    }

    public int getLeverage() {
        return Leverage;
    }

    public String getLogo() {
        return Logo;
    }

    public double getMoneyClose() {
        return MoneyClose;
    }

    public int getOrdersCount() {
        return OrdersCount;
    }

    public String getPageStatus() {
        return PageStatus;
    }

    public int getPageStatusCode() {
        return PageStatusCode;
    }

    public String getPasswordChangeTime() {
        return PasswordChangeTime;
    }

    public String getServerName() {
        return ServerName;
    }

    public int getShowStatus() {
        return ShowStatus;
    }

    public int getStatus() {
        return Status;
    }

    public String getStrategyDescription() {
        return StrategyDescription;
    }

    public String getSyncStatus() {
        return SyncStatus;
    }

    public int getSyncStatusCode() {
        return SyncStatusCode;
    }

    /**
     * Returns the same list object that was set or read, not a copy, so changes made through it
     * affect this record.
     */
    public List<TagsBean> getTags() {
        return Tags;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public int getUserAccountStatus() {
        return UserAccountStatus;
    }

    public int getUserID() {
        return UserID;
    }

    public int getUserType() {
        return UserType;
    }

    public boolean isBrokerIsWhitelist() {
        return BrokerIsWhitelist;
    }

    /**
     * This getter drops the Is prefix while isIsActive and isIsPunished keep it. Bean
     * introspection therefore reports the properties as expired, isActive and isPunished.
     */
    public boolean isExpired() {
        return IsExpired;
    }

    public boolean isInvestor() {
        return Investor;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public boolean isIsEA() {
        return IsEA;
    }

    public boolean isIsPunished() {
        return IsPunished;
    }

    public boolean isShowToPublic() {
        return ShowToPublic;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAccountIndex(int accountIndex) {
        AccountIndex = accountIndex;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public void setAppID(int appID) {
        AppID = appID;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public void setBindSuccessTime(String bindSuccessTime) {
        BindSuccessTime = bindSuccessTime;
    }

    public void setBrokerID(int brokerID) {
        BrokerID = brokerID;
    }

    public void setBrokerIsWhitelist(boolean brokerIsWhitelist) {
        BrokerIsWhitelist = brokerIsWhitelist;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setConnectErrorTime(String connectErrorTime) {
        ConnectErrorTime = connectErrorTime;
    }

    public void setEquity(double equity) {
        Equity = equity;
    }

    /**
     * Pairs with isExpired and writes the IsExpired field.
     */
    public void setExpired(boolean expired) {
        IsExpired = expired;
    }

    public void setFirstConnectedTime(String firstConnectedTime) {
        FirstConnectedTime = firstConnectedTime;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public void setInvestor(boolean investor) {
        Investor = investor;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public void setIsEA(boolean isEA) {
        IsEA = isEA;
    }

    public void setIsPunished(boolean isPunished) {
        IsPunished = isPunished;
    }

    public void setLeverage(int leverage) {
        Leverage = leverage;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setMoneyClose(double moneyClose) {
        MoneyClose = moneyClose;
    }

    public void setOrdersCount(int ordersCount) {
        OrdersCount = ordersCount;
    }

    public void setPageStatus(String pageStatus) {
        PageStatus = pageStatus;
    }

    public void setPageStatusCode(int pageStatusCode) {
        PageStatusCode = pageStatusCode;
    }

    public void setPasswordChangeTime(String passwordChangeTime) {
        PasswordChangeTime = passwordChangeTime;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public void setShowStatus(int showStatus) {
        ShowStatus = showStatus;
    }

    public void setShowToPublic(boolean showToPublic) {
        ShowToPublic = showToPublic;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStrategyDescription(String strategyDescription) {
        StrategyDescription = strategyDescription;
    }

    public void setSyncStatus(String syncStatus) {
        SyncStatus = syncStatus;
    }

    public void setSyncStatusCode(int syncStatusCode) {
        SyncStatusCode = syncStatusCode;
    }

    /**
     * Stores the given list reference as is, null included. A null list parcels as null rather
     * than as an empty list.
     */
    public void setTags(List<TagsBean> tags) {
        Tags = tags;
    }

    public void setTimeZone(int timeZone) {
        TimeZone = timeZone;
    }

    public void setUserAccountStatus(int userAccountStatus) {
        UserAccountStatus = userAccountStatus;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    /**
     * Leaves every field at its default. It is the only public way to create a record other than
     * through CREATOR.
     */
    public AccountListModel() {
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order: Account comes first, and IsActive sits
     * between SyncStatus and PageStatus. Only agreement with the Parcel constructor matters. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Account);
        dest.writeInt(this.UserID);
        dest.writeInt(this.AccountIndex);
        dest.writeString(this.Logo);
        dest.writeString(this.ServerName);
        dest.writeString(this.AccountName);
        dest.writeString(this.CompanyName);
        dest.writeInt(this.BrokerID);
        dest.writeString(this.BrokerName);
        dest.writeInt(this.UserType);
        dest.writeInt(this.AccountType);
        dest.writeString(this.FirstConnectedTime);
        dest.writeString(this.BindSuccessTime);
        dest.writeDouble(this.Balance);
        dest.writeDouble(this.Equity);
        dest.writeInt(this.UserAccountStatus);
        dest.writeInt(this.Status);
        dest.writeString(this.PasswordChangeTime);
        dest.writeString(this.ConnectErrorTime);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.IsPunished ? (byte) 1 : (byte) 0);
        dest.writeString(this.SyncStatus);
        dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
        dest.writeString(this.PageStatus);
        dest.writeInt(this.AppID);
        dest.writeInt(this.TimeZone);
        dest.writeInt(this.Leverage);
        dest.writeString(this.StrategyDescription);
        dest.writeInt(this.Flag);
        dest.writeInt(this.SyncStatusCode);
        dest.writeInt(this.PageStatusCode);
        dest.writeByte(this.BrokerIsWhitelist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsEA ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.MoneyClose);
        dest.writeInt(this.OrdersCount);
        dest.writeByte(this.ShowToPublic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsExpired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.Investor ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ShowStatus);
        // writeTypedList writes the element count (-1 for a null list) and then each tag through
        // its own writeToParcel, without class names. That is why the reader must supply
        // TagsBean.CREATOR.
        dest.writeTypedList(this.Tags);
    }

    /**
     * Mirrors writeToParcel read for read. If an int were written after Flag without a matching
     * read here, SyncStatusCode would receive that value and every later field would be shifted,
     * from PageStatusCode through to the tag list.
     */
    protected AccountListModel(Parcel in) {
        this.Account = in.readString();
        this.UserID = in.readInt();
        this.AccountIndex = in.readInt();
        this.Logo = in.readString();
        this.ServerName = in.readString();
        this.AccountName = in.readString();
        this.CompanyName = in.readString();
        this.BrokerID = in.readInt();
        this.BrokerName = in.readString();
        this.UserType = in.readInt();
        this.AccountType = in.readInt();
        this.FirstConnectedTime = in.readString();
        this.BindSuccessTime = in.readString();
        this.Balance = in.readDouble();
        this.Equity = in.readDouble();
        this.UserAccountStatus = in.readInt();
        this.Status = in.readInt();
        this.PasswordChangeTime = in.readString();
        this.ConnectErrorTime = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true round-trips.
        this.IsPunished = in.readByte() != 0;
        this.SyncStatus = in.readString();
        this.IsActive = in.readByte() != 0;
        this.PageStatus = in.readString();
        this.AppID = in.readInt();
        this.TimeZone = in.readInt();
        this.Leverage = in.readInt();
        this.StrategyDescription = in.readString();
        this.Flag = in.readInt();
        this.SyncStatusCode = in.readInt();
        this.PageStatusCode = in.readInt();
        this.BrokerIsWhitelist = in.readByte() != 0;
        this.IsEA = in.readByte() != 0;
        this.MoneyClose = in.readDouble();
        this.OrdersCount = in.readInt();
        this.ShowToPublic = in.readByte() != 0;
        this.IsExpired = in.readByte() != 0;
        this.Investor = in.readByte() != 0;
        this.ShowStatus = in.readInt();
        // Gives null when null was written, otherwise a new ArrayList of tags each rebuilt through
        // TagsBean.CREATOR.
        this.Tags = in.createTypedArrayList(TagsBean.CREATOR);
    }

    /**
     * Used by the framework to rebuild records, for example when reading them back from a Bundle
     * or Intent.
     */
    public static final Creator<AccountListModel> CREATOR = new Creator<AccountListModel>() {
        @Override
        public AccountListModel createFromParcel(Parcel source) {
            return new AccountListModel(source);
        }

        @Override
        public AccountListModel[] newArray(int size) {
            return new AccountListModel[size];
        }
    };
}
