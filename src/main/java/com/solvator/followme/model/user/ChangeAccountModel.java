/*
 * Holds one account record as plain fields with accessors, and parcels all twenty-three fields so
 * the object can pass between Android components. Two helpers turn AuditStatus into Android
 * resource ids for display. getAuditsStatusString picks a string resource and getAuditsStatusColor
 * picks a color resource, both switching on the same values 0, 1 and 2, so any new status value
 * needs both switches updated together. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR calls that constructor.
 */
package com.solvator.followme.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.R;

/**
 * Unlike the service-fee models, this class does not extend FollowMeModel. It implements only
 * Parcelable.
 */
public class ChangeAccountModel implements Parcelable {

    private int UserType;
    private int BrokerId;
    private int FollowParameter;
    private int CreateType;
    private int UserId;
    private int AccountIndex;
    /**
     * The Is-prefixed flags are ints, not booleans, and are parcelled with writeInt. FollowEnable
     * is the only boolean field.
     */
    private int IsPublish;
    private String AccountIndexPad;
    /**
     * Kept apart from AuditStatus. Only AuditStatus drives the two display helpers.
     */
    private int AccountStatus;
    private String Alias;
    private int IsActive;
    private String CreateTime;
    private boolean FollowEnable;
    /**
     * MT4Account is a String here, not a long as in ServiceFeeAcountInfoModel, so it is parcelled
     * with writeString.
     */
    private String MT4Account;
    private int Id;
    private String StrategyDescription;
    private String Remark;
    private int MoneyType;
    private String ManagerAccount;
    private int AccountType;
    private int AuditStatus;
    private int IsFollow;
    private String BrokerName;

    /**
     * This protected constructor is the only one shown, so code outside the package and subclasses
     * obtains instances through CREATOR.
     */
    protected ChangeAccountModel(Parcel in) {
        UserType = in.readInt();
        BrokerId = in.readInt();
        FollowParameter = in.readInt();
        CreateType = in.readInt();
        UserId = in.readInt();
        AccountIndex = in.readInt();
        IsPublish = in.readInt();
        AccountIndexPad = in.readString();
        AccountStatus = in.readInt();
        Alias = in.readString();
        IsActive = in.readInt();
        CreateTime = in.readString();
        // FollowEnable is stored as one byte, and any nonzero byte reads back as true.
        FollowEnable = in.readByte() != 0;
        MT4Account = in.readString();
        Id = in.readInt();
        StrategyDescription = in.readString();
        Remark = in.readString();
        MoneyType = in.readInt();
        ManagerAccount = in.readString();
        AccountType = in.readInt();
        AuditStatus = in.readInt();
        IsFollow = in.readInt();
        BrokerName = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel. newArray
     * returns an array of nulls.
     */
    public static final Creator<ChangeAccountModel> CREATOR = new Creator<ChangeAccountModel>() {
        @Override
        public ChangeAccountModel createFromParcel(Parcel in) {
            return new ChangeAccountModel(in);
        }

        @Override
        public ChangeAccountModel[] newArray(int size) {
            return new ChangeAccountModel[size];
        }
    };

    /**
     * The accessors read and write fields directly, with no range checks on the int codes or null
     * checks on the Strings.
     */
    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public int getFollowParameter() {
        return FollowParameter;
    }

    public void setFollowParameter(int FollowParameter) {
        this.FollowParameter = FollowParameter;
    }

    public int getCreateType() {
        return CreateType;
    }

    public void setCreateType(int CreateType) {
        this.CreateType = CreateType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getAccountIndex() {
        return AccountIndex;
    }

    public void setAccountIndex(int AccountIndex) {
        this.AccountIndex = AccountIndex;
    }

    public int getIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(int IsPublish) {
        this.IsPublish = IsPublish;
    }

    public String getAccountIndexPad() {
        return AccountIndexPad;
    }

    public void setAccountIndexPad(String AccountIndexPad) {
        this.AccountIndexPad = AccountIndexPad;
    }

    public int getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(int AccountStatus) {
        this.AccountStatus = AccountStatus;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int IsActive) {
        this.IsActive = IsActive;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isFollowEnable() {
        return FollowEnable;
    }

    public void setFollowEnable(boolean FollowEnable) {
        this.FollowEnable = FollowEnable;
    }

    public String getMT4Account() {
        return MT4Account;
    }

    public void setMT4Account(String MT4Account) {
        this.MT4Account = MT4Account;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getStrategyDescription() {
        return StrategyDescription;
    }

    public void setStrategyDescription(String StrategyDescription) {
        this.StrategyDescription = StrategyDescription;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getMoneyType() {
        return MoneyType;
    }

    public void setMoneyType(int MoneyType) {
        this.MoneyType = MoneyType;
    }

    public String getManagerAccount() {
        return ManagerAccount;
    }

    public void setManagerAccount(String ManagerAccount) {
        this.ManagerAccount = ManagerAccount;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int AccountType) {
        this.AccountType = AccountType;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public int getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(int IsFollow) {
        this.IsFollow = IsFollow;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String BrokerName) {
        this.BrokerName = BrokerName;
    }

    /**
     * 审核状态对应的文字资源：0 申请中，1 审核失败，2 未激活，其他为空
     */
    public int getAuditsStatusString(){
        // Example: AuditStatus 1 yields R.string.audit_fail. AuditStatus 5 falls to the default
        // and yields R.string.null_string.
        int auditStatusDescriptionIdRes;
        switch (getAuditStatus()){
            case 0:
                auditStatusDescriptionIdRes = R.string.applying;
                break;
            case 1:
                auditStatusDescriptionIdRes = R.string.audit_fail;
                break;
            case 2:
                auditStatusDescriptionIdRes = R.string.no_active;
                break;
            default:
                // The default branch still returns a generated R id, never 0, so every status
                // gives a usable resource id.
                auditStatusDescriptionIdRes = R.string.null_string;
                break;
        }
        return auditStatusDescriptionIdRes;
    }

    /**
     * 审核状态 0、1、2 显示红色，其他显示蓝色
     */
    public int getAuditsStatusColor(){
        int auditStatusColorIdRes;
        switch (getAuditStatus()){
            // Statuses 0, 1 and 2 share one branch by falling through. For example, 2 gives
            // R.color.color_ff0000 and 3 gives R.color.color_0083f2.
            case 0:
            case 1:
            case 2:
                auditStatusColorIdRes = R.color.color_ff0000;
                break;
            default:
                auditStatusColorIdRes = R.color.color_0083f2;
                break;
        }
        return auditStatusColorIdRes;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout that the protected constructor reads. Inserting or
        // moving a field here without the same change there shifts every later value.
        dest.writeInt(UserType);
        dest.writeInt(BrokerId);
        dest.writeInt(FollowParameter);
        dest.writeInt(CreateType);
        dest.writeInt(UserId);
        dest.writeInt(AccountIndex);
        dest.writeInt(IsPublish);
        dest.writeString(AccountIndexPad);
        dest.writeInt(AccountStatus);
        dest.writeString(Alias);
        dest.writeInt(IsActive);
        dest.writeString(CreateTime);
        // Written as a single byte of 1 or 0 to match readByte() != 0 in the constructor.
        dest.writeByte((byte) (FollowEnable ? 1 : 0));
        dest.writeString(MT4Account);
        dest.writeInt(Id);
        dest.writeString(StrategyDescription);
        dest.writeString(Remark);
        dest.writeInt(MoneyType);
        dest.writeString(ManagerAccount);
        dest.writeInt(AccountType);
        dest.writeInt(AuditStatus);
        dest.writeInt(IsFollow);
        dest.writeString(BrokerName);
    }
}
