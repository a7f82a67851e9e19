/*
 * Carries a user profile, with an optional nested account record, between JSON and Android
 * Parcels. Gson fills the fields through SerializedName mappings that accept several spellings per
 * key. The no-argument constructor seeds strings with "" and numbers with 0, so absent keys keep
 * those values. writeToParcel and the Parcel constructor move every field in one fixed order and
 * hand the nested AccountInfo to its own writeToParcel and Parcel constructor. CREATOR is the
 * entry point the platform uses to rebuild an instance.
 */
package com.solvator.basiclib.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class UserModel implements Parcelable {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TRADER = 1;
    public static final int TYPE_INVESTOR = 2;
    public static final int TYPE_AUTH_USER = 3;

    /**
     * value is the name Gson writes when serializing, while alternate names are accepted only when
     * reading; JSON with "Id" parses, but output uses "id". Every annotated field below works the
     * same way.
     */
    @SerializedName(value = "id", alternate = "Id")
    private int id;

    /**
     * The blank line does not detach this annotation; it still applies to birthday.
     */
    @SerializedName(value = "birthday", alternate = "Birthday")

    private String birthday;
    /**
     * Has no SerializedName, so Gson maps it through its field naming policy, which by default
     * uses the name bloodGroup; token and serviceType are handled the same way.
     */
    private int bloodGroup;
    @SerializedName(value = "userName", alternate = "UserName")
    private String userName;
    /**
     * Three spellings are accepted when reading; if one JSON object carries more than one of them,
     * the key read last wins. The same applies to accountMobile, nickName and accountRole.
     */
    @SerializedName(value = "accountEmail", alternate = {"AccountEmail", "email"})
    private String accountEmail;
    @SerializedName(value = "isEmailVerified", alternate = "IsEmailVerified")
    private boolean isEmailVerified;
    @SerializedName(value = "accountMobile", alternate = {"AccountMobile", "mobile"})
    private String accountMobile;
    @SerializedName(value = "isMobileVerified", alternate = "IsMobileVerified")
    private boolean isMobileVerified;
    @SerializedName(value = "nickName", alternate = {"NickName", "nickname"})
    private String nickName;
    @SerializedName(value = "gender", alternate = "Gender")
    private int gender;
    @SerializedName(value = "accountRole", alternate = {"AccountRole", "role"})
    private int accountRole;
    @SerializedName(value = "realName", alternate = "RealName")
    private String realName;
    @SerializedName(value = "address", alternate = "Address")
    private String address;
    @SerializedName(value = "bankName", alternate = "BankName")
    private String bankName;
    @SerializedName(value = "bankAccount", alternate = "BankAccount")
    private String bankAccount;
    @SerializedName(value = "bankAddress", alternate = "BankAddress")
    private String bankAddress;
    @SerializedName(value = "idNO", alternate = "IdNO")
    private String idNO;
    @SerializedName(value = "idType", alternate = "IdType")
    private int idType;
    @SerializedName(value = "introduction", alternate = "Introduction")
    private String introduction;
    /**
     * userType and type are separate fields under separate keys; setting one never changes the
     * other.
     */
    @SerializedName(value = "userType", alternate = "UserType")
    private int userType;
    /**
     * 用户类型:0 普通用户 1跟单员 2投资者
     */
    @SerializedName(value = "type", alternate = "Type")
    private int type;
    @SerializedName(value = "createType", alternate = "CreateType")
    private int createType;
    @SerializedName(value = "createTime", alternate = "CreateTime")
    private String createTime;
    @SerializedName(value = "remark", alternate = "Remark")
    private String remark;
    /**
     * Gson parses the nested object into AccountInfo, but the no-argument constructor leaves this
     * field null, so it stays null when the JSON has no such key and getAccountInfo can return
     * null.
     */
    @SerializedName(value = "accountInfo", alternate = "AccountInfo")
    private AccountInfo accountInfo;
    /**
     * The JSON name differs from the field name; AccountInfo maps the same name and also accepts
     * plain strategyDescription, which this field does not.
     */
    @SerializedName(value = "account_strategyDescription", alternate = "StrategyDescription")
    private String strategyDescription;
    @SerializedName(value = "certifications", alternate = "Certifications")
    private String certifications;
    @SerializedName(value = "certLayout", alternate = "CertLayout")
    private int certLayout;
    @SerializedName(value = "avatar", alternate = "Avatar")
    private String avatar;
    @SerializedName(value = "enableMemberApply", alternate = "EnableMemberApply")
    private boolean enableMemberApply;
    @SerializedName(value = "mid", alternate = "Mid")
    private int mid;
    @SerializedName(value = "followedCount", alternate = "FollowedCount")
    private int followedCount;
    @SerializedName(value = "followerCount", alternate = "FollowerCount")
    private int followerCount;
    private String token;
    @SerializedName(value = "isAttention", alternate = "IsAttention")
    private boolean isAttention;
    @SerializedName(value = "attentionTime", alternate = "AttentionTime")
    private String attentionTime;
    /**
     * Only the key nation is accepted, with no capitalised alternate.
     */
    @SerializedName(value = "nation")
    private String nation;
    private int serviceType;

    /**
     * Every field except accountInfo is seeded. Gson uses a no-argument constructor when a class
     * has one, so keys missing from the JSON keep "", 0 or false. An explicit JSON null still
     * replaces a string with null.
     */
    public UserModel() {
        id = 0;
        bloodGroup = 0;
        birthday = "";
        userName = "";
        accountEmail = "";
        isEmailVerified = false;
        accountMobile = "";
        isMobileVerified = false;
        nickName = "";
        gender = 0;
        accountRole = 0;
        realName = "";
        address = "";
        bankName = "";
        bankAccount = "";
        bankAddress = "";
        idNO = "";
        idType = 0;
        introduction = "";
        userType = 0;
        type = 0;
        createType = 0;
        createTime = "";
        remark = "";
        strategyDescription = "";
        certifications = "";
        certLayout = 0;
        avatar = "";
        enableMemberApply = false;
        mid = 0;
        followedCount = 0;
        followerCount = 0;
        token = "";
        isAttention = false;
        attentionTime = "";
        nation = "";
        serviceType = 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(int bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public String getAccountMobile() {
        return accountMobile;
    }

    public void setAccountMobile(String accountMobile) {
        this.accountMobile = accountMobile;
    }

    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    public void setMobileVerified(boolean mobileVerified) {
        isMobileVerified = mobileVerified;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getIdNO() {
        return idNO;
    }

    public void setIdNO(String idNO) {
        this.idNO = idNO;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isEnableMemberApply() {
        return enableMemberApply;
    }

    public void setEnableMemberApply(boolean enableMemberApply) {
        this.enableMemberApply = enableMemberApply;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getFollowedCount() {
        return followedCount;
    }

    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * The setter name keeps the is prefix while the getter is isAttention(); both touch the
     * isAttention field.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(String attentionTime) {
        this.attentionTime = attentionTime;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getStrategyDescription() {
        return strategyDescription;
    }

    public void setStrategyDescription(String strategyDescription) {
        this.strategyDescription = strategyDescription;
    }

    public int getCertLayout() {
        return certLayout;
    }

    public void setCertLayout(int certLayout) {
        this.certLayout = certLayout;
    }

    public String getCertifications() {
        return certifications;
    }

    public void setCertifications(String certifications) {
        this.certifications = certifications;
    }

    /**
     * This is a second accessor pair for idNO; getIDNO and getIdNO return the same field, and
     * either setter replaces it.
     */
    public String getIDNO() {
        return idNO;
    }

    public void setIDNO(String IDNO) {
        idNO = IDNO;
    }

    /**
     * Writes idType just as setIdType does; there is no getIDType, so read the value with
     * getIdType.
     */
    public void setIDType(int IDType) {
        idType = IDType;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors; only ints, strings,
     * bytes and a nested Parcelable are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel carries no
     * field names. A new field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ints go through writeInt and strings through writeString, which also accepts null and
        // lets it round-trip as null.
        dest.writeInt(this.id);
        dest.writeInt(this.bloodGroup);
        dest.writeString(this.birthday);
        dest.writeString(this.userName);
        dest.writeString(this.accountEmail);
        // Each boolean travels as one byte, 1 or 0; the reader turns any nonzero byte into true.
        dest.writeByte(this.isEmailVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.accountMobile);
        dest.writeByte(this.isMobileVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.nickName);
        dest.writeInt(this.gender);
        dest.writeInt(this.accountRole);
        dest.writeString(this.realName);
        dest.writeString(this.address);
        dest.writeString(this.bankName);
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankAddress);
        dest.writeString(this.idNO);
        dest.writeInt(this.idType);
        dest.writeString(this.introduction);
        dest.writeInt(this.userType);
        dest.writeInt(this.type);
        dest.writeInt(this.createType);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        // Writes AccountInfo's class name and then its fields through its own writeToParcel; a
        // null accountInfo is written as a null marker and read back as null.
        dest.writeParcelable(this.accountInfo, flags);
        dest.writeString(this.strategyDescription);
        dest.writeString(this.certifications);
        dest.writeInt(this.certLayout);
        dest.writeString(this.avatar);
        dest.writeByte(this.enableMemberApply ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mid);
        dest.writeInt(this.followedCount);
        dest.writeInt(this.followerCount);
        dest.writeString(this.token);
        dest.writeByte(this.isAttention ? (byte) 1 : (byte) 0);
        dest.writeString(this.attentionTime);
        dest.writeString(this.nation);
        dest.writeInt(this.serviceType);
    }

    /**
     * Every default below is overwritten by the reads that follow. A string written
     * as null therefore comes back as null, not "".
     */
    protected UserModel(Parcel in) {
        // defaults first
        this.id = 0;
        this.bloodGroup = 0;
        this.birthday = "";
        this.userName = "";
        this.accountEmail = "";
        this.isEmailVerified = false;
        this.accountMobile = "";
        this.isMobileVerified = false;
        this.nickName = "";
        this.gender = 0;
        this.accountRole = 0;
        this.realName = "";
        this.address = "";
        this.bankName = "";
        this.bankAccount = "";
        this.bankAddress = "";
        this.idNO = "";
        this.idType = 0;
        this.introduction = "";
        this.userType = 0;
        this.type = 0;
        this.createType = 0;
        this.createTime = "";
        this.remark = "";
        this.strategyDescription = "";
        this.certifications = "";
        this.certLayout = 0;
        this.avatar = "";
        this.enableMemberApply = false;
        this.mid = 0;
        this.followedCount = 0;
        this.followerCount = 0;
        this.token = "";
        this.isAttention = false;
        this.attentionTime = "";
        this.nation = "";
        this.serviceType = 0;
        // Each read consumes the next value in the Parcel, so one read of the wrong type or
        // position shifts every later field onto the wrong data.
        this.id = in.readInt();
        this.bloodGroup = in.readInt();
        this.birthday = in.readString();
        this.userName = in.readString();
        this.accountEmail = in.readString();
        this.isEmailVerified = in.readByte() != 0;
        this.accountMobile = in.readString();
        this.isMobileVerified = in.readByte() != 0;
        this.nickName = in.readString();
        this.gender = in.readInt();
        this.accountRole = in.readInt();
        this.realName = in.readString();
        this.address = in.readString();
        this.bankName = in.readString();
        this.bankAccount = in.readString();
        this.bankAddress = in.readString();
        this.idNO = in.readString();
        this.idType = in.readInt();
        this.introduction = in.readString();
        this.userType = in.readInt();
        this.type = in.readInt();
        this.createType = in.readInt();
        this.createTime = in.readString();
        this.remark = in.readString();
        // The class loader lets Parcel find AccountInfo's CREATOR by the class name written
        // earlier.
        this.accountInfo = in.readParcelable(AccountInfo.class.getClassLoader());
        this.strategyDescription = in.readString();
        this.certifications = in.readString();
        this.certLayout = in.readInt();
        this.avatar = in.readString();
        this.enableMemberApply = in.readByte() != 0;
        this.mid = in.readInt();
        this.followedCount = in.readInt();
        this.followerCount = in.readInt();
        this.token = in.readString();
        this.isAttention = in.readByte() != 0;
        this.attentionTime = in.readString();
        this.nation = in.readString();
        this.serviceType = in.readInt();
    }

    /**
     * The platform looks up this public static field by the exact name CREATOR to rebuild a
     * UserModel from a Parcel; renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /**
     * This account record is nested in UserModel, read from JSON by Gson and parcelled with it
     * through writeParcelable. Unlike UserModel, its no-argument constructor sets nothing, so its
     * strings start null rather than "".
     */
    public static class AccountInfo implements Parcelable {

        /**
         * Accepts three spellings when reading, including all-caps ID, and writes the value back
         * as id.
         */
        @SerializedName(value = "id", alternate = {"Id", "ID"})
        private int id;
        @SerializedName(value = "userId", alternate = "UserId")
        private int userId;
        @SerializedName(value = "mt4Account", alternate = "Mt4Account")
        private String mt4Account;
        @SerializedName(value = "brokerId", alternate = "BrokerId")
        private int brokerId;
        @SerializedName(value = "accountType", alternate = "AccountType")
        private int accountType;
        @SerializedName(value = "remark", alternate = "Remark")
        private String remark;
        @SerializedName(value = "accountIndex", alternate = "AccountIndex")
        private int accountIndex;
        @SerializedName(value = "userType", alternate = "UserType")
        private int userType;
        /**
         * Uses the same JSON name as UserModel's strategyDescription and also accepts camel-case
         * strategyDescription when reading.
         */
        @SerializedName(value = "account_strategyDescription", alternate = {"StrategyDescription", "strategyDescription"})
        private String strategyDescription;

        /**
         * These two flags have no SerializedName, so Gson names them through its naming policy; in
         * a Parcel each travels as a single byte.
         */
        private boolean isInvalidate;
        private boolean isSam;

        /**
         * The field is public as well as exposed through its getter and setter, so it can change
         * without setBrokerName; it may be null and is parcelled as a string that can be null.
         */
        @Nullable
        public String brokerName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * This is a second accessor pair for mt4Account; getMT4Account and getMt4Account read the
         * same field, and either setter replaces it.
         */
        public String getMT4Account() {
            return mt4Account;
        }

        public void setMT4Account(String MT4Account) {
            mt4Account = MT4Account;
        }

        public String getMt4Account() {
            return mt4Account;
        }

        public void setMt4Account(String mt4Account) {
            this.mt4Account = mt4Account;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getStrategyDescription() {
            return strategyDescription;
        }

        public void setStrategyDescription(String strategyDescription) {
            this.strategyDescription = strategyDescription;
        }

        public boolean isInvalidate() {
            return isInvalidate;
        }

        public void setInvalidate(boolean invalidate) {
            isInvalidate = invalidate;
        }

        public boolean isSam() {
            return isSam;
        }

        public void setSam(boolean sam) {
            isSam = sam;
        }

        @Nullable
        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(@Nullable String brokerName) {
            this.brokerName = brokerName;
        }

        /**
         * Returns the decimal text of accountIndex, so 7 gives "7" and 12 gives "12".
         */
        public String getAccountIndexPad()
        {
            return String.valueOf(getAccountIndex());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the read order of the Parcel constructor below; brokerName is written last
         * and read last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeString(this.mt4Account);
            dest.writeInt(this.brokerId);
            dest.writeInt(this.accountType);
            dest.writeString(this.remark);
            dest.writeInt(this.accountIndex);
            dest.writeInt(this.userType);
            dest.writeString(this.strategyDescription);
            dest.writeByte(this.isInvalidate ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSam ? (byte) 1 : (byte) 0);
            dest.writeString(this.brokerName);
        }

        /**
         * Leaves every field at Java defaults: 0 and false for primitives, null for the strings
         * and brokerName.
         */
        public AccountInfo() {
        }

        /**
         * Each read matches writeToParcel in position and type, and a string written as null comes
         * back as null.
         */
        protected AccountInfo(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readInt();
            this.mt4Account = in.readString();
            this.brokerId = in.readInt();
            this.accountType = in.readInt();
            this.remark = in.readString();
            this.accountIndex = in.readInt();
            this.userType = in.readInt();
            this.strategyDescription = in.readString();
            this.isInvalidate = in.readByte() != 0;
            this.isSam = in.readByte() != 0;
            this.brokerName = in.readString();
        }

        /**
         * UserModel's readParcelable reaches this field through the class loader, and any direct
         * unparcelling of AccountInfo goes through it as well.
         */
        public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
            @Override
            public AccountInfo createFromParcel(Parcel source) {
                return new AccountInfo(source);
            }

            @Override
            public AccountInfo[] newArray(int size) {
                return new AccountInfo[size];
            }
        };
    }
}
