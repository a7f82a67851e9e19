/*
 * Lets the user pick one of four brokers at step three of the investor upgrade flow, first
 * checking whether they already have an application with that broker. A click stores the view and
 * resets the retry count, then checkAccountApplyStatus shows a popup and sends an account request
 * whose reply lands in accountHandler. That handler compares each returned account's broker id
 * with the clicked view's tag. A match with audit status 0 opens the prompt dialog; otherwise
 * UpgradeLastStepActivity starts with that id. Replies with code 1 or 2 resend the check until the
 * retry count runs out.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.user.AccountRequestDataType;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.BrokerChooser;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.MoreTextView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.UpgradeTraderHeader;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChooseBrokerActivity extends InvestorActivity implements View.OnClickListener {

    private RequestQueue requestQueue;
    private UpgradeTraderHeader header;
    private BrokerChooser picoChooser;
    private BrokerChooser jinfengChooser;
    private BrokerChooser fuhuiChooser;
    private BrokerChooser kvbChooser;
    private MoreTextView moreText;
    PromptPopupWindow promptPopupWindow;
    /**
     * Chooser clicked last; its Integer tag is the broker id that accountHandler matches and
     * forwards.
     */
    View selectedView;
    CustomPromptDialog promptDialog;
    /**
     * Requests sent for the current click; onClick resets it to 0 and checkAccountApplyStatus
     * increments it before each send.
     */
    int retryCount = 0;

    private ChooseBrokerHandler handler;

    /**
     * Needs selectedView set first, because the reply handler unboxes its tag. The count rises
     * before sending, so the reply sees this attempt already counted.
     */
    final void checkAccountApplyStatus() {
        promptPopupWindow.setPromptText(this.getString(R.string.check_account_apply_status), true);
        promptPopupWindow.showAtLocation(header);
        retryCount++;
        //请求，检查是否有经纪商
        AccountRequestDataType requestDataType = new AccountRequestDataType();
        requestDataType.setRequestType(120);
        AccountRequestDataType.AccountRequestData data = new AccountRequestDataType.AccountRequestData();
        data.setAll("1");
        data.setUserID(FollowMeApplication.currentUser.getId() + "");
        requestDataType.setRequestData(data);
        // The field is typed Handler but holds a BaseHandler, so the cast matches; className tags
        // the request for cancelAll in onDestroy.
        new UserService().getSymbolKLineList(this, requestQueue, requestDataType, (BaseHandler) this.accountHandler, className);
    }

    private Handler accountHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each returned account is scanned; the first with the chosen broker id and
                    // audit status 0 shows the dialog and returns, so the next screen never opens
                    // for that broker. A null list runs neither path and leaves the popup showing.
                    List<ChangeAccountModel> modelList = msg.getData().getParcelableArrayList("CONTENT_PARAMETER");
                    if (modelList != null) {
                        for (ChangeAccountModel changeAccountModel : modelList) {
                            int brokerId = changeAccountModel.getBrokerId();
                            int auditStatus = changeAccountModel.getAuditStatus();
                            // For example, tag 4 set in onCreate matches an account with brokerId
                            // 4.
                            if (brokerId == (Integer) selectedView.getTag() && auditStatus == 0) {
                                promptDialog.show();
                                promptPopupWindow.closeLater(0);
                                return;
                            }
                        }
                        promptPopupWindow.closeLater(0);
                        // Reached only when nothing matched, e.g. accounts for brokers 1 and 2
                        // while the user chose tag 5.
                        UpgradeLastStepActivity.start(ChooseBrokerActivity.this, (Integer) selectedView.getTag());
                    }
                    break;
                case 1:
                case 2:
                    // retry the status check up to five times before giving up
                    if (5 > retryCount) {
                        checkAccountApplyStatus();
                    } else {
                        promptPopupWindow.setPromptText(R.string.check_account_status_fail, false);
                        promptPopupWindow.closeLater(2);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Storing the view lets the asynchronous reply know which broker was chosen; a second
        // click overwrites it and restarts the count.
        selectedView = v;
        retryCount = 0;
        checkAccountApplyStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrader_to_investor);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        handler = new ChooseBrokerHandler(this);
        header = (UpgradeTraderHeader) findViewById(R.id.head_view);
        header.setStepTitle(R.string.choose_broker);
        header.bindActivity(this);
        header.setStep(3);
        picoChooser = (BrokerChooser) findViewById(R.id.pico);
        jinfengChooser = (BrokerChooser) findViewById(R.id.jinfeng);
        fuhuiChooser = (BrokerChooser) findViewById(R.id.fuhui);
        kvbChooser = (BrokerChooser) findViewById(R.id.kvb);
        moreText = (MoreTextView) findViewById(R.id.more_text);
        moreText.setText(getString(R.string.parter_introduce));

        picoChooser.setOnClickListener(this);
        jinfengChooser.setOnClickListener(this);
        fuhuiChooser.setOnClickListener(this);
        kvbChooser.setOnClickListener(this);

        // These tags are the broker ids compared with getBrokerId and passed on; no chooser uses
        // 3.
        picoChooser.setTag(1);
        jinfengChooser.setTag(2);
        fuhuiChooser.setTag(4);
        kvbChooser.setTag(5);

        picoChooser.setIntroduceUrl("http://passport2.fxpico.com/AppPico/pico_CompanyProfile.html", "http://passport2.fxpico.com/AppPico/pico_instructions1.html",
                "http://passport2.fxpico.com/AppPico/pico_instructions2.html");

        jinfengChooser.setIntroduceUrl("http://passport2.risehills.com/AppRisehills/jf_CompanyProfile.html", "http://passport2.risehills.com/AppRisehills/jf_instructions1.html",
                "http://passport2.risehills.com/AppRisehills/jf_instructions2.html");
        fuhuiChooser.setIntroduceUrl("http://www.broker-portal.example:9918/BrokerView/FXCMIntroduce", "http://www.broker-portal.example:9918/BrokerView/FXCMMoney",
                "http://www.broker-portal.example:9918/BrokerView/FXCMTradeIntroduce");
        kvbChooser.setIntroduceUrl("http://www.broker-portal.example:9918/BrokerView/KVBIntroduce", "http://www.broker-portal.example:9918/BrokerView/KVBMoney",
                "http://www.broker-portal.example:9918/BrokerView/KVBTradeIntroduce");

        // One popup and one dialog serve every click; checkAccountApplyStatus only changes their
        // text and visibility.
        promptPopupWindow = new PromptPopupWindow(this);
        promptPopupWindow.setPromptText(this.getString(R.string.is_update_data), true);

        promptDialog = new CustomPromptDialog.Builder(this)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setMessage(R.string.you_hava_this_broker_not_pass_apply).create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Uses the same tag as the requests sent in checkAccountApplyStatus.
            requestQueue.cancelAll(className);
        }
    }

    /**
     * Reaches the activity only through a WeakReference, so a pending message does not keep it
     * reachable. Code 0 opens UpgradeProcessActivity with a fixed referral address; codes 1 and 2
     * show the reply's message and close the popup with delay 2.
     */
    private static class ChooseBrokerHandler extends BaseHandler {

        private WeakReference<ChooseBrokerActivity> activityRef;

        ChooseBrokerHandler(ChooseBrokerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    activityRef.get().promptPopupWindow.dismiss();
                    Intent intent = new Intent(activityRef.get(), UpgradeProcessActivity.class);
                    intent.putExtra("CONTENT_PARAMETER_2", "https://secure4.fxcorporate.com/tr/?rb=PARTNER_REFERRAL");
                    activityRef.get().startActivity(intent);
                    break;
                case 1:
                case 2:
                    String message = msg.getData().getString("CONTENT_PARAMETER");
                    activityRef.get().promptPopupWindow.setPromptText(message, false);
                    activityRef.get().promptPopupWindow.closeLater(2);
                    break;
            }
        }
    }
}
