/*
 * Wraps the social API calls exposed by HttpManager into observables for user, account, chart and
 * order screens. Most methods pass the request through bindLifecycleScheduled with the caller's
 * lifecycle provider; getAccounts and getProperty do not. Missing responses or data become an
 * empty list or an observable that completes with no item, because RxJava 2 streams cannot carry
 * null. getAccounts may write into AccountManager and UserManager and post a
 * UserStatusChangeEvent, and switchAccounts reuses it after a successful switch. Every order
 * method except getNewOrders turns its page through buildOrderPage, which adds symbol names and
 * computes the page count.
 */
package com.solvator.basiclib.net.api.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.Pair4;
import com.solvator.basiclib.constants.Constants;
import com.solvator.basiclib.data.viewmodel.MPLineChartViewModel;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.inter.UserBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.ChatRoom;
import com.solvator.basiclib.net.model.newmodel.response.GetGraphicsModel;
import com.solvator.basiclib.net.model.newmodel.response.GetProperty;
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetUserFanAndAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionStatisticModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields, so each call builds a fresh request chain from the HttpManager singleton.
 */
public class UserBusinessImpl extends BaseBusinessImpl implements UserBusiness {
    @Override
    public Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInitInfo(LifecycleProvider lifecycleProvider, Map<String, Object> map) {
        // The caller's map is forwarded unchanged as the request parameters.
        return HttpManager.getInstance()
                .getSocialApi()
                .getTraderSubscribeInfo(map)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Response<GetTraderSubscribeInfoResponse>> getBackTestingChartInfo(LifecycleProvider lifecycleProvider, String traderId, Map<String, Object> map) {
        // traderId is passed separately from the query map, which is forwarded unchanged.
        return HttpManager.getInstance().getSocialApi()
                .getFollowTraderInfo(traderId, map)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<List<AccountListModel>> getAccounts(boolean isNeedUpdate) {
        // No lifecycle transformer is composed here; switchAccounts applies its own around this
        // chain.
        return HttpManager.getInstance().getSocialApi().getMineAccount().map(response -> {
            List<AccountListModel> list = new ArrayList<>();
            // No response or no data gives an empty list; an empty list from the server
            // returns an empty list with no manager updates.
            if (response == null || response.getData() == null) {

            } else {
                List<AccountListModel> accounts = AccountManager.convertNewList(response.getData());
                // With isNeedUpdate false, every pass stores the whole converted list and
                // refreshes the valid-account flag, so three accounts run both calls three times
                // with the same list. With isNeedUpdate true, only the first account is handled
                // before the break.
                for (AccountListModel account : accounts) {
                    if (!isNeedUpdate) {
                        AccountManager.setAccounts(accounts);
                        AccountManager.updateHasValidAccount(accounts);
                        continue;
                    } else {
                        // Computed before updateAccountList runs, so it compares against the index
                        // UserManager held before this update; the event is posted only when they
                        // differed.
                        boolean indexChange = account.getAccountIndex() != UserManager.getAccountIndex2();
                        UserManager.updateAccountList(account);
                        if (indexChange)
                            EventBus.getDefault().post(new UserStatusChangeEvent(true));
                    }
                    break;
                }
                // The emitted list is the converted one, not the raw server data.
                list = accounts;
            }
            return list;
        });
    }

    /**
     * The four counts are copied into a new Info; a missing response or data emits no item.
     */
    @Override
    public Observable<GetUserFanAndAttentionResponse.Info> getUserFanAndAttentionResponse(LifecycleProvider lifecycleProvider, int userId) {
        return HttpManager.getInstance().getSocialApi()
                .getUserInfoSocial2(userId)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .flatMap(response -> {
                    GetUserFanAndAttentionResponse.Info info = null;
                    if (response != null && response.getData() != null) {
                        SocialUserInfo socialUserInfo = response.getData();
                        info = new GetUserFanAndAttentionResponse.Info();
                        info.setAttentionCount(socialUserInfo.getAttentionCount());
                        info.setBlogCount(socialUserInfo.getBlogCount());
                        info.setCollectCount(socialUserInfo.getCollectCount());
                        info.setFanCount(socialUserInfo.getFansCount());
                    }

                    // flatMap with empty() is used instead of map because a null cannot be
                    // emitted, so subscribers see completion without onNext.
                    return info == null ? Observable.<GetUserFanAndAttentionResponse.Info>empty() : Observable.just(info);
                });
    }

    @Override
    public Observable<ResponsePage<SubscriptionDetailBillModel>> getAccountSubscriptionOrders(LifecycleProvider provider, int traderId, int index, int pageSize, int state) {
        return HttpManager.getInstance().getSocialApi().getAccountSubscriptionOrders(traderId, index, pageSize, state)
                .compose(bindLifecycleScheduled(provider));
    }

    @Override
    public Observable<List<MPLineChartViewModel>> getGraphics(LifecycleProvider lifecycleProvider, boolean isTrader, String fromDate, String toDate) {
        // isTrader picks the trader or the customer graphics endpoint; both take the same date
        // range.
        return (isTrader ?
                HttpManager.getInstance().getSocialApi().getGraphicsOfTrader(fromDate, toDate) :
                HttpManager.getInstance().getSocialApi().getGraphicsOfCustomer(fromDate, toDate))
                .filter(response -> response.getData() != null)
                .map(response -> {
                    List<MPLineChartViewModel> getGraphicsModelList = new ArrayList<MPLineChartViewModel>();
                    List<GetGraphicsModel.DaysBean> days = response.getData().getDays();
                    if (days.size() > 0) {
                        //日期为降序时反转为升序
                        if (TimeUtils.INSTANCE.parseDateTime(days.get(days.size() - 1).getDateString(), "yyyy/MM/dd").getMillis() <
                                TimeUtils.INSTANCE.parseDateTime(days.get(0).getDateString(), "yyyy/MM/dd").getMillis()) {
                            // Reverses the response's own list in place.
                            Collections.reverse(days);
                        }

                        for (GetGraphicsModel.DaysBean dayBean : days) {
                            // Arguments go in the order total profit, daily profit, equity, then
                            // the MM/dd label used for the axis.
                            MPLineChartViewModel getGraphicsModel = new MPLineChartViewModel(dayBean.getTotalProfit()
                                    , dayBean.getProfit()
                                    , dayBean.getEquity()
                                    , dayBean.getDateStringToMMdd()
                            );
                            getGraphicsModelList.add(getGraphicsModel);
                        }
                    }

                    return getGraphicsModelList;
                }).compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Boolean> switchAccounts(LifecycleProvider lifecycleProvider, int accountIndex) {
        return HttpManager.getInstance().getSocialApi()
                .switchAccount(accountIndex)
                .map(response -> {
                    // A missing data object counts as a failed switch.
                    return response.getData() != null && response.getData().isSuccess();
                })
                .flatMap(isSuccess -> {
                   if (isSuccess) {
                       // On success the account list is refetched with isNeedUpdate true so
                       // UserManager picks up the new current account; the list itself is
                       // discarded and only true is emitted. An error from this refetch fails the
                       // whole switch stream.
                       return getAccounts(true).map(lists -> {
                          return true;
                       });
                   } else {
                       // A failed switch skips the refetch and leaves local account state
                       // untouched.
                       return Observable.just(false);
                   }
                })
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Response<OrderPositionStatisticModel>> getPositionStatistic(LifecycleProvider lifecycleProvider, String accountId) {
        return HttpManager.getInstance().getSocialApi()
                .getPositionStatistic(accountId)
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccountNew(int accountType, LifecycleProvider provider, String userId, String accountId, int pageIndex, int pageSize, Map<String, String> sortMap) {
        // Passes "ORDER" in the slot where the other user-account queries pass "withTotal".
        return HttpManager.getInstance().getSocialApi().getOrdersOfUserAccount(userId, accountId, pageIndex, pageSize, "ORDER", sortMap)
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(provider));
    }

    @NonNull
    private Function<ResponsePage<TraderOrderItem>, Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> toOrderPageResult(int accountType) {
        // Binds accountType so every order query shares the same page conversion in a reusable map
        // function.
        return page -> buildOrderPage(accountType, page);
    }

    /**
     * 获取订单
     */
    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrders(int accountType, LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, Constants.OrdersOfUserAccount.OrderStatus orderStatus) {
        // A null orderStatus sends an empty map, leaving filtering and order to the server.
        Map<String, String> sortMap = new HashMap<>();
        if (orderStatus != null) {
            sortMap.put(orderStatus.getKind(), orderStatus.getValue());
            // Closed orders also get the close-time sort entry, so that status sends two entries
            // while any other status sends one.
            if (orderStatus.equals(Constants.OrdersOfUserAccount.OrderStatus.CLOSE)) {
                sortMap.put(Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getKind(), Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getValue());
            }
        }

        return HttpManager.getInstance()
                .getSocialApi()
                .getOrders(pageIndex,
                        pageSize,
                        "withTotal",
                        sortMap
                )
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<ResponsePage<TraderOrderItem>> getNewOrders(LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, Map<String, String> sortMap) {
        // Unlike the other order queries, the raw page is returned: no symbol names are filled in
        // and no page count is computed.
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrders(pageIndex,
                        pageSize,
                        "withTotal",
                        sortMap
                )
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getHoldingOrdersOfUserAccount(int accountType, LifecycleProvider provider, String userId, String accountId, int pageIndex, int pageSize, Map<String, String> sortMap) {
        return HttpManager.getInstance()
                .getSocialApi()
                .getHoldingOrdersOfUserAccount(userId, accountId, pageIndex, pageSize, sortMap)
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(provider));
    }

    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getPendingOrders(int accountType, LifecycleProvider lifecycleProvider, int pageIndex, int pageSize) {
        // Pending orders are always sorted by open time here; the overload below takes a
        // caller-built map instead.
        Map<String, String> sortMap = new HashMap<>();
        sortMap.put(Constants.OrdersOfUserAccount.PageField.OPEN_TIME.getKind(), Constants.OrdersOfUserAccount.PageField.OPEN_TIME.getValue());

        return HttpManager.getInstance()
                .getSocialApi()
                .getPendingOrders(pageIndex,
                        pageSize,
                        sortMap
                )
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccount(int accountType, LifecycleProvider provider, String userId, String accountId, int pageIndex, int pageSize, Constants.OrdersOfUserAccount.OrderStatus orderStatus) {
        // Same map building as getOrders, including the extra close-time entry for CLOSE.
        Map<String, String> sortMap = new HashMap<>();
        if (orderStatus != null) {
            sortMap.put(orderStatus.getKind(), orderStatus.getValue());
            if (orderStatus.equals(Constants.OrdersOfUserAccount.OrderStatus.CLOSE)) {
                sortMap.put(Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getKind(), Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.getValue());
            }
        }

        return HttpManager.getInstance()
                .getSocialApi()
                .getOrdersOfUserAccount(userId, accountId, pageIndex, pageSize, "withTotal", sortMap)
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(provider));
    }

    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getPendingOrders(int accountType, LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, Map<String, String> sortMap) {
        // Same request as the fixed open-time overload, but the caller supplies the sort map.
        return HttpManager.getInstance()
                .getSocialApi()
                .getPendingOrders(pageIndex,
                        pageSize,
                        sortMap
                )
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrders(int accountType, LifecycleProvider lifecycleProvider, int pageIndex, int pageSize, Map<String, String> sortMap) {
        // The caller's sort map is sent as is, with the "withTotal" flag.
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrders(pageIndex, pageSize, "withTotal", sortMap)
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(lifecycleProvider));
    }

    @Override
    public Observable<Pair4<List<TraderOrderItem>, Integer, Integer, Integer>> getOrdersOfUserAccount(int accountType, LifecycleProvider provider, String userId, String accountId, int pageIndex, int pageSize, Map<String, String> sortMap) {
        // Map-taking variant of the status-based query above.
        return HttpManager.getInstance()
                .getSocialApi()
                .getOrdersOfUserAccount(userId, accountId, pageIndex, pageSize, "withTotal", sortMap)
                .map(toOrderPageResult(accountType))
                .compose(bindLifecycleScheduled(provider));
    }

    /**
     * Emits no item when the response or its data is missing.
     */
    @Override
    public Observable<GetProperty> getProperty(int userId) {
        // No lifecycle or scheduling transformer is applied; callers must add their own.
        return HttpManager.getInstance().getSocialApi().getProperty(userId)
                .flatMap(response -> {
                    GetProperty property = null;
                    if (response != null && response.getData() != null) {
                        property = response.getData();
                    }
                    return property == null ? Observable.<GetProperty>empty() : Observable.just(property);
                });
    }

    @Override
    public Observable<List<ChatRoom>> getRoomListByUserId(LifecycleProvider lifecycleProvider, int id) {
        return HttpManager.getInstance().getSocialApi().getRoomListByUserId(id)
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .map(response -> {
                    // Missing response or data yields an empty list; otherwise the server's list
                    // object itself is emitted.
                    List<ChatRoom> list = new ArrayList<ChatRoom>();
                    if (response != null && response.getData() != null) {
                        list = response.getData();
                    }
                    return list;
                });
    }

    /**
     * Emits no item and caches nothing when the user is not logged in or there is no data.
     */
    @Override
    public Observable<GuideStatusResponse> getGuideStatus(LifecycleProvider lifecycleProvider) {
        return HttpManager.getInstance().getSocialApi().getGuideStatus()
                .compose(bindLifecycleScheduled(lifecycleProvider))
                .flatMap(response -> {
                    GuideStatusResponse guideStatusResponse = null;
                    // A logged-out user gets an empty stream even when the server returned data,
                    // and nothing is cached.
                    if (!UserManager.isLoggedIn()) {
                    } else if (response != null && response.getData() != null) {
                        guideStatusResponse = response.getData();
                        // The mobile flag is only ever forced to true; without a mobile the
                        // server's value is kept.
                        if (UserManager.hasMobile()) {
                            guideStatusResponse.setAccountMobileStatus(true);
                        }
                        // Stamps the current user id into the result so the cached copy records
                        // which user it belongs to.
                        guideStatusResponse.setUserId(UserManager.getUserId());
                        //缓存信息
                        SPUtils.getInstance().put("register_guide", new Gson().toJson(guideStatusResponse));
                    }
                    return guideStatusResponse == null ? Observable.<GuideStatusResponse>empty() : Observable.just(guideStatusResponse);
                });
    }

    /**
     * Emits no item when the response or its data is missing.
     */
    @Override
    public Observable<CommissionSummary> getCommissionSummary(LifecycleProvider lifecycleProvider) {
        // The empty-or-item conversion happens before the lifecycle transformer, so an empty
        // result simply completes under it.
        return HttpManager.getInstance().getSocialApi()
                .getCommissionSummary()
                .flatMap(response -> {
                    CommissionSummary commissionSummary = null;
                    if (response != null && response.getData() != null) {
                        commissionSummary = response.getData();
                    }
                    return commissionSummary == null ? Observable.<CommissionSummary>empty() : Observable.just(commissionSummary);
                }).compose(bindLifecycleScheduled(lifecycleProvider));
    }

    /**
     * Returns a Pair4 of (items, total pages, total rows, items on this page). Items are changed
     * in place, and the same list is returned.
     */
    private static Pair4 buildOrderPage(int accountType, ResponsePage page) throws Exception {
        if (page == null || page.getData() == null) {
            // A missing page or data gives an empty list with one page and zero rows, so callers
            // always get a usable page count.
            return new Pair4(new ArrayList(), 1, 0, 0);
        }
        List<TraderOrderItem> traderOrderItems = page.getData().getList();
        if (traderOrderItems == null || traderOrderItems.size() <= 0) {
            // An empty item list is treated the same way, even if the server reported a non-zero
            // row count.
            return new Pair4(new ArrayList(), 1, 0, 0);
        }
        Iterator iterator = traderOrderItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                int rowCount = page.getData().getRowCount();
                //总页数向上取整
                int pageRowCount = rowCount / page.getData().getPageSize();
                // Rounds up: 45 rows with a page size of 20 gives 45 / 20 = 2 and a remainder of
                // 5, so 3 pages, while 40 rows give exactly 2. A page size of zero makes the
                // division throw ArithmeticException, which the map turns into a stream error.
                return new Pair4(traderOrderItems, (rowCount % page.getData().getPageSize() > 0 ? pageRowCount + 1 : pageRowCount), rowCount, traderOrderItems.size());
            }
            TraderOrderItem item = (TraderOrderItem) iterator.next();
            // The lookup depends on accountType, so the same SYMBOL can map to different names for
            // different account types.
            String symbolCnName = OnlineOrderDataManager.getInstance().getSymbolCnName(accountType, item.getSYMBOL());
            // A null lookup skips both the name and the converted symbol; an empty name still lets
            // the converted symbol be set.
            if (symbolCnName != null) {
                if (!TextUtils.isEmpty(symbolCnName)) {
                    item.setSymbolCnName(symbolCnName);
                }
                // The standard symbol is read from the public field and copied into the converted
                // symbol only when it is non-empty.
                String converSymbol = item.StandardSymbol;
                if (!TextUtils.isEmpty(converSymbol)) {
                    item.setConvertedSymbol(converSymbol);
                }
            }
        }
    }

}
