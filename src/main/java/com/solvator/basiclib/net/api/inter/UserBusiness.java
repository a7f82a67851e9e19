/*
 * Declares the account and order queries: commission summary, account list and switching, order
 * lists in several forms, position statistics, guide status, line-chart data, assets, chat rooms,
 * fan and attention counts, subscription bills, and back-testing chart info. Every method returns
 * an RxJava Observable, and none takes a callback. Most order lists emit a Pair4 of the
 * TraderOrderItem list and three Integers, while getNewOrders emits a ResponsePage instead.
 */
package com.solvator.basiclib.net.api.inter;

import com.solvator.basiclib.callback.Pair4;
import com.solvator.basiclib.constants.Constants;
import com.solvator.basiclib.data.viewmodel.MPLineChartViewModel;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.ChatRoom;
import com.solvator.basiclib.net.model.newmodel.response.GetProperty;
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetUserFanAndAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionStatisticModel;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserBusiness {
    /**
     * Observable counterpart of ServiceFeeBusiness.getCommissionSummary, emitting the same
     * CommissionSummary type.
     */
    Observable<CommissionSummary> getCommissionSummary(LifecycleProvider lifecycleProvider);



    /**
     * Takes neither a lifecycle provider nor a user id, only the isCopyTrade flag.
     */
    Observable<List<AccountListModel>> getAccounts(boolean isCopyTrade);

    /**
     * Filters come as an int type and bizId plus a String options map. The overload at the paged
     * form below takes page, pageSize and an OrderStatus instead.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrders(int brokerId, LifecycleProvider lifecycleProvider
            , int type, int bizId, Map<String, String> options);

    /**
     * startTime and startEnd are Strings. This overload ends with an options map, while the one
     * with the same leading parameters further down ends with an OrderStatus, so the last argument
     * picks the overload.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccount(int brokerId,
            LifecycleProvider lifecycleProvider,
            String startTime,
            String startEnd, int page, int pageSize, Map<String, String> options);

    /**
     * Same parameters and result as the options-map getOrdersOfUserAccount.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccountNew(int brokerId,
            LifecycleProvider lifecycleProvider,
            String startTime,
            String startEnd, int page, int pageSize, Map<String, String> options);

    /**
     * Same parameter shape again, for holding orders, and it emits the same Pair4 as the methods
     * above.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getHoldingOrdersOfUserAccount(int brokerId,
            LifecycleProvider lifecycleProvider,
            String startTime,
            String startEnd,
            int page,
            int pageSize,
            Map<String, String> options);

    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccount(int brokerId, LifecycleProvider lifecycleProvider,
            String startTime,
            String startEnd, int page, int pageSize,
            Constants.OrdersOfUserAccount.OrderStatus type);

    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrders(int brokerId, LifecycleProvider lifecycleProvider
            , int page, int pageSize, Constants.OrdersOfUserAccount.OrderStatus type);

    /**
     * 获取正在持仓品种的数据
     *
     * @param brokerId
     * @param lifecycleProvider
     * @param page
     * @param pageSize
     * @return
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getPendingOrders(int brokerId, LifecycleProvider lifecycleProvider,
            int page, int pageSize);

    /**
     * Overload of getPendingOrders that adds an options map.
     */
    Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getPendingOrders(int brokerId, LifecycleProvider lifecycleProvider,
            int page, int pageSize, Map<String, String> options);

    Observable<Response<OrderPositionStatisticModel>> getPositionStatistic(LifecycleProvider lifecycleProvider, String symbol);


    /**
     *
     * @param lifecycleProvider
     * @return
     */
    Observable<GuideStatusResponse> getGuideStatus(LifecycleProvider lifecycleProvider);



    /**
     * The two account ids are Strings here, while most ids in this interface are ints.
     */
    Observable<List<MPLineChartViewModel>> getGraphics(LifecycleProvider lifecycleProvider, boolean isChange, String userAccountId, String accountId);

    /**
     * 查询账户资产
     *
     * @return
     */
    Observable<GetProperty> getProperty(int accountId);


    /**
     * Emits a Boolean as the switch result.
     */
    Observable<Boolean> switchAccounts(LifecycleProvider lifecycleProvider,int accountId);

    Observable<List<ChatRoom>> getRoomListByUserId(LifecycleProvider lifecycleProvider,int userId);

    Observable<GetUserFanAndAttentionResponse.Info> getUserFanAndAttentionResponse(LifecycleProvider lifecycleProvider,int userId);

    /**
     * Unlike the Pair4 order lists, this emits a ResponsePage and takes a pageIndex with no page
     * size.
     */
    Observable<ResponsePage<TraderOrderItem>> getNewOrders(LifecycleProvider lifecycleProvider,int brokerRecordId, int pageIndex, Map<String, String> options);

    /**
     * isRenew is an int; paging uses pageIndex together with pageSize.
     */
    Observable<ResponsePage<SubscriptionDetailBillModel>> getAccountSubscriptionOrders(LifecycleProvider lifecycleProvider,int isRenew,int userId, int pageIndex, int pageSize);

    Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInitInfo(LifecycleProvider lifecycleProvider,Map<String, Object> map);
    /**
     * Takes the same map type as getBackTestingChartInitInfo with an apiKey String ahead of it,
     * and emits the same wrapped response type.
     */
    Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInfo(LifecycleProvider lifecycleProvider,String apiKey,Map<String, Object> map);

}
