/*
 * Turns social and trade API calls obtained from HttpManager into Observables or callback results.
 * Most Observable-returning methods unwrap the response envelope in a map step, put null or an
 * empty list in place of a missing envelope or missing data, and then apply the inherited
 * bindLifecycleScheduled with the caller's LifecycleProvider. Callback-style methods build the
 * request Observable and pass it, with the callback, to inherited helpers such as requestPage,
 * requestPageList, requestPageWithTotal and requestWithLifecycle. The K-line methods run a fixed
 * chain: compute a default time range with KTimeUtil, possibly adjust it using candles already
 * loaded, request history from the trade API, check the response code and convert the result into
 * a model list. The class declares no fields; per-call range values live in one-element arrays
 * created inside each K-line method.
 */
package com.solvator.basiclib.net.api.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.FmException;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.newmodel.request.GetAccountIndex;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfo;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfoWithReturnUserModel;
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest;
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
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserInfo;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.GetInvestorRankV3RequestDateType;
import com.solvator.basiclib.utils.KTimeUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeBusinessImpl extends BaseBusinessImpl implements TradeBusiness {

    /**
     * Requests users by the given ids and relation flag and emits the user nested in the
     * GetUserInfo payload. When the response, its data or that user is absent, the map step yields
     * null instead. The data is cast to GetUserInfo on each access, so a payload of another type
     * would throw a ClassCastException.
     */
    @Override
    public Observable<UserInfo> getUserInfo(LifecycleProvider lifecycleProvider, String userIds, String isRelation) {
        return HttpManager.getInstance().getSocialApi()
                .getUserInfo(userIds, isRelation)
                .map(response -> response != null && response.getData() != null && ((GetUserInfo) response.getData()).getUser() != null ? ((GetUserInfo) response.getData()).getUser() : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));

    }

    /**
     * Maps a numeric sort field index to a field name string. For example 3 gives "Retracement"
     * and 12 gives "RecentOrdes". Any index outside 0 to 12, such as -1 or 13, falls to the
     * default and yields an empty string.
     */
    public String sortFieldToString(int sortField) {
        String strSortField = "";
        switch (sortField) {
            case 0:
                strSortField = "MeIndex";
                break;
            case 1:
                strSortField = "FollowProfit";
                break;
            case 2:
                strSortField = "Point";
                break;
            case 3:
                strSortField = "Retracement";
                break;
            case 4:
                strSortField = "FoucsCount";
                break;
            case 5:
                strSortField = "Weeks";
                break;
            case 6:
                strSortField = "ROI";
                break;
            case 7:
                strSortField = "MaxPoint";
                break;
            case 8:
                strSortField = "LostPoint";
                break;
            case 9:
                strSortField = "AVGTradeTime";
                break;
            case 10:
                strSortField = "Orders";
                break;
            case 11:
                strSortField = "ProfitFactor";
                break;
            case 12:
                strSortField = "RecentOrdes";
                break;
            default:
                strSortField = "";
                break;
        }
        return strSortField;
    }


    /**
     * Maps a customer ranking sort type to the field name that getCustomers sends. For example 0
     * gives "FollowProfit", 2 gives "BizROI" and 5 gives "Weeks". Anything else, including
     * negative values, gives an empty string.
     */
    public String sortTypeToString(int sortType) {
        String strType = "";
        switch (sortType) {
            case 0:
                strType = "FollowProfit";
                break;
            case 1:
                strType = "Point";
                break;
            case 2:
                strType = "BizROI";
                break;
            case 3:
                strType = "AVGPoint";
                break;
            case 4:
                strType = "Orders";
                break;

            case 5:
                strType = "Weeks";
                break;

            default:
                strType = "";
                break;
        }
        return strType;
    }


    /**
     * Turns 0 into "asc" and 1 into "desc". Every other value, such as 2, becomes an empty string,
     * which getCustomers passes on unchanged.
     */
    public String directionToString(int directionType) {
        String directionStr = "";
        switch (directionType) {
            case 0:
                directionStr = "asc";
                break;
            case 1:
                directionStr = "desc";
                break;
            default:
                directionStr = "";
                break;
        }
        return directionStr;
    }

    /**
     * Requests one page of traders with the caller's filters plus a constant 30, and hands the
     * Observable to the inherited requestPage, which reports to the list callback. The rank type
     * only decides which of the two type arguments carries 13.
     */
    @Override
    public void getTraders(LifecycleProvider lifecycleProvider, String keyword, String extIDs, int orderType, int tradeWeeks, int rankType, String systemIDs, String type, String traderIDs, XRecyclerViewWithLoadingEx.ResponseCallBack callBack) {
        // Both flags start at 0, so the one the switch leaves alone is sent as 0. For example
        // rankType -2 sends traderType 0 and followerType 13, while rankType 1 sends traderType 13
        // and followerType 0.
        int traderType = 0;
        int followerType = 0;
        // -2 sets the second type flag, every other value the first
        switch (rankType) {
            case -2:
                followerType = 13;
                break;
            default:
                traderType = 13;
                break;
        }
        // The raw Observable type lets requestPage take whatever envelope getTraders returns
        // without a generic parameter here.
        Observable traders = HttpManager.getInstance().getSocialApi()
                .getTraders(keyword, extIDs, orderType, tradeWeeks, 30, systemIDs,
                        type, traderIDs, traderType, followerType);

        requestPage(lifecycleProvider, traders, callBack);
    }

    /**
     * Reads paging, sort, direction, nickname and time range from the request object, converts
     * sort type and direction into strings, and passes the resulting Observable to requestPage.
     * requestType.getRequestData() must not return null, or the first getter call throws.
     */
    @Override
    public void getCustomers(LifecycleProvider lifecycleProvider, GetInvestorRankV3RequestDateType requestType,
                             XRecyclerViewWithLoadingEx.ResponseCallBack callBack) {
        GetInvestorRankV3RequestDateType.GetInvestorRankV3RequestType data = requestType.getRequestData();
        int tabIndex = data.getPageIndex();
        int pageSize = data.getPageSize();

        int sortType = data.getSortType();
        // An unknown sort type, for example 9, is sent as an empty string rather than rejected.
        // The same holds for an unknown direction below.
        String strSortType = sortTypeToString(sortType);

        int directionType = data.getDirectionType();
        String strDirectionType = directionToString(directionType);
        String nickName = data.getNickName();


        int timeRange = data.getTimeRange();

        // The page index read above is passed as the first argument, under the local name
        // tabIndex.
        Observable customers = HttpManager.getInstance().getSocialApi()
                .getCustomers(tabIndex, pageSize, timeRange, strSortType, strDirectionType, nickName);
        requestPage(lifecycleProvider, customers, callBack);
    }

    /**
     * Emits the hour-and-week list from the profit and loss analysis. The user id is sent as a
     * string, so 42 becomes "42". A missing response, data or list gives an empty list, so
     * subscribers can iterate without a null check.
     */
    @Override
    public Observable<List<ProfitAndLossAnalysisResponse.HourAndWeekListBean>> getProfitAndLossAnalysis(LifecycleProvider lifecycleProvider, int userId, int accountId, String symbolFilter) {
        return HttpManager.getInstance().getSocialApi().getProfitAndLossAnalysis(userId + "", accountId, symbolFilter)
                .map(response -> response != null && response.getData() != null && ((ProfitAndLossAnalysisResponse) response.getData()).getHourAndWeekList() != null ? ((ProfitAndLossAnalysisResponse) response.getData()).getHourAndWeekList() : new ArrayList<ProfitAndLossAnalysisResponse.HourAndWeekListBean>())
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits the position duration payload. When the response or its data is missing, it emits a
     * newly built PositionDurationResponse instead, so the map step returns an object rather than
     * null.
     */
    @Override
    public Observable<PositionDurationResponse> getOrdersHoldingTimeChartData(LifecycleProvider lifecycleProvider, int userId, int accountId) {


        return HttpManager.getInstance().getSocialApi().getPositionDuration(userId + "", accountId)
                .map(response -> response != null && response.getData() != null ? (PositionDurationResponse) response.getData() : new PositionDurationResponse())
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits the follower list for the given number of days. It falls back to an empty list when
     * the response, its data or the list is missing.
     */
    @Override
    public Observable<List<FollowersFollowTraderResponse>> getFollowProfitChartData(LifecycleProvider lifecycleProvider, int userId, int days) {

        return HttpManager.getInstance().getSocialApi().getFollowerFollowTraderList(userId + "", days)
                .map(response -> response != null && response.getData() != null && response.getData().getList() != null ? response.getData().getList() : new ArrayList<FollowersFollowTraderResponse>())
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Pairs the last update time with the symbol list so one emission carries both. If the
     * response or its data is missing, the map step returns null instead of a pair. The account
     * index is sent as a string.
     */
    @Override
    public Observable<Pair<String, List<SymbolAnalysisResponse.SymbolListBean>>> getSymbolAnalysisChartData(LifecycleProvider lifecycleProvider, int accountIndex, int days) {
        return HttpManager.getInstance().getSocialApi().getSymbolAnalysis(accountIndex + "", days)
                .map(response -> response != null && response.getData() != null ? new Pair<>(response.getData().getLastUpdateTime(), response.getData().getSymbolList()) : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits the last update time paired with the whole balance and equity payload, which is also
     * where that time is read from. The market number is sent as a string, so 2 becomes "2". A
     * missing response or data maps to null.
     */
    @Override
    public Observable<Pair<String, DayAccountBalanceAndEquityResponse>> getBalanceeChartData(LifecycleProvider lifecycleProvider, int market, int days, long accountIndex) {
        return HttpManager.getInstance().getSocialApi().getDayAccountBalanceAndEquityList(market + "", days, accountIndex)
                .map(response -> response != null && response.getData() != null ? new Pair<>(response.getData().getLastUpdateTime(), response.getData()) : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits the relations payload as it is, or null when the response or its data is missing.
     */
    @Override
    public Observable<Relations> getRelations(LifecycleProvider lifecycleProvider) {
        return HttpManager.getInstance().getSocialApi().getRelations()
                .map(response -> response != null && response.getData() != null ? response.getData() : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Requests one page of relations for a follower. It falls back to an empty
     * RelationOfUserResponse, so callers get an object even when data is absent.
     */
    @Override
    public Observable<RelationOfUserResponse> getRelationOfUser(LifecycleProvider lifecycleProvider, int pageIndex, int followerId) {
        return HttpManager.getInstance().getSocialApi().getRelationOfUser(pageIndex, followerId)
                .map(response -> response != null && response.getData() != null ? response.getData() : new RelationOfUserResponse())
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Unwraps the deposit content with the Response::getData method reference; no fallback value
     * is substituted.
     */
    @Override
    public Observable<DepositModel> getDepositContent(LifecycleProvider lifecycleProvider, int userId) {
        return HttpManager.getInstance().getSocialApi().getDepositContent(userId)
                .map(Response::getData)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits the account statistics, or null when the response or its data is missing. The user id
     * is converted to a string for the API.
     */
    @Override
    public Observable<StatisticsOfAccount> getStatisticsOfAccount(LifecycleProvider lifecycleProvider, int userId, int accountIndex) {
        return HttpManager.getInstance().getSocialApi().getStatisticsOfAccount(userId + "", accountIndex)
                .map(response -> response != null && response.getData() != null ? response.getData() : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Requests the follower's orders filtered by the caller's query map. It passes the page
     * envelope to the inherited requestPageList, whose callback type receives an ArrayList of
     * order items.
     */
    @Override
    public void getOrders(LifecycleProvider lifecycleProvider, int customerId, int accountId, Map<String, String> queryParams, ResponseCallback<ArrayList<FollowTraderOrderItemV2>> callback) {
        Observable<ResponsePageCommon<FollowTraderOrderItemV2>> observable = HttpManager.getInstance().getSocialApi().getOrdersFollower(customerId, accountId, queryParams);
        requestPageList(lifecycleProvider, observable, callback);
    }

    /**
     * Issues the same getOrdersFollower request with the same arguments as getOrders and reports
     * through the same helper.
     */
    @Override
    public void getNewOrders(LifecycleProvider lifecycleProvider, int customerId, int accountId, Map<String, String> queryParams, ResponseCallback<ArrayList<FollowTraderOrderItemV2>> callback) {
        Observable<ResponsePageCommon<FollowTraderOrderItemV2>> observable = HttpManager.getInstance().getSocialApi().getOrdersFollower(customerId, accountId, queryParams);
        requestPageList(lifecycleProvider, observable, callback);
    }

    /**
     * Fetches the MAMSummaryTrader for a trader and account and lets the inherited
     * requestWithLifecycle report it to the callback.
     */
    @Override
    public void getMamSummaryOfTrade(LifecycleProvider lifecycleProvider, int traderId, int accountId, ResponseCallback<MAMSummaryTrader> callback) {
        Observable<Response<MAMSummaryTrader>> observable = HttpManager.getInstance().getSocialApi().getSummaryOfTrader(traderId, accountId);
        requestWithLifecycle(lifecycleProvider, observable, callback);
    }

    /**
     * Builds an optional query map and returns the response envelope without unwrapping it, so
     * callers inspect code and data themselves.
     */
    @Override
    public Observable<Response<GetAccountIndex>> getAccountIndex(LifecycleProvider lifecycleProvider, String keyword, String accountId) {
        Map<String, String> params = new HashMap<>();
        // An account id of "-1" or "0" is treated like an empty one and left out. So "15" is sent
        // as accountId, while "0" adds no accountId entry at all.
        if (!TextUtils.isEmpty(accountId) && !accountId.equals("-1") && !accountId.equals("0")) {
            params.put("accountId", accountId);
        }
        // An empty or null keyword adds no nickname. With both filters absent, the request goes
        // out with an empty map.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("nickname", keyword);
        }
        // The identity map leaves each response unchanged; only the lifecycle composition is added
        // to the stream.
        Observable<Response<GetAccountIndex>> observable = HttpManager.getInstance().getSocialApi().getAccountIndex(params)
                .map(response -> response)
                .compose(bindLifecycleScheduled(lifecycleProvider));
        return observable;
    }

    /**
     * Emits the price and subscribe button payload, or null when its data is absent.
     */
    @Override
    public Observable<SubscibePriceAndButtonResponse> getSubscribePriceAndButton(LifecycleProvider lifecycleProvider, int accountId, int type, int categoryID, boolean isSubscribeChanged) {
        return HttpManager.getInstance().getSocialApi().getTraderPriceAndSubscribeButton(accountId, type, categoryID, isSubscribeChanged)
                .map(response -> response.getData() != null ? (SubscibePriceAndButtonResponse) response.getData() : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits one page of the accounts the given user is following. When items are present, the
     * callback first receives the total count and the map step then emits the items. When the
     * envelope, its data or the items are missing, the callback is not called and an empty list is
     * emitted.
     */
    @Override
    public Observable<List<GetMyAttentionResponse>> getUserAttentions(LifecycleProvider lifecycleProvider, int userId, int pageSize, int tag, ResponseCallback callback) {
        return HttpManager.getInstance().getSocialApi().getUserAttentions(userId, pageSize, tag)
                .map(response -> {
                    if (response != null && response.getData() != null && response.getData().getItems() != null) {
                        // The count is reported as a side effect inside the map step, so it fires
                        // once per response that carries items, before bindLifecycleScheduled is
                        // applied downstream.
                        callback.onSuccess(response.getData().getCount());
                        return response.getData().getItems();
                    } else {
                        return new ArrayList<GetMyAttentionResponse>();
                    }

                })
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Works like getUserAttentions but for the user's fans and takes a page index instead of a
     * user id. The callback gets the count only when items exist; otherwise an empty list is
     * emitted.
     */
    @Override
    public Observable<List<GetMyAttentionResponse>> getUserFans(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, int tag, ResponseCallback callback) {
        return HttpManager.getInstance().getSocialApi().getUserFans(pageIndex, pageSize, tag)
                .map(response -> {
                    if (response != null && response.getData() != null && response.getData().getItems() != null) {
                        callback.onSuccess(response.getData().getCount());
                        return response.getData().getItems();
                    } else {
                        return new ArrayList<GetMyAttentionResponse>();
                    }
                })
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }


    /**
     * Callback variant of getUserInfo. The integer relation flag is converted to a string, so 1 is
     * sent as "1", and the whole GetUserInfoWithReturnUserModel reaches the callback through
     * requestWithLifecycle.
     */
    @Override
    public void getUserInfo(LifecycleProvider lifecycleProvider, String memberIds, int isRelation,
                            ResponseCallback<GetUserInfoWithReturnUserModel> callback) {
        Observable<Response<GetUserInfoWithReturnUserModel>> observable = HttpManager.getInstance().getSocialApi().getUserInfoStyle2(memberIds, String.valueOf(isRelation));
        requestWithLifecycle(lifecycleProvider, observable, callback);
    }

    /**
     * Requests a page of followers with order and field codes plus extra query parameters. It uses
     * requestPageWithTotal, so the callback receives the item list paired with an Integer.
     */
    @Override
    public void getFollowers(LifecycleProvider lifecycleProvider, int order, int field, int pageIndex, int pageSize, Map<String, String> queryParams, ResponseCallback<Pair<ArrayList<FollowModel>, Integer>> callback) {
        Observable<ResponsePageCommon<FollowModel>> observable = HttpManager.getInstance().getSocialApi().getFollowers(pageIndex, pageSize, order, field, queryParams);
        requestPageWithTotal(lifecycleProvider, observable, callback);
    }

    @Override
    public void getFollowOrdersOfOrder(LifecycleProvider lifecycleProvider, int customerId, int accountId, long orderId, String queryParams, ResponseCallback<ArrayList<FollowTraderOrderItem>> callback) {
        // The keys are filled by position: customerId is stored under "pageIndex", accountId under
        // "pageSize" and the queryParams string under "status". A call with 1, 20 and "0"
        // therefore sends pageIndex "1", pageSize "20" and status "0". A null queryParams becomes
        // the text "null" through string concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", customerId + "");
        map.put("pageSize", accountId + "");
        map.put("status", queryParams + "");
        Observable<ResponsePageCommon<FollowTraderOrderItem>> observable = HttpManager.getInstance().getSocialApi().getFollowOrdersOfOrder(orderId, map);
        requestPageList(lifecycleProvider, observable, callback);
    }

    /**
     * Subscribes at once rather than returning an Observable, so the request starts when the
     * method is called. A successful envelope reports true. A failed envelope reports a Throwable
     * carrying the server message. A transport error goes to onFail unchanged.
     */
    @Override
    public void unfollowOrder(LifecycleProvider lifecycleProvider, long orderId, ResponseCallback<Boolean> callback) {

        // Schedulers and lifecycle binding are applied as two separate steps here, instead of the
        // combined bindLifecycleScheduled used elsewhere.
        HttpManager.getInstance().getSocialApi().unfollowOrder(orderId)
                .compose(RxUtils.applySchedulers())
                .compose(bindLifecycle(lifecycleProvider))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        callback.onSuccess(true);
                    } else {
                        callback.onFail(new Throwable(response.getMessage()));
                    }
                }, throwable -> callback.onFail(throwable));
    }


    /**
     * Emits the subscription profit chart for the given number of days, or null when its data is
     * absent. Only bindLifecycle is composed, with no RxUtils scheduler step in this chain.
     */
    @Override
    public Observable<SubscribeProfitChartResponse> getSubscribeProfitChart(LifecycleProvider lifecycleProvider, int days) {

        return HttpManager.getInstance().getSocialApi().getSubscribeProfitChart(days)
                .map(response -> response.getData() != null ? (SubscribeProfitChartResponse) response.getData() : null)
                .compose(bindLifecycle(lifecycleProvider));
    }

    /**
     * Emits the broker's members, or an empty list when the response or its data is missing.
     */
    @Override
    public Observable<List<BrokerMemberResponse>> getBrokerMembers(LifecycleProvider lifecycleProvider, int brokerId) {

        return HttpManager.getInstance().getSocialApi().getBrokerMember(brokerId)
                .map(response -> response != null && response.getData() != null ? response.getData() : new ArrayList<BrokerMemberResponse>())
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * The lifecycle and scheduler composition comes before the map here, so the cast to
     * BrokerDetailResponse runs after that composition. A null response maps to null.
     */
    @Override
    public Observable<BrokerDetailResponse> getBrokerDetail(LifecycleProvider lifecycleProvider, int traderId) {

        return HttpManager.getInstance().getSocialApi().getBrokerDetail(traderId)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .map(response -> response != null ? (BrokerDetailResponse) response.getData() : null);
    }

    /**
     * Passes page, search type, time type and direction codes, the extra query objects and the
     * last seen id to the follows request.
     */
    @Override
    public Observable<List<SubscriptionListModel>> getSubscribeList(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, int seachType, int timeType, int direction, Map<String, String> queryObjects, int lastId) {
        // A missing response, data or list yields an empty list.
        return HttpManager.getInstance().getSocialApi().getFollowsOfCustomer(pageIndex, pageSize, seachType, timeType, direction, queryObjects, lastId)
                .map(response -> response != null && response.getData() != null && response.getData().getList() != null ? response.getData().getList() : new ArrayList<SubscriptionListModel>())
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Unlike most getters here, this one also requires isSuccess. A response that is not
     * successful maps to null even when it carries data.
     */
    @Override
    public Observable<DailyProfitResponse> getDailyProfit(LifecycleProvider lifecycleProvider, int userId, int point) {
        return HttpManager.getInstance().getSocialApi().getDailyProfit(userId + "", point)
                .map(response -> response != null && response.isSuccess() && response.getData() != null ? (DailyProfitResponse) response.getData() : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Returns the analysis envelope itself; the map step passes each response through unchanged.
     */
    @Override
    public Observable<Response<SymbolAnalyzeBean>> getAnalyzeData(LifecycleProvider lifecycleProvider, String symbol) {
        return HttpManager.getInstance().getSocialApi().getAnalyzeData(symbol)
                .map(response -> response != null ? response : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Keeps the page envelope only when its data is present and maps it to null otherwise.
     */
    @Override
    public Observable<ResponsePage<SymbolFollowResponse>> getTopicFollower(LifecycleProvider lifecycleProvider, int symbolId, int pageIndex, int pageSize) {
        return HttpManager.getInstance().getSocialApi().getTopicFollower(symbolId, pageIndex, pageSize)
                .map(responsePage -> responsePage.getData() != null ? responsePage : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Keeps the topic id envelope when its data exists and yields null otherwise.
     */
    @Override
    public Observable<Response<TopicIdBean>> getTopicId(LifecycleProvider lifecycleProvider, String symbol) {
        return HttpManager.getInstance().getSocialApi().getTopicId(symbol)
                .map(response -> response.getData() != null ? response : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Returns the page of traders holding the symbol without any data check.
     */
    @Override
    public Observable<ResponsePage<PositionTraderBean>> getSymbolPositionTraderList(LifecycleProvider lifecycleProvider, String symbol, int pageIndex, int pageSize) {
        return HttpManager.getInstance().getSocialApi().getSymbolPositionTraderList(symbol, pageIndex, pageSize)
                .map(responsePage -> responsePage)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Always requests page 1 with 15 as the following argument for the symbol's topic info. The
     * envelope is kept only when its data exists.
     */
    @Override
    public Observable<ResponsePage2<CommonTopicModel>> getTopicInfo(LifecycleProvider lifecycleProvider, int symbolId) {
        return HttpManager.getInstance().getSocialApi().getTopicInfo(symbolId, 1, 15)
                .map(responsePage -> responsePage.getData() != null ? responsePage : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Returns the user's topic list envelope when its data exists, else null.
     */
    @Override
    public Observable<Response<List<SymbolTopicBean>>> getTopicOfUser(LifecycleProvider lifecycleProvider) {
        return HttpManager.getInstance().getSocialApi().getTopicOfUser()
                .map(response -> response.getData() != null ? response : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits the monthly symbol analysis for the given range, or null when the response or its data
     * is missing. The user id is sent as a string.
     */
    @Override
    public Observable<SymbolMonthAnalysisResponse> getSymbolMonthAnalysisReport(LifecycleProvider lifecycleProvider, int userId, int accountId, long symbolId, int range) {
        return HttpManager.getInstance().getSocialApi().getSymbolMonthAnalysisReport(userId + "", accountId , symbolId, range)
                .map(response -> response != null && response.getData() != null ? (SymbolMonthAnalysisResponse) response.getData() : null)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Emits symbol statistics looked up by display name. No LifecycleProvider is taken, so only
     * RxUtils.applySchedulers is composed and the stream is not bound to any lifecycle.
     */
    @Override
    public Observable<SymbolStatisticResponse> getSymbolStatistic(String friendlyDisplayName) {
        return HttpManager.getInstance().getSocialApi().getSymbolStatistic(friendlyDisplayName)
                .map(response -> response != null && response.getData() != null ? response.getData() : null)
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Emits the product list from one page, or null when the data or the list is missing. The map
     * step comes after the scheduler composition, and no lifecycle binding is applied.
     */
    @Override
    public Observable<List<MamProductInfo>> getProducts(String filter, int pageIndex, int pageSize) {
        return HttpManager.getInstance().getSocialApi().getProducts(filter, pageIndex, pageSize)
                .compose(RxUtils.applySchedulers())
                .map(responsePage -> responsePage.getData() != null && responsePage.getData().getList() != null ? responsePage.getData().getList() : null);
    }

    /**
     * The trader risk control key joins the account and trader ids with an underscore, so account
     * 12 and trader 34 give "12_34". The result reaches the callback through requestWithLifecycle.
     */
    @Override
    public void getRiskControlForTrader(LifecycleProvider lifecycleProvider, int accountId, int traderId, int platform, ResponseCallback<RiskControlSettingModel> callback) {
        Observable<Response<RiskControlSettingModel>> observable = HttpManager.getInstance().getSocialApi().getRiskControlForTrader(accountId + "_" + traderId, platform);
        requestWithLifecycle(lifecycleProvider, observable, callback);
    }

    /**
     * Fetches the risk control settings for an account and reports them through
     * requestWithLifecycle.
     */
    @Override
    public void getRiskControlForAccount(LifecycleProvider lifecycleProvider, int accountId, ResponseCallback<AccountRiskControlSettingModel> callback) {
        Observable<Response<AccountRiskControlSettingModel>> observable = HttpManager.getInstance().getSocialApi().getRiskControlForAccount(accountId);
        requestWithLifecycle(lifecycleProvider, observable, callback);
    }

    /**
     * Passes a response with code 0 through unchanged. Any other code becomes a RuntimeException
     * whose message is just the code, so code 5 gives the message "5". Throwing inside the map
     * step ends the K-line stream with that error.
     */
    private static Response checkResponseCode(Response response) throws Exception {
        if (response.getCode() != 0) {
            throw new RuntimeException(response.getCode() + "");
        } else {
            return response;
        }
    }

    /**
     * Converts the day-line response into a new empty list, so no candles loaded earlier are
     * merged in.
     */
    private static List<SymnbolKLineModel> convertMt4KLines(Response response) throws Exception {
        return TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, new ArrayList());
    }

    /**
     * Takes the range from KTimeUtil.getStartTimeFroDay for the resolution with the arguments 1
     * and 1. The fetch step reads index 0 as the start and index 1 as the end.
     */
    private static long[] computeDayLineStart(String resolution, String seed) throws Exception {
        return KTimeUtil.getStartTimeFroDay(resolution, 1, 1);
    }

    // The requested end is pushed one stage further so the last candle is included
    private static ObservableSource<? extends Response> fetchDayLineHistory(long[] refFrom, long[] refTo, String symbol, String resolution, int type, int updateType, long[] range) throws Exception {
        // The range is copied into the one-element holders created by getKLineDataFroDayLineLast,
        // so the values set in this flatMap step live in that call's own arrays.
        refFrom[0] = range[0];
        refTo[0] = range[1];
        // Start and end are kept in milliseconds and divided by 1000 for the request. For example,
        // an end of 5000 ms becomes 5 seconds before the extension is added.
        KlineRequest klineRequest = new KlineRequest(symbol, KTimeUtil.getBeforeStage(resolution) + "",
                refFrom[0] / 1000,
                refTo[0] / 1000 + KTimeUtil.getBeforeStage(resolution) * 60L);
        return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(type, updateType, klineRequest);
    }

    /**
     * Loads the most recent daily candles. The chain starts from a single dummy item, so range
     * computation, request, code check and conversion all run only on subscription. Any exception
     * they throw becomes an error of the returned Observable.
     */
    @Override
    public Observable<List<SymnbolKLineModel>> getKLineDataFroDayLineLast(String symbol, int type, int updateType) {
        // One-element arrays act as mutable holders, since the lambdas may only capture
        // effectively final locals. Each call gets its own pair.
        long[] refFrom = new long[1];
        long[] refTo = new long[1];
        String resolution = "D";
        return Observable.just("").map(response -> {
                    return computeDayLineStart(resolution, response);
                })
                .flatMap(response -> {
                    return fetchDayLineHistory(refFrom, refTo, symbol, resolution, type, updateType, response);
                })
                .map(response -> {
                    return checkResponseCode(response);
                })
                .map(response -> {
                    return convertMt4KLines(response);
                }).compose(RxUtils.applySchedulers());
    }

    /**
     * Stricter than checkResponseCode: a response with code 0 but null data is also rejected. The
     * FmException keeps both the code and the server message.
     */
    private static Response checkResponseOrThrowFm(Response response) throws Exception {
        if (response.getCode() != 0 || response.getData() == null) {
            throw new FmException(response.getCode(), response.getMessage());
        } else {
            return response;
        }
    }

    /**
     * Produces the range carried into the typed fetch step, from KTimeUtil.getStartTime with
     * direction 0 and count 1.
     */
    private static long[] computeKLineStartForTypedRange(String resolution, String seed) throws Exception {
        return KTimeUtil.getStartTime(resolution, 0, 1);
    }

    /**
     * Sends the caller's refFrom and refTo as given, with no millisecond conversion. The caller's
     * type and updateType are the leading request arguments.
     */
    private static ObservableSource<? extends Response> fetchTypedKLineHistory(String symbol, String resolution, long refFrom, long refTo, int type, int updateType, long[] range) throws Exception {
        KlineRequest klineRequest = new KlineRequest(symbol, KTimeUtil.getBeforeStage(resolution) + "", refFrom, refTo);
        return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(type, updateType, klineRequest);
    }

    /**
     * Hands the response and the caller's models list to convertMt4SymnbolKLineModels and returns
     * its result.
     */
    private static List<SymnbolKLineModel> mergeTypedKLineResponse(List models, Response response) throws Exception {
        return TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, models);
    }

    /**
     * Typed variant that fetches history for an explicit range. It fails with FmException on a
     * non-zero code or missing data, and otherwise merges the candles through the caller's models
     * list.
     */
    @Override
    public Observable<List<SymnbolKLineModel>> getKLineData(String symbol, String resolution, long refFrom, long refTo, int type, int updateType, List<SymnbolKLineModel> models) {
        return Observable.just("").map(response -> {
                    return computeKLineStartForTypedRange(resolution, response);
                })
                .flatMap(response -> {
                    return fetchTypedKLineHistory(symbol, resolution, refFrom, refTo, type, updateType, response);
                })
                .map(response -> {
                    return checkResponseOrThrowFm(response);
                })
                .map(response -> {
                    return mergeTypedKLineResponse(models, response);
                })
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Works the same as checkResponseCode: code 0 passes, and any other code becomes a
     * RuntimeException whose message is the code.
     */
    private static Response verifyKLineResponseCode(Response response) throws Exception {
        if (response.getCode() != 0) {
            throw new RuntimeException(response.getCode() + "");
        } else {
            return response;
        }
    }

    private static List<SymnbolKLineModel> mergeKLineResponse(List models, Response response) throws Exception {
        return TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, models);
    }

    private static long[] computeKLineStartForRange(String resolution, String seed) throws Exception {
        return KTimeUtil.getStartTime(resolution, 0, 1);
    }

    /**
     * Takes the first two request arguments from UserManager's current user id and account index.
     * These are the positions where the typed variant passes type and updateType.
     */
    private static ObservableSource<? extends Response> fetchKLineHistory(String symbol, String resolution, long refFrom, long refTo, long[] range) throws Exception {
        KlineRequest klineRequest = new KlineRequest(symbol, KTimeUtil.getBeforeStage(resolution) + "", refFrom, refTo);
        return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(UserManager.getUserId(), UserManager.getAccountIndex2(), klineRequest);
    }

    /**
     * Runs the same chain as the typed getKLineData, but the request identifies the user through
     * UserManager. A non-zero code fails with a RuntimeException that carries only the code.
     */
    @Override
    public Observable<List<SymnbolKLineModel>> getKLineData(String symbol, String resolution, long refFrom, long refTo, int countBack, List<SymnbolKLineModel> models) {
        return Observable.just("").map(response -> {
                    return computeKLineStartForRange(resolution, response);
                })
                .flatMap(response -> {
                    return fetchKLineHistory(symbol, resolution, refFrom, refTo, response);
                })
                .map(response -> {
                    return verifyKLineResponseCode(response);
                })
                .map(response -> {
                    return mergeKLineResponse(models, response);
                })
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Returns the default range for the given direction and count. Both callers here pass a count
     * of 1.
     */
    private static long[] computeDemoKLineStart(String resolution, int direction, int count, String seed) throws Exception {
        return KTimeUtil.getStartTime(resolution, direction, count);
    }

    // Paging back starts before the first loaded candle; otherwise the range is taken around the given list
    private static ObservableSource<? extends Response> fetchDemoKLineHistory(long[] refFrom, long[] refTo, List models, Boolean b, String resolution, int direction, List list, String symbol, long[] range) throws Exception {

        // The default range stays in place when neither branch below matches, for example when
        // models and list are both empty.
        refFrom[0] = range[0];
        refTo[0] = range[1];
        // When models holds candles and b is true, the window ends at the first model's time and
        // starts getBeforeStage earlier. b is unboxed only when models is non-empty, and in that
        // case a null b would throw.
        if (models.size() > 0 && b) {
            // The time string is parsed and multiplied by 1000, so "1000" becomes 1000000. A
            // non-numeric value makes parseLong throw, and the stream fails.
            refTo[0] = Long.parseLong(((SymnbolKLineModel) models.get(0)).getTimeRang()) * 1000;
            refFrom[0] = KTimeUtil.getBeforeStage(resolution, refTo[0], direction);
        } else if (direction > 0 && list.size() > 0) {
            // With two or more candles in list, the window runs from before the first candle to
            // the last one. With exactly one, it ends at that candle and starts before it. In both
            // cases a start at or below zero is clamped to 0.
            if (list.size() > 1) {
                refFrom[0] = KTimeUtil.getBeforeStage(resolution, Long.parseLong(((SymnbolKLineModel) list.get(0)).getTimeRang()) * 1000, direction);
                if (refFrom[0] <= 0) {
                    refFrom[0] = 0;
                }
                refTo[0] = Long.parseLong(((SymnbolKLineModel) list.get(list.size() - 1)).getTimeRang()) * 1000;
            } else {
                refTo[0] = Long.parseLong(((SymnbolKLineModel) list.get(0)).getTimeRang()) * 1000;
                refFrom[0] = KTimeUtil.getBeforeStage(resolution, refTo[0], direction);
                if (refFrom[0] <= 0) {
                    refFrom[0] = 0;
                }
            }
        }

        // Times go out divided by 1000. Both leading request arguments are -1 rather than user and
        // account values.
        KlineRequest klineRequest = new KlineRequest(symbol, KTimeUtil.getBeforeStage(resolution) + "", refFrom[0] / 1000, refTo[0] / 1000);
        return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(-1, -1, klineRequest);
    }

    private static List<SymnbolKLineModel> mergeDemoKLines(List models, Response response) throws Exception {
        return TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, models);
    }

    /**
     * Loads demo candles. It computes a default range, adjusts it by the loaded models or the
     * given list, then requests the history and merges it into models. This chain has no response
     * code check, so every response reaches the merge step.
     */
    @Override
    public Observable<List<SymnbolKLineModel>> getDemoKLineData(String symbol, String resolution, Boolean b, List<SymnbolKLineModel> models, int direction, List<SymnbolKLineModel> list) {
        long[] refFrom = new long[1];
        long[] refTo = new long[1];
        return Observable.just("").map(response -> {
                    return computeDemoKLineStart(resolution, direction, 1, response);
                })
                .flatMap(response -> {
                    return fetchDemoKLineHistory(refFrom, refTo, models, b, resolution, direction, list, symbol, response);
                })
                .map(response -> {
                    return mergeDemoKLines(models, response);
                })
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Computes the range exactly as computeDemoKLineStart does.
     */
    private static long[] computeTradingKLineStart(String resolution, int direction, int count, String seed) throws Exception {
        return KTimeUtil.getStartTime(resolution, direction, count);
    }

    // Same range rules as the demo history, with the end pushed one stage further
    private static ObservableSource<? extends Response> fetchTradingKLineHistory(long[] refFrom, long[] refTo, List models, Boolean b, String resolution, int direction, List list, String symbol, long[] range) throws Exception {

        refFrom[0] = range[0];
        refTo[0] = range[1];
        if (models.size() > 0 && b) {
            refTo[0] = Long.parseLong(((SymnbolKLineModel) models.get(0)).getTimeRang()) * 1000;
            refFrom[0] = KTimeUtil.getBeforeStage(resolution, refTo[0], direction);
        } else if (direction > 0 && list.size() > 0) {
            if (list.size() > 1) {
                refFrom[0] = KTimeUtil.getBeforeStage(resolution, Long.parseLong(((SymnbolKLineModel) list.get(0)).getTimeRang()) * 1000, direction);
                if (refFrom[0] <= 0) {
                    refFrom[0] = 0;
                }
                refTo[0] = Long.parseLong(((SymnbolKLineModel) list.get(list.size() - 1)).getTimeRang()) * 1000;
            } else {
                refTo[0] = Long.parseLong(((SymnbolKLineModel) list.get(0)).getTimeRang()) * 1000;
                refFrom[0] = KTimeUtil.getBeforeStage(resolution, refTo[0], direction);
                if (refFrom[0] <= 0) {
                    refFrom[0] = 0;
                }
            }
        }

        String stage = KTimeUtil.getBeforeStage(resolution) + "";
        long from = refFrom[0] / 1000;
        long to = refTo[0] / 1000;
        // The extension is the stage times 60 seconds. For example, with a stage of 5 and an end
        // of 1000 seconds, the request end becomes 1300.
        long extendedTo = KTimeUtil.getBeforeStage(resolution) * 60L + to;
        KlineRequest klineRequest = new KlineRequest(symbol, stage, from, extendedTo);
        // Unlike the demo request, this one identifies the current user and account through
        // UserManager.
        return HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(UserManager.getUserId(), UserManager.getAccountIndex2(), klineRequest);
    }

    /**
     * Code 0 passes. Any other code ends the trading K-line stream with a RuntimeException
     * carrying the code.
     */
    private static Response verifyTradingKLineResponseCode(Response response) throws Exception {
        if (response.getCode() != 0) {
            throw new RuntimeException(response.getCode() + "");
        } else {
            return response;
        }
    }

    /**
     * Merges through the caller's models list by way of convertMt4SymnbolKLineModels.
     */
    private static List<SymnbolKLineModel> mergeTradingKLines(List models, Response response) throws Exception {
        return TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, models);
    }

    /**
     * Loads candles with the demo range rules and the extended end. It checks the response code,
     * then merges the result into models.
     */
    @Override
    public Observable<List<SymnbolKLineModel>> getKLineDataForTrading(String symbol, String resolution, Boolean b, List<SymnbolKLineModel> models, int direction, List<SymnbolKLineModel> list) {
        // Each call creates its own holders, which the fetch step writes.
        long[] refFrom = new long[1];
        long[] refTo = new long[1];
        return Observable.just("").map(response -> {
                    return computeTradingKLineStart(resolution, direction, 1, response);
                })
                .flatMap(response -> {
                    return fetchTradingKLineHistory(refFrom, refTo, models, b, resolution, direction, list, symbol, response);
                })
                .map(response -> {
                    return verifyTradingKLineResponseCode(response);
                })
                .map(response -> {
                    return mergeTradingKLines(models, response);
                })
                .compose(RxUtils.applySchedulers());
    }

}
