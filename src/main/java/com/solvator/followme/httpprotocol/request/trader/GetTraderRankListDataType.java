/*
 * Builds the request body for a ranked list of traders. GetTraderRankListDataType holds one
 * GetTraderRankListData in its public RequestData field, and that object carries paging, a sort
 * choice, a time range and an optional TraderSearchParameter of filters. TraderSearchParameter is
 * a flat set of paired lower and upper bounds plus a few single values, and TraderSortTypes lists
 * the sort orders SortType can take. Every field is public and also has an accessor pair, so
 * callers can use either path to the same storage. Field names match the keys in the JSON samples
 * in the comments, such as PageIndex and SortType.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/**
 * RequestData is null until it is assigned directly or through setRequestData; the getter returns
 * whatever object was stored, with no copy or default.
 */
public class GetTraderRankListDataType extends RequestDataType {

    /**
     * RequestData : {"PageIndex":0,"PageSize":0,"SeachParameter":{},"SortType":"ROI_DESC"}
     */

    public GetTraderRankListData RequestData;

    public GetTraderRankListData getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetTraderRankListData requestData) {
        this.RequestData = requestData;
    }

    /**
     * Int fields start at 0 and object fields at null, so a fresh instance has page 0, size 0, no
     * filters and no sort order until the setters run.
     */
    public static class GetTraderRankListData {
        /**
         * PageIndex : 0
         * PageSize : 0
         * SeachParameter : {}
         * SortType : ROI_DESC
         * TimeRange : 30
         */

        public int PageIndex;
        /**
         * PageIndex and PageSize take any int; no range or sign check happens here, so a negative
         * page or a zero size is kept as given.
         */
        public int PageSize;
        /**
         * SeachParameter stays null unless set, and its accessors keep the same spelling.
         */
        public TraderSearchParameter SeachParameter;
        /**
         * The outer sample shows this field written as the constant's name, ROI_DESC; null is
         * accepted and kept.
         */
        public TraderSortTypes SortType;
        /**
         * TimeRange appears in the inner sample as 30 but not in the outer one; it reads 0 unless
         * set.
         */
        public int TimeRange;


        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public TraderSearchParameter getSeachParameter() {
            return SeachParameter;
        }

        public void setSeachParameter(TraderSearchParameter seachParameter) {
            this.SeachParameter = seachParameter;
        }

        public TraderSortTypes getSortType() {
            return SortType;
        }

        public void setSortType(TraderSortTypes sortType) {
            SortType = sortType;
        }

        public int getTimeRange() {
            return TimeRange;
        }

        public void setTimeRange(int timeRange) {
            TimeRange = timeRange;
        }
    }

    /**
     * Every numeric filter is a boxed Integer or Double, so an unset bound stays null and stays
     * distinct from an explicit 0. Bounds come in _From/_To pairs, and no code here checks that
     * both are set or that From is not above To.
     */
    public static class TraderSearchParameter {
        /**
         * 账户创建日期
         */
        public String AccountCreateTime_From;
        /**
         * The creation-time bounds are Strings, and no date format is parsed or checked here.
         */
        public String AccountCreateTime_To;

        /**
         * 平均仓位
         */
        public Double maxPosition_From;
        /**
         * Both maxPosition bounds are Doubles and start at null.
         */
        public Double maxPosition_To;

        /**
         * 券商类型
         */
        public Integer brokerType;


        /**
         * 平均血亏
         */
        public Double maxLost_From;
        /**
         * maxLost_From/_To are separate fields from maxLostRate_From_val/_To_val below; setting
         * one pair leaves the other unchanged.
         */
        public Double maxLost_To;

        /**
         * 平均持仓时间
         */
        public Integer avgTradeTime_From;
        /**
         * This pair is independent of Averagetradetime_From/_To further down; writing
         * avgTradeTime_From leaves Averagetradetime_From null.
         */
        public Integer avgTradeTime_To;

        /**
         * 平均交易次数
         */
        public Double trade_From;
        /**
         * The trade bounds each have both a double and a Double setter, unlike most pairs here.
         */
        public Double trade_To;

        /**
         * 平均点数
         */
        public Double points_From;
        /**
         * The points bounds are independent of averagePoints_From_val/_To_val; each pair is read
         * and written only through its own accessors.
         */
        public Double points_To;

        /**
         * 最佳交易
         */
        public Double bestTrade_from;
        /**
         * The bestTrade bounds use lowercase suffixes _from/_to, as do the weightROI bounds, and
         * their accessors follow that spelling.
         */
        public Double bestTrade_to;

        /**
         * 跟随资金
         */
        public Double followBanlance_From;
        /**
         * followBanlance is spelled as it stands in both the fields and the accessors.
         */
        public Double followBanlance_To;

        /**
         * 跟随人数
         */
        public Integer follower_From;
        /**
         * Follower bounds are Integers, so only whole counts can be stored.
         */
        public Integer follower_To;


        /**
         * NickName is stored exactly as given, with no trimming or case change here.
         */
        public String NickName;
        /**
         * IsPublish is a boxed Integer, so it can be left null instead of 0.
         */
        public Integer IsPublish;


        public Double TotalProfit_From;
        /**
         * TotalProfit bounds are Doubles and start at null.
         */
        public Double TotalProfit_To;
        public Integer Averagetradetime_From;
        public Integer Averagetradetime_To;
        /**
         * weightROI_from and weightROI_to start at null like the other Double bounds.
         */
        public Double weightROI_from;
        public Double weightROI_to;


        /**
         * The _val pairs are Integers, so a fractional bound such as 2.5 cannot be held in them.
         */
        public Integer maxLostRate_From_val;
        public Integer maxLostRate_To_val;


        public Integer averagePoints_From_val;
        public Integer averagePoints_To_val;

        public Integer winRate_From_val;
        public Integer winRate_To_val;
        /**
         * The week bounds start at null and are set only through their own setters.
         */
        public Integer week_From_val;
        public Integer week_To_val;

        public String getAccountCreateTime_From() {
            return AccountCreateTime_From;
        }

        public void setAccountCreateTime_From(String accountCreateTime_From) {
            AccountCreateTime_From = accountCreateTime_From;
        }

        public String getAccountCreateTime_To() {
            return AccountCreateTime_To;
        }

        public void setAccountCreateTime_To(String accountCreateTime_To) {
            AccountCreateTime_To = accountCreateTime_To;
        }

        public Double getMaxPosition_From() {
            return maxPosition_From;
        }

        public void setMaxPosition_From(Double maxPosition_From) {
            this.maxPosition_From = maxPosition_From;
        }

        public Double getMaxPosition_To() {
            return maxPosition_To;
        }

        public void setMaxPosition_To(Double maxPosition_To) {
            this.maxPosition_To = maxPosition_To;
        }

        public Integer getBrokerType() {
            return brokerType;
        }

        public void setBrokerType(Integer brokerType) {
            this.brokerType = brokerType;
        }

        public Double getMaxLost_From() {
            return maxLost_From;
        }

        public void setMaxLost_From(Double maxLost_From) {
            this.maxLost_From = maxLost_From;
        }

        public Double getMaxLost_To() {
            return maxLost_To;
        }

        public void setMaxLost_To(Double maxLost_To) {
            this.maxLost_To = maxLost_To;
        }

        public Integer getAvgTradeTime_From() {
            return avgTradeTime_From;
        }

        public void setAvgTradeTime_From(Integer avgTradeTime_From) {
            this.avgTradeTime_From = avgTradeTime_From;
        }

        public Integer getAvgTradeTime_To() {
            return avgTradeTime_To;
        }

        public void setAvgTradeTime_To(Integer avgTradeTime_To) {
            this.avgTradeTime_To = avgTradeTime_To;
        }

        public Double getTrade_From() {
            return trade_From;
        }

        /**
         * The primitive overload lets int arguments compile: setTrade_From(5) widens 5 to 5.0 and
         * stores it boxed, while a Double-only setter such as setMaxPosition_From(5) does not
         * compile. An Integer argument also resolves here by unboxing, so a null Integer throws
         * NullPointerException.
         */
        public void setTrade_From(double trade_From) {
            this.trade_From = trade_From;
        }

        /**
         * A null literal can only match this overload, since a primitive cannot take null, and it
         * clears the bound back to unset.
         */
        public void setTrade_From(Double trade_From) {
            this.trade_From = trade_From;
        }

        public Double getTrade_To() {
            return trade_To;
        }

        /**
         * Same pairing as setTrade_From: int literals widen into this overload.
         */
        public void setTrade_To(double trade_To) {
            this.trade_To = trade_To;
        }

        public void setTrade_To(Double trade_To) {
            this.trade_To = trade_To;
        }

        public Double getPoints_From() {
            return points_From;
        }

        /**
         * The primitive overload lets int arguments such as 3 be stored as 3.0.
         */
        public void setPoints_From(double points_From) {
            this.points_From = points_From;
        }

        public void setPoints_From(Double points_From) {
            this.points_From = points_From;
        }

        public Double getPoints_To() {
            return points_To;
        }

        /**
         * Same overload pattern as setPoints_From, for the upper bound.
         */
        public void setPoints_To(double points_To) {
            this.points_To = points_To;
        }

        public void setPoints_To(Double points_To) {
            this.points_To = points_To;
        }

        public Double getBestTrade_from() {
            return bestTrade_from;
        }

        public void setBestTrade_from(Double bestTrade_from) {
            this.bestTrade_from = bestTrade_from;
        }

        public Double getBestTrade_to() {
            return bestTrade_to;
        }

        public void setBestTrade_to(Double bestTrade_to) {
            this.bestTrade_to = bestTrade_to;
        }

        public Double getFollowBanlance_From() {
            return followBanlance_From;
        }

        public void setFollowBanlance_From(Double followBanlance_From) {
            this.followBanlance_From = followBanlance_From;
        }

        public Double getFollowBanlance_To() {
            return followBanlance_To;
        }

        public void setFollowBanlance_To(Double followBanlance_To) {
            this.followBanlance_To = followBanlance_To;
        }

        public Integer getFollower_From() {
            return follower_From;
        }

        public void setFollower_From(Integer follower_From) {
            this.follower_From = follower_From;
        }

        public Integer getFollower_To() {
            return follower_To;
        }

        public void setFollower_To(Integer follower_To) {
            this.follower_To = follower_To;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public Integer getIsPublish() {
            return IsPublish;
        }

        public void setIsPublish(Integer isPublish) {
            IsPublish = isPublish;
        }

        public Double getTotalProfit_From() {
            return TotalProfit_From;
        }

        public void setTotalProfit_From(Double totalProfit_From) {
            TotalProfit_From = totalProfit_From;
        }

        public Double getTotalProfit_To() {
            return TotalProfit_To;
        }

        public void setTotalProfit_To(Double totalProfit_To) {
            TotalProfit_To = totalProfit_To;
        }

        public Integer getAveragetradetime_From() {
            return Averagetradetime_From;
        }

        public void setAveragetradetime_From(Integer averagetradetime_From) {
            Averagetradetime_From = averagetradetime_From;
        }

        public Integer getAveragetradetime_To() {
            return Averagetradetime_To;
        }

        public void setAveragetradetime_To(Integer averagetradetime_To) {
            Averagetradetime_To = averagetradetime_To;
        }

        public Double getWeightROI_from() {
            return weightROI_from;
        }

        public void setWeightROI_from(Double weightROI_from) {
            this.weightROI_from = weightROI_from;
        }

        public Double getWeightROI_to() {
            return weightROI_to;
        }

        public void setWeightROI_to(Double weightROI_to) {
            this.weightROI_to = weightROI_to;
        }

        public Integer getMaxLostRate_From_val() {
            return maxLostRate_From_val;
        }

        public void setMaxLostRate_From_val(Integer maxLostRate_From_val) {
            this.maxLostRate_From_val = maxLostRate_From_val;
        }

        public Integer getMaxLostRate_To_val() {
            return maxLostRate_To_val;
        }

        public void setMaxLostRate_To_val(Integer maxLostRate_To_val) {
            this.maxLostRate_To_val = maxLostRate_To_val;
        }

        public Integer getAveragePoints_From_val() {
            return averagePoints_From_val;
        }

        public void setAveragePoints_From_val(Integer averagePoints_From_val) {
            this.averagePoints_From_val = averagePoints_From_val;
        }

        public Integer getAveragePoints_To_val() {
            return averagePoints_To_val;
        }

        public void setAveragePoints_To_val(Integer averagePoints_To_val) {
            this.averagePoints_To_val = averagePoints_To_val;
        }

        public Integer getWinRate_From_val() {
            return winRate_From_val;
        }

        public void setWinRate_From_val(Integer winRate_From_val) {
            this.winRate_From_val = winRate_From_val;
        }

        public Integer getWinRate_To_val() {
            return winRate_To_val;
        }

        public void setWinRate_To_val(Integer winRate_To_val) {
            this.winRate_To_val = winRate_To_val;
        }

        public Integer getWeek_From_val() {
            return week_From_val;
        }

        public void setWeek_From_val(Integer week_From_val) {
            this.week_From_val = week_From_val;
        }

        public Integer getWeek_To_val() {
            return week_To_val;
        }

        public void setWeek_To_val(Integer week_To_val) {
            this.week_To_val = week_To_val;
        }
    }

    /**
     * Each sortable measure has a descending and an ascending constant, so turning the sort order
     * around means picking the partner constant.
     */
    public enum TraderSortTypes{
        ROI_DESC,//平均回报收益率
        ROI_ASC,
        TotalProfit_DESC,//总收益
        TotalProfit_ASC,
        WeightROI_DESC,//加权回报收益率
        WeightROI_ASC,
        Maximumdrawdown_DESC, //最大回撤比
        /**
         * Maximumdrawdown keeps its spelling and casing in both constants.
         */
        Maximumdrawdown_ASC
    }
}
