/*
 * Shows a list of accounts to switch to and opens the trader detail page for the row the user
 * taps. start packs a title and two account indexes into the intent, and onCreate reads them back.
 * onCreate then wires three listeners onto XListWithLoadingEx and gets the shared Volley queue
 * before the first request. UserService sends the response to the list's handler, and the list
 * renders rows through addAdapterListener. A tap opens the trader page, sets RESULT_OK and closes
 * this screen.
 */
package com.solvator.followme.ui.activities.trader;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.httpprotocol.request.user.AccountRequestDataType;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.mine.ChooseUserAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;

import java.util.List;

public class ChangeUserActivity extends BaseActivity {
    private HeaderView headView;
    private int accountIndexPad;
    String title;
    private int accountIndex;
    XListWithLoadingEx listView;

    private RequestQueue requestQueue;

    /**
     * The extra keys must match those read in onCreate. Request code 102 lets the caller's
     * onActivityResult recognise the RESULT_OK set after a row is chosen.
     */
    public static void start(Activity context, String title, int accountIndex,
                             int accountIndexPad) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeUserActivity.class);
        intent.putExtra("CONTENT_PARAMETER", title);
        intent.putExtra("CONTENT_PARAMETER_2", accountIndex);
        intent.putExtra("CONTENT_PARAMETER_3", accountIndexPad);
        context.startActivityForResult(intent, 102);
    }

    /**
     * Builds a type-120 request with all set to "0" and account index 0. It passes the list's
     * handler so the response lands in XListWithLoadingEx. Both listView and requestQueue must
     * already be assigned, so calling this before onCreate fails with a NullPointerException on
     * listView.getHandler().
     */
    final void requestAccounts() {

        AccountRequestDataType accountRequestDataType = new AccountRequestDataType();
        accountRequestDataType.setRequestType(120);

        AccountRequestDataType.AccountRequestData accountRequestData = new AccountRequestDataType.AccountRequestData();
        accountRequestData.setAll("0");

        UserModel currentUser = FollowMeApplication.currentUser;
        if (null != currentUser) {

            currentUser.getId();
        }

        // The user ID field carries the intent's accountIndex as a string, so 5 becomes "5".
        accountRequestData.setUserID("" + accountIndex);
        accountRequestData.setAccountIndex(0);
        accountRequestDataType.setRequestData(accountRequestData);



        UserService userService = new UserService();

        userService.getSymbolKLineList(this, requestQueue,
                accountRequestDataType, (BaseHandler) listView.getHandler(),
                className);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The trader page gets the same title plus the chosen row's account index.
            ChangeAccountModel changeAccountModel = (ChangeAccountModel) listView
                    .getList().get(position);
            ActivityRouterHelper.openTraderDetailByNickAndIndex(ChangeUserActivity.this, title, -1,
                    changeAccountModel.getAccountIndex());
            // The result must be set before finish() for the calling activity to receive it.
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * The list calls this with the loaded data, and each call builds a new ChooseUserAdapter over
     * that list.
     */
    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List list) {
            ChooseUserAdapter chooseUserAdapter = new ChooseUserAdapter(
                    ChangeUserActivity.this, list);
            listView.setAdapter(chooseUserAdapter);
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        // nextPage is ignored, so every reload reruns the same full account request.
        @Override
        public void requestData(int nextPage) {
            requestAccounts();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        title = intent.getStringExtra("CONTENT_PARAMETER");
        // Missing extras fall back to 0 for both indexes, while title can be null.
        accountIndex = intent.getIntExtra("CONTENT_PARAMETER_2", 0);
        accountIndexPad = intent.getIntExtra("CONTENT_PARAMETER_3", 0);
        setContentView(R.layout.activity_change_user);
        headView = (HeaderView) findViewById(R.id.head_view);
        listView = (XListWithLoadingEx) findViewById(R.id.listview);
        listView.setJustOnePage(true);
        headView.bindActivity(this);
        headView.setMainTitle(title);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);

        // This must come before requestAccounts below, which hands the queue to UserService.
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        requestAccounts();
    }

}
