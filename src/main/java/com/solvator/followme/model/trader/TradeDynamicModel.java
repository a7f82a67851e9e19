/*
 * Carries one trade-activity record for display and passes it between Android components as a
 * Parcelable. The raw trade values (symbol, prices, times, volume, command, stop and take levels,
 * profit) sit beside Biz-prefixed strings and user fields. Each field has its own getter and
 * setter, and no setter updates any other field. writeToParcel and the Parcel constructor form a
 * pair that must visit the same fields in the same order with matching types, and CREATOR is the
 * hook Android uses to rebuild instances. The account list and its current index travel with the
 * record.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;
import com.solvator.followme.model.user.ChangeAccountModel;

import java.util.List;

/**
 * Only fields declared in this class are parceled. writeToParcel makes no superclass call, so any
 * state FollowMeModel holds is not written and is not restored by the Parcel constructor.
 */
public class TradeDynamicModel extends FollowMeModel implements Parcelable {
    private String SYMBOL;
    /**
     * Prices are floats here and are parceled with writeFloat and readFloat; OPEN_PRICE further
     * down uses the same type.
     */
    private float CLOSE_PRICE;
    private String OPEN_TIME;
    private int id;
    private int UserType;
    private String TraderType;
    private String CLOSE_TIME;
    private int BrokerId;
    private int TraderUserId;
    /**
     * SL and TP are ints, unlike the float prices, and are parceled with writeInt and readInt.
     */
    private int SL;
    private String TraderNickName;
    private String BizTraderNickName;
    private int DIGITS;
    private String HeadImgStr;
    /**
     * VOLUME is an int while BizVOLUME is a separate string; setting one never updates the other.
     */
    private int VOLUME;
    private int CMD;
    private float Profit;
    private String BizTime;
    private String Time;
    /**
     * BizProfit is text held apart from the float Profit, and the caller must set both to keep
     * them consistent.
     */
    private String BizProfit;
    private int TP;
    private String BizShowPRICE;
    private int TraderCount;
    private int RowId;
    private String CreateTime;
    private String ShowText;
    private int MasterAccount;
    private String NickName;
    private float OPEN_PRICE;
    private String BizNickName;
    private int LOGIN;
    private String BizVOLUME;
    private String BizIsClosed;
    private int AccountCurrentIndex;
    private String AccountCurrentIndexPad;

    /**
     * Accounts attached to this record. AccountCurrentIndex and AccountCurrentIndexPad sit next to
     * it, but no code here checks that the index falls inside the list.
     */
    private List<ChangeAccountModel> AccountList;

    public int getAccountCurrentIndex() {
        return AccountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        AccountCurrentIndex = accountCurrentIndex;
    }

    public String getAccountCurrentIndexPad() {
        return AccountCurrentIndexPad;
    }

    public void setAccountCurrentIndexPad(String accountCurrentIndexPad) {
        AccountCurrentIndexPad = accountCurrentIndexPad;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this model.
     */
    public List<ChangeAccountModel> getAccountList() {
        return AccountList;
    }

    /**
     * Stores the caller's list reference as is. A null list is allowed and comes back as null
     * after parceling.
     */
    public void setAccountList(List<ChangeAccountModel> accountList) {
        AccountList = accountList;
    }

    public String getBizIsClosed() {
        return BizIsClosed;
    }

    public void setBizIsClosed(String bizIsClosed) {
        BizIsClosed = bizIsClosed;
    }

    public String getBizNickName() {
        return BizNickName;
    }

    public void setBizNickName(String bizNickName) {
        BizNickName = bizNickName;
    }

    public String getBizProfit() {
        return BizProfit;
    }

    public void setBizProfit(String bizProfit) {
        BizProfit = bizProfit;
    }

    public String getBizShowPRICE() {
        return BizShowPRICE;
    }

    public void setBizShowPRICE(String bizShowPRICE) {
        BizShowPRICE = bizShowPRICE;
    }

    public String getBizTime() {
        return BizTime;
    }

    public void setBizTime(String bizTime) {
        BizTime = bizTime;
    }

    public String getBizTraderNickName() {
        return BizTraderNickName;
    }

    public void setBizTraderNickName(String bizTraderNickName) {
        BizTraderNickName = bizTraderNickName;
    }

    public String getBizVOLUME() {
        return BizVOLUME;
    }

    public void setBizVOLUME(String bizVOLUME) {
        BizVOLUME = bizVOLUME;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public float getCLOSE_PRICE() {
        return CLOSE_PRICE;
    }

    public void setCLOSE_PRICE(float CLOSE_PRICE) {
        this.CLOSE_PRICE = CLOSE_PRICE;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    public int getCMD() {
        return CMD;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getDIGITS() {
        return DIGITS;
    }

    public void setDIGITS(int DIGITS) {
        this.DIGITS = DIGITS;
    }

    public String getHeadImgStr() {
        return HeadImgStr;
    }

    public void setHeadImgStr(String headImgStr) {
        HeadImgStr = headImgStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLOGIN() {
        return LOGIN;
    }

    public void setLOGIN(int LOGIN) {
        this.LOGIN = LOGIN;
    }

    public int getMasterAccount() {
        return MasterAccount;
    }

    public void setMasterAccount(int masterAccount) {
        MasterAccount = masterAccount;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public float getOPEN_PRICE() {
        return OPEN_PRICE;
    }

    public void setOPEN_PRICE(float OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public float getProfit() {
        return Profit;
    }

    public void setProfit(float profit) {
        Profit = profit;
    }

    public int getRowId() {
        return RowId;
    }

    public void setRowId(int rowId) {
        RowId = rowId;
    }

    public int getSL() {
        return SL;
    }

    public void setSL(int SL) {
        this.SL = SL;
    }

    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public String getShowText() {
        return ShowText;
    }

    public void setShowText(String showText) {
        ShowText = showText;
    }

    public int getTP() {
        return TP;
    }

    public void setTP(int TP) {
        this.TP = TP;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getTraderCount() {
        return TraderCount;
    }

    public void setTraderCount(int traderCount) {
        TraderCount = traderCount;
    }

    public String getTraderNickName() {
        return TraderNickName;
    }

    public void setTraderNickName(String traderNickName) {
        TraderNickName = traderNickName;
    }

    public String getTraderType() {
        return TraderType;
    }

    public void setTraderType(String traderType) {
        TraderType = traderType;
    }

    public int getTraderUserId() {
        return TraderUserId;
    }

    public void setTraderUserId(int traderUserId) {
        TraderUserId = traderUserId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(int VOLUME) {
        this.VOLUME = VOLUME;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SYMBOL);
        dest.writeFloat(this.CLOSE_PRICE);
        dest.writeString(this.OPEN_TIME);
        dest.writeInt(this.id);
        dest.writeInt(this.UserType);
        dest.writeString(this.TraderType);
        dest.writeString(this.CLOSE_TIME);
        dest.writeInt(this.BrokerId);
        dest.writeInt(this.TraderUserId);
        dest.writeInt(this.SL);
        dest.writeString(this.TraderNickName);
        dest.writeString(this.BizTraderNickName);
        dest.writeInt(this.DIGITS);
        dest.writeString(this.HeadImgStr);
        dest.writeInt(this.VOLUME);
        dest.writeInt(this.CMD);
        dest.writeFloat(this.Profit);
        dest.writeString(this.BizTime);
        dest.writeString(this.Time);
        dest.writeString(this.BizProfit);
        dest.writeInt(this.TP);
        dest.writeString(this.BizShowPRICE);
        dest.writeInt(this.TraderCount);
        dest.writeInt(this.RowId);
        dest.writeString(this.CreateTime);
        dest.writeString(this.ShowText);
        dest.writeInt(this.MasterAccount);
        dest.writeString(this.NickName);
        dest.writeFloat(this.OPEN_PRICE);
        dest.writeString(this.BizNickName);
        dest.writeInt(this.LOGIN);
        dest.writeString(this.BizVOLUME);
        dest.writeString(this.BizIsClosed);
        // The list goes through the parcel's generic value encoding element by element, so each
        // element must be of a type that encoding accepts. A null list is recorded as a length of
        // -1.
        dest.writeList(this.AccountList);
        dest.writeInt(this.AccountCurrentIndex);
        dest.writeString(this.AccountCurrentIndexPad);
    }

    /**
     * Rebuilds a record from a Parcel filled by writeToParcel, reading in the same order. It is
     * the only constructor declared, so the class has no no-argument constructor. Its
     * package-private access leaves CREATOR as the way code outside this package gets instances
     * from a parcel.
     */
    TradeDynamicModel(Parcel in) {
        this.SYMBOL = in.readString();
        this.CLOSE_PRICE = in.readFloat();
        this.OPEN_TIME = in.readString();
        this.id = in.readInt();
        this.UserType = in.readInt();
        this.TraderType = in.readString();
        this.CLOSE_TIME = in.readString();
        this.BrokerId = in.readInt();
        this.TraderUserId = in.readInt();
        this.SL = in.readInt();
        this.TraderNickName = in.readString();
        this.BizTraderNickName = in.readString();
        this.DIGITS = in.readInt();
        this.HeadImgStr = in.readString();
        this.VOLUME = in.readInt();
        this.CMD = in.readInt();
        this.Profit = in.readFloat();
        this.BizTime = in.readString();
        this.Time = in.readString();
        this.BizProfit = in.readString();
        this.TP = in.readInt();
        this.BizShowPRICE = in.readString();
        this.TraderCount = in.readInt();
        this.RowId = in.readInt();
        this.CreateTime = in.readString();
        this.ShowText = in.readString();
        this.MasterAccount = in.readInt();
        this.NickName = in.readString();
        this.OPEN_PRICE = in.readFloat();
        this.BizNickName = in.readString();
        this.LOGIN = in.readInt();
        this.BizVOLUME = in.readString();
        this.BizIsClosed = in.readString();
        // Uses ChangeAccountModel's class loader so the list elements can be resolved when read.
        // The result is an ArrayList, or null if a null list was written.
        this.AccountList = in.readArrayList(ChangeAccountModel.class.getClassLoader());
        this.AccountCurrentIndex = in.readInt();
        this.AccountCurrentIndexPad = in.readString();
    }

    /**
     * Android looks up this public static final field by name when unparceling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<TradeDynamicModel> CREATOR = new Creator<TradeDynamicModel>() {
        @Override
        public TradeDynamicModel createFromParcel(Parcel source) {
            return new TradeDynamicModel(source);
        }

        @Override
        public TradeDynamicModel[] newArray(int size) {
            return new TradeDynamicModel[size];
        }
    };

}
