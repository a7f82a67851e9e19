/*
 * Declares the trading and analytics calls: K-line (candlestick) series for a symbol, account
 * statistics and chart data, subscription pricing, topics, broker details, followers, order lists,
 * rankings and risk-control settings. Two result styles are mixed: many methods return an RxJava
 * Observable for the caller to subscribe to, while others return nothing and report through a
 * ResponseCallback or the list widget's ResponseCallBack. Some chart calls wrap their data in an
 * Android Pair whose first element is a String. The K-line methods, getSymbolStatistic and
 * getProducts take no lifecycle provider.
 */
package com.solvator.basiclib.net.api.inter;

import android.util.Pair;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.newmodel.request.GetAccountIndex;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfoWithReturnUserModel;
import com.solvator.basiclib.net.model.newmodel.response.BrokerDetailResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerMemberResponse;
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel;
import com.solvator.basiclib.net.model.newmodel.response.DailyProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountBalanceAndEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.DepositModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowTraderOrderItemV2;
import com.solvator.basiclib.net.model.newmodel.response.FollowersFollowTraderResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.MAMSummaryTrader;
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo;
import com.solvator.basiclib.net.model.newmodel.response.PositionDurationResponse;
import com.solvator.basiclib.net.model.newmodel.response.PositionTraderBean;
import com.solvator.basiclib.net.model.newmodel.response.ProfitAndLossAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.RelationOfUserResponse;
import com.solvator.basiclib.net.model.newmodel.response.Relations;
import com.solvator.basiclib.net.model.newmodel.response.StatisticsOfAccount;
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeProfitChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean;
import com.solvator.basiclib.net.model.newmodel.response.SymbolFollowResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolMonthAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolStatisticResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicBean;
import com.solvator.basiclib.net.model.newmodel.response.TopicIdBean;
import com.solvator.basiclib.net.model.newmodel.response.UserInfo;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.GetInvestorRankV3RequestDateType;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface TradeBusiness {


    /**
     * Fullest K-line overload: a symbol and period, a from/to range as longs, a count, an int
     * type, and cacheData, a list of the same bar model as the result.
     */
    Observable<List<SymnbolKLineModel>> getKLineData (String symbol, String period,
                                                      long from, long to,
                                                      int count,int type ,List<SymnbolKLineModel> cacheData);

    /**
     * Same as the overload above without the int type, so a call with seven arguments resolves to
     * that one and a call with six resolves to this one.
     */
    Observable<List<SymnbolKLineModel>> getKLineData (String symbol, String period,
                                                      long from, long to,
                                                      int count,List<SymnbolKLineModel> cacheData);

    /**
     * Takes only a symbol, an int day and an int type, with no period, range, count or cache list.
     */
    Observable<List<SymnbolKLineModel>> getKLineDataFroDayLineLast (String symbol,
                                                                    int day, int type);

    /**
     * Paging form: instead of a from/to range it takes an isLoadMore flag and lastData, a list of
     * bars, next to the count and cache list. isLoadMore is a boxed Boolean, not a primitive.
     */
    Observable<List<SymnbolKLineModel>> getKLineDataForTrading (String symbol, String period,
                                                                Boolean isLoadMore, List<SymnbolKLineModel> lastData,
                                                                int count,List<SymnbolKLineModel> cacheData);

    /**
     * Same parameter list as getKLineDataForTrading, so a call site can switch between the two
     * without changing its arguments.
     */
    Observable<List<SymnbolKLineModel>> getDemoKLineData (String symbol, String period,
                                                          Boolean isLoadMore, List<SymnbolKLineModel> lastData,
                                                          int count, List<SymnbolKLineModel> cacheData);



    /**
     * accountId comes before orderType here and in the next two calls, but getBalanceeChartData
     * and getDailyProfit take orderType first. Both are ints, so swapped arguments still compile.
     */
    Observable<StatisticsOfAccount> getStatisticsOfAccount(LifecycleProvider lifecycleProvider,
                                                           int accountId,
                                                           int orderType);

    /**
     * 获取账户持仓时间分析数据
     *
     * @param lifecycleProvider
     * @param accountId
     * @param orderType
     * @return
     */
    Observable<PositionDurationResponse> getOrdersHoldingTimeChartData(
            LifecycleProvider lifecycleProvider, int accountId,
            int orderType);

    /**
     * The range is a long from plus an int count, the same shape the K-line calls use for from and
     * count.
     */
    Observable<SymbolMonthAnalysisResponse> getSymbolMonthAnalysisReport(
            LifecycleProvider lifecycleProvider, int accountId, int orderType, long from,
            int count);

    /**
     * Argument order is returnType, then accountId, then symbol. The Observable emits the inner
     * HourAndWeekListBean list, not a whole response object.
     */
    Observable<List<ProfitAndLossAnalysisResponse.HourAndWeekListBean>> getProfitAndLossAnalysis(LifecycleProvider lifecycleProvider,
            int returnType, int accountId, String symbol);

    /**
     * 账号盈亏分析
     */
    Observable<Pair<String, List<SymbolAnalysisResponse.SymbolListBean>>> getSymbolAnalysisChartData(
            LifecycleProvider lifecycleProvider, int dataType, int accountType);
    /**
     * 账号余额与净值图表数据
     */
    Observable<Pair<String, DayAccountBalanceAndEquityResponse>> getBalanceeChartData(
            LifecycleProvider lifecycleProvider, int orderType, int accountId, long recordId);

    /**
     * 持仓品种统计数据
     *
     * @param symbol
     * @return
     */
    Observable<SymbolStatisticResponse> getSymbolStatistic(String symbol);
    /**
     * 账号收益随笔图
     */
    Observable<DailyProfitResponse> getDailyProfit(LifecycleProvider lifecycleProvider,
            int orderType, int accountId);


    /**
     * productType, productId and brokerId are all ints, so only their position tells them apart;
     * isIfollow is the one boolean.
     */
    Observable<SubscibePriceAndButtonResponse> getSubscribePriceAndButton(LifecycleProvider lifecycleProvider,
            int productType,
            int productId,
            int brokerId,
            boolean isIfollow);

    Observable<Relations> getRelations(LifecycleProvider lifecycleProvider);

    Observable<SubscribeProfitChartResponse> getSubscribeProfitChart(LifecycleProvider lifecycleProvider,
            int productId);

    /**
     * Callback overload of getUserInfo. The Observable overload further down takes a status and a
     * token instead of a product code and broker id, and emits UserInfo rather than this model.
     */
    void getUserInfo(LifecycleProvider lifecycleProvider, String productCode, int brokerId, ResponseCallback<GetUserInfoWithReturnUserModel> response);

    /**
     * Takes an ordering value, a broker id and a page size, but no page index and no lifecycle
     * provider.
     */
    Observable<List<MamProductInfo>> getProducts(String orderByValue, int brokerId, int pageSize);

    /**
     * 获取话题id
     *
     * @param lifecycleProvider
     * @param content
     * @return
     */
    Observable<Response<TopicIdBean>> getTopicId(LifecycleProvider lifecycleProvider, String content);

    /**
     * 获得话题详情 和关注该话题的前6名用户
     *
     * @param lifecycleProvider
     * @param topicId
     * @return
     */
    Observable<ResponsePage2<CommonTopicModel>> getTopicInfo(LifecycleProvider lifecycleProvider, int topicId);

    /**
     * 获取用户关注话题列表
     *
     * @param lifecycleProvider
     * @return
     */
    Observable<Response<List<SymbolTopicBean>>> getTopicOfUser(LifecycleProvider lifecycleProvider);

    /**
     *  获取关注话题的用户的列表
     * @param lifecycleProvider
     * @param topicId
     * @param page
     * @param pageSize
     * @return
     */
    Observable<ResponsePage<SymbolFollowResponse>> getTopicFollower(LifecycleProvider lifecycleProvider, int topicId, int page,
            int pageSize);

    /**
     * Reports a Boolean through the callback. The order id is a long, unlike most ids in this
     * interface, which are ints.
     */
    void unfollowOrder(LifecycleProvider lifecycleProvider, long orderId, ResponseCallback<Boolean> responseCallback);

    /**
     * 品种动态
     *
     * @return
     */
    Observable<Response<SymbolAnalyzeBean>> getAnalyzeData(LifecycleProvider lifecycleProvider, String symbol);

    /**
     * 获得多空持仓数统计
     *
     * @param lifecycleProvider
     * @param symbol
     * @param count
     * @return
     */
    Observable<ResponsePage<PositionTraderBean>> getSymbolPositionTraderList(LifecycleProvider lifecycleProvider, String symbol, int count,int page);



    /**
     * This call, getBrokerDetail and getDepositContent each take only a broker id besides the
     * provider.
     */
    Observable<List<BrokerMemberResponse>> getBrokerMembers(LifecycleProvider lifecycleProvider, int brokerId);

    Observable<BrokerDetailResponse> getBrokerDetail(LifecycleProvider lifecycleProvider, int brokerId);

    Observable<DepositModel> getDepositContent(LifecycleProvider lifecycleProvider, int brokerId);

    /**
     * The callback receives an Android Pair of the follower list and an Integer. options is a
     * String-to-String map sent along with the type, trader id, page and page size.
     */
    void getFollowers(LifecycleProvider lifecycleProvider, int type, int traderId, int page, int pageSize, Map<String, String> options,
            ResponseCallback<Pair<ArrayList<FollowModel>, Integer>> responseCallback);

    /**
     * Takes a long orderId and a symbol together with the trader id and page. It returns the
     * oldmodel FollowTraderOrderItem, while getOrders and getNewOrders below return
     * FollowTraderOrderItemV2.
     */
    void getFollowOrdersOfOrder(LifecycleProvider lifecycleProvider, int traderId, int page, long orderId, String symbol,
            ResponseCallback<ArrayList<FollowTraderOrderItem>> responseCallback);

    /**
     * Eight query values follow the provider: accountTypeFilter and strategy as Strings, sort,
     * order and page as ints, then line, key and filter as Strings. Results go to the list
     * widget's ResponseCallBack, not to a typed ResponseCallback.
     */
    void getTraders(LifecycleProvider lifecycleProvider, String accountTypeFilter, String strategy, int sort, int order,
            int page,
            String line,
            String key,
            String filter,
            XRecyclerViewWithLoadingEx.ResponseCallBack callBack);

    /**
     * Takes a GetInvestorRankV3RequestDateType instead of paging values and reports to the list
     * widget's ResponseCallBack.
     */
    void getCustomers(LifecycleProvider lifecycleProvider, GetInvestorRankV3RequestDateType dateType,
            XRecyclerViewWithLoadingEx.ResponseCallBack callBack);

    /**
     * Mam汇总
     *
     * @param lifecycleProvider
     * @param type
     * @return
     */
    void getMamSummaryOfTrade(LifecycleProvider lifecycleProvider, int traderId, int type, ResponseCallback<MAMSummaryTrader> responseCallback);

    /**
     * 订阅列表
     * @param lifecycleProvider
     * @param page
     * @param pageSize
     * @param status
     * @return
     */
    Observable<List<SubscriptionListModel>> getSubscribeList(LifecycleProvider lifecycleProvider, int page, int pageSize, int type, int status, int category, Map<String,String> options,int accountId);



    /**
     * Observable overload of getUserInfo. Both values after the provider are Strings: status, then
     * token.
     */
    Observable<UserInfo> getUserInfo(LifecycleProvider lifecycleProvider, String status,String token);

    /**
     * The dates are Strings, not longs as in the K-line range, and the result stays wrapped in
     * Response.
     */
    Observable<Response<GetAccountIndex>> getAccountIndex(LifecycleProvider lifecycleProvider, String startDate, String endDate);

    void getOrders(LifecycleProvider lifecycleProvider,
            int traderId, int page, Map<String, String> options, ResponseCallback<ArrayList<FollowTraderOrderItemV2>> responseCallback);

    /**
     * Same signature and result type as getOrders, an ArrayList of V2 order items, so only the
     * method name selects between them.
     */
    void getNewOrders(LifecycleProvider lifecycleProvider,
            int traderId, int page, Map<String, String> options, ResponseCallback<ArrayList<FollowTraderOrderItemV2>> responseCallback);

    /**
     * isFixedBack is an int, not a boolean.
     */
    Observable<List<FollowersFollowTraderResponse>> getFollowProfitChartData(LifecycleProvider lifecycleProvider, int traderId, int isFixedBack);


    /**
     * Both returns an Observable and takes a raw ResponseCallback with no type argument;
     * getUserFans below has the same shape.
     */
    Observable<List<GetMyAttentionResponse>> getUserAttentions(LifecycleProvider lifecycleProvider, int userId, int page,
            int pageSize,ResponseCallback responseCallback);

    Observable<List<GetMyAttentionResponse>> getUserFans(LifecycleProvider lifecycleProvider, int userId, int page,
            int pageSize,ResponseCallback responseCallback);

    Observable<RelationOfUserResponse> getRelationOfUser(LifecycleProvider lifecycleProvider,int state, int id);

    void getRiskControlForAccount(LifecycleProvider lifecycleProvider, int accountId, ResponseCallback<AccountRiskControlSettingModel> responseCallback);

    /**
     * The trader form adds a traderId and an int isRestrictAccount and returns
     * RiskControlSettingModel instead of the account-level AccountRiskControlSettingModel.
     */
    void getRiskControlForTrader(LifecycleProvider lifecycleProvider, int traderId,int accountId, int isRestrictAccount, ResponseCallback<RiskControlSettingModel> responseCallback);
}
