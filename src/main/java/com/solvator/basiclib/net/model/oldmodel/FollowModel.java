/*
 * Holds the data of one follow subscription: the master trader's account, the following account,
 * strategy, limits and summary figures. It is a mutable bean with getters and setters, and it is
 * passed between Android components by writing every field to a Parcel and reading them back in
 * the same order through the protected constructor and CREATOR. getRiskIntro builds a risk-control
 * summary for display from four sources: the position limits, the per-symbol settings compared
 * against this record's strategy and follow setting (through getSymbolSetString), and the weekdays
 * in StopFollowPeriods. getFollowSetting turns the stored setting into two-decimal text, and that
 * text, not the raw field, feeds the symbol comparisons and convertToVALLFollowReportModel.
 * checkFollowerIsExpire matches AccountCurrentIndex against AccountList to report expiry.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solvator.basiclib.R;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.SetFollowTimeModel;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters replace fields in place, and the list setters store the caller's list reference rather
 * than building a new one. Changes a caller makes to that list afterwards are therefore seen
 * through the getters and in the next parcel write.
 */
public class FollowModel implements Parcelable {
    /**
     * Declared first but written and read last in the Parcel, after FollowBrokerName; its position
     * in that sequence, not here, is what must stay matched.
     */
    private String BrokerName;

    private double StandardLots;//总交易手数(注册以来)
    private double TotalDays;
    private int TotalTrades;
    private String LastFollow;
    private double MaxProfit;
    private double MinProfit;
    private double Profit;//总利润(注册以来)
    private double FollowVolume;
    private double FollowAmount;
    private String NickName;//跟单账号昵称
    private int BrokerId;//跟单账号所选择的经纪商Id
    private int TraderUserId;//高手uid
    private String CustomerNickName;//跟单昵称
    private int CustomerUserId;//跟单uid
    private String Introduction;//昵称简介
    private double OneDayProfit;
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
    private String BizStrategyType;//固定手数 或者 按比例
    private int ID;
    private long TraderID;//高手traderID
    private boolean IsSub;//此高手是否为跟单状态
    private long MasterAccount;//高手的fxaccount
    private int MasterBrokerID;//高手的经纪商ID
    private String MasterCurrency;//高手的货币
    private int CustomerID;//跟单ID
    private String FollowAccount;//跟单账号
    private int FollowBrokerID;//跟单经纪商ID
    private String FollowCurrency;
    private String StartDate;
    private String EndDate;
    /**
     * getRiskIntro and getSymbolSetString map 1 to "Fixed" and every other value, including 0 when
     * never set, to "Scaled" before comparing with each RiskSymbol's strategy text.
     */
    private int StrategyType;//按固定值：1 按比例：2
    /**
     * Kept as raw text; readers in this class go through getFollowSetting, which passes it through
     * StringUtils.getStringByDigits with 2 digits and falls back to "0.00" on
     * NumberFormatException.
     */
    private String FollowSetting;//进行设置的值
    private String UpdateTime;
    private int Direction;
    private int ExitType;
    private String SymbolStops;//品种的止损
    private int FollowVersion;
    private String BizStartDate;
    private String BizEndDate;
    private int BizFollowingDays;
    private int UserType;
    private String AccountCurrentIndexPad;
    /**
     * Compared by equality with getAccountIndex of each AccountList entry in
     * checkFollowerIsExpire; the first equal entry decides expiry.
     */
    private int AccountCurrentIndex;//当前跟单账号的index
    private int SubscriptionId;
    private int ExpiredTime;
    private int ValidityTime;
    private double FollowReturn;//跟单权益
    private double SubIncome;//跟单总金额(收益)
    private String Avatar;
    private boolean IsFollowing;//此高手是否为跟单状态
    /**
     * In getRiskIntro, zero or a negative value means no limit, and no text is added for it; only
     * values above zero produce a part.
     */
    private double MaxPositionLots;
    /**
     * Held as a double, so getRiskIntro prints it in Java's default double text; a limit of 3
     * appears as "3.0".
     */
    private double MaxPositionOrders;
    private boolean IsSamFlag;

    /**
     * Parceled with writeTypedList and createTypedArrayList, so its elements are rebuilt through
     * FollowModelChart.CREATOR.
     */
    private ArrayList<FollowModelChart> Chart;
    private List<AccountListModel> AccountList;
    /**
     * Each entry's weekday is used as a 1-based index into the week_tab_names string array in
     * getRiskIntro, so weekday 1 selects the first name.
     */
    private List<SetFollowTimeModel> StopFollowPeriods;
    /**
     * Per-symbol risk settings. An entry counts as customised when it departs from these defaults:
     * follow type "Any", direction "Positive", this record's strategy, an equal follow size, and
     * not locked.
     */
    private List<RiskSymbol> SymbolList;
    private String FollowBrokerName;


    /**
     * Returns the isExpired value of the first AccountList entry whose index equals
     * AccountCurrentIndex. A null list, an empty list or no matching index all give false, so an
     * account that cannot be found counts as not expired. info must not be null. Example: with
     * index 2 and accounts at indexes 1 and 2, the result is the second account's flag.
     */
    public static boolean checkFollowerIsExpire(FollowModel info) {
        int curIndex = info.getAccountCurrentIndex();
        List<AccountListModel> list = info.getAccountList();
        if (list == null) {
            return false;
        }
        for (AccountListModel accountListModel : list) {
            if (accountListModel.getAccountIndex() == curIndex) {
                return accountListModel.isExpired();
            }
        }
        return false;
    }

    /**
     * Copies the current account index, StrategyType and follow setting into a new report model.
     * The setting is parsed from getFollowSetting's two-decimal text, not the raw field. If
     * parsing throws, the stack trace is printed and setFollowSetting is skipped, but the index
     * and strategy type are still set.
     */
    public VALLFollowReportModel convertToVALLFollowReportModel() {
        VALLFollowReportModel vallFollowReportModel = new VALLFollowReportModel();
        vallFollowReportModel.setTraderAccountIndex(this.getAccountCurrentIndex());
        try {
            // The broad catch covers any exception thrown while parsing, not only
            // NumberFormatException.
            vallFollowReportModel.setFollowSetting(Double.valueOf(this.getFollowSetting()));
        }catch (Exception e){
            e.printStackTrace();
        }
        vallFollowReportModel.setStrategyType(this.getStrategyType());
        return vallFollowReportModel;
    }

    public int getAccountCurrentIndex() {
        return AccountCurrentIndex;
    }

    public String getAccountCurrentIndexPad() {
        return AccountCurrentIndexPad;
    }

    public List<AccountListModel> getAccountList() {
        return AccountList;
    }

    public String getAvatar() {
        return Avatar;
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

    public String getBrokerName() {
        return BrokerName;
    }

    public ArrayList<FollowModelChart> getChart() {
        return Chart;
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

    public int getExpiredTime() {
        return ExpiredTime;
    }

    public String getFollowAccount() {
        return FollowAccount;
    }

    public double getFollowAmount() {
        return FollowAmount;
    }

    public int getFollowBrokerID() {
        return FollowBrokerID;
    }

    public String getFollowBrokerName() {
        return FollowBrokerName;
    }

    public String getFollowCurrency() {
        return FollowCurrency;
    }

    public double getFollowReturn() {
        return FollowReturn;
    }

    /**
     * Every reader of the follow setting in this class uses this method. When getStringByDigits
     * throws NumberFormatException, "0.00" is returned, so callers that parse the result with
     * Float.valueOf or Double.valueOf see zero in that case. Other exception types are not caught
     * here.
     */
    public String getFollowSetting() {
        try {
            return StringUtils.getStringByDigits(FollowSetting, 2);
        } catch (NumberFormatException e) {
            return "0.00";
        }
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

    public boolean getIsFollowing() {
        return IsFollowing;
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

    public double getMaxPositionLots() {
        return MaxPositionLots;
    }

    public double getMaxPositionOrders() {
        return MaxPositionOrders;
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

    /**
     * Builds one display line from up to four parts in a fixed order: order limit, lot limit,
     * symbol settings, then weekly stop days. Parts carry their own separators, a final "; " is
     * cut off, and an empty result becomes the not_yet_set string. Example: MaxPositionOrders 3,
     * no lot limit, no symbols and stop weekdays 1 and 3 give max_order text, " 3.0", order_unti,
     * ";  ", then stop_trader_time, ":", and the first and third week names joined by "、".
     */
    public String getRiskIntro(Context context) {
        String message;
        // Loaded up front because the stop-day part below indexes it by weekday.
        String[] weekArray = context.getResources().getStringArray(R.array.week_tab_names);
        // Only 1 maps to "Fixed"; any other StrategyType reads as "Scaled", matching
        // getSymbolSetString.
        String strategy = getStrategyType() == 1 ? "Fixed" : "Scaled";
        message = "";
        // Limits of zero or below are treated as unset and add nothing.
        if (getMaxPositionOrders() > 0) {
            message = message + context.getString(R.string.max_order) + " " +
                    getMaxPositionOrders() + context.getString(R.string.order_unti) + ";  ";
        }
        if (getMaxPositionLots() > 0) {
            // The lot limit is shown through DoubleUtil.format2Decimal, while the order limit
            // above is printed as a raw double.
            message = message + context.getString(R.string.max_hand) + " " + DoubleUtil.format2Decimal(Double.valueOf(getMaxPositionLots()))
                    + context.getString(R.string.hand_unti) + ";  ";
        }

        //判断是否设了品种风控
        message+=getSymbolSetString(context);

        //品种风控
        if (getSymbolList() != null && getSymbolList().size() > 0) {
            // The names of customised symbols have just been appended with no separator before
            // them. This loop adds the symbol_haved_set label at most once, breaking at the first
            // entry that departs from the defaults, using the same five tests as
            // getSymbolSetString.
            for (RiskSymbol symbol : getSymbolList()) {
                // equals is called on the symbol's own values, so each RiskSymbol needs a non-null
                // follow type, direction and strategy type for this chain.
                if (!symbol.getFollowType().equals("Any")) {
                    message = message + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                } else if (!symbol.getDirection().equals("Positive")) {
                    message = message + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                } else if (!symbol.getStrategyType().equals(strategy)) {
                    message = message + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                } else if (symbol.getFollowSize() > Float.valueOf(getFollowSetting()) || Float.valueOf(getFollowSetting()) > symbol.getFollowSize()) {
                    message = message + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                } else if (symbol.isLocked()) {
                    message = message + context.getString(R.string.symbol_haved_set) + "; ";
                    break;
                }
            }
        }

        //周风控
        if (getStopFollowPeriods() != null && getStopFollowPeriods().size() > 0) {
            // The label and a colon come first, then each weekday name followed by "、".
            message = message + context.getString(R.string.stop_trader_time) + ":";
            for (SetFollowTimeModel stopModel : getStopFollowPeriods()) {
                // getWeekday is treated as 1-based, so weekday 1 reads weekArray[0]; it must lie
                // between 1 and the length of the array.
                message = message + weekArray[stopModel.getWeekday() - 1] + "、";
            }
            // Drops the last "、" (one character) and closes the part with "; ". Example: "A、C、"
            // becomes "A、C; ".
            message = message.substring(0, message.length() - 1) + "; ";
        }

        // Removes a trailing "; " left by the symbol or stop-day parts. The order and lot parts
        // end in ";  " with two spaces, which does not end with "; ", so when one of them is last,
        // its separator stays.
        if (message.endsWith("; ")) {
            message = message.substring(0, message.length() - 2);
        }

        // An empty message means no part applied, so the not_yet_set string is shown instead of a
        // blank.
        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.not_yet_set);
        }

        return message;
    }

    /**
     * Returns the stored lots after a round trip through DoubleUtil.format2Decimal and
     * Double.parseDouble. The caller gets the value of that two-decimal text rather than the raw
     * field; the field itself is left unchanged.
     */
    public double getStandardLots() {
        return Double.parseDouble(DoubleUtil.format2Decimal(StandardLots));
    }

    public String getStartDate() {
        return StartDate;
    }

    public List<SetFollowTimeModel> getStopFollowPeriods() {
        return StopFollowPeriods;
    }

    public int getStrategyType() {
        return StrategyType;
    }

    public double getSubIncome() {
        return SubIncome;
    }

    public int getSubscriptionId() {
        return SubscriptionId;
    }

    public List<RiskSymbol> getSymbolList() {
        return SymbolList;
    }

    /**
     * Lists the names of symbols whose settings depart from the defaults, joined by "、" with the
     * trailing separator removed; a null or empty list gives "". A symbol qualifies if any one
     * holds: follow type is not "Any", direction is not "Positive", strategy text does not match
     * StrategyType, follow size differs from the follow setting, or it is locked. Example:
     * StrategyType 1, symbol A set to "Scaled" and symbol B locked yield "A、B".
     */
    public String getSymbolSetString(Context context) {
        //判断是否设了品种风控
        String str = "";
        if (getSymbolList()!= null && getSymbolList().size() > 0) {
            // Same mapping as getRiskIntro: 1 is "Fixed", anything else is "Scaled".
            String strategy = getStrategyType() == 1 ? "Fixed" : "Scaled";
            for (RiskSymbol symbol : getSymbolList()) {
                if (!symbol.getFollowType().equals("Any")) {
                    str = str + symbol.getSymbol() + "、";
                } else if (!symbol.getDirection().equals("Positive")) {
                    str = str + symbol.getSymbol() + "、";
                } else if (!symbol.getStrategyType().equals(strategy)) {
                    str = str + symbol.getSymbol() + "、";
                } else if (symbol.getFollowSize() > Float.valueOf(getFollowSetting())
                        || Float.valueOf(getFollowSetting()) > symbol.getFollowSize()) {
                    str = str + symbol.getSymbol() + "、";
                } else if (symbol.isLocked()) {
                    str = str + symbol.getSymbol() + "、";
                }
            }
            // Only the single trailing "、" is removed; when no symbol qualified, the string stays
            // "" and this check does nothing.
            if (str.endsWith("、")) {
                str = str.substring(0, str.length() - 1);
            }
        }

        return str;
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

    public int getValidityTime() {
        return ValidityTime;
    }

    public boolean isSamFlag() {
        return IsSamFlag;
    }

    public boolean isSub() {
        return IsSub;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        AccountCurrentIndex = accountCurrentIndex;
    }

    public void setAccountCurrentIndexPad(String accountCurrentIndexPad) {
        AccountCurrentIndexPad = accountCurrentIndexPad;
    }

    public void setAccountList(List<AccountListModel> accountList) {
        AccountList = accountList;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setBizCustomerNickName(String bizCustomerNickName) {
        BizCustomerNickName = bizCustomerNickName;
    }

    public void setBizEndDate(String bizEndDate) {
        BizEndDate = bizEndDate;
    }

    public void setBizFollowAmount(String bizFollowAmount) {
        BizFollowAmount = bizFollowAmount;
    }

    public void setBizFollowVolume(String bizFollowVolume) {
        BizFollowVolume = bizFollowVolume;
    }

    public void setBizFollowingDays(int bizFollowingDays) {
        BizFollowingDays = bizFollowingDays;
    }

    public void setBizIntroduction(String bizIntroduction) {
        BizIntroduction = bizIntroduction;
    }

    public void setBizLastFollow(String bizLastFollow) {
        BizLastFollow = bizLastFollow;
    }

    public void setBizMaxProfit(String bizMaxProfit) {
        BizMaxProfit = bizMaxProfit;
    }

    public void setBizMinProfit(String bizMinProfit) {
        BizMinProfit = bizMinProfit;
    }

    public void setBizNickName(String bizNickName) {
        BizNickName = bizNickName;
    }

    public void setBizOneDayProfit(String bizOneDayProfit) {
        BizOneDayProfit = bizOneDayProfit;
    }

    public void setBizProfit(String bizProfit) {
        BizProfit = bizProfit;
    }

    public void setBizStartDate(String bizStartDate) {
        BizStartDate = bizStartDate;
    }

    public void setBizStrategyType(String bizStrategyType) {
        BizStrategyType = bizStrategyType;
    }

    public void setBizWeeks(int bizWeeks) {
        BizWeeks = bizWeeks;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    public void setChart(ArrayList<FollowModelChart> chart) {
        Chart = chart;
    }

    public void setCustomerID(int customerID) {
        CustomerID = customerID;
    }

    public void setCustomerNickName(String customerNickName) {
        CustomerNickName = customerNickName;
    }

    public void setCustomerUserId(int customerUserId) {
        CustomerUserId = customerUserId;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setExitType(int exitType) {
        ExitType = exitType;
    }

    public void setExpiredTime(int expiredTime) {
        ExpiredTime = expiredTime;
    }

    public void setFollowAccount(String followAccount) {
        FollowAccount = followAccount;
    }

    public void setFollowAmount(double followAmount) {
        FollowAmount = followAmount;
    }

    public void setFollowBrokerID(int followBrokerID) {
        FollowBrokerID = followBrokerID;
    }

    public void setFollowBrokerName(String followBrokerName) {
        FollowBrokerName = followBrokerName;
    }

    public void setFollowCurrency(String followCurrency) {
        FollowCurrency = followCurrency;
    }

    public void setFollowReturn(double followReturn) {
        FollowReturn = followReturn;
    }

    public void setFollowSetting(String followSetting) {
        FollowSetting = followSetting;
    }

    public void setFollowVersion(int followVersion) {
        FollowVersion = followVersion;
    }

    public void setFollowVolume(double followVolume) {
        FollowVolume = followVolume;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setIsFollowing(boolean following) {
        IsFollowing = following;
    }

    public void setLastFollow(String lastFollow) {
        LastFollow = lastFollow;
    }

    public void setMasterAccount(long masterAccount) {
        MasterAccount = masterAccount;
    }

    public void setMasterBrokerID(int masterBrokerID) {
        MasterBrokerID = masterBrokerID;
    }

    public void setMasterCurrency(String masterCurrency) {
        MasterCurrency = masterCurrency;
    }

    public void setMaxPositionLots(double maxPositionLots) {
        MaxPositionLots = maxPositionLots;
    }

    public void setMaxPositionOrders(double maxPositionOrders) {
        MaxPositionOrders = maxPositionOrders;
    }

    public void setMaxProfit(double maxProfit) {
        MaxProfit = maxProfit;
    }

    public void setMinProfit(double minProfit) {
        MinProfit = minProfit;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setOneDayProfit(double oneDayProfit) {
        OneDayProfit = oneDayProfit;
    }

    public void setProfit(double profit) {
        Profit = profit;
    }

    public void setSamFlag(boolean samFlag) {
        IsSamFlag = samFlag;
    }

    public void setStandardLots(double standardLots) {
        StandardLots = standardLots;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStopFollowPeriods(List<SetFollowTimeModel> stopFollowPeriods) {
        StopFollowPeriods = stopFollowPeriods;
    }

    public void setStrategyType(int strategyType) {
        StrategyType = strategyType;
    }

    public void setSub(boolean sub) {
        IsSub = sub;
    }

    public void setSubIncome(double subIncome) {
        SubIncome = subIncome;
    }

    public void setSubscriptionId(int subscriptionId) {
        SubscriptionId = subscriptionId;
    }

    public void setSymbolList(List<RiskSymbol> symbolList) {
        SymbolList = symbolList;
    }

    public void setSymbolStops(String symbolStops) {
        SymbolStops = symbolStops;
    }

    public void setTotalDays(double totalDays) {
        TotalDays = totalDays;
    }

    public void setTotalTrades(int totalTrades) {
        TotalTrades = totalTrades;
    }

    public void setTraderID(long traderID) {
        TraderID = traderID;
    }

    public void setTraderUserId(int traderUserId) {
        TraderUserId = traderUserId;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setValidityTime(int validityTime) {
        ValidityTime = validityTime;
    }

    /**
     * Zero tells the Parcel framework that no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.StandardLots);
        dest.writeDouble(this.TotalDays);
        dest.writeInt(this.TotalTrades);
        dest.writeString(this.LastFollow);
        dest.writeDouble(this.MaxProfit);
        dest.writeDouble(this.MinProfit);
        dest.writeDouble(this.Profit);
        dest.writeDouble(this.FollowVolume);
        dest.writeDouble(this.FollowAmount);
        dest.writeString(this.NickName);
        dest.writeInt(this.BrokerId);
        dest.writeInt(this.TraderUserId);
        dest.writeString(this.CustomerNickName);
        dest.writeInt(this.CustomerUserId);
        dest.writeString(this.Introduction);
        dest.writeDouble(this.OneDayProfit);
        dest.writeString(this.BizLastFollow);
        dest.writeString(this.BizMaxProfit);
        dest.writeString(this.BizMinProfit);
        dest.writeString(this.BizProfit);
        dest.writeInt(this.BizWeeks);
        dest.writeString(this.BizFollowVolume);
        dest.writeString(this.BizFollowAmount);
        dest.writeString(this.BizCustomerNickName);
        dest.writeString(this.BizIntroduction);
        dest.writeString(this.BizNickName);
        dest.writeString(this.BizOneDayProfit);
        dest.writeString(this.BizStrategyType);
        dest.writeInt(this.ID);
        dest.writeLong(this.TraderID);
        dest.writeByte(IsSub ? (byte) 1 : (byte) 0);
        dest.writeLong(this.MasterAccount);
        dest.writeInt(this.MasterBrokerID);
        dest.writeString(this.MasterCurrency);
        dest.writeInt(this.CustomerID);
        dest.writeString(this.FollowAccount);
        dest.writeInt(this.FollowBrokerID);
        dest.writeString(this.FollowCurrency);
        dest.writeString(this.StartDate);
        dest.writeString(this.EndDate);
        dest.writeInt(this.StrategyType);
        dest.writeString(this.FollowSetting);
        dest.writeString(this.UpdateTime);
        dest.writeInt(this.Direction);
        dest.writeInt(this.ExitType);
        dest.writeString(this.SymbolStops);
        dest.writeInt(this.FollowVersion);
        dest.writeString(this.BizStartDate);
        dest.writeString(this.BizEndDate);
        dest.writeInt(this.BizFollowingDays);
        dest.writeInt(this.UserType);
        dest.writeString(this.AccountCurrentIndexPad);
        dest.writeInt(this.AccountCurrentIndex);
        dest.writeInt(this.SubscriptionId);
        dest.writeInt(this.ExpiredTime);
        dest.writeInt(this.ValidityTime);
        dest.writeDouble(this.FollowReturn);
        dest.writeDouble(this.SubIncome);
        dest.writeString(this.Avatar);
        dest.writeByte(this.IsFollowing ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.MaxPositionLots);
        dest.writeDouble(this.MaxPositionOrders);
        dest.writeByte(this.IsSamFlag ? (byte) 1 : (byte) 0);
        // The typed lists are written without per-element class names and rely on the matching
        // CREATOR when read. The two lists after them use writeList, which records each element's
        // value type, so their elements must be types Parcel can write.
        dest.writeTypedList(this.Chart);
        dest.writeTypedList(this.AccountList);
        dest.writeList(this.StopFollowPeriods);
        dest.writeList(this.SymbolList);
        // FollowBrokerName and then BrokerName close the stream; the constructor reads them in
        // this same order.
        dest.writeString(this.FollowBrokerName);
        dest.writeString(this.BrokerName);
    }

    /**
     * Leaves numbers at zero, booleans false and references null, for callers that fill the object
     * through setters.
     */
    public FollowModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch in type or position
     * misreads every later field.
     */
    protected FollowModel(Parcel in) {
        this.StandardLots = in.readDouble();
        this.TotalDays = in.readDouble();
        this.TotalTrades = in.readInt();
        this.LastFollow = in.readString();
        this.MaxProfit = in.readDouble();
        this.MinProfit = in.readDouble();
        this.Profit = in.readDouble();
        this.FollowVolume = in.readDouble();
        this.FollowAmount = in.readDouble();
        this.NickName = in.readString();
        this.BrokerId = in.readInt();
        this.TraderUserId = in.readInt();
        this.CustomerNickName = in.readString();
        this.CustomerUserId = in.readInt();
        this.Introduction = in.readString();
        this.OneDayProfit = in.readDouble();
        this.BizLastFollow = in.readString();
        this.BizMaxProfit = in.readString();
        this.BizMinProfit = in.readString();
        this.BizProfit = in.readString();
        this.BizWeeks = in.readInt();
        this.BizFollowVolume = in.readString();
        this.BizFollowAmount = in.readString();
        this.BizCustomerNickName = in.readString();
        this.BizIntroduction = in.readString();
        this.BizNickName = in.readString();
        this.BizOneDayProfit = in.readString();
        this.BizStrategyType = in.readString();
        this.ID = in.readInt();
        this.TraderID = in.readLong();
        // Any nonzero byte reads back as true, matching the 1 or 0 written for each flag.
        this.IsSub = in.readByte() != 0;
        this.MasterAccount = in.readLong();
        this.MasterBrokerID = in.readInt();
        this.MasterCurrency = in.readString();
        this.CustomerID = in.readInt();
        this.FollowAccount = in.readString();
        this.FollowBrokerID = in.readInt();
        this.FollowCurrency = in.readString();
        this.StartDate = in.readString();
        this.EndDate = in.readString();
        this.StrategyType = in.readInt();
        this.FollowSetting = in.readString();
        this.UpdateTime = in.readString();
        this.Direction = in.readInt();
        this.ExitType = in.readInt();
        this.SymbolStops = in.readString();
        this.FollowVersion = in.readInt();
        this.BizStartDate = in.readString();
        this.BizEndDate = in.readString();
        this.BizFollowingDays = in.readInt();
        this.UserType = in.readInt();
        this.AccountCurrentIndexPad = in.readString();
        this.AccountCurrentIndex = in.readInt();
        this.SubscriptionId = in.readInt();
        this.ExpiredTime = in.readInt();
        this.ValidityTime = in.readInt();
        this.FollowReturn = in.readDouble();
        this.SubIncome = in.readDouble();
        this.Avatar = in.readString();
        this.IsFollowing = in.readByte() != 0;
        this.MaxPositionLots = in.readDouble();
        this.MaxPositionOrders = in.readDouble();
        this.IsSamFlag = in.readByte() != 0;
        // createTypedArrayList builds new lists by calling each element class's CREATOR.
        this.Chart = in.createTypedArrayList(FollowModelChart.CREATOR);
        this.AccountList = in.createTypedArrayList(AccountListModel.CREATOR);
        // New ArrayLists are created before readList fills them, so StopFollowPeriods and
        // SymbolList are never null right after unparceling. Their elements are resolved with the
        // element classes' class loaders.
        this.StopFollowPeriods = new ArrayList<SetFollowTimeModel>();
        in.readList(this.StopFollowPeriods, SetFollowTimeModel.class.getClassLoader());
        this.SymbolList = new ArrayList<RiskSymbol>();
        in.readList(this.SymbolList, RiskSymbol.class.getClassLoader());
        this.FollowBrokerName = in.readString();
        this.BrokerName = in.readString();
    }

    /**
     * Parcel framework entry point: createFromParcel delegates to the protected constructor, and
     * newArray supplies typed arrays when arrays of this class are parceled.
     */
    public static final Parcelable.Creator<FollowModel> CREATOR = new Parcelable.Creator<FollowModel>() {
        @Override
        public FollowModel createFromParcel(Parcel source) {
            return new FollowModel(source);
        }

        @Override
        public FollowModel[] newArray(int size) {
            return new FollowModel[size];
        }
    };

    /**
     * Pairs a weekday number with an array of boxed hour values. It is a plain holder with no
     * parceling of its own, and it is separate from the SetFollowTimeModel list held in the
     * StopFollowPeriods field.
     */
    public static class StopFollowPeriods {
        private int Weekday;
        private Integer[] Hours;

        public Integer[] getHours() {
            return Hours;
        }

        public int getWeekday() {
            return Weekday;
        }

        public void setHours(Integer[] hours) {
            Hours = hours;
        }

        public void setWeekday(int weekday) {
            Weekday = weekday;
        }
    }
}
