/*
 * Shows a paged list of private-letter conversations and keeps it current. onCreate wires the
 * loading list widget to two listeners: requestDataListener builds a page request from the
 * widget's current page and hands it to the letter service, and addAdapterListener wraps the
 * loaded list in a PrivateLetterAdapter. reloadLetters resets the page to 0 and loads again. It
 * runs when a screen started with request code 1 returns RESULT_OK, when an unread conversation is
 * opened, and when a local remind broadcast reports a changed count. The remind receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.solvator.followme.ui.activities.message.PrivateLetter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.FollowMeService;
import com.solvator.followme.business.PrivateLetterService;
import com.solvator.followme.httpprotocol.request.message.privateLetter.GetMicroMessageListRequestDataType;
import com.solvator.followme.httpprotocol.response.CommonListResponse;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.model.message.RemindNewsModel;
import com.solvator.followme.ui.adapter.PrivateLetter.PrivateLetterAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListViewWithLoadingPlus;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description：私信列表主页
 */
public class LetterListActivity extends BaseActivity {

    /**
     * Tag passed with every page request sent to the letter service.
     */
    public static final String TAG = LetterListActivity.class.getSimpleName();

    /**
     * Holds the current page, the loaded items and the handler that receives responses; the
     * listeners below read all three from it.
     */
    XListViewWithLoadingPlus listView; // 列表

    HeaderView headView;

    LinearLayout chooseUserLayout;

    FollowMeService<PrivateLetterModel> letterService;

    RequestQueue requestQueue;

    private View.OnClickListener chooseUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(LetterListActivity.this,
                    SearchUserActivity.class);
            // Request code 1 is also used for the conversation screen, so a RESULT_OK from either
            // screen triggers a reload in onActivityResult.
            startActivityForResult(intent, 1);
        }
    };

    /**
     * -1 means no remind broadcast has arrived yet; the first one only records its count as a
     * baseline and does not reload.
     */
    int lastRemindCount = -1;
    private BroadcastReceiver remindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RemindNewsModel remindData = intent.getParcelableExtra("CONTENT_PARAMETER");
            int remindCount = remindData.getM();
            if (lastRemindCount == -1) {
                lastRemindCount = remindCount;
            } else {
                // Any positive count reloads; zero reloads only when it is below the previous
                // count. Example: baseline 3, then 0 reloads and stores 0; a second 0 is not below
                // 0 and does nothing.
                if (remindCount > 0) {
                    reloadLetters();
                    lastRemindCount = remindCount;
                } else if (remindCount < lastRemindCount) {
                    reloadLetters();
                    lastRemindCount = remindCount;
                }
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // The widget's item list has no header rows, but position counts the spacer header
            // added in onCreate, so the header count is subtracted; with one header, the first
            // conversation is position 1 and index 0.
            PrivateLetterModel model = (PrivateLetterModel) listView.getList().get(position - listView.getXListView().getHeaderViewsCount());
            // Opening an unread conversation first reloads the list from page 0.
            if (!model.isReadContact()) {
                reloadLetters();
            }
            intent.putExtra("CONTENT_PARAMETER", model);
            intent.setClass(LetterListActivity.this,
                    LetterDetailListActivity.class);
            startActivityForResult(intent, 1);
        }
    };

    private XListViewWithLoadingPlus.AddAdapterListener addAdapterListener = new XListViewWithLoadingPlus.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List list) {
            // Builds a fresh adapter around the list the widget supplies and installs it on the
            // widget.
            PrivateLetterAdapter commonArticleListAdapter = new PrivateLetterAdapter(LetterListActivity.this, list);
            LetterListActivity.this.listView.setAdapter(commonArticleListAdapter);
        }
    };

    private XListViewWithLoadingPlus.RequestDataListener requestDataListener = new XListViewWithLoadingPlus.RequestDataListener() {

        @Override
        public void requestData(int offset) {
            // The offset argument is not used; the page index comes from the widget's current
            // page, so after reloadLetters sets it to 0 the first page is fetched. Each page asks
            // for 20 items, and the TypeToken lets the service parse the reply as a list of
            // PrivateLetterModel.
            GetMicroMessageListRequestDataType type = new GetMicroMessageListRequestDataType();
            GetMicroMessageListRequestDataType.GetMicroMessageListRequestData data = new GetMicroMessageListRequestDataType.GetMicroMessageListRequestData();
            type.setRequestData(data);
            type.setRequestType(75);
            data.setIsRead(-1);
            data.setPageIndex(listView.getCurrentPage());
            data.setPageSize(20);

            Type responseType = new TypeToken<CommonListResponse<PrivateLetterModel>>() {
            }.getType();
            // The reply goes to the widget's own handler rather than to this activity.
            letterService.requestWithTypeAndCallback(LetterListActivity.this, requestQueue,
                    listView.getHandler(), type, TAG, responseType);
        }
    };

    public final void reloadLetters() {
        // Resetting to page 0 before loading makes a reload start from the first page.
        listView.setCurrentPage(0);
        listView.loadRequestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            reloadLetters();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_list);
        listView = (XListViewWithLoadingPlus) findViewById(R.id.listview);
        headView = (HeaderView) findViewById(R.id.head_view);

        // An empty view with the common spacing as minimum height serves as top padding; because
        // it is a list header, itemClickListener must offset positions by the header count.
        View headerView = new View(this);
        headerView.setMinimumHeight((int) getResources().getDimension(R.dimen.common_spacing));
        listView.getXListView().addHeaderView(headerView);
        chooseUserLayout = (LinearLayout) findViewById(R.id.choose_user);

        if (headView != null) {
            headView.bindActivity(this);
        }

        letterService = new PrivateLetterService();
        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        listView.setNoDataPromptText(R.string.no_private_letter);
        listView.setAddAdapterListener(addAdapterListener);
        // Both listeners are set before the first load so the request and adapter callbacks exist
        // when it runs.
        listView.setRequestDataListener(requestDataListener);
        listView.loadRequestData();
        listView.setOnItemClickListener(itemClickListener);

        // 选择用户
        chooseUserLayout.setOnClickListener(chooseUserClickListener);

        IntentFilter intentFilter = new IntentFilter("com.followMe.followMe.REMIND.NEWS");
        // Registered with the local broadcast manager, so only broadcasts sent through it inside
        // this app reach the receiver; onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(remindReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remindReceiver);
    }
}
