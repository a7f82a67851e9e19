/*
 * Shows an investor the detail screen for one trader they follow: header, avatar, broker badge,
 * strategy text, follow button, summary items and a profit chart. onCreate reads a FollowModel
 * from the launching intent and fills the views that need no network from it. It then sends two
 * Volley requests tagged TAG: user info by nickname, answered in userHandler with limited retries,
 * and the follow report, answered in reportHandler, which fills the chart and total profit. A
 * local broadcast receiver keeps the strategy text and follow button in step when follow settings
 * for the same trader change elsewhere. A loading prompt appears on window focus until
 * reportHandler gets its first message, and onDestroy cancels pending requests and unregisters the
 * receiver.
 */
package com.solvator.followme.ui.activities.mine.investor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.InvestorService;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.investor.GetCustomerFollowReportRequestDataType;
import com.solvator.followme.httpprotocol.request.user.GetUserInfoByNickNameDataType;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.followme.model.trader.ChartInfoModel;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.model.trader.TraderInfoSummary;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.basiclib.widget.button.FollowEditButton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.MPChartView.FivePointMPLineChart;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.TableView.TableViewItem;
import com.solvator.followme.widget.VitalityView;
import com.solvator.followme.widget.menu.userBottomMenu.UserBottomMenu;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvestorFollowDetailActivity extends BaseActivity {

    public static final String TAG = InvestorFollowDetailActivity.class.getSimpleName();
    HeaderView headerView;
    AvatarImage avatarImage;
    TextView nickText;
    BrokerTypeImage brokerTypeImage;
    VitalityView vitalityView;
    TextView attentionText;
    TextView fansText;
    FollowEditButton followButton;
    TextView profitText;
    FivePointMPLineChart profitChart;
    TableViewItem maxProfitItem;
    TableViewItem minProfitItem;
    TableViewItem tradesItem;
    TableViewItem lastFollowItem;
    UserBottomMenu bottomMenu;
    PullToRefreshScrollView scrollView;
    PromptPopupWindow promptWindow;
    /**
     * Set to true by reportHandler on its first message of any kind; while it is false, each
     * window focus gain shows the loading prompt again.
     */
    boolean promptShown = false;
    private RequestQueue requestQueue;
    /**
     * Read from the launching intent and turned into the follow button's initial type, 1 when true
     * and 0 when false.
     */
    private boolean followFlag;
    private int accountIndex;
    FollowModel followModel;

    /**
     * Only the pull-down callback does anything, since onCreate sets PULL_FROM_START;
     * reportHandler ends the refresh animation on every reply.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            loadFollowReport();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };


    /**
     * Builds a request of type 86 for the trader in followModel, so followModel must already be
     * set by onCreate; the reply reaches reportHandler, and the TAG lets onDestroy cancel it.
     */
    final void loadFollowReport() {
        GetCustomerFollowReportRequestDataType type = new GetCustomerFollowReportRequestDataType();
        GetCustomerFollowReportRequestDataType.GetCustomerFollowReportRequestData data = new GetCustomerFollowReportRequestDataType.GetCustomerFollowReportRequestData();
        type.setRequestData(data);
        type.setRequestType(86);
        data.setTraderUserID(followModel.getTraderUserId());
        InvestorService s = new InvestorService();
        s.requestFollowTraderDetail(this, requestQueue, reportHandler, type, TAG);
    }

    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                // A missing ID falls back to -1, and any broadcast for another trader returns here
                // without touching the views.
                int traderID = intent.getIntExtra("CONTENT_PARAMETER", -1);
                if (traderID != followModel.getTraderUserId())
                    return;
                boolean change = intent.getBooleanExtra("CONTENT_PARAMETER_2", false);
                boolean blackList = intent.getBooleanExtra("CONTENT_PARAMETER_3", false);
                boolean followType = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);
                double traderOrders = intent.getDoubleExtra("CONTENT_PARAMETER_5", 0d);
                int mode = intent.getIntExtra("CONTENT_PARAMETER_6", 1);
                int direction = intent.getIntExtra("CONTENT_PARAMETER_7", 1);

                // The strategy fields are updated whether or not the change flag is set; the
                // double is stored as text, so 0.5 becomes "0.5".
                followModel.setFollowSetting(String.valueOf(traderOrders));
                followModel.setStrategyType(mode);
                followModel.setDirection(direction);
                updateStrategyText();

                // The follow button is redrawn only when the broadcast marks the follow state as
                // changed.
                if (change) {
                    followType = !followType ? false : true;
                    followButton.setFollowType(followType ? 1 : 0, followModel.getFollowBrokerID(), followModel.getNickName());
                }
            }catch (Exception e){

            }
        }
    };

    /**
     * Strategy type 1 pairs stategy_1 with the hand unit, and every other type pairs stategy_2
     * with the multiple unit; type 1 with setting "0.5" gives the stategy_1 text, a space, then
     * "0.5" followed by the hand text.
     */
    void updateStrategyText() {
        int type = followModel.getStrategyType();
        String desc = type == 1 ? getString(R.string.stategy_1) : getString(R.string.stategy_2);
        String unit = type == 1 ? getString(R.string.hand) : getString(R.string.multiple);
        String multiple = followModel.getFollowSetting();
        attentionText.setText(desc + " " + multiple + unit);
    }

    /**
     * Holds only the trader's id and nickname, copied from followModel in onCreate, to give the
     * follow button its trader ID.
     */
    UserModel traderUser = new UserModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_follow_detail);
        headerView = (HeaderView) findViewById(R.id.head_view);
        avatarImage = (AvatarImage) findViewById(R.id.avatar_image);
        nickText = (TextView) findViewById(R.id.activity_trader_detail_nick);
        brokerTypeImage = (BrokerTypeImage) findViewById(R.id.activity_trader_detail_brokers);
        vitalityView = (VitalityView) findViewById(R.id.vitality);
        attentionText = (TextView) findViewById(R.id.activity_trader_detail_attention);
        fansText = (TextView) findViewById(R.id.activity_trader_detail_funs);
        followButton = (FollowEditButton) findViewById(R.id.view_trader_msg_follow);
        profitText = (TextView) findViewById(R.id.cross_profit);
        profitChart = (FivePointMPLineChart) findViewById(R.id.view_trader_msg_line_chart);
        maxProfitItem = (TableViewItem) findViewById(R.id.area1);
        minProfitItem = (TableViewItem) findViewById(R.id.area2);
        tradesItem = (TableViewItem) findViewById(R.id.area3);
        lastFollowItem = (TableViewItem) findViewById(R.id.area4);
        bottomMenu = (UserBottomMenu) findViewById(R.id.user_bottom_menu);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
        headerView.bindActivity(this);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        Intent intent = getIntent();
        // followModel is dereferenced straight after this, so the caller must always supply it
        // under this key.
        followModel = intent.getParcelableExtra("CONTENT_PARAMETER");
        followFlag = intent.getBooleanExtra("CONTENT_PARAMETER_2", false);
        accountIndex = intent.getIntExtra("CONTENT_PARAMETER_3", 0);

        String traderName = followModel.getNickName();
        headerView.setMainTitle(getString(R.string.follow) + traderName);
        // Direction 1 makes the fans text INVISIBLE, so it keeps its space in the layout; any
        // other direction shows it.
        int fansVisible = 1 == followModel.getDirection() ? View.INVISIBLE : View.VISIBLE;
        fansText.setVisibility(fansVisible);
        nickText.setText(traderName);

        // Broker 5 is passed 20 as the second argument and every other broker 13.
        if (followModel.getBrokerId() == 5)
            brokerTypeImage.setType(followModel.getBrokerId(),20);
        else
            brokerTypeImage.setType(followModel.getBrokerId(), 13);

        avatarImage.setAvatar(followModel.getTraderUserId(), followModel.getNickName(), -1, -1);
        updateStrategyText();
        traderUser.setId(followModel.getTraderUserId());
        traderUser.setNickName(followModel.getNickName());
        followButton.setTraderID(traderUser.getId());
        followButton.setFollowType(followFlag ? 1 : 0, followModel.getBrokerId(), followModel.getNickName());
        followButton.bindActivity(this);
        followButton.setAccountIndex(accountIndex);

        // This request and the report request below run asynchronously and independently, each
        // with its own handler.
        loadUserInfo();

        if (followModel != null) {
            maxProfitItem.setIntroduce("$" + followModel.getBizMaxProfit());
            minProfitItem.setIntroduce("$" + followModel.getBizMinProfit());
            tradesItem.setIntroduce(String.valueOf(followModel.getTotalTrades()) + getString(R.string.pen));
            lastFollowItem.setIntroduce(followModel.getBizLastFollow());
        }

        // The prompt is only built here; onWindowFocusChanged shows it on focus gain.
        promptWindow = new PromptPopupWindow(this);
        promptWindow.setPromptText(R.string.load_data, true);
        loadFollowReport();
        // Registered after the views are filled, so an incoming broadcast updates views that
        // already hold the first state.
        IntentFilter filter = new IntentFilter("com.followMe.followMe.trader.follow.status.change");
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, filter);

        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG drops the pending user info and report requests together, so their
        // handlers get no reply after the screen is gone.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        }
    }

    /**
     * Counts user info retries only; it is never reset, so the limit holds for the life of the
     * screen.
     */
    int retryCount = 0;
    int maxRetry = 3;

    /**
     * Sends request type 61 with the trader's nickname; the reply is handled by userHandler, which
     * may call this method again.
     */
    final void loadUserInfo() {
        GetUserInfoByNickNameDataType dataType = new GetUserInfoByNickNameDataType();
        GetUserInfoByNickNameDataType.GetUserInfoByNickNameData data = new GetUserInfoByNickNameDataType.GetUserInfoByNickNameData();
        dataType.setRequestType(61);
        dataType.setRequestData(data);
        data.setNickName(followModel.getNickName());
        UserService mUserService = new UserService();
        mUserService.getUserInfoByNickName(this, requestQueue, userHandler, dataType, TAG);
    }

    private Handler userHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // On success the user from the bundle gets user type 0 before the bottom menu
                // receives it; a null user leaves the menu unchanged.
                case 0:
                    Bundle b = msg.getData();
                    userInfo = b.getParcelable("CONTENT_PARAMETER");
                    if (userInfo != null) {
                        userInfo.setUserType(0);
                        bottomMenu.setUserModel(userInfo, true);
                    }
                    break;
                case 1:
                // Codes 1 and 2 count as failures and trigger a new request while retryCount is
                // below 3, giving at most four attempts in all.
                case 2:
                    // retry a limited number of times
                    if (retryCount < maxRetry) {
                        loadUserInfo();
                        retryCount++;
                    }
                    break;
            }
        }
    };
    /**
     * Filled only by userHandler on a successful reply and null until then.
     */
    UserModel userInfo;
    /**
     * Every message except a failure, including the delayed 999, first closes the loading prompt,
     * and every message sets promptShown. This stops a later focus gain from reopening the prompt.
     */
    private Handler reportHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (promptWindow != null && promptWindow.isShowing() && msg.what != 1 && msg.what != 2)
                promptWindow.dismiss();
            promptShown = true;
            // Called for every message, so a pull-to-refresh stops spinning after failures as
            // well.
            scrollView.onRefreshComplete();

            switch (msg.what) {
                case 0:
                    Bundle b = msg.getData();
                    TraderInfoSummary summary = b.getParcelable("CONTENT_PARAMETER_3");
                    ArrayList<ChartInfoModel> chartData = b.getParcelableArrayList("CONTENT_PARAMETER_2");
                    // Each chart point becomes a ProfitDaily holding the value and a label from
                    // toMonthDay; the chart is left as it is when the list is missing.
                    if (chartData != null) {
                        List<ProfitDaily> dataList = new ArrayList<ProfitDaily>();
                        for (ChartInfoModel data : chartData) {
                            ProfitDaily profit = new ProfitDaily();
                            profit.setPROFIT(data.getData());
                            profit.setDateStringToMMdd(toMonthDay(data.getTime()));
                            dataList.add(profit);
                        }
                        profitChart.setData(dataList);
                        profitChart.setTitle(R.string.gstdsy);
                        // The chart's own profit label is set to "$0.00" on each successful load.
                        profitChart.setProfit("$0.00");
                    }
                    if (summary != null) {
                        // The total profit goes to profitText through TextViewUtil, which is given
                        // the value and the flag true.
                        TextViewUtil.setColorWithDollar(InvestorFollowDetailActivity.this, profitText, summary.getSUMProfit(), true);
                    }
                    break;
                case 1:
                case 2:
                    // The top of this method skips dismiss for codes 1 and 2, so the prompt stays
                    // up showing the failure text until message 999 closes it one second later.
                    promptWindow.setPromptText(R.string.data_load_fail, false);
                    sendEmptyMessageDelayed(999, 1000);
                    break;
                case 999:
                    promptWindow.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The prompt keeps reappearing on focus gains only until reportHandler's first message
        // sets promptShown.
        if (hasFocus) {
            if (!promptShown) {
                promptWindow.showAtLocation(headerView);
            }
        }
    }

    /**
     * Reads the number's decimal digits as yyyyMMdd and returns them as MM/dd; any parse failure
     * returns "00/00". The formatters are created per call, as SimpleDateFormat is not
     * thread-safe.
     */
    static String toMonthDay(long time) {
        String date = "00/00";
        try {
            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat newFormatter = new SimpleDateFormat("MM/dd");
            Date inDate = oldFormat.parse(String.valueOf(time));
            date = newFormatter.format(inDate);
        } catch (Exception ignored) {
        }
        return date;
    }
}
