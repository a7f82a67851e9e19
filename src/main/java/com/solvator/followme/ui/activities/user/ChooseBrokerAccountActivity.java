/*
 * Lists the current user's broker accounts in one of two modes, chosen by the boolean
 * "CONTENT_PARAMETER" extra. It defaults to simple mode, and start() turns it off. The list widget
 * asks requestDataListener to load the accounts and then hands them to addAdapterListener, which
 * filters them and picks an adapter for the mode. In simple mode, tapping an inactive account
 * sends a switch request and keeps a copy of that account. The handler then applies that copy to
 * the current user on success, saves it, posts ChangeAccounts on EventBus and closes the screen.
 */
package com.solvator.followme.ui.activities.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.UserService;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.event.ChangeAccounts;
import com.solvator.followme.httpprotocol.request.user.AccountRequestDataType;
import com.solvator.followme.httpprotocol.request.user.SetPrimaryAccountRequest;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.mine.ChooseBrokerAccountSimpleAdapter;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.mine.ChooseBrokerAccountAdapter;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.followme.widget.XListWithLoadingEx;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseBrokerAccountActivity extends BaseActivity {
    HeaderView headerView;
    XListWithLoadingEx listView;
    /**
     * True when the screen lets the user switch accounts. False for the display-only list opened
     * through start().
     */
    boolean simpleMode;
    RequestQueue requestQueue;
    PromptPopupWindow promptPopup;
    /**
     * Both fields are written by the item click just before the switch request and read by the
     * handler when it succeeds. A second tap before the reply overwrites them.
     */
    private ChangeAccountModel pendingModel;
    private UserModel.AccountInfo pendingAccountInfo;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps do nothing in the display-only mode or on the account that is already active
            // (isActive == 1).
            if (!simpleMode) return;

            ChangeAccountModel model = (ChangeAccountModel) listView.getList().get(position);
            boolean active = model.getIsActive() == 1;
            if (active) return;

            SetPrimaryAccountRequest request = new SetPrimaryAccountRequest();
            SetPrimaryAccountRequest.SetPrimaryAccountRequestModel requestData = new SetPrimaryAccountRequest.SetPrimaryAccountRequestModel();
            request.setRequestType(119);
            request.setRequestData(requestData);

            requestData.setAccountId(model.getId());
            //直接把切换的账户填入
            UserModel.AccountInfo accountInfo = new UserModel.AccountInfo();
            accountInfo.setMT4Account(model.getMT4Account());
            accountInfo.setBrokerId(model.getBrokerId());
            accountInfo.setAccountStatus(model.getAccountStatus());
            accountInfo.setAccountType(model.getAccountType());
            accountInfo.setMoneyType(model.getMoneyType());
            accountInfo.setUserId(model.getUserId());
            accountInfo.setRemark(model.getRemark());
            accountInfo.setId(model.getId());
            accountInfo.setAccountIndex(model.getAccountIndex());
            accountInfo.setAccountIndexPad(model.getAccountIndexPad());
            pendingAccountInfo = accountInfo;
            pendingModel = model;

            FollowMeService service = new FollowMeService();

            // The reply goes to this activity's handler, which is where the pending account is
            // applied.
            service.requestSimple(requestQueue, getApplicationContext(), handler, request, "ChooseBrokerAccountActivity");

            promptPopup.showAtLocation(headerView, Gravity.CENTER, 0, 0);
        }
    };
    Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Success: the pending account and its user type replace the current user's
                    // values, the result is saved, and other screens are told through
                    // ChangeAccounts.
                    promptPopup.dismiss();
                    FollowMeApplication.currentUser.setAccountInfo(pendingAccountInfo);
                    //设置UserType
                    FollowMeApplication.currentUser.setUserType(pendingModel.getUserType());
                    LoginMsgSharePre.updateUserInLoginMsg(ChooseBrokerAccountActivity.this, FollowMeApplication.currentUser);


                    EventBus.getDefault().post(new ChangeAccounts());
                    finish();
                    break;
                case 1:
                case 2:
                    // Failure reuses the same prompt with the failure text and closes it after 1.
                    // The current user is left unchanged.
                    promptPopup.setPromptText(R.string.change_account_fail, false);
                    promptPopup.showAtLocation(headerView, Gravity.CENTER, 0, 0);
                    promptPopup.closeLater(1);
                    break;
            }
        }
    };

    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List accounts) {
            // Rows with account status 1 are removed in place from the list the widget passed in.
            // For example, statuses 0, 1 and 2 leave the rows with 0 and 2.
            List noBrokerAccount = new ArrayList();
            for (Object account : accounts) {
                ChangeAccountModel accountModel = (ChangeAccountModel) account;
                if (accountModel.getAccountStatus() == 1) noBrokerAccount.add(accountModel);
            }
            accounts.removeAll(noBrokerAccount);

            // The mode picks the adapter, so the same data is drawn as the simple switching list
            // or as the full list.
            CommonAdapter adapter = simpleMode
                    ? new ChooseBrokerAccountSimpleAdapter(ChooseBrokerAccountActivity.this, accounts)
                    : new ChooseBrokerAccountAdapter(ChooseBrokerAccountActivity.this, accounts);
            ChooseBrokerAccountActivity.this.listView.setAdapter(adapter);
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int pageIndex) {
            AccountRequestDataType requestDataType = new AccountRequestDataType();
            requestDataType.setRequestType(120);
            AccountRequestDataType.AccountRequestData requestData = new AccountRequestDataType.AccountRequestData();
            // Simple mode sends "0" and full mode sends "1", together with the current user's id
            // as a string.
            requestData.setAll(simpleMode ? "0" : "1");
            requestData.setUserID(FollowMeApplication.currentUser.getId() + "");
            requestDataType.setRequestData(requestData);

            UserService service = new UserService();
            // The result goes to the list widget's own handler, not to this activity's handler.
            service.getSymbolKLineList(ChooseBrokerAccountActivity.this, requestQueue, requestDataType, (BaseHandler) listView.getHandler(), "ChooseBrokerAccountActivity");
        }
    };

    /**
     * Opens the full, display-only mode, since the extra is set to false.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseBrokerAccountActivity.class);
        intent.putExtra("CONTENT_PARAMETER", false);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK clears the list and reloads it.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            listView.refreshWithClearData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_broker_account);
        simpleMode = getIntent().getBooleanExtra("CONTENT_PARAMETER", true);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        listView = (XListWithLoadingEx) findViewById(R.id.listview);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        // Simple mode has no divider, and full mode uses 5dp converted to pixels.
        int divider = simpleMode ? 0 : DisplayUtils.dip2px(this, 5f);
        listView.setDivider(divider);
        listView.loadRequestData();
        listView.setJustOnePage(true);
        promptPopup = new PromptPopupWindow(this);
        promptPopup.setPromptText(getString(R.string.change_user_in), true);
    }


}
