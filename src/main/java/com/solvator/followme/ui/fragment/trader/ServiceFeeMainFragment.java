/*
 * Shows the service-fee summary for the current trader and links to the related fee screens. Half
 * a second after the view is created, refreshHandler starts a pull-to-refresh, and each refresh
 * sends two requests: account info and commission summary. Each request's handler raises the
 * shared responseCount on success. The refresh spinner stops only when the count reaches 2. A
 * failed response undoes its increment and sends the same request again. The summary fills in the
 * dollar amounts and enables the apply button only up to the 5th of the month and with a balance
 * of at least 30.
 */
package com.solvator.followme.ui.fragment.trader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.ServiceFeeService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderCommissionDataType;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeAcountInfoModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.mine.trader.serviceFee.GetServiceFeeActivity;
import com.solvator.followme.ui.activities.mine.trader.serviceFee.ServiceFeeApplyRecordActivity;
import com.solvator.followme.ui.activities.mine.trader.serviceFee.ServiceFeeCheckExplainActivity;
import com.solvator.followme.ui.activities.mine.trader.serviceFee.ServiceFeeListActivity;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.TableView.TableViewItem;
import com.solvator.followme.widget.popupwindows.prompt.ServiceFeeApplyPromptPopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class ServiceFeeMainFragment extends BaseFragment implements View.OnClickListener
{
    public static final String TAG = ServiceFeeMainFragment.class.getSimpleName();

    private View rootView;
    HeaderView headerView;
    TableViewItem followServiceFeeCheckItem;
    TableViewItem serviceFeeCheckItem;
    TableViewItem traderServiceFeeItem;
    TableViewItem applyRecordItem;
    TextView nowCanApplyText;
    TextView totalServiceFeeText;
    TextView serviceFeeMoneyText;
    TextView hasApplyText;
    TextView applyIntroduceText;
    LinearLayout serviceFeeWhyLayout;
    LinearLayout applyServiceFeeLayout;
    PullToRefreshScrollView scrollView;
    TextView applyServiceFeeText;

    private RequestQueue requestQueue;

    /**
     * Becomes true on the first successful account-info response and gates the trader service-fee
     * row's click.
     */
    boolean traderServiceFeeAvailable = false;

    private ServiceFeeApplyPromptPopupWindow promptPopupWindow;
    /**
     * Counts successful responses in the current refresh; it is reset to 0 at the start of each
     * refresh.
     */
    int responseCount = 0;

    /**
     * Valid only after onCreateView has assigned rootView.
     */
    private View findView(int id)
    {
        return rootView.findViewById(id);
    }

    public ServiceFeeMainFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.activity_service_fee, null);

        headerView = (HeaderView) findView(R.id.head_view);
        followServiceFeeCheckItem = (TableViewItem) findView(R.id.follow_service_fee_check);
        serviceFeeCheckItem = (TableViewItem) findView(R.id.service_fee_check);
        traderServiceFeeItem = (TableViewItem) findView(R.id.trader_service_fee);
        applyRecordItem = (TableViewItem) findView(R.id.apply_record);
        nowCanApplyText = (TextView) findView(R.id.now_can_apply);
        totalServiceFeeText = (TextView) findView(R.id.total_service_fee);
        serviceFeeMoneyText = (TextView) findView(R.id.service_fee_money);
        hasApplyText = (TextView) findView(R.id.has_apply);
        applyIntroduceText = (TextView) findView(R.id.apply_service_fee_introduce);
        serviceFeeWhyLayout = (LinearLayout) findView(R.id.service_fee_why);
        applyServiceFeeLayout = (LinearLayout) findView(R.id.apply_service_fee);
        scrollView = (PullToRefreshScrollView) findView(R.id.scroll_view);
        applyServiceFeeText = (TextView) findView(R.id.apply_service_fee_text);

        followServiceFeeCheckItem.setOnClickListener(this);
        serviceFeeCheckItem.setOnClickListener(this);
        traderServiceFeeItem.setOnClickListener(this);
        applyRecordItem.setOnClickListener(this);
        serviceFeeWhyLayout.setOnClickListener(this);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        promptPopupWindow = new ServiceFeeApplyPromptPopupWindow(getActivity());

        scrollView.setOnRefreshListener(refreshListener);
        // The 500 ms delay lets the view be laid out before the refresh animation starts.
        refreshHandler.sendEmptyMessageDelayed(0, 500);

        return rootView;
    }

    private Handler refreshHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // setRefreshing shows the refresh header and runs refreshListener, so the first load
            // follows the same path as a manual pull.
            scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            scrollView.setRefreshing();
        }
    };

    private PullToRefreshBase.OnRefreshListener refreshListener = new PullToRefreshBase.OnRefreshListener()
    {
        @Override
        public final void onRefresh(PullToRefreshBase refreshView)
        {
            // Reset before both requests go out, so the completion check counts only this round's
            // responses.
            responseCount = 0;
            loadAccountInfo();
            loadCommissionData();
        }
    };

    private Handler accountInfoHandler = new BaseHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            // Counted before the switch so a success contributes 1; failure branches cancel it.
            responseCount += 1;

            // 0: success, 1 and 2: request failed
            switch (msg.what)
            {
                case 0:
                {
                    LogUtils.i("Get trader account info success");

                    // The payload arrives as a Parcelable under "CONTENT_PARAMETER" in the message
                    // data.
                    ServiceFeeAcountInfoModel acountInfoModel = msg.getData().getParcelable("CONTENT_PARAMETER");
                    int traderServiceFeeVisibleStatus = acountInfoModel.hasTraderServiceFee() ? View.VISIBLE : View.GONE;  // 服务费标志位是否为1 , 是 表示 VISIBLE
                    traderServiceFeeItem.setVisibility(traderServiceFeeVisibleStatus);
                    traderServiceFeeItem.setVisibility(View.GONE);
                    // Set on any successful response, whatever the fee flag says.
                    traderServiceFeeAvailable = true; // 交易佣金服务费功能是否可用
                }
                break;
                case 1:
                case 2:
                {
                    // Undoes the increment above so a failed attempt does not count toward 2. The
                    // request is then sent again with a toast each time, and it keeps retrying as
                    // long as it fails. Example: account fails (1→0), summary succeeds (1),
                    // account retry succeeds (2), then the refresh completes.
                    responseCount -= 1;

                    LogUtils.i("Get trader account info fail,try again");
                    new FollowMeToast(getActivity(), R.string.data_load_fail, Gravity.BOTTOM);

                    loadAccountInfo();
                }
                break;
            }

            // Reached by the second success from either handler, in whichever order they arrive.
            if(responseCount == 2)
            {
                scrollView.onRefreshComplete();
            }
        }
    };

    /**
     * Given to getTraderCommission as its first handler but adds nothing to BaseHandler; the
     * summary data arrives in summaryHandler.
     */
    private Handler commissionHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    private Handler summaryHandler = new BaseHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            responseCount += 1;

            // 0: success, 1 and 2: request failed
            switch (msg.what)
            {
                case 0:
                {
                    try
                    {
                        final ServiceFeeSummaryModel summaryModel = msg.getData().getParcelable("CONTENT_PARAMETER");

                        // Remaining fee is total minus applied; for example, total 120 and applied
                        // 50 show 70.
                        double nowApply = summaryModel.getTotal() - summaryModel.getApplied();
                        TextViewUtil.setValueWithDollar(getActivity(), serviceFeeMoneyText, nowApply);

                        // 已申请
                        TextViewUtil.setValueWithDollar(getActivity(), hasApplyText, summaryModel.getApplied());

                        // 累计服务费
                        TextViewUtil.setValueWithDollar(getActivity(), totalServiceFeeText, summaryModel.getTotal());

                        // 当前可申请
                        double canApply = summaryModel.getBalance() < 30 ? 0 : summaryModel.getBalance();
                        // A balance below 30 is shown as 0; for example, 29.5 shows 0 and 30 shows
                        // 30.
                        TextViewUtil.setValueWithDollar(getActivity(), nowCanApplyText, canApply);

                        // 申请简介
                        applyIntroduceText.setText(R.string.service_fee_introduce_short);

                        // 判断截至当前时间是否超过每月5号
                        int day = DateUtils.getDayOfMoth();
                        // After the 5th of the month the button is disabled whatever the balance
                        // is; on days 1 to 5 the balance decides.
                        if(day > 5)
                        {
                            // Removing the listener and greying the text is how the button is
                            // disabled here.
                            applyServiceFeeLayout.setOnClickListener(null);
                            applyServiceFeeText.setTextColor(getResources().getColor(R.color.third_text_color));
                        }
                        else if(summaryModel != null)
                        {
                            // 判断可申请金额是否大于30
                            if(summaryModel.getBalance() < 30)
                            {
                                applyServiceFeeLayout.setOnClickListener(null);
                                applyServiceFeeText.setTextColor(getResources().getColor(R.color.third_text_color));
                            }
                            else
                            {
                                // The listener captures this response's summaryModel. For example,
                                // on the 3rd with a balance of 45, a tap opens
                                // GetServiceFeeActivity with 45 and request code 10.
                                applyServiceFeeLayout.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        Intent fragmentIntent = new Intent();
                                        fragmentIntent.setClass(getActivity(), GetServiceFeeActivity.class);
                                        fragmentIntent.putExtra("CONTENT_PARAMETER", summaryModel.getBalance());
                                        startActivityForResult(fragmentIntent, 10);
                                    }
                                });
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception from parsing or view updates is printed and dropped;
                        // responseCount was already raised, so the refresh can still complete.
                        e.printStackTrace();
                    }
                }
                break;
                case 1:
                case 2:
                {
                    // Same undo-and-retry as the account-info handler, but with no toast.
                    responseCount -= 1;
                    loadCommissionData();
                }
                break;
            }

            if(responseCount == 2)
            {
                scrollView.onRefreshComplete();
            }
        }
    };

    /**
     * Request type 85; the response is delivered to accountInfoHandler.
     */
    final void loadAccountInfo()
    {
        RequestDataType requestDataType = new RequestDataType();
        requestDataType.setRequestType(85);
        new ServiceFeeService().getTraderAccountInfo(getActivity(), requestQueue, accountInfoHandler, requestDataType, TAG);
    }

    /**
     * Asks for page 1 with 15 rows under request type 63; only summaryHandler acts on the result.
     */
    public final void loadCommissionData()
    {
        GetTraderCommissionDataType getTraderCommissionDataType = new GetTraderCommissionDataType();
        GetTraderCommissionDataType.GetTraderCommissionData getTraderCommissionData = new GetTraderCommissionDataType.GetTraderCommissionData();
        getTraderCommissionData.setPageIndex(1);
        getTraderCommissionData.setPageSize(15);
        getTraderCommissionDataType.setRequestType(63);
        getTraderCommissionDataType.setRequestData(getTraderCommissionData);

        UserModel userModel = FollowMeApplication.currentUser;
        // Without a current user or account info, the trader ID is left unset on the request.
        if(userModel != null && userModel.getAccountInfo() != null)
        {
            getTraderCommissionData.setTraderID(userModel.getAccountInfo().getMT4Account());
        }

        new TraderService().getTraderCommission(getActivity(), requestQueue, commissionHandler, getTraderCommissionDataType, TAG, summaryHandler);
    }

    /**
     * One Intent is reused and its class is reassigned in each branch. Only the service-fee check
     * row is started for a result, with code 10 like the apply button.
     */
    @Override
    public void onClick(View v)
    {
        Intent fragmentIntent = new Intent();
        fragmentIntent.setClass(getActivity(), ServiceFeeCheckExplainActivity.class);

        if(v == serviceFeeCheckItem)
        {
            fragmentIntent.setClass(getActivity(), ServiceFeeCheckExplainActivity.class);
            startActivityForResult(fragmentIntent, 10);
        }

        if(v == applyRecordItem)
        {
            fragmentIntent.setClass(getActivity(), ServiceFeeApplyRecordActivity.class);
            startActivity(fragmentIntent);
        }

        if(v == followServiceFeeCheckItem)
        {
            fragmentIntent.setClass(getActivity(), ServiceFeeListActivity.class);
            // "Follow" versus "Trade" tells ServiceFeeListActivity which fee list to show.
            fragmentIntent.putExtra("CONTENT_PARAMETER", "Follow");
            fragmentIntent.putExtra("CONTENT_PARAMETER_2", true);
            startActivity(fragmentIntent);
        }

        if(v == traderServiceFeeItem)
        {
            // Clicks are ignored until the account-info request has succeeded once.
            if(traderServiceFeeAvailable)
            {
                fragmentIntent.setClass(getActivity(), ServiceFeeListActivity.class);
                fragmentIntent.putExtra("CONTENT_PARAMETER", "Trade");
                fragmentIntent.putExtra("CONTENT_PARAMETER_2", true);
                startActivity(fragmentIntent);
            }
        }

        if(v == serviceFeeWhyLayout)
        {
            // The explanation popup is shown centred over the window the tapped view belongs to.
            promptPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }
}
