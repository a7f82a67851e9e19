/*
 * Shows the current account's funds: net worth, balance, four FundManageTableView tables and a
 * credit line. A fund, MT4 account info and a V2 model arrive as intent parcelables. If a fund is
 * present it is bound at once; otherwise one is requested through MineService and bound in
 * handler, and a loading popup shows once the window gains focus. Pull-to-refresh cancels tagged
 * requests and asks again. OrderDataChange events from EventBus patch single values in place.
 * Special-broker mode takes equity and balance from the MT4 info instead of deriving them from
 * fund fields.
 */
package com.solvator.followme.ui.activities.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.basiclib.event.OrderDataChange;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.model.investor.MT4AccountInfoV2Model;
import com.solvator.followme.model.trader.FundModel;
import com.solvator.basiclib.net.model.oldmodel.MT4AccountInfoModel;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.FundManageTableView;
import com.solvator.followme.widget.HeaderView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.popupwindows.FundAccessExplainPopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFundManagementActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener {

    /**
     * Tag on every fund request, so that onRefresh and onBackPressed can cancel pending ones with
     * cancelAll.
     */
    public static final String TAG = MineFundManagementActivity.class.getSimpleName();
    HeaderView headerView;
    private TextView netWorthText, balanceText, totalProfitText, openProfitText,
            floatProfitText, creditText, accessExplainText;
    private FundManageTableView profitTable, marginTable, inOutTable, interestTable;
    private LinearLayout shadowLayout;

    FundModel fund = null;
    private MT4AccountInfoModel mt4AccountInfo;
    private RequestQueue requestQueue;

    PullToRefreshScrollView pullToRefresh;
    PromptPopupWindow promptPopup;
    /**
     * Set once a fund is bound or a request fails. While it is false, gaining window focus shows
     * the loading popup.
     */
    boolean fundDataLoaded = false;
    private MT4AccountInfoV2Model mt4AccountInfoV2;
    private FundAccessExplainPopupWindow accessExplainPopup;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mine_fund_management);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        netWorthText = (TextView) findViewById(R.id.jingzhi);
        balanceText = (TextView) findViewById(R.id.balance);
        profitTable = (FundManageTableView) findViewById(R.id.container_part1);
        marginTable = (FundManageTableView) findViewById(R.id.container_part2);
        inOutTable = (FundManageTableView) findViewById(R.id.container_part3);
        interestTable = (FundManageTableView) findViewById(R.id.container_part4);
        totalProfitText = (TextView) findViewById(R.id.area14);
        openProfitText = (TextView) findViewById(R.id.area15);
        floatProfitText = (TextView) findViewById(R.id.area16);
        creditText = (TextView) findViewById(R.id.area17);
        pullToRefresh = (PullToRefreshScrollView) findViewById(R.id.pull_to_refresh);
        accessExplainText = (TextView) findViewById(R.id.access_explain);
        shadowLayout = (LinearLayout) findViewById(R.id.shadow);

        pullToRefresh.setOnRefreshListener(this);
        accessExplainPopup = new FundAccessExplainPopupWindow(this, null);
        accessExplainPopup.setDismissShadow(shadowLayout, accessExplainText);
        accessExplainText.setOnClickListener(this);

        mt4AccountInfo = getIntent().getParcelableExtra("CONTENT_PARAMETER_2");
        fund = getIntent().getParcelableExtra("CONTENT_PARAMETER_3");
        mt4AccountInfoV2 = getIntent().getParcelableExtra("CONTENT_PARAMETER_4");

        // A fund handed over by the caller skips both the network request and the loading popup.
        if (fund != null) {
            fundDataLoaded = true;
            bindFund(fund);
        } else {
            requestFundInfo();
        }

        // The popup is only created here. It is shown later from onWindowFocusChanged or from a
        // failure reply, once the window can host it.
        promptPopup = new PromptPopupWindow(this);
        promptPopup.setPromptText(getString(R.string.load_data), true);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OrderDataChange orderDataChange) {
        // Each figure is applied only when the event flags it as set, and each write is guarded by
        // a null check on its view.
        if (null != orderDataChange) {
            boolean balanceSet = orderDataChange.isBalanceSet();
            boolean usedMarginSet = orderDataChange.isUsedMarginSet();
            boolean canUseMarginSet = orderDataChange.isCanUseMarginSet();
            boolean netValueSet = orderDataChange.isNetValueSet();
            boolean totalProfitSet = orderDataChange.isTotalProfitSet();
            boolean floatProfitSet = orderDataChange.isFloatProfitSet();

            if (balanceSet && balanceText != null) {
                TextViewUtil.setColorWithDollar(this, balanceText, orderDataChange.getBalance(), false);
            }

            if (netValueSet && netWorthText != null) {
                TextViewUtil.setColorWithDollar(this, netWorthText, orderDataChange.getNetValue(), false);
            }

            if (totalProfitSet && profitTable != null) {
                double totalProfit = orderDataChange.getTotalProfit();
                // Total profit is set as plain formatted text, without the dollar colouring used
                // for the other figures.
                totalProfitText.setText(FundManageTableView.format(totalProfit));
            }
            if (floatProfitSet && profitTable != null) {
                TextViewUtil.setColorWithDollar(this, floatProfitText, orderDataChange.getFloatProfit());
            }

            if (netValueSet && marginTable != null) {
                // Each of these three calls passes one real figure and Double.MAX_VALUE for the
                // other two margin columns, so each flag targets one column.
                marginTable.setValue(orderDataChange.getNetValue(), Double.MAX_VALUE, Double.MAX_VALUE);
            }

            if (canUseMarginSet && marginTable != null) {
                marginTable.setValue(Double.MAX_VALUE, orderDataChange.getCanUseMargin(), Double.MAX_VALUE);
            }

            if (usedMarginSet && marginTable != null) {
                marginTable.setValue(Double.MAX_VALUE, Double.MAX_VALUE, orderDataChange.getUsedMargin());
            }

            // In special-broker mode, the retained deposit is recomputed as event balance minus
            // the bound fund's open profit, so 1200 minus 200 gives 1000. Any exception is
            // swallowed, including the NullPointerException thrown while fund is still null before
            // the first reply.
            try {
                if (FollowMeApplication.isSpecialBroker()) {
                    double retainInMoney = orderDataChange.getBalance() - fund.getOpenProfit();
                    inOutTable.setValue(retainInMoney, fund.getInMoney(), fund.getOutMoney());
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The loading popup appears only while no data or failure has arrived. Focus regained
        // after that does nothing.
        if (!fundDataLoaded && hasFocus) {
            if (promptPopup != null) {
                promptPopup.showAtLocation(headerView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }

    /**
     * Handles the reply to requestFundInfo. A what value of 0 carries the FundModel under
     * CONTENT_PARAMETER, and 1 or 2 shows a failure prompt. The pull-to-refresh indicator is
     * stopped first in every case.
     */
    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pullToRefresh.onRefreshComplete();
            switch (msg.what) {
                case 0: {
                    Bundle bundle = msg.getData();
                    fund = bundle.getParcelable("CONTENT_PARAMETER");
                    bindFund(fund);
                    fundDataLoaded = true;
                    if (promptPopup != null) {
                        promptPopup.closeLater(0);
                    }
                }
                break;
                case 1:
                case 2: {
                    // A failure also counts as loaded, so a later focus change does not bring back
                    // the loading text.
                    fundDataLoaded = true;
                    promptPopup.showAtLocation(headerView, Gravity.NO_GRAVITY, 0, 0);
                    promptPopup.setPromptText(getString(R.string.data_load_fail), false);
                    if (promptPopup != null) {
                        promptPopup.closeLater(2);
                    }
                }
                break;
            }
        }
    };

    /**
     * Works out net worth and balance, then fills every view. A null fund leaves all views as they
     * were.
     */
    final void bindFund(FundModel fund) {
        if (fund != null) {
            double jingzhi, balance;
            // Special-broker accounts take equity and balance from the MT4 info, and show 0 for
            // both when that info is absent.
            if (FollowMeApplication.isSpecialBroker()) {
                if (mt4AccountInfo != null) {
                    jingzhi = mt4AccountInfo.getEQUITY();
                    balance = mt4AccountInfo.getBALANCE();
                } else {
                    jingzhi = 0;
                    balance = 0;
                }
            } else {
                // Outside special-broker mode, net worth is retained plus credit plus total profit
                // plus total interest, so 1000 + 50 + 200 + 10 gives 1260. Balance is retained
                // plus open profit plus open interest.
                jingzhi = fund.getRetainInMoney() + fund.getCredit() + fund.getTotalProfit();
                jingzhi += fund.getTotalInterest();
                balance = fund.getRetainInMoney() + fund.getOpenProfit() + fund.getOpenInterest();
            }

            TextViewUtil.setColorWithDollar(this, netWorthText, jingzhi, false);
            TextViewUtil.setColorWithDollar(this, balanceText, balance, false);
            profitTable.setValue(fund.getTotalProfit(), fund.getOpenProfit(), fund.getFloatProfit());
            TextViewUtil.setColorWithDollar(this, totalProfitText, fund.getTotalProfit());
            TextViewUtil.setColorWithDollar(this, openProfitText, fund.getOpenProfit());
            TextViewUtil.setColorWithDollar(this, floatProfitText, fund.getFloatProfit());

            // The margin table is filled only when MT4 info exists, with the net worth computed
            // above as its first column.
            if (mt4AccountInfo != null) {
                marginTable.setValue(jingzhi, mt4AccountInfo.getMARGIN_FREE(), mt4AccountInfo.getMARGIN());
            }

            if (FollowMeApplication.isSpecialBroker()) {
                // This uses the same retained-deposit rule as onEvent, but starts from the MT4
                // balance, and gives 0 when there is no MT4 info.
                double retainInMoney = mt4AccountInfo != null ? mt4AccountInfo.getBALANCE() - fund.getOpenProfit() : 0;
                inOutTable.setValue(retainInMoney, fund.getInMoney(), fund.getOutMoney());
            } else {
                inOutTable.setValue(fund.getRetainInMoney(), fund.getInMoney(), fund.getOutMoney());
            }

            interestTable.setValue(fund.getTotalInterest(), fund.getOpenInterest(), fund.getFloatInterest());
            // Credit is shown as a literal $ followed by the two-decimal string.
            creditText.setText("$" + StringUtils.doubleFormat2Decimal(fund.getCredit()));
        }
    }

    private void requestFundInfo() {
        RequestDataType type = new RequestDataType();
        type.setRequestType(36);
        new MineService().getFund(this, requestQueue, handler, type, TAG);
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Cancelling by tag first means a reply from an earlier request is not delivered after the
        // new one starts.
        requestQueue.cancelAll(TAG);
        requestFundInfo();
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible prompt popup. Only a press with no popup showing cancels
        // requests and leaves.
        if (promptPopup != null && promptPopup.isShowing()) {
            promptPopup.dismiss();
        } else {
            requestQueue.cancelAll(TAG);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        accessExplainPopup.showAsDropDown(accessExplainText, 0, 0);
        shadowLayout.setVisibility(View.VISIBLE);
        accessExplainText.setTextColor(getResources().getColor(R.color.white));
    }
}
