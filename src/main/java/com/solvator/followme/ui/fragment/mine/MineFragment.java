/*
 * Builds the "mine" screen: the logged-in user's header, balance, net value and total profit, a
 * daily-profit chart, the order and follow summary panels, the broker-account audit notice and a
 * grid of shortcuts to other screens. onCreateView binds the views and then calls loadData, which
 * sends several Volley requests; each one answers through its own Handler or ResponseHandler
 * field, and those write into the shared views and into cached model fields (fund, mt4AccountInfo,
 * tradesSummary, profitDailyList) that grid clicks later pass on as Intent extras. Every view
 * field must be assigned before loadData runs, because the callbacks use those views without
 * checking for null. Pull-to-refresh, the investor-upgrade local broadcast and OrderDataChange
 * events from EventBus each trigger partial or full reloads. onDestroy cancels the tagged requests
 * and unregisters the EventBus subscription and the broadcast receiver.
 */
package com.solvator.followme.ui.fragment.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.event.ChangeAccounts;
import com.solvator.basiclib.event.OrderDataChange;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType;
import com.solvator.followme.httpprotocol.request.trader.TraderGetByIdDataType;
import com.solvator.followme.httpprotocol.request.user.AccountRequestDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserStatisticsByUserIDDataType;
import com.solvator.followme.httpprotocol.response.trader.GetTraderByIdResponse;
import com.solvator.followme.httpprotocol.response.user.FundInfoResponse;
import com.solvator.followme.httpprotocol.response.user.GetUserStatisticsResponse;
import com.solvator.followme.model.NavigationModel;
import com.solvator.followme.model.investor.MT4AccountInfoV2Model;
import com.solvator.followme.model.mine.MT4Accounts;
import com.solvator.followme.model.mine.TradesSummaryModel;
import com.solvator.followme.model.mine.UserSettings;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.trader.FundModel;
import com.solvator.basiclib.net.model.oldmodel.MT4AccountInfoModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.model.user.UserStaticsModel;
import com.solvator.followme.ui.activities.investor.upgradeInvestor.ChooseUserTypeActivity;
import com.solvator.followme.ui.activities.message.MassageListActivity;
import com.solvator.followme.ui.activities.mine.DataStatisticsActivity;
import com.solvator.followme.ui.activities.mine.MineFundManagementActivity;
import com.solvator.followme.ui.activities.mine.investor.MineFollowActivity;
import com.solvator.followme.ui.activities.mine.onlinetrade.OrderActivity;
import com.solvator.followme.ui.activities.mine.trader.MineTraderFollowActivity;
import com.solvator.followme.ui.activities.mine.trader.MineTraderReportActivity;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingNewActivity;
import com.solvator.followme.ui.activities.user.ChooseBrokerAccountActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerAccountView;
import com.solvator.followme.widget.CustomSimilarGridView;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.MPChartView.FivePointMPLineChart;
import com.solvator.followme.widget.MineLockerView;
import com.solvator.followme.widget.VectorTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used as the tag on every Volley request sent from this class, so onDestroy can cancel all of
     * them at once with cancelAll(TAG), and as the log tag.
     */
    public static final String TAG = MineFragment.class.getSimpleName();
    Button registerButton;
    private ImageView messagePromptImage;
    FivePointMPLineChart lineChart;
    BrokerAccountView brokerAccountView;
    MineLockerView orderLocker;
    MineLockerView followLocker;
    private MineLockerView vipLocker;
    LinearLayout audit1Layout, audit2Layout;
    TradesSummaryModel tradesSummary;
    private AvatarImage avatarImage;
    private TextView nicknameText;
    //净值
    VectorTextView jingzhiView;
    //余额
    VectorTextView balanceView;
    //总盈利
    VectorTextView allProfitView;
    private CustomSimilarGridView navigationGrid;
    ImageView userTypeImage;
    private ImageView userSexImage;
    /**
     * Set by fundInfoResponseHandler on each successful fund-info load. Because the field is
     * static, the last response is shared by every instance of this class and stays after the
     * fragment is destroyed.
     */
    public static FundInfoResponse.FundInfoResponseData fundInfo = null;

    RequestQueue requestQueue;
    private TextView upgradeTraderText;
    private LinearLayout settingLayout;
    private TableRow part5Row;
    PullToRefreshScrollView refreshScrollView;
    /**
     * Holds the entries behind the shortcut grid. onCreateView clears it and rebuilds it with
     * three entries, and the fund-info callback may insert a follow-management entry at index 0.
     * Grid clicks look entries up by position, so the list must stay in the same order as the
     * views built from it by refreshNavigationGrid.
     */
    ArrayList<NavigationModel> navigationModels = new ArrayList<>();
    private LinearLayout messagePromptLayout;
    TextView mt4Count1Text, mt4Count2Text;
    private RelativeLayout notLoginLayout;
    UserModel user;
    FundModel fund;
    MT4AccountInfoV2Model mt4AccountInfoV2;
    MT4AccountInfoModel mt4AccountInfo;
    Button loginButton;
    /**
     * Written by traderHandler, profitDailyHandler and userStaticsHandler, whichever answers last,
     * and passed to the report screens. A null value makes the trader-report grid entry show a "no
     * data" toast instead of opening the screen.
     */
    List<ProfitDaily> profitDailyList;
    private Gson gson = new Gson();
    /**
     * 请求MT4账号信息 v2
     */
    private Handler accountInfoV2Handler = new BaseHandler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ends the pull-to-refresh animation before the switch, so the spinner stops whatever
            // result code arrives.
            refreshScrollView.onRefreshComplete();
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    mt4AccountInfoV2 = (MT4AccountInfoV2Model) bundle.getParcelable("CONTENT_PARAMETER");
                    if (!FollowMeApplication.isSpecialBroker()) {

                        double value = mt4AccountInfoV2.getCustomerBalance();
                        TextViewUtil.setColorWithDollar(getActivity(), balanceView.getValueTextView(), value, false);
                    }

                    if (!FollowMeApplication.isTypeOneUser()) {
                        double value = mt4AccountInfoV2.getCustomerProfit();
                        TextViewUtil.setColorWithDollar(getActivity(), allProfitView.getValueTextView(), value, false);
                    }
                    break;
            }
        }
    };
    /**
     * service fee
     */
    private Handler serviceFeeHandler = new BaseHandler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    try {
                        Bundle bundle = msg.getData();
                        ServiceFeeSummaryModel summaryModel = bundle.getParcelable("CONTENT_PARAMETER");
                        // A missing summary is only logged, and the panel keeps its previous
                        // value.
                        if (summaryModel == null) LogUtils.i("summaryModel ----- is null");
                        if (summaryModel != null)
                            followLocker.fillValueIndex(2, summaryModel.getTotal());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Only keeps the FundModel from a code-0 result in the fund field; grid clicks later send it
     * as "CONTENT_PARAMETER_3". Any exception while reading the bundle is ignored, and the field
     * keeps its old value.
     */
    private Handler fundHandler = new BaseHandler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            refreshScrollView.onRefreshComplete();
            switch (msg.what) {
                case 0:
                    try {
                        Bundle bundle = msg.getData();
                        fund = bundle.getParcelable("CONTENT_PARAMETER");
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };
    /**
     * Listens for the investor-upgrade-success local broadcast registered in onCreateView. It
     * reloads the current user by nickname (request type 61) so that the new user type reaches the
     * screen through userInfoHandler, and it shows the refresh spinner until that handler ends it.
     * It reads FollowMeApplication.currentUser without a null check.
     */
    private BroadcastReceiver upgradeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            UserModel user = FollowMeApplication.currentUser;

            GetUserInfoByNickNameDataType request = new GetUserInfoByNickNameDataType();
            GetUserInfoByNickNameDataType.GetUserInfoByNickNameData data = new GetUserInfoByNickNameDataType.GetUserInfoByNickNameData();
            request.setRequestType(61);
            request.setRequestData(data);
            data.setNickName(user.getNickName());

            UserService userService = new UserService();
            userService.getUserInfoByNickName(getActivity(), requestQueue, userInfoHandler, request, TAG);
            refreshScrollView.setRefreshing();
        }
    };

    /**
     * Merges the server's copy of the user into the local current user: it copies the user type,
     * the display text for that type and, if present, the account info. It then redraws the header
     * and saves the updated user through LoginMsgSharePre. Nothing is merged unless both the
     * server user and the local user are non-null. This also replaces the user field that loadData
     * reads for the trader ID.
     */
    Handler userInfoHandler = new BaseHandler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshScrollView.onRefreshComplete();
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    user = bundle.getParcelable("CONTENT_PARAMETER");
                    UserModel localUser = FollowMeApplication.currentUser;
                    if (user != null && localUser != null) {
                        localUser.setUserType(user.getUserType());
                        localUser.setUserTypeValue(getString(localUser.getUserTypeTextRes()));
                        UserModel.AccountInfo accountInfo = user.getAccountInfo();
                        if (accountInfo != null)
                            localUser.setAccountInfo(accountInfo);
                        refreshUserInfo();
                        LoginMsgSharePre.updateUserInLoginMsg(getActivity(), FollowMeApplication.currentUser);
                    }


                    break;
            }
        }
    };
    /**
     * A plain Handler rather than a BaseHandler. For code 0 with a non-null MT4AccountInfoModel,
     * it syncs the broker ID into the current user's account info, saving only when the ID
     * actually changed. For special brokers it also writes the raw MT4 balance into the balance
     * view.
     */
    private Handler accountInfoHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            refreshScrollView.onRefreshComplete();
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    mt4AccountInfo = (MT4AccountInfoModel) bundle.getParcelable("CONTENT_PARAMETER");
                    if (mt4AccountInfo != null) {
                        UserModel currentUser = FollowMeApplication.currentUser;
                        UserModel.AccountInfo accountInfo = currentUser.getAccountInfo();
                        // The ID is saved only when it differs, so repeated identical results
                        // don't rewrite the stored login message.
                        if (accountInfo != null && accountInfo.getBrokerId() != mt4AccountInfo.getBrokerID()) {
                            accountInfo.setBrokerId(mt4AccountInfo.getBrokerID());
                            LoginMsgSharePre.updateUserInLoginMsg(getActivity(), currentUser);
                        }
                        if (FollowMeApplication.isSpecialBroker()) {
                            double balance = mt4AccountInfo.getBALANCE();
                            balanceView.setValue("" + balance, 0);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Writes the trader's total profit into the total-profit view as text. A null model leaves the
     * view unchanged; callers pass both cached and freshly loaded traders.
     */
    final void showTotalProfit(TraderModel model) {
        if (model != null)
            allProfitView.setValue(model.getTotalProfit() + "");
    }

    /**
     * Handles the getTraderById result: the TraderModel comes from "CONTENT_PARAMETER" and the
     * daily profit list from "CONTENT_PARAMETER_3". It fills the total profit, the chart, and
     * slots 0 (followed logins) and 1 (follow profit) of the follow panel. With a null trader, the
     * chart is still set, and the first follow-panel call then throws into the catch.
     */
    private Handler traderHandler = new BaseHandler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshScrollView.onRefreshComplete();
            switch (msg.what) {

                case 0:
                    try {
                        Bundle bundle = msg.getData();
                        TraderModel trader = bundle
                                .getParcelable("CONTENT_PARAMETER");
                        showTotalProfit(trader);
                        profitDailyList = bundle.getParcelableArrayList("CONTENT_PARAMETER_3");
                        lineChart.setData(profitDailyList);

                        followLocker.fillValueIndex(0, trader.getFOLLOWEDLOGIN());
                        followLocker.fillValueIndex(1, trader.getFollowProfit());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Callback-style handler for a daily-profit list. Both success and error end the refresh
     * animation, and on success the list replaces profitDailyList and is drawn on the chart.
     */
    private ResponseHandler<List<ProfitDaily>> profitDailyHandler = new ResponseHandler<List<ProfitDaily>>() {
        @Override
        public final void onSuccess(List<ProfitDaily> profitDailies) {
            refreshScrollView.onRefreshComplete();
            try {
                profitDailyList = profitDailies;
                lineChart.setData(profitDailyList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onError(String code) {
            refreshScrollView.onRefreshComplete();
        }
    };
    /**
     * Handles the user-statistics result for users who are not traders (user type not 1). It draws
     * the model's user charts and stores them as profitDailyList. A null model is caught and only
     * logged.
     */
    private Handler userStaticsHandler = new BaseHandler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshScrollView.onRefreshComplete();
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    try {
                        UserStaticsModel model = bundle.getParcelable("CONTENT_PARAMETER");
                        profitDailyList = model.getUserCharts();
                        lineChart.setData(profitDailyList);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    break;

            }
        }
    };
    /**
     * Counts the broker-account change requests: audit status 3 counts as passed and every other
     * status as waiting. The view updates sit inside the loop, so they run once per account with
     * the running counts, and the last pass, with the full totals, decides the final state. For
     * example, statuses [3, 3, 1] end with 1 waiting and 2 passed, so audit1Layout shows "1".
     * Statuses [1] end with 1 waiting and 0 passed, so audit2Layout shows instead. An empty list
     * changes nothing.
     */
    private Handler changeAccountHandler = new BaseHandler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    List<ChangeAccountModel> changeAccountList = bundle.getParcelableArrayList("CONTENT_PARAMETER");

                    int waitAuditCount = 0;
                    int auditPassCount = 0;
                    for (ChangeAccountModel changeAccount : changeAccountList) {
                        if (changeAccount.getAuditStatus() == 3) {
                            auditPassCount++;
                        } else
                            waitAuditCount++;

                        LogUtils.i("waitAuditCount = " + waitAuditCount + "  auditPassCount = " + auditPassCount);
                        brokerAccountView.setBrokerTypeImage(changeAccountList, waitAuditCount, false);
                        if (waitAuditCount <= 0) {
                            audit1Layout.setVisibility(View.GONE);
                            audit2Layout.setVisibility(View.GONE);
                        } else {
                            mt4Count1Text.setText(String.valueOf(waitAuditCount));
                            mt4Count2Text.setText(String.valueOf(waitAuditCount));
                            // The number of passed accounts chooses which of the two layouts shows
                            // the waiting count: more than one passed selects audit1Layout; one or
                            // none selects audit2Layout.
                            if (auditPassCount > 1) {
                                audit1Layout.setVisibility(View.VISIBLE);
                                audit2Layout.setVisibility(View.GONE);
                            } else {
                                audit2Layout.setVisibility(View.VISIBLE);
                                audit1Layout.setVisibility(View.GONE);
                            }
                        }
                    }


                    break;

            }
        }
    };

    // 定义更新用户信息的
    private ResponseHandler fundInfoResponseHandler = new ResponseHandler<FundInfoResponse.FundInfoResponseData>() {

        @Override
        public final void onSuccess(FundInfoResponse.FundInfoResponseData response) {
            LogUtils.i("Load fund info success");
            fundInfo = response;

            MT4Accounts mt4Accounts = response.getMT4Accounts();
            if (mt4Accounts == null) {
                LogUtils.i("mt4 accounts is null");
            } else {
                MT4Accounts.Accounts activeAccounts = mt4Accounts.getActiveAccounts();
                if (activeAccounts != null) {
                    userTypeImage.setImageResource(UserModel.getUserTypeImageRes(-1, activeAccounts.getUserType()));
                    UserModel localUser = FollowMeApplication.currentUser;
                    if (localUser != null) {
                        // Remembers the account number from before the update; the try covers a
                        // null account info. After the active account is copied in, a different
                        // number posts ChangeAccounts so other listeners can react, while the same
                        // number only redraws the header.
                        String originAccount = "";
                        try {
                            originAccount = localUser.getAccountInfo().getMT4Account();
                        } catch (Exception e) {

                        }
                        UserModel.AccountInfo accountInfo = localUser.getAccountInfo();
                        if (accountInfo != null) {
                            accountInfo.setMT4Account(activeAccounts.getMT4Account());
                            accountInfo.setBrokerId(activeAccounts.getBrokerId());
                        }

                        localUser.setUserType(activeAccounts.getUserType());

                        LoginMsgSharePre.updateUserInLoginMsg(getActivity(), localUser);

                        if (!originAccount.equals(activeAccounts.getMT4Account())) {
                            EventBus.getDefault().post(new ChangeAccounts());
                        } else refreshUserInfo();

                    }
                    // User type 1 shows the follow panel. Types 0, 2 and 3 get a follow-management
                    // shortcut at the front of the grid instead, and other types get neither.
                    // Checking index 0 first keeps repeated loads from inserting the entry more
                    // than once. get(0) needs a non-empty list, which onCreateView guarantees by
                    // adding three entries.
                    int userType = activeAccounts.getUserType();
                    if (userType == 1) {
                        followLocker.setVisibility(View.VISIBLE);
                    } else if (userType == 0 || userType == 2 || userType == 3) {
                        if (navigationModels.get(0).nameRes != R.string.follow_manage) {
                            navigationModels.add(0,
                                    new NavigationModel(R.mipmap.followme_my_icon_follow, R.string.follow_manage, 99,
                                            null, MineFollowActivity.class));
                        }
                        refreshNavigationGrid();
                    }
                }
            }

            // A null money summary throws inside the try and is only logged, so the other updates
            // below still run.
            FundModel userMoneySummary = response.getUserMoneySummary();
            try {
                jingzhiView.setValue(userMoneySummary.getNetValue() + "");
                balanceView.setValue(userMoneySummary.getBalance() + "");
                allProfitView.setValue(userMoneySummary.getTotalProfit() + "");

            } catch (Exception e) {
                LogUtils.e(e.toString());
                e.printStackTrace();
            }

            // Kept for the grid click, which sends it as "CONTENT_PARAMETER_5". Order panel slots
            // are 0 = open position count, 1 = volume, 2 = profit; slot 2 is also overwritten by
            // floating profit from OrderDataChange events.
            tradesSummary = response.getTradesSummary();

            TradesSummaryModel model = tradesSummary;
            orderLocker.fillValueIndex(0, model.getPosition_Count());
            orderLocker.fillValueIndex(1, model.getVOLUME());
            orderLocker.fillValueIndex(2, model.getProfit());

            // Stores the server-side fast open/close trade flags locally; the false and null
            // arguments are passed as-is to SettingSharePrefernce.
            UserSettings userSettings = response.getUserSettings();
            if (userSettings != null) {
                SettingSharePrefernce.setFastOpenTradeWithPopup(getActivity(), userSettings.isFastOpenTrade(), false, null);
                SettingSharePrefernce.setFastCloseTradeWithPopup(getActivity(), userSettings.isFastCloseTrade(), false, null);
            }
            refreshScrollView.onRefreshComplete();
        }

        @Override
        public final void onError(String code) {
            refreshScrollView.onRefreshComplete();
        }
    };

    /**
     * Starts every data load for the screen. The user-dependent part branches on user type 1:
     * traders get their trader record and their commission summary; other users get their user
     * statistics. The change-account and fund-info requests always follow, even with no current
     * user. Each request answers through the handler field passed to it, and all are tagged with
     * TAG.
     */
    final void loadData() {
        // 请求交易员信息
        UserModel user = FollowMeApplication.currentUser;

        if (user != null) {
            // trader
            boolean traderUser = user.getUserType() == 1;
            if (traderUser) {

                // get from cache
                String localTrader = CacheSharePreference.getTraderStatistics(getActivity());
                if (!TextUtils.isEmpty(localTrader)) {
                    GetTraderByIdResponse response = gson.fromJson(localTrader,
                            new TypeToken<GetTraderByIdResponse>() {
                            }.getType());

                    if (response.getResponseCode() == 0) {
                        GetTraderByIdResponse.GetTraderByIdResponseData data = response.getData();
                        TraderModel trader = data.getTraderReturn();
                        List<ProfitDaily> profitDailies = data.getProfitDaily();

                        showTotalProfit(trader);
                        lineChart.setData(profitDailies);
                    }
                }
                // get from interface
                TraderGetByIdDataType request = new TraderGetByIdDataType();
                TraderGetByIdDataType.TraderGetByIdData data = new TraderGetByIdDataType.TraderGetByIdData();
                request.setRequestData(data);
                request.setRequestType(41);
                // This reads the user field through this.user, which the local variable user
                // shadows. That field is set in onCreateView and may later be replaced by
                // userInfoHandler.
                data.setTraderUserID(this.user.getId());
                new TraderService().getTraderById(getActivity(), requestQueue, traderHandler, request, TAG);

                // traderCommission
                GetTraderCommissionDataType request2 = new GetTraderCommissionDataType();
                GetTraderCommissionDataType.GetTraderCommissionData data2 = new GetTraderCommissionDataType.GetTraderCommissionData();
                // Asks for page 1 with a page size of 1; serviceFeeHandler reads only the summary
                // total from the result.
                data2.setPageIndex(1);
                data2.setPageSize(1);
                request2.setRequestType(63);
                request2.setRequestData(data2);
                UserModel userModel = FollowMeApplication.currentUser;
                if (null != userModel && null != userModel.getAccountInfo()) {
                    data2.setTraderID(userModel.getAccountInfo().getMT4Account());
                }
                // The regular handler argument is null; the answer goes to serviceFeeHandler,
                // passed last.
                new TraderService().getTraderCommission(getActivity(), requestQueue, null, request2, TAG, serviceFeeHandler);
            } else {

                // get from cache
                String localAccount = CacheSharePreference.getUserStatistics(getActivity());
                if (!TextUtils.isEmpty(localAccount)) {
                    GetUserStatisticsResponse response = gson.fromJson(localAccount, new TypeToken<GetUserStatisticsResponse>() {
                    }.getType());

                    response.getData();
                }
                // get from interface
                GetUserStatisticsByUserIDDataType request = new GetUserStatisticsByUserIDDataType();
                GetUserStatisticsByUserIDDataType.GetUserStatisticsByUserIDData data = new GetUserStatisticsByUserIDDataType.GetUserStatisticsByUserIDData();
                UserModel currentUser = FollowMeApplication.currentUser;
                if (currentUser != null)
                    data.setUserID(currentUser.getId());
                request.setRequestData(data);
                request.setRequestType(62);
                new MineService().getUserStatistics(getActivity(), requestQueue, userStaticsHandler, request, TAG);
            }
        }

        // load change account state
        AccountRequestDataType request = new AccountRequestDataType();
        request.setRequestType(120);
        AccountRequestDataType.AccountRequestData data = new AccountRequestDataType.AccountRequestData();
        data.setAll("1");
        data.setUserID(String.valueOf(user != null ? user.getId() : 0));
        data.setAccountIndex(0);
        request.setRequestData(data);
        UserService userService = new UserService();
        userService.getSymbolKLineList(getActivity(), requestQueue, request, (BaseHandler) changeAccountHandler, TAG);

        // load fundinfo
        RequestDataType fundrequest = new RequestDataType();
        fundrequest.setRequestType(125);
        MineService service = new MineService();
        service.getFundToResponseHandler(getActivity(), requestQueue, fundInfoResponseHandler, fundrequest, TAG);
    }

    /**
     * Drops the grid's current child views and rebuilds them from navigationModels. It must be
     * called after any change to that list so that click positions match the entries.
     */
    final void refreshNavigationGrid() {
        navigationGrid.removeAllViews();
        navigationGrid.setData(navigationModels);
    }

    private View.OnClickListener orderClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(), OrderActivity.class));
        }
    };
    private View.OnClickListener auditClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ChooseBrokerAccountActivity.start(getActivity());
        }
    };
    private View.OnClickListener messageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), MassageListActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Opens the account chooser only when more than one broker account exists, using request code
     * 17.
     */
    private View.OnClickListener brokerAccountClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (brokerAccountView.getAccountSize() > 1) {
                Intent intent = new Intent(getActivity(), ChooseBrokerAccountActivity.class);
                startActivityForResult(intent, 17);
            }
        }
    };
    private View.OnClickListener moreReportClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), MineTraderReportActivity.class);
            // The cast to ArrayList requires profitDailyList to be an ArrayList at runtime; it is
            // sent under "CONTENT_PARAMETER_4".
            intent.putParcelableArrayListExtra("CONTENT_PARAMETER_4", (ArrayList) profitDailyList);
            startActivity(intent);
        }
    };
    /**
     * Sends the close-activity local broadcast first, then reuses the same Intent, which still
     * carries that action, to open the login or register screen according to the clicked button,
     * and finally finishes the host activity.
     */
    private View.OnClickListener loginRegisterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setAction("com.followMe.followMe.closeActivity");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            if (v == loginButton)
                intent.setClass(getActivity(), GlobalPswLoginActivity.class);
            if (v == registerButton)
                intent.setClass(getActivity(), RegisterActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    };
    /**
     * Pulling down repeats the full loadData; pulling up does nothing.
     */
    private PullToRefreshBase.OnRefreshListener2<ScrollView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

        }
    };
    /**
     * Opens user-type selection for the upgrade and records a "Click_Upgrade" analytics event.
     */
    private View.OnClickListener upgradeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ChooseUserTypeActivity.class);
            startActivity(intent);

            MobclickAgent.onEvent(getActivity(), "Click_Upgrade");
        }
    };

    /**
     * Only entries of type 99 react to a click; all three default entries and the
     * follow-management entry use 99. The target screen receives the current user and the cached
     * models as extras. The profit list is written under the same "CONTENT_PARAMETER_4" key as
     * mt4AccountInfoV2, and the later put replaces the earlier value.
     */
    private CustomSimilarGridView.OnItemClickListener gridItemClickListener = new CustomSimilarGridView.OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            NavigationModel navigation = navigationModels.get(position);
            if (navigation.type != -1 && navigation.type == 99) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), navigation.activity);
                intent.putExtra("CONTENT_PARAMETER", FollowMeApplication.currentUser);
                intent.putExtra("CONTENT_PARAMETER_2", mt4AccountInfo);
                intent.putExtra("CONTENT_PARAMETER_3", fund);
                intent.putExtra("CONTENT_PARAMETER_4", mt4AccountInfoV2);
                intent.putExtra("CONTENT_PARAMETER_5", tradesSummary);
                intent.putParcelableArrayListExtra("CONTENT_PARAMETER_4", (ArrayList) profitDailyList);
                // The trader-report screen is not opened without daily profit data; a toast
                // explains why instead.
                if (navigation.activity == MineTraderReportActivity.class && profitDailyList == null) {
                    new FollowMeToast(getActivity(), getString(R.string.report_has_no_data));
                } else
                    startActivity(intent);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the views, resets the grid to its three default entries, chooses the logged-in or
     * not-logged-in layout, wires the listeners, and only then draws the header and starts
     * loadData. This order matters because the request callbacks use the view fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        user = FollowMeApplication.currentUser;
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        // Clears the cached avatar for the current user's ID so the header fetches it again.
        if (FollowMeApplication.currentUser != null)
            AvatarImage.clearImageCache(FollowMeApplication.currentUser.getId());
        // Clearing first keeps a recreated view from stacking duplicate default entries onto a
        // list that survives in the fragment instance.
        navigationModels.clear();
        navigationModels.add(new NavigationModel(R.mipmap.icon_date, R.string.data_statistics, 99,
                null, DataStatisticsActivity.class));
        navigationModels.add(new NavigationModel(R.mipmap.followme_my_icon_trader_report, R.string.trader_report, 99,
                null, MineTraderReportActivity.class));
        navigationModels.add(new NavigationModel(R.mipmap.followme_v2_tradermy_icon_money, R.string.financing_manage, 99,
                null, MineFundManagementActivity.class));

        avatarImage = (AvatarImage) v.findViewById(R.id.avatar_mage);
        avatarImage.setCanClick(false);
        nicknameText = (TextView) v.findViewById(R.id.nickname);
        navigationGrid = (CustomSimilarGridView) v.findViewById(R.id.gridview);
        navigationGrid.setOnItemClickListener(gridItemClickListener);
        refreshScrollView = (PullToRefreshScrollView) v.findViewById(R.id.pull_to_refresh);
        refreshScrollView.setOnRefreshListener(refreshListener);

        lineChart = (FivePointMPLineChart) v.findViewById(R.id.mp_line_chart);
        lineChart.setMoreReportClickListener(moreReportClickListener);
        messagePromptLayout = (LinearLayout) v.findViewById(R.id.message_prompt);
        messagePromptImage = (ImageView) v.findViewById(R.id.message_prompt_image);
        jingzhiView = (VectorTextView) v.findViewById(R.id.jingzhi);
        balanceView = (VectorTextView) v.findViewById(R.id.balance);
        allProfitView = (VectorTextView) v.findViewById(R.id.all_profit);

        messagePromptLayout.setOnClickListener(messageClickListener);

        brokerAccountView = (BrokerAccountView) v.findViewById(R.id.broker_account_view);
        userTypeImage = (ImageView) v.findViewById(R.id.user_type_image);
        userSexImage = (ImageView) v.findViewById(R.id.user_sex);

        orderLocker = (MineLockerView) v.findViewById(R.id.container_order);
        followLocker = (MineLockerView) v.findViewById(R.id.follow_container);
        vipLocker = (MineLockerView) v.findViewById(R.id.vip_container);

        brokerAccountView.setOnClickListener(brokerAccountClickListener);
        audit1Layout = (LinearLayout) v.findViewById(R.id.audit_1);
        audit2Layout = (LinearLayout) v.findViewById(R.id.audit_2);
        mt4Count1Text = (TextView) v.findViewById(R.id.mt4_count1);
        mt4Count2Text = (TextView) v.findViewById(R.id.mt4_count2);
        audit1Layout.setOnClickListener(auditClickListener);
        audit2Layout.setOnClickListener(auditClickListener);

        part5Row = (TableRow) v.findViewById(R.id.container_part5);
        settingLayout = (LinearLayout) v.findViewById(R.id.setting);
        upgradeTraderText = (TextView) v.findViewById(R.id.upgrade_trader);
        notLoginLayout = (RelativeLayout) v.findViewById(R.id.not_login_ui);
        loginButton = (Button) v.findViewById(R.id.login);
        registerButton = (Button) v.findViewById(R.id.register);
        if (FollowMeApplication.isLoggedIn()) {
            notLoginLayout.setVisibility(View.GONE);
            refreshScrollView.setVisibility(View.VISIBLE);
            // This branch reads currentUser directly, so it relies on isLoggedIn() implying a
            // current user is set.
            userTypeImage.setImageResource(FollowMeApplication.currentUser.getUserTypeImageRes());
            userSexImage.setImageResource(FollowMeApplication.currentUser.getGenderImageRes());
        } else {
            notLoginLayout.setVisibility(View.VISIBLE);
            refreshScrollView.setVisibility(View.GONE);
        }

        refreshNavigationGrid();

        v.findViewById(R.id.rl_join).setOnClickListener(this);

        settingLayout.setOnClickListener(this);
        upgradeTraderText.setOnClickListener(upgradeClickListener);
        loginButton.setOnClickListener(loginRegisterClickListener);
        registerButton.setOnClickListener(loginRegisterClickListener);
        // The follow panel's target screen is fixed once here: the trader-follow screen for
        // type-one users, the investor-follow screen otherwise.
        followLocker.bindDirectPage(FollowMeApplication.isTypeOneUser() ? MineTraderFollowActivity.class : MineFollowActivity.class);

        orderLocker.setOnClickListener(orderClickListener);

        refreshUserInfo();
        loadData();
        IntentFilter filter = new IntentFilter("com.followMe.followMe.UPGRADE.INVESTOR.SUCCESS");
        // Unregistering before registering keeps a repeated onCreateView on the same fragment from
        // registering the receiver twice.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upgradeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(upgradeReceiver, filter);
        return v;
    }

    /**
     * Redraws the nickname and avatar from FollowMeApplication.currentUser and hides the avatar's
     * user-type badge. With no current user, nothing changes.
     */
    final void refreshUserInfo() {
        UserModel currentUser = FollowMeApplication.currentUser;
        if (currentUser != null) {
            nicknameText.setText(currentUser.getNickName());
            int userId = currentUser.getId();
            String nickName = currentUser.getNickName();
            avatarImage.setAvatar(userId, nickName, currentUser.getUserType(), 0);
            avatarImage.setUserTypeVisibility(View.GONE);
        }
    }

    /**
     * Handles the clicks this fragment receives as a View.OnClickListener: the settings layout is
     * matched by identity, and the join row by view ID.
     */
    @Override
    public void onClick(View v) {
        if (v == settingLayout) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SettingNewActivity.class);
            startActivity(intent);
        }
        switch (v.getId()) {
            case R.id.rl_join:
                startActivity(new Intent(getActivity(), RecommendTraderActivity.class));
                break;
        }
    }


    /**
     * Reloads the avatar only when FollowMeApplication.initialized is set and a user exists, then
     * clears the flag, so the reload happens once for each time the flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FollowMeApplication.initialized && FollowMeApplication.currentUser != null) {
            int userId = FollowMeApplication.currentUser.getId();
            String nickName = FollowMeApplication.currentUser.getNickName();
            avatarImage.setAvatar(userId, nickName, FollowMeApplication.currentUser.getUserType(), 0);
            avatarImage.setUserTypeVisibility(View.GONE);
            FollowMeApplication.initialized = false;
        }
    }

    /**
     * Cancels every pending request tagged TAG and unregisters from EventBus and from the local
     * broadcast, since the receiver was registered in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null)
            requestQueue.cancelAll(TAG);
        EventBus.getDefault().unregister(this);
        if (upgradeReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(upgradeReceiver);
    }

    /**
     * 关于订单信息更改推送，这里做出更改
     */
    @Subscribe
    public void onEvent(OrderDataChange orderDataChange) {

        if (orderDataChange != null) {

            boolean balanceChange = orderDataChange.isBalanceSet();
            boolean netValueChange = orderDataChange.isNetValueSet();
            boolean totalProfitChange = orderDataChange.isTotalProfitSet();
            boolean floatProfitChange = orderDataChange.isFloatProfitSet();


            if (balanceChange && balanceView != null) {
                balanceView.setValue(orderDataChange.getBalance() + "");
            }
            if (netValueChange && jingzhiView != null) {
                jingzhiView.setValue(orderDataChange.getNetValue() + "");
            }
            if (totalProfitChange && allProfitView != null) {
                allProfitView.setValue(orderDataChange.getTotalProfit() + "");
            }

            if (floatProfitChange && orderLocker != null) {
                orderLocker.fillValueIndex(2, orderDataChange.getFloatProfit());
            }

        }
    }
}
