/*
 * Holds one trader's statistics, chart series, descriptive texts and linked accounts as a mutable
 * bean that is filled and read through plain getters and setters, and carries that state between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor form a
 * pair that must list the fields in exactly the same order and with the same primitive types,
 * because a Parcel is read by position and holds no field names. CREATOR hands that constructor to
 * the framework. Only a few accessors compute anything: getStandardLots rounds through DoubleUtil,
 * getID prefers UserId over ID, and getAccountCurrentIndexPad falls back to the numeric index when
 * its text is empty. Every other accessor stores or returns the field as it is, list references
 * included, so lists are shared with callers rather than copied.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.utils.DoubleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：操盘手model
 */

public class TraderModel implements Parcelable {

    /* 用户id */
    private int UserId;
    /**
     * Stored and parceled apart from CompositeROI, WeightROI and VROI. No accessor here derives
     * one of these from another, so whoever fills the model must set each one that is needed.
     */
    private double Composite;
    /**
     * 跟单数
     **/
    private int Followers;
    /**
     * 周收益率
     **/
    private double WeekROI;
    /**
     * 货币对
     **/
    private String StandardSymbol;
    /**
     * 对应mt4最优手数标准手数
     **/

    private double StandardLots;

    /**
     *特意抽出来的一个周期内总盈利
     **/
    private double TotalProfit;

    /**
     * 订单数
     **/
    private int Orders;
    /**
     * 参与周数
     **/
    private int Weeks;
    /**
     * 平均持仓时间
     **/
    private int AVGTradeTime;
    /**
     * 平均点数
     **/
    private double AVGPoint;
    /**
     * 盈利订单
     **/
    private int WinOrders;
    /**
     * 亏损订单
     **/
    private int LoseOrders;
    /**
     * 本周回撤率
     **/
    private double WeekRetracement;
    /**
     * 最大下单手数
     **/
    private int MaxVolume;
    /**
     * An int, not a boolean, and written with writeInt, so any integer the source supplies
     * survives a parcel round trip unchanged. Nothing in this class reads or interprets its value.
     */
    private int Haslivefollowers;
    /**
     * 平均周交易手数
     **/
    private int Volume;
    /**
     * 盈利点数
     **/
    private double Point;
    /**
     * 交易员ID
     **/
    private int ID;
    /**
     * 盈利交易订单数
     **/
    private double Winningtrades;
    /**
     * 最大持仓数
     **/
    private double MaxOpenTrades;
    /**
     * 跟随资金
     **/
    private double FollowedBalance;
    /**
     * 最差单利润
     **/
    private double WorstTrade;
    /**
     * 最好单利润
     **/
    private double BestTrade;
    /**
     * 跟单MT4账号
     **/
    private int FOLLOWEDLOGIN;
    /**
     * 昵称
     **/
    private String NickName;
    /**
     * Held as text, unlike the int FOLLOWEDLOGIN, so leading zeros and non-digit characters are
     * kept and null is possible. writeString and readString carry a null through the parcel
     * unchanged.
     */
    private String MT4Account;
    /**
     * 交易策略
     **/
    private String StrategyDescription;
    /**
     * 最大回撤率
     **/
    private double Maximumdrawdown;
    /**
     * 累计盈利
     **/
    private double Profit;
    /**
     * 回撤率
     **/
    private double Retracement;
    /**
     * 平均交易时长
     **/
    private int Averagetradetime;
    /**
     * 最小盈利点数
     **/
    private double MinPoint;
    /**
     * 跟随收益
     **/
    private double FollowProfit;
    /**
     * Has its own setter and its own parcel slot between ROI and WeightROI. Setting Composite does
     * not update it, and setting it does not update Composite.
     */
    private double CompositeROI;
    /**
     * 最大盈利点数
     **/
    private double MaxPoint;
    /**
     * 评论数量
     **/
    private int CommentsNum;
    /**
     * 交易图表X轴
     **/
    private List<Double> XAxisValue;
    /**
     * 交易图表y轴
     **/
    private List<String> YAxisValue;
    /**
     * 交易图表X轴
     **/
    private List<Double> XAxisValueSmall;
    /**
     * 交易图表y轴
     **/
    private List<String> YAxisValueSmall;
    /**
     * 交易员ID
     **/
    private String TraderID;
    /**
     * 更新时间
     **/
    private String UpdateDate;
    /**
     * 平均盈利点数
     **/
    private double AVGWinPoint;
    /**
     * 平均亏损点数
     **/
    private double AVGLosePoint;
    /**
     * 标准差
     **/
    private double StandardDeviation;
    /**
     * 活跃度
     **/
    private double Activeness;
    /**
     * 夏普
     **/
    private double Sharpe;
    /**
     * 最赚钱点数
     **/
    private double WinPoint;
    /**
     * 最亏损点数
     **/
    private double LosePoint;
    /**
     * 最赚钱金额
     **/
    private double WinProfit;
    /**
     * 最亏损金额
     **/
    private double LoseProfit;
    /**
     * 回撤值（Retracement）
     **/
    private double VRetracement;
    /**
     * 价值ROI收益率（Composite）
     **/
    private double VROI;
    /**
     * 利润因子
     **/
    private double ProfitFactor;
    /**
     * 盈利单占比
     **/
    private double WinTradesProportion;
    /**
     * 亏损单占比
     **/
    private double LoseTradesProportion;
    /**
     * 平均交易间隔时间（小时）
     **/
    private int VHour;
    /**
     * 平均交易间隔时长（分钟）
     **/
    private int VMinue;
    /**
     * Written and read between VMinue and ID. Moving it in only one of the two Parcel methods
     * would shift every value read after it into the wrong field.
     */
    private int SerialID;
    /**
     * 品牌id
     **/
    private int BrokerId;
    /**
     * 活力
     **/
    private double Vitality;
    /**
     * 上一笔交易距离现在多久
     **/
    private int LastPosition;
    /**
     * The fields from here to MonthIndex carry no note. Each is parceled with the primitive call
     * that matches its declared type, so changing a type here means changing both the write call
     * and the read call together.
     */
    private int Position;
    private double DayROI;
    private double MonthRetracement;
    private double AmountFollowing;
    private double OpenPositions;
    private double WeightROI;
    private double Averagetrade;
    private double MonthIndex;

    /**
     * An int, while Winningtrades is a double, so the two counts use different Parcel calls
     * (writeInt versus writeDouble) and must not be swapped when the order is edited.
     */
    private int Trades; //总交易数
    /**
     * Not computed from TimeSpan. The two fields are set and parceled separately, so they agree
     * only if the caller sets both.
     */
    private String TimeSpanString;
    private double MonthROI;
    private double ROI;
    private String BizStrategyDescription;
    private String BizVitality;
    private int StartLevel;
    private int FollowTradesCount;
    private String BizFollowProfit; //跟随收益 字符串
    private String BizFollowedBalance; //字符串
    private String BizLongStrategyDescription;
    /**
     * Distinct from Averagetradetime and from BizAveragetradetimeByHour. Each is an int with its
     * own setter, and nothing here converts one into another.
     */
    private int BizAveragetradetime;//平均交易时间
    private String BizLongStrategyDescription_Short;//字符串
    private double FollowAmount;//累计金额
    private String BizMaxOpenTrades;
    private String BizMaximumdrawdown;
    private int TimeSpan;
    /**
     * Parceled with writeTypedList and rebuilt through AccountListModel.CREATOR, so each element
     * goes through that class's own Parcel code. A null list is restored as null, not as an empty
     * list.
     */
    private List<AccountListModel> AccountList;
    /**
     * Read directly by getAccountCurrentIndex. It also serves as the fallback text of
     * getAccountCurrentIndexPad when the pad string is empty.
     */
    private int AccountCurrentIndex;
    /**
     * Optional display text that overrides AccountCurrentIndex in getAccountCurrentIndexPad. null
     * and "" both count as absent there.
     */
    private String AccountCurrentIndexPad;
    private int BizAveragetradetimeByHour;
    private double FollowmeIndexEx;
    private double FollowmeIndex;
    private int FoucsCount;
    private String VVolume;
    /**
     * Text, while AVGTradeTime and Averagetradetime are ints. It is parceled with writeString
     * after VVolume.
     */
    private String BizAVGTradeTime; //平均交易频率
    private double AverageProfit; //平均盈利
    private double AverageLoss; //平均亏损
    private double ExpectedReturn;  //超预期

    private  int OrdersEx; //excel排名用Orders  参与交易用OrdersEx

    public int getOrdersEx() {
        return OrdersEx;
    }

    public void setOrdersEx(int ordersEx) {
        OrdersEx = ordersEx;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public void setStandardSymbol(String standardSymbol) {
        StandardSymbol = standardSymbol;
    }

    public double getStandardLots() {
        // Formats StandardLots with DoubleUtil.format2Decimal and parses the text back with
        // Double.parseDouble, so the returned number is whatever that round trip yields.
        // Double.parseDouble throws NumberFormatException if the formatter returns anything other
        // than plain numeric text. The rounding applies only on this read: the field keeps full
        // precision, and writeToParcel sends the raw field.
        return Double.parseDouble(DoubleUtil.format2Decimal(StandardLots));
    }

    public void setStandardLots(double standardLots) {
        // Stores the value unrounded. Rounding happens only when getStandardLots is called, so two
        // reads of the same value always agree.
        StandardLots = standardLots;
    }

    public double getTotalProfit() {
        return TotalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        TotalProfit = totalProfit;
    }

    /**
     * Returns the stored reference, so changes made by the caller change this model. After a
     * parcel round trip it is never null: the constructor allocates an ArrayList before readList
     * fills it, so a null list written out comes back empty.
     */
    public List<Double> getXAxisValue() {
        return XAxisValue;
    }

    /**
     * Keeps the caller's list object itself, with no copy taken. Later edits to that list show up
     * here and in anything this model is parceled into afterwards.
     */
    public void setXAxisValue(List<Double> xAxisValue) {
        XAxisValue = xAxisValue;
    }

    /**
     * Unlike the X series, a null list written with writeStringList is restored as null by
     * createStringArrayList. Nothing here checks that its size matches XAxisValue.
     */
    public List<String> getYAxisValue() {
        return YAxisValue;
    }

    public void setYAxisValue(List<String> yAxisValue) {
        YAxisValue = yAxisValue;
    }

    /**
     * A second X series, independent of XAxisValue. It is parceled near the end of the field order
     * and, like the first one, comes back as an empty list rather than null.
     */
    public List<Double> getXAxisValueSmall() {
        return XAxisValueSmall;
    }

    public void setXAxisValueSmall(List<Double> xAxisValueSmall) {
        XAxisValueSmall = xAxisValueSmall;
    }

    /**
     * Restored with createStringArrayList, so null survives as null. Its length is not tied to
     * XAxisValueSmall by any code here.
     */
    public List<String> getYAxisValueSmall() {
        return YAxisValueSmall;
    }

    public void setYAxisValueSmall(List<String> yAxisValueSmall) {
        YAxisValueSmall = yAxisValueSmall;
    }

    public double getExpectedReturn() {
        return ExpectedReturn;
    }

    public void setExpectedReturn(double expectedReturn) {
        ExpectedReturn = expectedReturn;
    }

    public double getAverageProfit() {
        return AverageProfit;
    }

    public void setAverageProfit(double averageProfit) {
        AverageProfit = averageProfit;
    }

    public double getAverageLoss() {
        return AverageLoss;
    }

    public void setAverageLoss(double averageLoss) {
        AverageLoss = averageLoss;
    }

    public String getBizAVGTradeTime() {
        return BizAVGTradeTime;
    }

    public void setBizAVGTradeTime(String bizAVGTradeTime) {
        BizAVGTradeTime = bizAVGTradeTime;
    }

    public String getTimeSpanString() {
        return TimeSpanString;
    }

    public void setTimeSpanString(String timeSpanString) {
        TimeSpanString = timeSpanString;
    }

    public String getVVolume() {
        return VVolume;
    }

    public void setVVolume(String VVolume) {
        this.VVolume = VVolume;
    }

    public String getBizStrategyDescription() {
        return BizStrategyDescription;
    }

    public void setBizStrategyDescription(String bizStrategyDescription) {
        BizStrategyDescription = bizStrategyDescription;
    }

    public double getROI() {
        return ROI;
    }

    public void setROI(double ROI) {
        this.ROI = ROI;
    }

    public int getCommentsNum() {
        return CommentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        CommentsNum = commentsNum;
    }

    public int getTrades() {
        return Trades;
    }

    public void setTrades(int trades) {
        Trades = trades;
    }

    public double getMonthROI() {
        return MonthROI;
    }

    public void setMonthROI(double monthROI) {
        MonthROI = monthROI;
    }

    public String getBizVitality() {
        return BizVitality;
    }

    public void setBizVitality(String bizVitality) {
        BizVitality = bizVitality;
    }

    public String getTraderID() {
        return TraderID;
    }

    public void setTraderID(String traderID) {
        this.TraderID = traderID;
    }

    public double getMinPoint() {
        return MinPoint;
    }

    public void setMinPoint(double minPoint) {
        this.MinPoint = minPoint;
    }

    public double getMaxPoint() {
        return MaxPoint;
    }

    public void setMaxPoint(double maxPoint) {
        this.MaxPoint = maxPoint;
    }

    public double getAVGPoint() {
        return AVGPoint;
    }

    public void setAVGPoint(double AVGPoint) {
        this.AVGPoint = AVGPoint;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        this.Volume = volume;
    }

    public int getMaxVolume() {
        return MaxVolume;
    }

    public void setMaxVolume(int maxVolume) {
        this.MaxVolume = maxVolume;
    }

    public double getDayROI() {
        return DayROI;
    }

    public void setDayROI(double dayROI) {
        this.DayROI = dayROI;
    }

    public int getOrders() {
        return Orders;
    }

    public void setOrders(int orders) {
        this.Orders = orders;
    }

    public int getWinOrders() {
        return WinOrders;
    }

    public void setWinOrders(int winOrders) {
        this.WinOrders = winOrders;
    }

    public int getLoseOrders() {
        return LoseOrders;
    }

    public void setLoseOrders(int loseOrders) {
        this.LoseOrders = loseOrders;
    }

    public int getAVGTradeTime() {
        return AVGTradeTime;
    }

    public void setAVGTradeTime(int AVGTradeTime) {
        this.AVGTradeTime = AVGTradeTime;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.UpdateDate = updateDate;
    }

    public double getWeekROI() {
        return WeekROI;
    }

    public void setWeekROI(double weekROI) {
        this.WeekROI = weekROI;
    }

    public double getWeekRetracement() {
        return WeekRetracement;
    }

    public void setWeekRetracement(double weekRetracement) {
        this.WeekRetracement = weekRetracement;
    }

    public double getMonthRetracement() {
        return MonthRetracement;
    }

    public void setMonthRetracement(double monthRetracement) {
        this.MonthRetracement = monthRetracement;
    }

    public int getFollowers() {
        return Followers;
    }

    public void setFollowers(int followers) {
        this.Followers = followers;
    }

    public double getAmountFollowing() {
        return AmountFollowing;
    }

    public void setAmountFollowing(double amountFollowing) {
        this.AmountFollowing = amountFollowing;
    }

    public double getAVGWinPoint() {
        return AVGWinPoint;
    }

    public void setAVGWinPoint(double AVGWinPoint) {
        this.AVGWinPoint = AVGWinPoint;
    }

    public double getAVGLosePoint() {
        return AVGLosePoint;
    }

    public void setAVGLosePoint(double AVGLosePoint) {
        this.AVGLosePoint = AVGLosePoint;
    }

    public double getStandardDeviation() {
        return StandardDeviation;
    }

    public void setStandardDeviation(double standardDeviation) {
        this.StandardDeviation = standardDeviation;
    }

    public double getActiveness() {
        return Activeness;
    }

    public void setActiveness(double activeness) {
        this.Activeness = activeness;
    }

    public double getSharpe() {
        return Sharpe;
    }

    public void setSharpe(double sharpe) {
        this.Sharpe = sharpe;
    }

    public double getWinPoint() {
        return WinPoint;
    }

    public void setWinPoint(double winPoint) {
        this.WinPoint = winPoint;
    }

    public double getLosePoint() {
        return LosePoint;
    }

    public void setLosePoint(double losePoint) {
        this.LosePoint = losePoint;
    }

    public double getWinProfit() {
        return WinProfit;
    }

    public void setWinProfit(double winProfit) {
        this.WinProfit = winProfit;
    }

    public double getLoseProfit() {
        return LoseProfit;
    }

    public void setLoseProfit(double loseProfit) {
        this.LoseProfit = loseProfit;
    }

    public double getVRetracement() {
        return VRetracement;
    }

    public void setVRetracement(double VRetracement) {
        this.VRetracement = VRetracement;
    }

    public double getVROI() {
        return VROI;
    }

    public void setVROI(double VROI) {
        this.VROI = VROI;
    }

    public double getProfitFactor() {
        return ProfitFactor;
    }

    public void setProfitFactor(double profitFactor) {
        this.ProfitFactor = profitFactor;
    }

    public double getWinTradesProportion() {
        return WinTradesProportion;
    }

    public void setWinTradesProportion(double winTradesProportion) {
        this.WinTradesProportion = winTradesProportion;
    }

    public double getLoseTradesProportion() {
        return LoseTradesProportion;
    }

    public void setLoseTradesProportion(double loseTradesProportion) {
        this.LoseTradesProportion = loseTradesProportion;
    }

    public int getVHour() {
        return VHour;
    }

    public void setVHour(int VHour) {
        this.VHour = VHour;
    }

    public int getVMinue() {
        return VMinue;
    }

    public void setVMinue(int VMinue) {
        this.VMinue = VMinue;
    }

    public int getSerialID() {
        return SerialID;
    }

    public void setSerialID(int serialID) {
        this.SerialID = serialID;
    }

    // 有用户id时优先返回用户id
    public int getID() {
        // Copies UserId once so the check and the return use the same value. For example, with
        // UserId 12 and ID 57 the method returns 12; with UserId 0 (or any negative number) and ID
        // 57 it returns 57.
        int userId = UserId;
        if (userId > 0) {
            return userId;
        }
        // Reached only when UserId is zero or negative. An unset model, where both fields are 0,
        // therefore returns 0.
        return ID;
    }

    public void setID(int ID) {
        // Sets only the fallback field. While UserId is positive, getID keeps returning UserId, so
        // calling setID(57) after setUserId(12) still yields 12 from getID.
        this.ID = ID;
    }

    public int getUserId() {
        // Returns the raw field without the fallback. It can therefore be 0 even when getID
        // returns a nonzero ID.
        return UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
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
        this.StrategyDescription = strategyDescription;
    }

    public double getFollowedBalance() {
        return FollowedBalance;
    }

    public void setFollowedBalance(double followedBalance) {
        this.FollowedBalance = followedBalance;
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
        this.Profit = profit;
    }

    public double getOpenPositions() {
        return OpenPositions;
    }

    public void setOpenPositions(double openPositions) {
        this.OpenPositions = openPositions;
    }

    public int getWeeks() {
        return Weeks;
    }

    public void setWeeks(int weeks) {
        this.Weeks = weeks;
    }

    public double getCompositeROI() {
        return CompositeROI;
    }

    public void setCompositeROI(double compositeROI) {
        this.CompositeROI = compositeROI;
    }

    public double getWeightROI() {
        return WeightROI;
    }

    public void setWeightROI(double weightROI) {
        this.WeightROI = weightROI;
    }

    public double getComposite() {
        return Composite;
    }

    public void setComposite(double composite) {
        this.Composite = composite;
    }

    public double getWinningtrades() {
        return Winningtrades;
    }

    public void setWinningtrades(double winningtrades) {
        this.Winningtrades = winningtrades;
    }

    public double getAveragetrade() {
        return Averagetrade;
    }

    public void setAveragetrade(double averagetrade) {
        this.Averagetrade = averagetrade;
    }

    public int getAveragetradetime() {
        return Averagetradetime;
    }

    public void setAveragetradetime(int averagetradetime) {
        this.Averagetradetime = averagetradetime;
    }

    public double getMaximumdrawdown() {
        return Maximumdrawdown;
    }

    public void setMaximumdrawdown(double maximumdrawdown) {
        this.Maximumdrawdown = maximumdrawdown;
    }

    public double getMaxOpenTrades() {
        return MaxOpenTrades;
    }

    public void setMaxOpenTrades(double maxOpenTrades) {
        this.MaxOpenTrades = maxOpenTrades;
    }

    public double getWorstTrade() {
        return WorstTrade;
    }

    public void setWorstTrade(double worstTrade) {
        this.WorstTrade = worstTrade;
    }

    public double getBestTrade() {
        return BestTrade;
    }

    public void setBestTrade(double bestTrade) {
        this.BestTrade = bestTrade;
    }

    public int getHaslivefollowers() {
        return Haslivefollowers;
    }

    public void setHaslivefollowers(int haslivefollowers) {
        this.Haslivefollowers = haslivefollowers;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double point) {
        this.Point = point;
    }

    public int getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(int timeSpan) {
        this.TimeSpan = timeSpan;
    }


    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int brokerId) {
        this.BrokerId = brokerId;
    }

    public double getVitality() {
        return Vitality;
    }

    public void setVitality(double vitality) {
        this.Vitality = vitality;
    }

    public int getLastPosition() {
        return LastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.LastPosition = lastPosition;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        this.Position = position;
    }

    public double getMonthIndex() {
        return MonthIndex;
    }

    public void setMonthIndex(double monthIndex) {
        this.MonthIndex = monthIndex;
    }

    public int getBizAveragetradetime() {
        return BizAveragetradetime;
    }

    public void setBizAveragetradetime(int bizAveragetradetime) {
        this.BizAveragetradetime = bizAveragetradetime;
    }

    public String getBizLongStrategyDescription() {
        return BizLongStrategyDescription;
    }

    public void setBizLongStrategyDescription(String bizLongStrategyDescription) {
        this.BizLongStrategyDescription = bizLongStrategyDescription;
    }

    public List<AccountListModel> getAccountList() {
        return AccountList;
    }

    public void setAccountList(List<AccountListModel> accountList) {
        this.AccountList = accountList;
    }

    public int getStartLevel() {
        return StartLevel;
    }

    public void setStartLevel(int startLevel) {
        this.StartLevel = startLevel;
    }

    public int getFollowTradesCount() {
        return FollowTradesCount;
    }

    public void setFollowTradesCount(int followTradesCount) {
        this.FollowTradesCount = followTradesCount;
    }

    public String getBizFollowedBalance() {
        return BizFollowedBalance;
    }

    public void setBizFollowedBalance(String bizFollowedBalance) {
        BizFollowedBalance = bizFollowedBalance;
    }

    public String getBizLongStrategyDescription_Short() {
        return BizLongStrategyDescription_Short;
    }

    public void setBizLongStrategyDescription_Short(String bizLongStrategyDescription_Short) {
        BizLongStrategyDescription_Short = bizLongStrategyDescription_Short;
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

    public String getBizFollowProfit() {
        return BizFollowProfit;
    }

    public void setBizFollowProfit(String bizFollowProfit) {
        BizFollowProfit = bizFollowProfit;
    }

    public double getFollowAmount() {
        return FollowAmount;
    }

    public void setFollowAmount(double followAmount) {
        FollowAmount = followAmount;
    }

    public int getAccountCurrentIndex() {
        return AccountCurrentIndex;
    }

    public void setAccountCurrentIndex(int accountCurrentIndex) {
        AccountCurrentIndex = accountCurrentIndex;
    }

    public String getAccountCurrentIndexPad() {
        // TextUtils.isEmpty treats null and zero-length text alike, so either one falls through to
        // the numeric index. A value such as "03" is returned untouched.
        if(!TextUtils.isEmpty(AccountCurrentIndexPad)){
            return AccountCurrentIndexPad;
        }
        // Converts the int to its decimal text. For example, AccountCurrentIndex 3 gives "3", and
        // a model where neither field was set gives "0".
        return AccountCurrentIndex+"";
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

    public double getFollowmeIndexEx() {
        return FollowmeIndexEx;
    }

    public void setFollowmeIndexEx(double followmeIndexEx) {
        FollowmeIndexEx = followmeIndexEx;
    }

    public double getFollowmeIndex() {
        return FollowmeIndex;
    }

    public void setFollowmeIndex(double followmeIndex) {
        FollowmeIndex = followmeIndex;
    }

    public double getRetracement() {
        return Retracement;
    }

    public void setRetracement(double retracement) {
        Retracement = retracement;
    }
    public int getFoucsCount() {
        return FoucsCount;
    }

    public void setFoucsCount(int foucsCount) {
        FoucsCount = foucsCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or any other special object that the
        // parcel must flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read at the same position in TraderModel(Parcel), with
        // the same primitive kind. Adding a field means appending one write here and one read
        // there, at matching places. A mismatch misreads every following value silently, or fails
        // with an exception once the reader runs out of data.
        dest.writeString(this.TraderID);
        dest.writeDouble(this.MinPoint);
        dest.writeDouble(this.MaxPoint);
        dest.writeDouble(this.AVGPoint);
        dest.writeInt(this.Volume);
        dest.writeInt(this.MaxVolume);
        dest.writeDouble(this.DayROI);
        dest.writeDouble(this.WeekROI);
        dest.writeDouble(this.MonthROI);
        dest.writeInt(this.Orders);
        dest.writeInt(this.WinOrders);
        dest.writeInt(this.LoseOrders);
        dest.writeInt(this.AVGTradeTime);
        dest.writeString(this.UpdateDate);
        dest.writeDouble(this.WeekRetracement);
        dest.writeDouble(this.MonthRetracement);
        dest.writeInt(this.Followers);
        dest.writeDouble(this.AmountFollowing);
        dest.writeDouble(this.AVGWinPoint);
        dest.writeDouble(this.AVGLosePoint);
        dest.writeDouble(this.StandardDeviation);
        dest.writeDouble(this.Activeness);
        dest.writeDouble(this.Sharpe);
        dest.writeDouble(this.WinPoint);
        dest.writeDouble(this.LosePoint);
        dest.writeDouble(this.WinProfit);
        dest.writeDouble(this.LoseProfit);
        dest.writeDouble(this.VRetracement);
        dest.writeDouble(this.VROI);
        dest.writeDouble(this.ProfitFactor);
        dest.writeDouble(this.WinTradesProportion);
        dest.writeDouble(this.LoseTradesProportion);
        dest.writeInt(this.VHour);
        dest.writeInt(this.VMinue);
        dest.writeInt(this.SerialID);
        // Writes the raw ID, not getID(). UserId is written separately near the end, so the
        // preference between the two is applied again after a round trip instead of being frozen
        // in.
        dest.writeInt(this.ID);
        dest.writeString(this.NickName);
        dest.writeString(this.MT4Account);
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
        // writeList tags each element with its type. The reader fills a fresh ArrayList with
        // Double's class loader.
        dest.writeList(this.XAxisValue);
        // writeStringList writes a null marker for a null list. createStringArrayList on the
        // reading side turns that marker back into null.
        dest.writeStringList(this.YAxisValue);
        dest.writeInt(this.BrokerId);
        dest.writeDouble(this.Vitality);
        dest.writeInt(this.CommentsNum);
        dest.writeInt(this.LastPosition);
        dest.writeInt(this.Position);
        dest.writeDouble(this.MonthIndex);
        dest.writeString(this.TimeSpanString);
        dest.writeInt(this.BizAveragetradetime);
        dest.writeString(this.BizStrategyDescription);
        dest.writeString(this.BizLongStrategyDescription);
        dest.writeString(this.BizVitality);
        dest.writeInt(this.StartLevel);
        dest.writeInt(this.FollowTradesCount);
        dest.writeDouble(this.TotalProfit);
        dest.writeString(this.BizLongStrategyDescription_Short);
        dest.writeString(this.BizFollowedBalance);
        dest.writeString(this.BizMaxOpenTrades);
        dest.writeString(this.BizMaximumdrawdown);
        dest.writeDouble(this.FollowProfit);
        dest.writeString(this.BizFollowProfit);
        dest.writeDouble(this.FollowAmount);
        // Each element is written through its own writeToParcel, without a class name. This is why
        // the reader must name AccountListModel.CREATOR explicitly.
        dest.writeTypedList(this.AccountList);
        dest.writeInt(this.AccountCurrentIndex);
        dest.writeString(this.AccountCurrentIndexPad);
        dest.writeInt(this.BizAveragetradetimeByHour);
        dest.writeList(this.XAxisValueSmall);
        dest.writeStringList(this.YAxisValueSmall);
        dest.writeDouble(this.FollowmeIndexEx);
        dest.writeDouble(this.FollowmeIndex);
        dest.writeDouble(this.Retracement);
        dest.writeInt(this.FoucsCount);
        dest.writeString(this.VVolume);
        dest.writeString(this.BizAVGTradeTime);
        dest.writeDouble(this.AverageProfit);
        dest.writeDouble(this.AverageLoss);
        dest.writeDouble(this.ExpectedReturn);
        // The last four writes come after ExpectedReturn, and the constructor reads them in the
        // same order at its end. Keeping appended fields in this tail preserves the pairing.
        dest.writeInt(this.UserId);
        dest.writeInt(this.OrdersEx);
        dest.writeString(this.StandardSymbol);
        // Sends the unrounded field. The receiving copy rounds again only when getStandardLots is
        // called.
        dest.writeDouble(this.StandardLots);
    }

    /**
     * Leaves every number at 0 and every String and List at null. Callers fill the fields through
     * the setters, and the getters return those defaults until then.
     */
    public TraderModel() {
    }

    /**
     * Rebuilds the instance by reading values in exactly the order writeToParcel wrote them. Its
     * only caller in this class is CREATOR.createFromParcel.
     */
    protected TraderModel(Parcel in) {
        this.TraderID = in.readString();
        this.MinPoint = in.readDouble();
        this.MaxPoint = in.readDouble();
        this.AVGPoint = in.readDouble();
        this.Volume = in.readInt();
        this.MaxVolume = in.readInt();
        this.DayROI = in.readDouble();
        this.WeekROI = in.readDouble();
        this.MonthROI = in.readDouble();
        this.Orders = in.readInt();
        this.WinOrders = in.readInt();
        this.LoseOrders = in.readInt();
        this.AVGTradeTime = in.readInt();
        this.UpdateDate = in.readString();
        this.WeekRetracement = in.readDouble();
        this.MonthRetracement = in.readDouble();
        this.Followers = in.readInt();
        this.AmountFollowing = in.readDouble();
        this.AVGWinPoint = in.readDouble();
        this.AVGLosePoint = in.readDouble();
        this.StandardDeviation = in.readDouble();
        this.Activeness = in.readDouble();
        this.Sharpe = in.readDouble();
        this.WinPoint = in.readDouble();
        this.LosePoint = in.readDouble();
        this.WinProfit = in.readDouble();
        this.LoseProfit = in.readDouble();
        this.VRetracement = in.readDouble();
        this.VROI = in.readDouble();
        this.ProfitFactor = in.readDouble();
        this.WinTradesProportion = in.readDouble();
        this.LoseTradesProportion = in.readDouble();
        this.VHour = in.readInt();
        this.VMinue = in.readInt();
        this.SerialID = in.readInt();
        // Reads the raw ID written at the same position. getID only applies the UserId preference
        // once UserId is read near the end.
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
        // Allocated before readList because readList adds into an existing list rather than
        // returning one. This is also why a list that was null on the writing side comes back
        // empty here.
        this.XAxisValue = new ArrayList<Double>();
        in.readList(this.XAxisValue, Double.class.getClassLoader());
        // Returns null when the writer recorded a null list, so this field can be null after
        // restore, unlike XAxisValue.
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
        this.BizFollowProfit = in.readString();
        this.FollowAmount = in.readDouble();
        // Uses AccountListModel's own creator for each element. It returns null for a list that
        // was written as null.
        this.AccountList = in.createTypedArrayList(AccountListModel.CREATOR);
        this.AccountCurrentIndex = in.readInt();
        this.AccountCurrentIndexPad = in.readString();
        this.BizAveragetradetimeByHour = in.readInt();
        // Same allocate-then-fill pattern as XAxisValue. It must stay between
        // BizAveragetradetimeByHour and YAxisValueSmall to match the write order.
        this.XAxisValueSmall = new ArrayList<Double>();
        in.readList(this.XAxisValueSmall, Double.class.getClassLoader());
        this.YAxisValueSmall = in.createStringArrayList();
        this.FollowmeIndexEx = in.readDouble();
        this.FollowmeIndex = in.readDouble();
        this.Retracement = in.readDouble();
        this.FoucsCount = in.readInt();
        this.VVolume = in.readString();
        this.BizAVGTradeTime = in.readString();
        this.AverageProfit = in.readDouble();
        this.AverageLoss = in.readDouble();
        this.ExpectedReturn = in.readDouble();
        // Restored after the fields that writeToParcel writes before it. Once set, getID again
        // returns it whenever it is positive.
        this.UserId = in.readInt();
        this.OrdersEx = in.readInt();
        this.StandardSymbol = in.readString();
        // Last read, matching the last write. Any later addition to the parcel format has to
        // follow this line and the matching write.
        this.StandardLots = in.readDouble();
    }

    /**
     * The framework finds this public static final field by the name CREATOR through reflection.
     * Renaming it, or making it non-static, breaks unparceling of this type.
     */
    public static final Creator<TraderModel> CREATOR = new Creator<TraderModel>() {
        @Override
        public TraderModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the values
            // writeToParcel produced, in order.
            return new TraderModel(source);
        }

        @Override
        public TraderModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The framework fills the
            // slots itself when it unparcels arrays of this type.
            return new TraderModel[size];
        }
    };
}
