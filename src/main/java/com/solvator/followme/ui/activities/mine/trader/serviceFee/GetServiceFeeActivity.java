/*
 * Lets a trader apply to withdraw service fee up to a maximum passed in the intent. The amount
 * field (phoneInput) starts filled with that maximum. A text watcher turns the submit button on or
 * off as the text changes, and onClick checks the amount before showing a confirm dialog.
 * Confirming shows a prompt popup and sends the apply request through TraderService, tagged with
 * TAG. The handler then closes the popup and shows a success or failure dialog. Pressing back
 * while the popup shows, and onDestroy, both cancel the requests tagged with TAG.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.ApplyServiceFeeDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.HeaderView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.RegisterInput;

public class GetServiceFeeActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = GetServiceFeeActivity.class.getSimpleName();
    HeaderView headerView;
    private TextView canGetText;
    /**
     * The upper limit from the intent, 0 when the extra is missing. It is shown as text and used
     * to reject larger amounts in onClick.
     */
    private double maxFee;
    RegisterInput phoneInput;
    Button submitButton;
    /**
     * Shown while a request is pending. onBackPressed checks whether it is showing to decide
     * between cancelling the request and leaving the screen.
     */
    PromptPopupWindow promptWindow;
    RequestQueue requestQueue;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the input's full text rather than the changed sequence passed in.
            String phone = phoneInput.getText().toString().trim();

            try {
                double phoneDouble = Double.valueOf(phone);

                // Only a positive number turns the button on. Zero or a negative value parses fine
                // and leaves the button as it was, while text that fails to parse, such as empty
                // text or letters, turns it off.
                if (phoneDouble > 0) {
                    submitButton.setSelected(true);
                    submitButton.setClickable(true);
                }

            } catch (Exception e) {
                submitButton.setSelected(false);
                submitButton.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onBackPressed() {

        // While the request popup is up, back cancels every request tagged TAG, changes the popup
        // text to a cancel notice and closes the popup after 1000 ms, instead of leaving the
        // screen.
        if (promptWindow.isShowing()) {
            requestQueue.cancelAll(TAG);
            promptWindow.setPromptText(R.string.cancel_send_request, false);
            promptWindow.closeLater(1000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        String phone = phoneInput.getText().toString().trim();
        double phoneDouble = 0;

        try {
            phoneDouble = Double.valueOf(phone);

            // The checks run in order, minimum first. With maxFee 100, 20 shows the minimum toast,
            // 150 shows the over-limit toast, and 50 goes on to the dialog. If maxFee is below 30,
            // no amount passes both checks.
            if (phoneDouble < 30) {
                new FollowMeToast(GetServiceFeeActivity.this, GetServiceFeeActivity.this.getString(R.string.service_fee_must_up_30));
                return;
            } else if (phoneDouble > maxFee){
                new FollowMeToast(GetServiceFeeActivity.this, GetServiceFeeActivity.this.getString(R.string.service_fee_prompt_4));
                return;
            }
        } catch (Exception e) {
            // Text that is not a number, including empty text, ends up here.
            new FollowMeToast(GetServiceFeeActivity.this, GetServiceFeeActivity.this.getString(R.string.please_input_number));
            return;
        }

        // Copied into a final local so the dialog's confirm listener can capture it.
        final double fee = phoneDouble;
        String promptTips = String.format(GetServiceFeeActivity.this.getString(R.string.sure_to_get_service_fee), phoneDouble);

        new CustomPromptDialog.Builder(GetServiceFeeActivity.this)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // 显示请求提示框
                                promptWindow.showAtLocation(headerView);
                                // 发送请求
                                ApplyServiceFeeDataType dataType = new ApplyServiceFeeDataType();
                                ApplyServiceFeeDataType.ApplyServiceFeeData data = new ApplyServiceFeeDataType.ApplyServiceFeeData();
                                data.setMoney(fee);

                                UserModel.AccountInfo accountInfo = FollowMeApplication.currentUser.getAccountInfo();
                                // If the current user has no account info, the trader id is left
                                // unset on the request data.
                                if (accountInfo != null) data.setTraderID(accountInfo.getMT4Account());

                                dataType.setRequestType(65);
                                dataType.setRequestData(data);
                                TraderService traderService = new TraderService();
                                traderService.applyServiceFee(GetServiceFeeActivity.this, requestQueue, handler, dataType, TAG);
                                // Closes the confirm dialog after the request has been handed off;
                                // the popup stays up until the handler replies.
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setMessage(promptTips)
                .create().show();
    }

    Handler handler = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 申请提取佣金
                    // 关闭提示框, 并提示申请成功
                    promptWindow.dismiss();

                    new CustomPromptDialog.Builder(GetServiceFeeActivity.this)
                            .setPositiveButton(R.string.confirm,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // RESULT_OK tells the calling screen that the
                                            // application went through, and then this screen
                                            // closes.
                                            GetServiceFeeActivity.this.setResult(Activity.RESULT_OK);
                                            GetServiceFeeActivity.this.finish();
                                        }
                                    })
                            .setMessage(R.string.service_fee_apply_success)
                            .create().show();
                    break;
                case 1:
                case 2:// 申请提取佣金失败
                    // A failure may carry a server message under CONTENT_PARAMETER. A non-blank
                    // message is added in brackets after the apply_fail text, as in "apply_fail
                    // text [ reason ]".
                    Bundle bundle = msg.getData();
                    String errorMsg = bundle.getString("CONTENT_PARAMETER");
                    String errorPrompt = GetServiceFeeActivity.this.getString(R.string.apply_fail);

                    if (!StringUtils.isBlank(errorMsg)) {
                        errorPrompt += " [ " + errorMsg + " ]";
                    }

                    // 关闭提示框, 提示申请失败
                    promptWindow.dismiss();

                    new CustomPromptDialog.Builder(GetServiceFeeActivity.this)
                            .setPositiveButton(R.string.confirm,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.cancel();
                                        }
                                    })
                            .setMessage(errorPrompt)
                            .create().show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_service_fee);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        // Reads 0 when the extra is missing, which also makes the displayed amount 0.
        maxFee = getIntent().getDoubleExtra("CONTENT_PARAMETER", 0);

        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);

        canGetText = (TextView) findViewById(R.id.can_get);
        canGetText.setText("$" + StringUtils.doubleFormat2Decimal(maxFee));

        submitButton = (Button) findViewById(R.id.register_user_submit);
        phoneInput = (RegisterInput) findViewById(R.id.register_phone);
        submitButton.setOnClickListener(this);
        // Fills in the maximum before the watcher is attached, so this first text does not trigger
        // it. That is why submit is then marked selected by hand.
        phoneInput.setText(String.valueOf(maxFee));
        submitButton.setSelected(true);
        phoneInput.addTextChangeListener(textWatcher);

        // 加载请求提示框
        promptWindow = new PromptPopupWindow(this);
        promptWindow.setPromptText(this.getString(R.string.send_request), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending requests tagged TAG so that no reply reaches the handler after the
        // screen is gone.
        if (requestQueue != null) requestQueue.cancelAll(TAG);
    }
}
