/*
 * Shows the personal data gathered for the upgrade as step two, then submits it and moves on to
 * choosing a broker. onCreate reads the values from intent extras into fields and fills the views.
 * onClick sends name, email, phone, ID type and ID number in one request whose reply reaches
 * handler. On code 0 those same fields are written into the current user and the stored login
 * message before ChooseBrokerActivity opens, so the local copy matches what was sent. Code 999
 * finishes every activity tracked by InvestorActivityFactory.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.httpprotocol.request.user.SetUserDetailForUpdateDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.UpgradeTraderHeader;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ConfirmDataActivity extends InvestorActivity implements View.OnClickListener {
    protected TextView realNameView;
    protected TextView emailView;
    protected TextView mobileView;
    protected TextView extraInfoView;
    protected TextView idNumberView;
    private ImageView idImageView;
    private TextView detailView1;
    private TextView detailView2;
    private TextView detailView3;

    protected Button submitButton;
    private RequestQueue requestQueue;
    protected UpgradeTraderHeader header;
    protected PromptPopupWindow promptPopupWindow;
    String realName;
    String email;
    String mobile;
    String idNumber;
    int idType;
    private String extraValue;
    /**
     * Tag for this activity's requests; onDestroy cancels by it.
     */
    public static final String TAG = ConfirmDataActivity.class.getSimpleName();
    /**
     * 1 shows the ID image and three detail texts; 2 hides the detail section. A missing extra
     * gives 2, and any other value leaves the section visible but unfilled.
     */
    private int userType;
    private LinearLayout detailLayout;
    private String imageUrl;
    private byte[] imageBytes;
    private String detailValue1;
    private String detailValue2;
    private String detailValue3;

    @Override
    public void onClick(View view) {
        promptPopupWindow.setPromptText(this.getString(R.string.is_update_data), true);
        promptPopupWindow.showAtLocation(header, Gravity.CENTER, 0, 0);
        SetUserDetailForUpdateDataType requestDataType = new SetUserDetailForUpdateDataType();
        SetUserDetailForUpdateDataType.SetUserDetailForUpdateData requestData = new SetUserDetailForUpdateDataType.SetUserDetailForUpdateData();
        requestDataType.setRequestType(87);
        requestData.setRealName(realName);
        requestData.setEmail(email);
        requestData.setPhoneNumber(mobile);
        requestData.setIDType(idType);
        requestData.setIDNumber(idNumber);
        requestDataType.setRequestData(requestData);
        FollowMeService service = new FollowMeService();
        // handler is a field initializer, so it already exists before onCreate runs. The extra
        // value, detail texts and image are only displayed, never part of this request.
        service.requestSimple(requestQueue, this, this.handler, requestDataType, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_data);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        Intent intent = getIntent();
        realName = intent.getStringExtra("CONTENT_PARAMETER");
        email = intent.getStringExtra("CONTENT_PARAMETER_2");
        mobile = intent.getStringExtra("CONTENT_PARAMETER_3");
        // A missing ID type reads as 0 and is sent that way.
        idType = intent.getIntExtra("CONTENT_PARAMETER_4", 0);
        idNumber = intent.getStringExtra("CONTENT_PARAMETER_5");
        extraValue = intent.getStringExtra("CONTENT_PARAMETER_6");
        userType = intent.getIntExtra("CONTENT_PARAMETER_7", 2);
        // Detail extras map to views by key: _9 to the first, _11 to the second, _10 to the third.
        detailValue1 = intent.getStringExtra("CONTENT_PARAMETER_9");
        detailValue3 = intent.getStringExtra("CONTENT_PARAMETER_10");
        detailValue2 = intent.getStringExtra("CONTENT_PARAMETER_11");
        imageUrl = intent.getStringExtra("CONTENT_PARAMETER_12");
        imageBytes = intent.getByteArrayExtra("CONTENT_PARAMETER_13");
        header = (UpgradeTraderHeader) findViewById(R.id.head_view);
        header.setStep(2);
        header.setStepTitle(R.string.confirm_data);
        header.bindActivity(this);
        realNameView = (TextView) findViewById(R.id.area1);
        emailView = (TextView) findViewById(R.id.area2);
        mobileView = (TextView) findViewById(R.id.area3);
        extraInfoView = (TextView) findViewById(R.id.area4);
        idNumberView = (TextView) findViewById(R.id.area5);
        idImageView = (ImageView) findViewById(R.id.area6);
        detailView1 = (TextView) findViewById(R.id.area7);
        detailView2 = (TextView) findViewById(R.id.area8);
        detailView3 = (TextView) findViewById(R.id.area9);
        submitButton = (Button) findViewById(R.id.register_user_submit);
        detailLayout = (LinearLayout) findViewById(R.id.trader_show_detail);
        submitButton.setSelected(true);
        submitButton.setOnClickListener(this);
        // Null checks keep the layout's default text when an extra is absent; the detail texts
        // below are set without such checks.
        if (realName != null) realNameView.setText(realName);
        if (email != null) emailView.setText(email);
        if (mobile != null) mobileView.setText(mobile);
        if (idNumber != null) idNumberView.setText(idNumber);
        if (extraValue != null) extraInfoView.setText(extraValue);
        // Built once and reused; onClick sets its text again before each show.
        promptPopupWindow = new PromptPopupWindow(this);
        promptPopupWindow.setPromptText(this.getString(R.string.is_update_data), true);
        if (userType == 2) {
            detailLayout.setVisibility(View.GONE);
        }
        if (userType == 1) {
            // The image loads from the URL; the byte array from CONTENT_PARAMETER_13 is kept but
            // not displayed.
            ImageLoader.getInstance().displayImage(imageUrl, idImageView);
            detailView1.setText(detailValue1);
            detailView2.setText(detailValue2);
            detailView3.setText(detailValue3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(ConfirmDataActivity.TAG);
        }
    }

    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    promptPopupWindow.dismiss();
                    // The shared current user is changed in place and then persisted, so later
                    // reads of currentUser see the submitted values.
                    UserModel user = FollowMeApplication.currentUser;
                    user.setRealName(realName);
                    user.setAccountEmail(email);
                    user.setAccountMobile(mobile);
                    user.setIDType(idType);
                    user.setIDNO(idNumber);
                    LoginMsgSharePre.updateUserInLoginMsg(ConfirmDataActivity.this, user);
                    Intent intent = new Intent();
                    intent.setClass(ConfirmDataActivity.this, ChooseBrokerActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                case 2:
                    // The error text comes from the reply bundle; the popup switches to it without
                    // the busy indicator and closes with delay 2.
                    String message = msg.getData().getString("CONTENT_PARAMETER");
                    promptPopupWindow.setPromptText(message, false);
                    promptPopupWindow.closeLater(2);
                    break;
                case 999:
                    // Closes the whole group of investor activities rather than just this screen.
                    InvestorActivityFactory.getInstance().finishAll();
                    break;
            }
        }
    };
}
