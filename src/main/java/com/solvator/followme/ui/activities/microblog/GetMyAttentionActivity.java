/*
 * Lets the user pick one of the people they follow, or a user found by keyword, and returns that
 * user to the calling screen. The paging list widget asks for data through whichever request
 * listener is installed on it, and it builds the adapter once results arrive. The text watcher
 * swaps that listener between the followed-users request and a keyword search, then refreshes the
 * list. Both paths share one request queue and tag, so pending calls can be cancelled together
 * when the text changes or the screen is destroyed. Tapping a row sets the result and finishes.
 */
package com.solvator.followme.ui.activities.microblog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogGetUserDataType;
import com.solvator.followme.httpprotocol.request.user.SearchUserDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.microblog.MicroBlogAttentionUserAdapter;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class GetMyAttentionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String TAG = GetMyAttentionActivity.class.getSimpleName();
    private HeaderView headerView;
    EditText searchEdit;
    XListWithLoadingEx listView;
    RequestQueue requestQueue;
    MicroBlogAttentionUserAdapter listAdapter;
    List<UserModel> users;
    /**
     * Each edit empties the current rows, re-enables pull in both directions, cancels pending
     * requests and installs a new data source before refreshing, so the list never mixes results
     * from two queries.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Clearing before the text changes makes stale rows disappear at once. The later
            // refresh fills the same list object again through the adapter.
            users.clear();
            listAdapter.notifyDataSetChanged();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (requestQueue != null) {
                // Cancelling by TAG drops any in-flight page or search request, so a slow reply
                // for an older keyword cannot land after the new one.
                requestQueue.cancelAll(TAG);
            }
            // The keyword is read once and captured as final, so every page the search listener
            // later requests uses the text as it was at this edit.
            final String keyword = searchEdit.getText().toString();
            // A blank or whitespace-only box falls back to the followed-users listing rather than
            // searching with an empty keyword.
            if (StringUtils.isBlank(keyword)) {

                listView.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
                    @Override
                    public void requestData(int currentPage) {
                        requestAttentionUsers();
                    }
                });
            } else {

                listView.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
                    @Override
                    public void requestData(int currentPage) {
                        SearchUserDataType searchUserDataType = new SearchUserDataType();
                        SearchUserDataType.SearchUserData searchUserData = new SearchUserDataType.SearchUserData();
                        searchUserData.setSearchKeyWord(keyword);
                        // The search ignores currentPage and always sends the same keyword
                        // request. The extra handler is what switches paging off once search
                        // results come back.
                        searchUserDataType.setRequestType(32);
                        searchUserDataType.setRequestData(searchUserData);
                        MicroBlogService microBlogService = new MicroBlogService();
                        microBlogService.getAttentionUserByKey(GetMyAttentionActivity.this, requestQueue, listView.getHandler(), searchUserDataType, TAG, handler);
                    }
                });
            }
            // Refreshing makes the widget call the listener just installed, which starts the first
            // request for the new mode.
            listView.refresh();

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView view, List list) {
            // The widget supplies the list it fills. Keeping that same reference in users lets the
            // text watcher clear it and lets item clicks index into it.
            users = list;
            listAdapter = new MicroBlogAttentionUserAdapter(GetMyAttentionActivity.this, users);
            listView.setAdapter(listAdapter);
        }
    };
    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int currentPage) {
            requestAttentionUsers();
        }
    };

    // Requests the next page of users the current user follows
    final void requestAttentionUsers() {
        MicroBlogGetUserDataType microBlogGetUserDataType = new MicroBlogGetUserDataType();
        microBlogGetUserDataType.setRequestType(19);
        MicroBlogGetUserDataType.GetUserMicroBlogData getUserMicroBlogData = new MicroBlogGetUserDataType.GetUserMicroBlogData();
        getUserMicroBlogData.setPageSize(15);
        // The widget's current page starts from zero, so the server index is one-based: page 0
        // requests index 1, with 15 rows per page.
        getUserMicroBlogData.setIndex(listView.getCurrentPage() + 1);
        microBlogGetUserDataType.setRequestData(getUserMicroBlogData);
        UserModel user = FollowMeApplication.currentUser;
        // With no signed-in user, the request goes out without a user ID rather than failing here.
        if (user != null) {
            getUserMicroBlogData.setUserID(user.getId());
        }
        MicroBlogService microBlogService = new MicroBlogService();
        microBlogService.getAttentionUser(GetMyAttentionActivity.this, requestQueue, listView.getHandler(), microBlogGetUserDataType, TAG);

    }

    /**
     * Runs after a keyword search replies: pulling stays available for the followed-users listing
     * but is disabled while a keyword is present, so search results are not paged.
     */
    Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (StringUtils.isBlank(searchEdit.getText().toString())) {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_my_attention);
        headerView = (HeaderView) findViewById(R.id.head_view);
        searchEdit = (EditText) findViewById(R.id.country_et_search);
        headerView.bindActivity(this);
        listView = (XListWithLoadingEx) findViewById(R.id.activity_get_attention_list_view);
        listView.setRequestDataListener(requestDataListener);
        listView.setAddAdapterListener(addAdapterListener);
        listView.getXListView().setOnItemClickListener(this);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        // Text input with capital letters and no suggestions, so the keyboard does not offer
        // completions while each keystroke triggers a new query.
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        searchEdit.addTextChangedListener(textWatcher);
        // The first page is requested directly, without waiting for the widget to ask.
        requestAttentionUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position is used directly as an index into users. The chosen UserModel is
        // returned with RESULT_OK under the key CONTENT_PARAMETER.
        UserModel userModel = users.get(i);
        Intent intent = new Intent();
        intent.putExtra("CONTENT_PARAMETER", userModel);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
