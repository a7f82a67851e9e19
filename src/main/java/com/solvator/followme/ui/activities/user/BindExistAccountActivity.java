/*
 * Lets a signed-in user bind to an existing account by entering a phone number or email and a
 * password. Each text change checks both fields and marks the bind button as selected only when
 * both are valid. A focus-loss broadcast shows a hint under a field that was left with invalid
 * text. Tapping bind shows a progress prompt and sends the bind request. On success it requests
 * the MT4 account data, whose reply reaches the handler, which stores the account on the current
 * user, opens the main screen and closes this one.
 */
package com.solvator.followme.ui.activities.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.basiclib.net.model.oldmodel.RequestDataType;
import com.solvator.followme.model.investor.MT4AccountInfoV2Model;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.MainFragmentActivity;
import com.solvator.followme.ui.activities.recommend.RecommendTraderActivity;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.followme.utils.FormatMatcher;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.RegisterInput;
import com.solvator.followme.widget.popupwindows.BindSuccessPopupWindow;

/**
 * Listens to its own two inputs and to its buttons, so the watcher and click callbacks below are
 * shared by several views.
 */
public class BindExistAccountActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private RegisterInput accountInput;
    private RegisterInput passwordInput;
    private Button confirmButton;
    private FocusChangeReceiver focusChangeReceiver;
    RequestQueue requestQueue;
    BindSuccessPopupWindow successPopup;
    PromptPopupWindow promptPopup;
    /**
     * Receives only the reply of getMt4AccountV2 started after a successful bind. What 0 carries
     * an MT4AccountInfoV2Model under "CONTENT_PARAMETER". What 1 and 2 carry an error string under
     * the same key, and a missing string falls back to the unknown-error text.
     */
    Handler handler = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //弹出popup窗口
                    successPopup.show();

                    //关闭界面并跳转主界面
                    Bundle data = msg.getData();
                    MT4AccountInfoV2Model parcelable = data.getParcelable("CONTENT_PARAMETER");
                    UserModel.AccountInfo accountInfo = parcelable.getUserAccount();
                    // The account goes onto the shared current user first, so the object written
                    // back through LoginMsgSharePre already holds the new binding.
                    FollowMeApplication.currentUser.setAccountInfo(accountInfo);
                    LoginMsgSharePre.updateUserInLoginMsg(BindExistAccountActivity.this, FollowMeApplication.currentUser);

                    // The main screen is started before the recommend screen, so the recommend
                    // screen sits on top and going back from it lands on the main screen.
                    Intent homeIntent = new Intent(BindExistAccountActivity.this, MainFragmentActivity.class);
                    startActivity(homeIntent);
                    //资料未完善时跳转到推荐交易员页面
                    if (FollowMeApplication.isProfileIncomplete()) {
                        Intent intent = new Intent(BindExistAccountActivity.this, RecommendTraderActivity.class);
                        startActivity(intent);
                    }
                    //关闭pop
                    if (successPopup != null && successPopup.isShowing()) {
                        successPopup.dismiss();
                    }
                    if (promptPopup != null && promptPopup.isShowing()) {
                        promptPopup.dismiss();
                    }
                    finish();

                    break;
                case 1:
                case 2:
                    // The binding prompt is closed before the toast so the error is not hidden
                    // behind it.
                    if (promptPopup != null && promptPopup.isShowing()) {
                        promptPopup.dismiss();
                    }
                    Bundle errorData = msg.getData();
                    String errorMsg = errorData.getString("CONTENT_PARAMETER");
                    if (errorMsg == null) {
                        errorMsg = getString(R.string.unknown_error);
                    }
                    new FollowMeToast(BindExistAccountActivity.this, errorMsg);
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_exist_account);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        successPopup = new BindSuccessPopupWindow(BindExistAccountActivity.this);
        promptPopup = new PromptPopupWindow(BindExistAccountActivity.this);
        promptPopup.setPromptText(getString(R.string.binding), true);
        confirmButton = (Button) findViewById(R.id.btn_bind);
        passwordInput = (RegisterInput) findViewById(R.id.ri_password);
        accountInput = (RegisterInput) findViewById(R.id.ri_account);
        ImageView backImagew = (ImageView) findViewById(R.id.back_image);

        accountInput.setMyPadding(DisplayUtils.dip2px(this, 110f), 0, 0, 0);
        backImagew.setOnClickListener(this);

        // Both inputs report to the same watcher, so afterTextChanged re-checks both fields
        // whichever one changed.
        accountInput.addTextChangeListener(this);
        passwordInput.addTextChangeListener(this);
        confirmButton.setOnClickListener(this);

        // Input widgets announce focus changes with this local broadcast. The receiver is
        // registered here and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.solvator.followme.ResisterInput.FOCUSCHANGED");

        focusChangeReceiver = new FocusChangeReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(focusChangeReceiver, intentFilter);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The account must match a mobile number or an email, and the password must pass
        // validatText with bounds 6 and 16. For example, a valid email with the password "abc"
        // gives false, and the same email with "abc12345" gives true.
        boolean result = (FormatMatcher.isMobileNO(accountInput.getText()) || FormatMatcher.isEmail(accountInput.getText())) && (StringUtils.validatText(passwordInput.getText(), 6, 16));

        // Only the selected look changes. The click handler below does not read this state.
        confirmButton.setSelected(result);
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.btn_bind:
                String account = accountInput.getText();
                String password = passwordInput.getText();
                // The prompt is shown before the request so it is already visible when either
                // callback updates or closes it.
                promptPopup.showAtLocation(v);
                new UserService().thirdPartLoginBindExistAccount(requestQueue, BindExistAccountActivity.this, account, password, new ResponseHandler() {
                    @Override
                    public void onSuccess(final Object data) {
                        // The bind reply is only logged. The account data used afterwards is
                        // fetched again with request type 88, and its result goes to the handler,
                        // not to this callback.
                        String result = (String) data;
                        LogUtils.i(result);

                        RequestDataType requestDataType = new RequestDataType();
                        requestDataType.setRequestType(88);

                        MineService mineService = new MineService();
                        mineService.getMt4AccountV2(BindExistAccountActivity.this, requestQueue, handler,
                                requestDataType, className);
                    }

                    @Override
                    public void onError(String errorCode) {
                        String errorMsg;
                        // A null or empty error code shows the unknown-error text. Any other code
                        // is shown as it is, in the same prompt, which then closes itself after 2.
                        if (TextUtils.isEmpty(errorCode)) {
                            errorMsg = getString(R.string.unknown_error);
                        } else {
                            errorMsg = errorCode;
                        }
                        promptPopup.setPromptText(errorMsg, false);
                        promptPopup.closeLater(2);
                    }
                }, className);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups still open at this point are dismissed, and the receiver registered in onCreate
        // is removed.
        if (successPopup != null && successPopup.isShowing()) {
            successPopup.dismiss();
        }
        if (promptPopup != null && promptPopup.isShowing()) {
            promptPopup.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(focusChangeReceiver);
    }

    /**
     * Checks a field only when it loses focus. A missing focus extra defaults to true and is
     * ignored, and a missing id defaults to -1, which matches neither input.
     */
    class FocusChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isFocus = intent.getBooleanExtra("com.solvator.followme.ResisterInput.KISFOCUSKEY", true);
            if (isFocus) return;
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_view);
            int activeId = intent.getIntExtra("com.solvator.followme.ResisterInput.KIDKEY", -1);

            if (accountInput.getId() == activeId) {
                String account = accountInput.getText();
                boolean accountValid = FormatMatcher.isMobileNO(account) || FormatMatcher.isEmail(account);
                // An empty field gives no hint, so leaving a blank field is silent and only wrong,
                // non-empty text is flagged.
                if (!accountValid && account.length() > 0)
                    showTemporaryMessage(getString(R.string.input_wrong_phone_email), layout, R.id.ri_account);
            } else if (passwordInput.getId() == activeId) {
                String password = passwordInput.getText();
                // Uses the same 6 to 16 bounds as afterTextChanged, so the hint and the button
                // state agree.
                if (password.length() > 0 && !StringUtils.validatText(password, 6, 16))
                    showTemporaryMessage(getString(R.string.password_length_error), layout, R.id.ri_password);
            }
        }
    }
}
