/*
 * Shows a paged list of brief user entries for either the people a user follows or their fans,
 * selected by an int extra. That choice decides the title, the empty-list prompt, the cache key,
 * the request type and URL, and what the adapter receives. Cached rows are shown first from a key
 * built from the list type, then the widget loads fresh pages through the request listener. A
 * reply handler updates the title with the total count.
 */
package com.solvator.followme.ui.activities.microblog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.business.UserService;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.httpprotocol.request.CommonPagingDataType;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.microblog.BlogUserBriefAdapter;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ListView;

import java.lang.reflect.Type;
import java.util.List;

public class UserFansAndAttentionActivity extends BaseActivity {

    public static final String TAG = UserFansAndAttentionActivity.class.getSimpleName();

    XListWithLoadingEx listView;

    RequestQueue requestQueue;
    BlogUserBriefAdapter adapter;
    ImageLoader imageLoader;
    HeaderView headerView;
    List<UserModel> users;

    /**
     * Stays -1 until onCreate reads the extra. Every check compares against 0, so any value other
     * than 0 takes the fans branch.
     */
    int listType = -1;

    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView view, List list) {
            users = list;
            // listType is set in onCreate before any data loads, so the adapter receives the
            // chosen mode.
            adapter = new BlogUserBriefAdapter(UserFansAndAttentionActivity.this, users, imageLoader, handler, listType);
            listView.setAdapter(adapter);
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int currentPage) {
            CommonPagingDataType commonPagingDataType = new CommonPagingDataType();
            CommonPagingDataType.CommonPagingData commonPagingData = new CommonPagingDataType.CommonPagingData();
            // The widget's page counter is zero-based, so page 0 becomes pageIndex 1, with 15 rows
            // per page.
            commonPagingData.setPageIndex(listView.getCurrentPage() + 1);
            commonPagingData.setPageSize(15);
            // Mode 0 uses request type 26 with its matching URL, and any other mode uses 27. The
            // type and the URL must change together.
            commonPagingDataType.setRequestType(listType == 0 ? 26 : 27);
            commonPagingDataType.setRequestData(commonPagingData);
            String url = listType == 0 ? HttpConstants.RequestUrl.actionRequestType26Url : HttpConstants.RequestUrl.actionRequestType27Url;
            UserService userService = new UserService();
            userService.getUserBrief(UserFansAndAttentionActivity.this, requestQueue, listView.getHandler(), url, commonPagingDataType, TAG , messageHandler);
        }
    };

    /**
     * Given to the adapter. It only adds BaseHandler's default handling.
     */
    Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    Handler messageHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // For what == 0, the count arrives under CONTENT_PARAMETER. With mode 0 and a
                    // count of 12, the title becomes the attention string followed by "(12)".
                    int num = msg.getData().getInt("CONTENT_PARAMETER");
                    int id = listType == 0 ? R.string.attention : R.string.funs;
                    headerView.setMainTitle(getString(id) + "(" + num + ")");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_blog_fans_and_attention);
        // A missing extra defaults to 0, the attention list.
        listType = getIntent().getIntExtra("CONTENT_PARAMETER", 0);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        imageLoader = ImageLoader.getInstance();
        listView = (XListWithLoadingEx) findViewById(R.id.listview);
        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        listView.setAddAdapterListener(addAdapterListener);
        listView.setRequestDataListener(requestDataListener);
        int titleId = listType == 0 ? R.string.attention : R.string.funs;
        int promptTextId = listType == 0 ? R.string.attention_nobody : R.string.no_fans;
        // Including the mode in the cache key keeps the two lists from overwriting each other's
        // cached pages.
        listView.generateCacheKey("fanAndAttention", "" + listType);
        listView.setNoDataPromptText(promptTextId);
        headerView.setMainTitle(titleId);

        // The TypeToken keeps the generic List<UserModel> type at runtime, so Gson can read cached
        // rows back into UserModel objects.
        Type arraryListType = new TypeToken<List<UserModel>>() {
        }.getType();
        // Cached rows are shown before the network load starts on the next line.
        listView.fillDataWithCacheKey(arraryListType);
        listView.loadRequestData();
    }
}
