/*
 * Shows a table of fifteen statistic rows for the user passed in the intent, laid out one way for
 * traders (user type 1) and another way for other users. onCreate reads the user, fund and
 * trade-summary parcelables, retitles the rows for traders, then starts a load on the swipe
 * layout's next frame; each pull-to-refresh runs the same load. Traders are fetched through
 * TraderService into traderHandler, and other users through MineService into
 * userStatisticsHandler. Both handlers stop the spinner, fill the rows on success and retry on
 * failure while a shared counter is below 3. Between register in onCreate and unregister in
 * onDestroy, OrderDataChange events update the total-profit row live.
 */
package com.solvator.followme.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.basiclib.event.OrderDataChange;
import com.solvator.followme.httpprotocol.request.trader.TraderGetByIdDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserStatisticsByUserIDDataType;
import com.solvator.followme.model.mine.TradesSummaryModel;
import com.solvator.followme.model.trader.FundModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.model.user.UserStaticsModel;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.TableView.TableViewItemSimple;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DataStatisticsActivity extends BaseActivity {

    private HeaderView headerView;

    /**
     * These rows are bound to layout ids area1 to area15 in order, and the field names describe
     * the trader figures. For other users, userStatisticsHandler puts different figures into the
     * same rows; for example, followProfitItem receives an order count.
     */
    TableViewItemSimple totalProfitItem, roiItem, followedLoginItem, followProfitItem,
            followedBalanceItem, followAmountItem, weightRoiItem, maxDrawdownItem, winningTradesItem,
            bestTradeItem, worstTradeItem, tradesCountItem, bizMaxOpenTradesItem, bizAverageTradeTimeItem, weeksItem;
    SwipeRefreshLayout swipeRefreshLayout;

    RequestQueue requestQueue;
    UserModel user;
    private FundModel fund;
    /**
     * May be null. When present, its position count replaces the server's open-order count in the
     * non-trader table.
     */
    TradesSummaryModel tradesSummaryModel;
    /**
     * Shared by the failure branches of both handlers and only ever incremented. So at most two
     * retries happen across all loads and refreshes of one activity instance: failures 1 and 2
     * retry, failure 3 does not.
     */
    int retryCount = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_data_statistics);

        Intent intent = getIntent();
        // The user must be supplied, because its type is read a few lines below before any null
        // check.
        user = intent.getParcelableExtra("CONTENT_PARAMETER");
        fund = intent.getParcelableExtra("CONTENT_PARAMETER_3");
        tradesSummaryModel = intent.getParcelableExtra("CONTENT_PARAMETER_5");
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);

        totalProfitItem = (TableViewItemSimple) findViewById(R.id.area1);
        roiItem = (TableViewItemSimple) findViewById(R.id.area2);
        followedLoginItem = (TableViewItemSimple) findViewById(R.id.area3);
        followProfitItem = (TableViewItemSimple) findViewById(R.id.area4);
        followedBalanceItem = (TableViewItemSimple) findViewById(R.id.area5);
        followAmountItem = (TableViewItemSimple) findViewById(R.id.area6);
        weightRoiItem = (TableViewItemSimple) findViewById(R.id.area7);
        maxDrawdownItem = (TableViewItemSimple) findViewById(R.id.area8);
        winningTradesItem = (TableViewItemSimple) findViewById(R.id.area9);
        bestTradeItem = (TableViewItemSimple) findViewById(R.id.area10);
        worstTradeItem = (TableViewItemSimple) findViewById(R.id.area11);
        tradesCountItem = (TableViewItemSimple) findViewById(R.id.area12);
        bizMaxOpenTradesItem = (TableViewItemSimple) findViewById(R.id.area13);
        bizAverageTradeTimeItem = (TableViewItemSimple) findViewById(R.id.area14);
        weeksItem = (TableViewItemSimple) findViewById(R.id.area15);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color_orange));

        // User type 1 means a trader. Only here do the rows get trader titles, and only here are
        // the three trailing rows made visible.
        if (user.getUserType() == 1) {
            totalProfitItem.setTitle(R.string.zsy);
            roiItem.setTitle(R.string.syl);
            followedLoginItem.setTitle(R.string.trader_msg_gsres);
            followProfitItem.setTitle(R.string.gshlze);
            followedBalanceItem.setTitle(R.string.gsze);
            followAmountItem.setTitle(R.string.gsss);
            weightRoiItem.setTitle(R.string.ljjz);
            maxDrawdownItem.setTitle(R.string.hcl);
            winningTradesItem.setTitle(R.string.trader_msg_shenglv);
            bestTradeItem.setTitle(R.string.dbzdyl);
            worstTradeItem.setTitle(R.string.dbzdks);
            tradesCountItem.setTitle(R.string.jybs);
            bizMaxOpenTradesItem.setVisibility(View.VISIBLE);
            bizAverageTradeTimeItem.setVisibility(View.VISIBLE);
            weeksItem.setVisibility(View.VISIBLE);
        }

        // A refresh repeats the initial load. The user type picks both the request and the handler
        // that will clear the spinner when the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (user != null) {
                    boolean isTrader = user.getUserType() == 1;
                    if (isTrader) {
                        int traderID = user.getId();
                        TraderGetByIdDataType type = new TraderGetByIdDataType();
                        TraderGetByIdDataType.TraderGetByIdData requestData = new TraderGetByIdDataType.TraderGetByIdData();
                        // The request type and account index are the same values the retry path in
                        // traderHandler sends, so a retry asks for the same data.
                        type.setRequestType(41);
                        requestData.setTraderUserID(traderID);
                        requestData.setAccountIndex(0);
                        type.setRequestData(requestData);
                        new TraderService().getTraderById(DataStatisticsActivity.this, requestQueue, traderHandler, type, className);
                    } else {
                        loadStatistics(user.getId());
                    }
                }
            }
        });

        // Posting defers this until the layout is attached, so setRefreshing(true) shows the
        // spinner on first display. The body matches the refresh listener's load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                if (user != null) {
                    boolean isTrader = user.getUserType() == 1;
                    if (isTrader) {
                        int traderID = user.getId();
                        TraderGetByIdDataType type = new TraderGetByIdDataType();
                        TraderGetByIdDataType.TraderGetByIdData requestData = new TraderGetByIdDataType.TraderGetByIdData();
                        type.setRequestType(41);
                        requestData.setTraderUserID(traderID);
                        requestData.setAccountIndex(0);
                        type.setRequestData(requestData);
                        new TraderService().getTraderById(DataStatisticsActivity.this, requestQueue, traderHandler, type, className);
                    } else {
                        loadStatistics(user.getId());
                    }
                }
            }
        });

        EventBus.getDefault().register(this);

    }

    /**
     * Builds a statistics request for the given user id at account index 0. It hands the request
     * to MineService, with userStatisticsHandler as the reply target and the inherited className
     * as the request tag.
     */
    final void loadStatistics(int userid) {
        GetUserStatisticsByUserIDDataType type = new GetUserStatisticsByUserIDDataType();
        GetUserStatisticsByUserIDDataType.GetUserStatisticsByUserIDData requestData = new GetUserStatisticsByUserIDDataType.GetUserStatisticsByUserIDData();
        requestData.setUserID(userid);
        type.setRequestData(requestData);
        requestData.setUserAccountIndex(0);
        type.setRequestType(62);
        new MineService().getUserStatistics(this, requestQueue, userStatisticsHandler, type, className);

    }

    /**
     * Handles the statistics reply. A what value of 0 carries a UserStaticsModel under
     * CONTENT_PARAMETER; 1 and 2 are failures that reload while retryCount stays below 3.
     */
    private Handler userStatisticsHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The spinner stops on every reply, including a failure whose retry is then started
            // without showing it again.
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    UserStaticsModel model = bundle.getParcelable("CONTENT_PARAMETER");
                    if (model != null) {
                        TextViewUtil.setColorWithDollar(DataStatisticsActivity.this, totalProfitItem.getValueTextView(), model.getTotalProfit(), true, false);
                        TextViewUtil.setColorWithPercent(DataStatisticsActivity.this, roiItem.getValueTextView(), model.getROI());
                        TextViewUtil.setColorWithDollar(DataStatisticsActivity.this, followedLoginItem.getValueTextView(), model.getLastDayProfit(), true, false);
                        // When the trade summary from the intent is present, its count wins over
                        // the server's open-order count.
                        int orderCount = tradesSummaryModel != null ? tradesSummaryModel.getPosition_Count() : model.getOpenOrderCount();
                        followProfitItem.setValue(orderCount + getString(R.string.pen));
                        followedBalanceItem.setValue(model.getFollowCount() + getString(R.string.person));
                        // Volume is divided by 100.00 and turned into text by plain string
                        // concatenation, so 250 is shown as 2.5.
                        followAmountItem.setValue(model.getAmountVolumn() / 100.00 + "");
                        weightRoiItem.setValue(model.getTradeCount() + "");
                        maxDrawdownItem.setValue(model.getWinningtrades() + "");
                        // Win and lost points are added together before formatting. For example,
                        // 12.5 and -4.25 become 8.25.
                        winningTradesItem.setValue(DoubleUtil.format2Decimal(model.getWinPoint() + model.getLostPoint()));
                        bestTradeItem.setValue(DoubleUtil.format2Decimal(model.getAveragetrade()));
                        worstTradeItem.setValue(model.getAveragetradetime() + getString(R.string.day));
                        tradesCountItem.setValue(model.getWeeks() + getString(R.string.week));
                    }
                    break;
                case 1:
                case 2:
                    retryCount++;
                    if (retryCount < 3) {
                        loadStatistics(user.getId());
                    }
                    break;
            }
        }
    };

    /**
     * Handles the trader lookup reply as a TraderModel. On success it fills all fifteen rows,
     * including the three rows that only traders see.
     */
    Handler traderHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The spinner is cleared before the switch, so every success or failure reply ends the
            // visible refresh.
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    TraderModel model = bundle.getParcelable("CONTENT_PARAMETER");
                    if (model != null) {
                        TextViewUtil.setColorWithDollar(DataStatisticsActivity.this, totalProfitItem.getValueTextView(), model.getTotalProfit(), true, false);
                        TextViewUtil.setColorWithPercent(DataStatisticsActivity.this, roiItem.getValueTextView(), model.getROI());
                        // Counts are appended to an empty string to turn them into the text
                        // setValue takes.
                        followedLoginItem.setValue(model.getFOLLOWEDLOGIN() + "");
                        TextViewUtil.setColorWithDollar(DataStatisticsActivity.this, followProfitItem.getValueTextView(), model.getFollowProfit(), true, false);
                        TextViewUtil.setColorWithDollar(DataStatisticsActivity.this, followedBalanceItem.getValueTextView(), model.getFollowedBalance(), false, false);
                        followAmountItem.setValue(model.getFollowAmount() + "");
                        TextViewUtil.setColorWithRound(DataStatisticsActivity.this, weightRoiItem.getValueTextView(), model.getWeightROI());
                        TextViewUtil.setColorWithPercent(DataStatisticsActivity.this, maxDrawdownItem.getValueTextView(), model.getMaximumdrawdown());
                        // Winning trades is divided by 100.00 before the percent formatting, so a
                        // stored 6250 is passed as 62.5.
                        TextViewUtil.setColorWithPercent(DataStatisticsActivity.this, winningTradesItem.getValueTextView(), model.getWinningtrades() / 100.00);
                        // Best and worst trades get two-decimal text with the dot string appended
                        // as a unit suffix.
                        bestTradeItem.setValue(DoubleUtil.format2Decimal(model.getBestTrade()) + getString(R.string.dot));
                        worstTradeItem.setValue(DoubleUtil.format2Decimal(model.getWorstTrade()) + getString(R.string.dot));
                        tradesCountItem.setValue(model.getTrades() + "");
                        bizMaxOpenTradesItem.setValue(model.getBizMaxOpenTrades());
                        // The average trade time and the weeks count get unit strings appended,
                        // the same way the non-trader table does it.
                        bizAverageTradeTimeItem.setValue(model.getBizAveragetradetime() + getString(R.string.day));
                        weeksItem.setValue(model.getWeeks() + getString(R.string.week));
                    }
                    break;
                case 1:
                case 2:
                    retryCount++;
                    // A failed trader request repeats the same trader request, so the retried
                    // answer arrives back in this handler with trader data.
                    if (retryCount < 3) {
                        TraderGetByIdDataType type = new TraderGetByIdDataType();
                        TraderGetByIdDataType.TraderGetByIdData requestData = new TraderGetByIdDataType.TraderGetByIdData();
                        type.setRequestType(41);
                        requestData.setTraderUserID(user.getId());
                        requestData.setAccountIndex(0);
                        type.setRequestData(requestData);
                        new TraderService().getTraderById(DataStatisticsActivity.this, requestQueue, traderHandler, type, className);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so the bus no longer delivers
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OrderDataChange orderDataChange) {
        if (null != orderDataChange) {
            if (orderDataChange.isTotalProfitSet()) {
                TextViewUtil.setColorWithDollar(this, totalProfitItem.getValueTextView(), orderDataChange.getTotalProfit(), true, false);
            }
        }
    }
}
