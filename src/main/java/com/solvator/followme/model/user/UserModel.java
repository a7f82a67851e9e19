/*
 * Holds a user profile as plain fields with getters and setters, plus lookups that turn stored
 * integer codes into R.string or R.mipmap values for display. The static getUserTypeImageRes and
 * getUserTypeTextRes take their codes as arguments, and the instance methods of the same name pass
 * in this object's AccountRole and UserType. The object and its nested AccountInfo move between
 * components through Parcel. writeToParcel writes every field in a fixed sequence and the Parcel
 * constructor reads them back in that same sequence, so the two lists must always change together.
 */
package com.solvator.followme.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.R;
import com.solvator.followme.model.FollowMeModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Codes kept as ints here (Gender, BloodGroup, BankCardType, UserType, AccountRole) only become
 * display values inside the lookup methods below. The setters store any int without checking it.
 */
public class UserModel extends FollowMeModel implements Parcelable {

    /**
     * This is not a user type code like the TYPE_ constants below. It is the R.string value that
     * getUserTypeTextRes returns for codes it does not recognise, so it must not be compared
     * against UserType.
     */
    public static final int UNKNOWN_USER_TYPE = R.string.unknown;
    /**
     * UserType codes run from 0 to 3. The image and text lookups branch on these exact values, so
     * renumbering them changes which icon and label each stored code gets.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TRADER = 1;
    public static final int TYPE_INVESTOR = 2;
    public static final int TYPE_AUTH_USER = 3;


    /**
     * Same as the three-argument form with the user type image shown, so a plain trader or
     * investor still gets its own icon.
     */
    public static int getUserTypeImageRes(int accountRole, int userType) {
        return getUserTypeImageRes(accountRole, userType, true);
    }

    /**
     * Picks the icon in priority order. AccountRole 1 or 2 wins over everything; otherwise
     * UserType is used only if isUserTypeImageVisible is true; otherwise the R.mipmap.transport
     * default stays. For example, role 0 with TYPE_TRADER and visible false gives transport, while
     * role 2 with the same type gives the attestation icon whatever the flag. TYPE_NORMAL and
     * TYPE_AUTH_USER share one icon, and an unknown type such as 5 keeps the default.
     */
    public static int getUserTypeImageRes(int accountRole, int userType, boolean isUserTypeImageVisible) {
        // Default returned when no branch below replaces it.
        int userTypeRes = R.mipmap.transport;
        //官方账号
        if (accountRole == 1) {
            userTypeRes = R.mipmap.followme_v2_official_head_icon;
        }
        //认证账号
        else if (accountRole == 2) {
            userTypeRes = R.mipmap.followme_v2_attestation_head_icon;
        } else {
            // When this is false, every account that is not role 1 or 2 keeps the default set
            // above.
            if (isUserTypeImageVisible) {
                if (userType == TYPE_TRADER) {
                    userTypeRes = R.mipmap.followme_v2_icon_trader_big;
                } else if (userType == TYPE_INVESTOR) {
                    userTypeRes = R.mipmap.followme_v2_icon_investor_big;
                } else if (userType == TYPE_NORMAL || userType == TYPE_AUTH_USER) {
                    userTypeRes = R.mipmap.followme_v2_icon_common_big;
                }
            }
        }
        return userTypeRes;
    }

    /**
     * Maps each of the four TYPE_ codes to its own label, and any other int, such as -1 or 4,
     * falls to UNKNOWN_USER_TYPE. Unlike the image lookup, it ignores AccountRole, so TYPE_NORMAL
     * and TYPE_AUTH_USER get different text although they share an icon.
     */
    public static int getUserTypeTextRes(int userType) {
        int userTypeRes;

        switch (userType) {
            case TYPE_NORMAL:
                userTypeRes = R.string.user_type_normal;
                break;
            case TYPE_TRADER:
                userTypeRes = R.string.user_type_trader;
                break;
            case TYPE_INVESTOR:
                userTypeRes = R.string.user_type_investor;
                break;
            case TYPE_AUTH_USER:
                userTypeRes = R.string.user_type_auth_user;
                break;
            default:
                userTypeRes = UNKNOWN_USER_TYPE;
                break;
        }

        return userTypeRes;
    }


    private int Id;
    private int BloodGroup;
    private String Birthday;
    private String UserName;
    private String UserPassword;
    private String PasswordFormat;
    private String AccountEmail;
    private boolean IsEmailVerified;
    private String AccountMobile;
    private boolean IsMobileVerified;
    private String NickName;
    private int RegPlatform;
    private int Gender;
    private boolean IsSystemAvata;
    private String SystemAvataId;
    private String FileStringId;
    private String LastLoginDate;
    private String LastLoginIP;
    private int AccountRole;
    private String RealName;
    private String Nation;
    private int LocationId; //	籍贯Id
    private String Address;
    private String BankName;
    private String BankAccount;
    private String BankAddress;
    private int BankCardType;
    private int IDType;
    private String IDNO;
    private String Introduction;
    private int Integrity;
    private int ExperiencePoints;
    private int FollowedCount;
    private int FollowerCount;
    private int AccountStatus;
    private int UserType;
    private int CreateType;
    private String CreateTime;
    private String UpdateTime;
    private String Remark;
    /**
     * Stays null until set or read from a Parcel. It is parcelled with writeParcelable and
     * readParcelable, which carry null through.
     */
    private AccountInfo AccountInfo;

    /**
     * Separate from AccountInfo's own AccountType; the two are set and parcelled independently.
     */
    private int AccountType;

    private boolean IsAttention;
    /**
     * Held as given text, separate from the UserType code; getUserTypeTextRes never reads it.
     */
    private String UserTypeValue;
    private String BizIntroduction;
    /**
     * Boxed Double rather than double, so a missing value stays null. That is why the parcel code
     * uses writeValue and readValue for Profit and ROI but writeDouble for Vitality.
     */
    private Double Profit;
    private Double ROI;
    private int FolloweTraders;
    private int BeFollowers;
    private double Vitality;
    private String BizVitality;


    private String StrategyDescription;
    private String Certifications;
    private int IsCertification;
    private String TradeExperience;
    private String RiskPropensity;
    private String TradeVariety;


    /**
     * Leaves every field at its Java default of 0, false or null. Codes left at 0 take the first
     * case in the lookups, e.g. R.string.A for blood group and R.string.man for gender.
     */
    public UserModel() {}

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(int bloodGroup) {
        BloodGroup = bloodGroup;
    }

    /**
     * Codes 0 to 3 map to R.string.A, B, AB and O in that order; any other code, such as 4 or -1,
     * gives R.string.unknown.
     */
    public int getBloodTypeValue(){
        int value ;
        switch (getBloodGroup()){
            case 0:
                value = R.string.A;
                break;
            case 1:
                value = R.string.B;
                break;
            case 2:
                value = R.string.AB;
                break;
            case 3:
                value = R.string.O;
                break;
            default:
                value = R.string.unknown;
        }
        return value;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    /**
     * Reformats Birthday from the yyyy-MM-dd'T'HH:mm:ss shape into yyyy/MM/dd, so
     * 1990-05-17T08:30:00 becomes 1990/05/17 and the time part is dropped. A null Birthday returns
     * null before any parsing. A value whose start does not match the pattern throws
     * ParseException and is returned unchanged.
     */
    public String getBizBirthday() {
        // Parsing and formatting both use the default locale and time zone, so the calendar date
        // read in is the one written out.
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String time;
        if (getBirthday() == null) {
            return null;
        }
        try {
            // parse reads from the start of the string and ignores trailing text, so
            // 1990-05-17T08:30:00.000 also parses.
            Date date = format1.parse(getBirthday());
            // The variable is reused for the output pattern; the parsed moment is already held in
            // date.
            format1 = new SimpleDateFormat("yyyy/MM/dd");
            time = format1.format(date);
        } catch (ParseException e) {
            time = getBirthday();
        }
        return time;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    public String getPasswordFormat() {
        return PasswordFormat;
    }

    public void setPasswordFormat(String passwordFormat) {
        PasswordFormat = passwordFormat;
    }

    public String getAccountEmail() {
        return AccountEmail;
    }

    /**
     * Parcelable requires a public static field with this name, which the platform uses to rebuild
     * UserModel objects and arrays from a Parcel.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() { // static field to hold a static creator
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
     * Reads fields in exactly the sequence writeToParcel writes them. A Parcel carries no field
     * names, so one read out of place, added or missing shifts every later value into the wrong
     * field or type. Keep both lists in step when adding a field.
     */
    protected UserModel(Parcel parcel) {
        //constructor to create Object from parcel
        //Note: the order of creating variables should be same as write into parcel
        Id = parcel.readInt();
        BloodGroup = parcel.readInt();
        Birthday = parcel.readString();
        UserName = parcel.readString();
        UserPassword = parcel.readString();
        PasswordFormat = parcel.readString();
        AccountEmail = parcel.readString();
        // Booleans travel as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        IsEmailVerified = parcel.readByte() != 0;
        AccountMobile = parcel.readString();
        IsMobileVerified = parcel.readByte() != 0;
        NickName = parcel.readString();
        RegPlatform = parcel.readInt();
        Gender = parcel.readInt();
        IsSystemAvata = parcel.readByte() != 0;
        SystemAvataId = parcel.readString();
        FileStringId = parcel.readString();
        LastLoginDate = parcel.readString();
        LastLoginIP = parcel.readString();
        AccountRole = parcel.readInt();
        RealName = parcel.readString();
        Nation = parcel.readString();
        LocationId = parcel.readInt();
        Address = parcel.readString();
        BankName = parcel.readString();
        BankAccount = parcel.readString();
        BankAddress = parcel.readString();
        BankCardType = parcel.readInt();
        IDType = parcel.readInt();
        IDNO = parcel.readString();
        Introduction = parcel.readString();
        Integrity = parcel.readInt();
        ExperiencePoints = parcel.readInt();
        FollowedCount = parcel.readInt();
        FollowerCount = parcel.readInt();
        AccountStatus = parcel.readInt();
        UserType = parcel.readInt();
        CreateType = parcel.readInt();
        CreateTime = parcel.readString();
        UpdateTime = parcel.readString();
        Remark = parcel.readString();
        // Reads the nested object written by writeParcelable, using AccountInfo's class loader to
        // resolve its class; a null written there comes back as null.
        AccountInfo = parcel.readParcelable(AccountInfo.class.getClassLoader());
        AccountType = parcel.readInt();
        IsAttention = parcel.readByte() != 0;
        UserTypeValue = parcel.readString();
        BizIntroduction = parcel.readString();
        // readValue returns Object and gives back null when null was written, matching writeValue
        // for the boxed Profit and ROI.
        Profit = (Double) parcel.readValue(Double.class.getClassLoader());
        ROI = (Double) parcel.readValue(Double.class.getClassLoader());
        FolloweTraders = parcel.readInt();
        BeFollowers = parcel.readInt();
        Vitality = parcel.readDouble();
        BizVitality = parcel.readString();
        StrategyDescription = parcel.readString();
        Certifications = parcel.readString();
        IsCertification = parcel.readInt();
        TradeExperience = parcel.readString();
        RiskPropensity = parcel.readString();
        TradeVariety = parcel.readString();
    }

    public void setAccountEmail(String accountEmail) {
        AccountEmail = accountEmail;
    }

    public boolean isEmailVerified() {
        return IsEmailVerified;
    }

    public void setIsEmailVerified(boolean isEmailVerified) {
        IsEmailVerified = isEmailVerified;
    }

    public String getAccountMobile() {
        return AccountMobile;
    }

    public void setAccountMobile(String accountMobile) {
        AccountMobile = accountMobile;
    }

    public boolean isMobileVerified() {
        return IsMobileVerified;
    }

    public void setIsMobileVerified(boolean isMobileVerified) {
        IsMobileVerified = isMobileVerified;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getRegPlatform() {
        return RegPlatform;
    }

    public void setRegPlatform(int regPlatform) {
        RegPlatform = regPlatform;
    }

    public int getGender() {
        return Gender;
    }

    /**
     * Gender 0 gives R.string.man, 1 gives R.string.woman and anything else gives
     * R.string.unknown; getGenderImageRes branches on the same codes.
     */
    public int getGenderValue() {
        int value;
        switch (getGender()) {
            case 0:
                value = R.string.man;
                break;
            case 1:
                value = R.string.woman;
                break;
            default:
                value = R.string.unknown;
                break;
        }


        return value;
    }

    /**
     * Uses the same codes as getGenderValue, but unrecognised values give R.mipmap.transport, the
     * same default the user type icon uses.
     */
    public int getGenderImageRes() {
        int genderImage;
        switch (getGender()) {
            case 0:
                genderImage = R.mipmap.followme_v2_icon_boy;
                break;
            case 1:
                genderImage = R.mipmap.followme_v2_icon_girl;
                break;
            default:
                genderImage = R.mipmap.transport;
                break;
        }
        return genderImage;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public boolean isSystemAvata() {
        return IsSystemAvata;
    }

    public void setIsSystemAvata(boolean isSystemAvata) {
        IsSystemAvata = isSystemAvata;
    }

    public String getSystemAvataId() {
        return SystemAvataId;
    }

    public void setSystemAvataId(String systemAvataId) {
        SystemAvataId = systemAvataId;
    }

    public String getFileStringId() {
        return FileStringId;
    }

    public void setFileStringId(String fileStringId) {
        FileStringId = fileStringId;
    }

    public String getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        LastLoginDate = lastLoginDate;
    }

    public String getLastLoginIP() {
        return LastLoginIP;
    }

    public void setLastLoginIP(String lastLoginIP) {
        LastLoginIP = lastLoginIP;
    }

    public int getAccountRole() {
        return AccountRole;
    }

    public void setAccountRole(int accountRole) {
        AccountRole = accountRole;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public int getLocationId() {
        return LocationId;
    }

    public void setLocationId(int locationId) {
        LocationId = locationId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getBankAddress() {
        return BankAddress;
    }

    public void setBankAddress(String bankAddress) {
        BankAddress = bankAddress;
    }

    public int getBankCardType() {
        return BankCardType;
    }

    public void setBankCardType(int bankCardType) {
        BankCardType = bankCardType;
    }

    /**
     * BankCardType 0, 1 and 2 map to card_type_1, card_type_2 and card_type_3, so the label suffix
     * is the code plus one; other codes give R.string.unknown.
     */
    public int getBankCardTextRes(){
        int res;
        switch (getBankCardType()) {

            case 0:
                res = R.string.card_type_1;
                break;
            case 1:
                res = R.string.card_type_2;
                break;
            case 2:
                res = R.string.card_type_3;
                break;
            default:
                res = R.string.unknown;
                break;
        }
        return res;
    }
    public int getIDType() {
        return IDType;
    }

    public void setIDType(int IDType) {
        this.IDType = IDType;
    }

    public String getIDNO() {
        return IDNO;
    }

    public void setIDNO(String IDNO) {
        this.IDNO = IDNO;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public int getIntegrity() {
        return Integrity;
    }

    public void setIntegrity(int integrity) {
        Integrity = integrity;
    }

    public int getExperiencePoints() {
        return ExperiencePoints;
    }

    public void setExperiencePoints(int experiencePoints) {
        ExperiencePoints = experiencePoints;
    }

    public int getFollowedCount() {
        return FollowedCount;
    }

    public void setFollowedCount(int followedCount) {
        FollowedCount = followedCount;
    }

    public int getFollowerCount() {
        return FollowerCount;
    }

    public void setFollowerCount(int followerCount) {
        FollowerCount = followerCount;
    }

    public int getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        AccountStatus = accountStatus;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    /**
     * <p/>
     * 创建类型
     */
    public int getCreateType() {
        return CreateType;
    }

    public void setCreateType(int createType) {
        CreateType = createType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public AccountInfo getAccountInfo() {
        return AccountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        AccountInfo = accountInfo;
    }

    public int getAccountType() {
        return AccountType;
    }


    public void setAccountType(int accountType) {
        AccountType = accountType;
    }


    /**
     * Goes through the two-argument lookup, so the user type image is always shown here; hiding it
     * needs the static three-argument form.
     */
    public int getUserTypeImageRes() {
        return getUserTypeImageRes(getAccountRole(), getUserType());
    }


    /**
     * True exactly for the two AccountRole values, 1 and 2, that override the user type icon in
     * getUserTypeImageRes.
     */
    public boolean isSpecialAccount() {
        return getAccountRole() == 2 || getAccountRole() == 1;
    }

    public int getUserTypeTextRes() {
        return getUserTypeTextRes(getUserType());
    }

    public boolean isAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean isAttention) {
        IsAttention = isAttention;
    }


    public String getUserTypeValue() {
        return UserTypeValue;
    }

    public void setUserTypeValue(String userTypeValue) {
        UserTypeValue = userTypeValue;
    }

    public String getBizIntroduction() {
        return BizIntroduction;
    }

    public void setBizIntroduction(String bizIntroduction) {
        BizIntroduction = bizIntroduction;
    }

    /**
     * Compares the raw UserType code only; AccountRole plays no part.
     */
    public boolean isAuthUser() {
        return getUserType() == UserModel.TYPE_AUTH_USER;
    }

    /**
     * <p/>
     * 总资金收益率
     */
    public Double getROI() {
        return ROI;
    }

    public void setROI(Double roi) {
        ROI = roi;
    }

    /**
     * <p/>
     * 总订单收益率
     */
    public Double getProfit() {
        return Profit;
    }

    public void setProfit(Double profit) {
        Profit = profit;
    }

    public int getFolloweTraders() {
        return FolloweTraders;
    }

    public void setFolloweTraders(int followeTraders) {
        FolloweTraders = followeTraders;
    }

    public int getBeFollowers() {
        return BeFollowers;
    }

    public void setBeFollowers(int beFollowers) {
        BeFollowers = beFollowers;
    }

    public double getVitality() {
        return Vitality;
    }

    public void setVitality(double vitality) {
        Vitality = vitality;
    }

    public String getBizVitality() {
        return BizVitality;
    }

    public void setBizVitality(String bizVitality) {
        BizVitality = bizVitality;
    }




    /**
     * <p/>
     * 策略描述
     */
    public String getStrategyDescription() {
        return StrategyDescription;
    }

    public void setStrategyDescription(String strategyDescription) {
        StrategyDescription = strategyDescription;
    }

    /**
     * <p/>
     * 资格认证
     */
    public String getCertifications() {
        return Certifications;
    }

    public void setCertifications(String certifications) {
        Certifications = certifications;
    }

    /**
     * <p/>
     * 是否认证
     */
    public int getIsCertification() {
        return IsCertification;
    }

    public void setIsCertification(int isCertification) {
        IsCertification = isCertification;
    }

    /**
     * <p/>
     * 交易经验
     */
    public String getTradeExperience() {
        return TradeExperience;
    }

    public void setTradeExperience(String tradeExperience) {
        TradeExperience = tradeExperience;
    }

    /**
     * <p/>
     * 风险偏好
     */
    public String getRiskPropensity() {
        return RiskPropensity;
    }

    public void setRiskPropensity(String riskPropensity) {
        RiskPropensity = riskPropensity;
    }

    /**
     * <p/>
     * 交易品种
     */
    public String getTradeVariety() {
        return TradeVariety;
    }

    public void setTradeVariety(String tradeVariety) {
        TradeVariety = tradeVariety;
    }



    /**
     * 0 marks that no contents need special handling, such as file descriptors; the nested
     * AccountInfo holds only ints and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes every field in the sequence the Parcel constructor reads them. Booleans go out as
     * bytes, Profit and ROI go through writeValue so null survives, and AccountInfo goes through
     * writeParcelable with the same flags passed on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        //Note: the order of writing variables into parcel should be same as creating object
        parcel.writeInt(Id);
        parcel.writeInt(BloodGroup);
        parcel.writeString(Birthday);
        parcel.writeString(UserName);
        parcel.writeString(UserPassword);
        parcel.writeString(PasswordFormat);
        parcel.writeString(AccountEmail);
        parcel.writeByte((byte) (IsEmailVerified ? 1 : 0));
        parcel.writeString(AccountMobile);
        parcel.writeByte((byte) (IsMobileVerified ? 1 : 0));
        parcel.writeString(NickName);
        parcel.writeInt(RegPlatform);
        parcel.writeInt(Gender);
        parcel.writeByte((byte) (IsSystemAvata ? 1 : 0));
        parcel.writeString(SystemAvataId);
        parcel.writeString(FileStringId);
        parcel.writeString(LastLoginDate);
        parcel.writeString(LastLoginIP);
        parcel.writeInt(AccountRole);
        parcel.writeString(RealName);
        parcel.writeString(Nation);
        parcel.writeInt(LocationId);
        parcel.writeString(Address);
        parcel.writeString(BankName);
        parcel.writeString(BankAccount);
        parcel.writeString(BankAddress);
        parcel.writeInt(BankCardType);
        parcel.writeInt(IDType);
        parcel.writeString(IDNO);
        parcel.writeString(Introduction);
        parcel.writeInt(Integrity);
        parcel.writeInt(ExperiencePoints);
        parcel.writeInt(FollowedCount);
        parcel.writeInt(FollowerCount);
        parcel.writeInt(AccountStatus);
        parcel.writeInt(UserType);
        parcel.writeInt(CreateType);
        parcel.writeString(CreateTime);
        parcel.writeString(UpdateTime);
        parcel.writeString(Remark);
        // When AccountInfo is unset, a null marker is written, which readParcelable in the
        // constructor reads back as null.
        parcel.writeParcelable(AccountInfo, i);
        parcel.writeInt(AccountType);
        parcel.writeByte((byte) (IsAttention ? 1 : 0));
        parcel.writeString(UserTypeValue);
        parcel.writeString(BizIntroduction);
        parcel.writeValue(Profit);
        parcel.writeValue(ROI);
        parcel.writeInt(FolloweTraders);
        parcel.writeInt(BeFollowers);
        // Primitive, so it uses writeDouble and must stay paired with readDouble in the
        // constructor.
        parcel.writeDouble(Vitality);
        parcel.writeString(BizVitality);
        parcel.writeString(StrategyDescription);
        parcel.writeString(Certifications);
        parcel.writeInt(IsCertification);
        parcel.writeString(TradeExperience);
        parcel.writeString(RiskPropensity);
        parcel.writeString(TradeVariety);
    }

    /**
     * <p/>
     * 账户信息
     */
    public static class AccountInfo implements Parcelable {
        private int Id;
        private int UserId;
        private String MT4Account;
        private int BrokerId;
        private int AccountType;
        private int MoneyType;
        private int AccountStatus;
        private String Remark;
        private int AccountIndex;
        private String AccountIndexPad;

        public AccountInfo() {}

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getMT4Account() {
            return MT4Account;
        }

        public void setMT4Account(String MT4Account) {
            this.MT4Account = MT4Account;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(int brokerId) {
            BrokerId = brokerId;
        }

        public int getAccountType() {
            return AccountType;
        }

        /**
         * <p/>
         * 账户类型
         */
        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        public int getMoneyType() {
            return MoneyType;
        }

        /**
         * <p/>
         * 币种类型
         */
        public void setMoneyType(int moneyType) {
            MoneyType = moneyType;
        }

        public int getAccountStatus() {
            return AccountStatus;
        }

        /**
         * <p/>
         * 状态
         */
        public void setAccountStatus(int accountStatus) {
            AccountStatus = accountStatus;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getAccountIndex() {
            return AccountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            AccountIndex = accountIndex;
        }

        public String getAccountIndexPad() {
            return AccountIndexPad;
        }

        public void setAccountIndexPad(String accountIndexPad) {
            AccountIndexPad = accountIndexPad;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable resolves this field to rebuild AccountInfo from the data UserModel's
         * writeToParcel wrote.
         */
        public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() { // static field to hold a static creator
            @Override
            public AccountInfo createFromParcel(Parcel source) {
                return new AccountInfo(source);
            }

            @Override
            public AccountInfo[] newArray(int size) {
                return new AccountInfo[size];
            }
        };


        /**
         * Package-private, so instances are built from a Parcel through CREATOR or code in this
         * package. Its ten reads match the order of writeToParcel below.
         */
        AccountInfo(Parcel parcel) {
            Id = parcel.readInt();
            UserId = parcel.readInt();
            MT4Account = parcel.readString();
            BrokerId = parcel.readInt();
            AccountType = parcel.readInt();
            MoneyType = parcel.readInt();
            AccountStatus = parcel.readInt();
            Remark = parcel.readString();
            AccountIndex = parcel.readInt();
            AccountIndexPad = parcel.readString();
        }

        /**
         * Writes the ten fields in the order the Parcel constructor reads them; changing one side
         * means changing the other.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(Id);
            parcel.writeInt(UserId);
            parcel.writeString(MT4Account);
            parcel.writeInt(BrokerId);
            parcel.writeInt(AccountType);
            parcel.writeInt(MoneyType);
            parcel.writeInt(AccountStatus);
            parcel.writeString(Remark);
            parcel.writeInt(AccountIndex);
            parcel.writeString(AccountIndexPad);
        }
    }

}
