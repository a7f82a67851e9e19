/*
 * Lets the user pick someone to write a private letter to, either from a grouped contact list or
 * from a keyword search. onCreate calls requestContacts, whose reply arrives in userSearchHandler
 * and is sorted into recent, attention, personal, business and stranger groups for an expandable
 * list. Each edit of the search box resets the search list, cancels tagged requests and the timer,
 * installs a request listener holding the current keyword, and restarts a 500 ms timer whose
 * finish loads the search. Picking a person from either list opens LetterDetailListActivity with a
 * PrivateLetterModel carrying that person's nickname and id, then finishes this screen.
 */
package com.solvator.followme.ui.activities.message.PrivateLetter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MicroBlogService;
import com.solvator.followme.business.PrivateLetterService;
import com.solvator.followme.httpprotocol.request.microBlog.MicroBlogGetUserDataType;
import com.solvator.followme.httpprotocol.request.user.SearchUserDataType;
import com.solvator.followme.model.message.PrivateLetterModel;
import com.solvator.followme.model.privateLetter.ContactUserModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.PrivateLetter.ContactUserAdapter;
import com.solvator.followme.ui.adapter.message.AttentionUserExpandAdapter;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.LoadingView;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：搜索
 */
public class SearchUserActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Tag for every request this screen queues, so onTextChanged and onDestroy can cancel them all
     * with cancelAll(TAG).
     */
    public static final String TAG = SearchUserActivity.class.getSimpleName();

    TextView cancelView;

    private HeaderView headView;

    EditText searchEditText;

    ExpandableListView expandListView;

    RelativeLayout loadContainer;

    LoadingView loadingView;

    AttentionUserExpandAdapter expandAdapter;

    /**
     * Adapter for the search list; it stays null until the search widget first calls
     * addAdapterListener, hence the null checks before notifying it.
     */
    BaseAdapter contactAdapter;

    XListWithLoadingEx listContainer;

    RequestQueue requestQueue;

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                listContainer.setVisibility(View.VISIBLE);
                listContainer.getXListView().setVisibility(View.VISIBLE);
                // The adapter was built over this same list object in addAdapterListener, so the
                // list is cleared in place and the adapter is then notified.
                searchResults.clear();
                if (contactAdapter != null) {
                    contactAdapter.notifyDataSetChanged();
                }

                listContainer.setMode(PullToRefreshBase.Mode.BOTH);
                listContainer.initCurrentPage();
            }
        }
    };

    private View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retrying after a failure resets the loading view and requests the contact list
            // again.
            loadingView.reload();
            requestContacts();
        }
    };

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchUserActivity.this.finish();
        }
    };

    // 文本输入框的监听器
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every edit and does the same reset as gaining focus, so each keystroke
            // starts from an empty first page.
            listContainer.setVisibility(View.VISIBLE);
            listContainer.getXListView().setVisibility(View.VISIBLE);
            searchResults.clear();
            if (contactAdapter != null) {
                contactAdapter.notifyDataSetChanged();
            }

            listContainer.setMode(PullToRefreshBase.Mode.BOTH);
            listContainer.initCurrentPage();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each edit ends the widget's refresh state and stops the pending timer. It also drops
            // every request still tagged TAG, including a contact-list request, so only the last
            // keyword typed within 500 ms is searched.
            if (requestQueue != null) {
                listContainer.refreshAndLoadMoreComplete();
                requestQueue.cancelAll(TAG);
                searchTimer.cancel();
            }

            // The keyword is captured as a final local by the listener below, so each installed
            // listener searches the text as it was when that listener was created.
            final String keyword = searchEditText.getText().toString();
            // A blank keyword hides the search list and starts no timer.
            if (StringUtils.isBlank(keyword)) {
                listContainer.setVisibility(View.GONE);
            } else {

                // Replaces the request listener that onCreate set to requestContacts, so later
                // loads of the search list run a keyword search.
                listContainer.setRequestDataListener(new XListWithLoadingEx.RequestDataListener() {
                    @Override
                    public void requestData(int offset) {
                        SearchUserDataType getAttentionUserDataType = new SearchUserDataType();
                        SearchUserDataType.SearchUserData data = new SearchUserDataType.SearchUserData();
                        data.setSearchKeyWord(keyword);
                        // Only the keyword is put in the request; the offset argument is not used,
                        // so no page index is sent.
                        getAttentionUserDataType.setRequestType(32);
                        getAttentionUserDataType.setRequestData(data);

                        //  获取搜索结果
                        MicroBlogService microBlogService = new MicroBlogService();
                        // Both the widget's handler and searchHandler go to the service;
                        // searchHandler only sets the pull mode from the current keyword.
                        microBlogService.getAttentionUserByKey(SearchUserActivity.this, requestQueue, listContainer.getHandler(), getAttentionUserDataType, TAG, searchHandler);
                    }
                });

                // Debounces typing: each keystroke cancels and restarts the 500 ms timer, so
                // onFinish runs about 500 ms after the last keystroke. Example: three letters
                // typed 200 ms apart give one search, about 500 ms after the third.
                searchTimer.start();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    CountDownTimer searchTimer = new CountDownTimer(500, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

            // Asks the widget to clear and refresh its data; the listener installed by the latest
            // onTextChanged holds the keyword that is searched.
            listContainer.refreshWithClearData();
        }
    };

    private XListWithLoadingEx.AddAdapterListener addAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List list) {
            // Adopts the widget's list as searchResults, so onItemClick and the reset code work on
            // the same list the adapter was built over.
            searchResults = list;
            contactAdapter = new ContactUserAdapter(SearchUserActivity.this, searchResults);
            listContainer.setAdapter(contactAdapter);
        }
    };

    private XListWithLoadingEx.RequestDataListener requestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int offset) {
            // Initial loader of the search widget; onTextChanged replaces it with a keyword search
            // once a non-blank keyword is typed.
            requestContacts();
        }
    };

    private Handler userSearchHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 carries the contacts under CONTENT_PARAMETER, what 1 and 2 show load-failure
            // state 1, and any other value is ignored.
            switch (msg.what) {
                case 0:
                    // 取出数据
                    Bundle bundle = msg.getData();
                    ArrayList<ContactUserModel> datas = bundle.getParcelableArrayList("CONTENT_PARAMETER");
                    // A non-empty list hides the loading container; a null or empty list shows
                    // failure state 0 on the loading view.
                    if (datas != null && datas.size() != 0) {
                        loadContainer.setVisibility(View.GONE);
                    } else {
                        loadingView.loadFail(0);
                    }
                    if (datas != null) {
                        // A user can land in two groups, one by account role (1 recent, 2
                        // attention) and one by user type (0 stranger, 1 personal, 2 business);
                        // other values add it to none. Example: role 1 with type 2 adds the user
                        // to recentContacts and businessContacts.
                        for (ContactUserModel user : datas) {
                            int accountRole = user.getAccountRole();
                            int userType = user.getUserType();
                            if (accountRole == 2) {
                                attentionContacts.add(user);
                            }
                            if (accountRole == 1) {
                                recentContacts.add(user);
                            }

                            if (userType == 1) {
                                personalContacts.add(user);
                            }
                            if (userType == 2) {
                                businessContacts.add(user);
                            }
                            if (userType == 0) {
                                strangerContacts.add(user);
                            }
                        }
                    }
                    // Only non-empty groups get a key: recent 0, attention 1, business 2, personal
                    // 3, stranger 4.
                    if (recentContacts.size() != 0) {
                        groupedContacts.put(0, recentContacts);
                    }
                    if (attentionContacts.size() != 0) {
                        groupedContacts.put(1, attentionContacts);
                    }
                    if (strangerContacts.size() != 0) {
                        groupedContacts.put(4, strangerContacts);
                    }
                    if (businessContacts.size() != 0) {
                        groupedContacts.put(2, businessContacts);
                    }
                    if (personalContacts.size() != 0) {
                        groupedContacts.put(3, personalContacts);
                    }
                    // Each successful reply installs a new adapter over groupedContacts along with
                    // the group and child listeners.
                    expandAdapter = new AttentionUserExpandAdapter(SearchUserActivity.this, groupedContacts);
                    expandListView.setAdapter(expandAdapter);
                    expandListView.setOnGroupExpandListener(groupExpandListener);
                    expandListView.setOnChildClickListener(childClickListener);

                    break;
                case 1:
                case 2:
                    loadingView.loadFail(1);
                    break;
                default:
                    break;
            }
        }
    };

    Map<Integer, List<ContactUserModel>> groupedContacts = new HashMap<>();
    List<ContactUserModel> recentContacts = new ArrayList<ContactUserModel>();
    List<ContactUserModel> attentionContacts = new ArrayList<ContactUserModel>();
    List<ContactUserModel> businessContacts = new ArrayList<ContactUserModel>();
    List<ContactUserModel> personalContacts = new ArrayList<ContactUserModel>();
    List<ContactUserModel> strangerContacts = new ArrayList<>();

    ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // The adapter's group-type list turns the displayed group position into a key of
            // groupedContacts; position and key can differ because empty groups get no key.
            int groupType = (Integer) expandAdapter.getGroupTypes().get(groupPosition);
            List<ContactUserModel> contactUserModels = groupedContacts.get(groupType);
            ContactUserModel selectedUser = contactUserModels.get(childPosition);

            Intent intent = new Intent();
            PrivateLetterModel letterModel = new PrivateLetterModel();
            letterModel.setShowNickName(selectedUser.getNickName());
            // The contact's id is cast to int to fit the letter model.
            letterModel.setShowUserId((int) selectedUser.getUserId());
            intent.putExtra("CONTENT_PARAMETER", letterModel);
            intent.setClass(SearchUserActivity.this, LetterDetailListActivity.class);
            SearchUserActivity.this.startActivity(intent);
            // No result is set before finishing, so a caller that used startActivityForResult
            // receives RESULT_CANCELED.
            SearchUserActivity.this.finish();
            // Returning false reports the click as not consumed.
            return false;
        }
    };


    ExpandableListView.OnGroupExpandListener groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {
        }
    };

    /**
     * Asks for 15 contacts per page, with an index one above the search widget's current page, so
     * page 0 requests index 1. The current user's id is added only when a user is signed in, and
     * the reply goes to userSearchHandler tagged with TAG.
     */
    final void requestContacts() {
        MicroBlogGetUserDataType requestDataType = new MicroBlogGetUserDataType();
        requestDataType.setRequestType(77);
        MicroBlogGetUserDataType.GetUserMicroBlogData data = new MicroBlogGetUserDataType.GetUserMicroBlogData();
        data.setPageSize(15);
        int pageIndex = listContainer.getCurrentPage() + 1;
        data.setIndex(pageIndex);
        requestDataType.setRequestData(data);

        UserModel user = FollowMeApplication.currentUser;
        if (user != null) {
            data.setUserID(user.getId());
        }
        PrivateLetterService followMeService = new PrivateLetterService();
        followMeService.getContactUser(this, requestQueue, userSearchHandler, requestDataType, TAG);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        cancelView = (TextView) findViewById(R.id.cancel);
        headView = (HeaderView) findViewById(R.id.head_view);
        searchEditText = (EditText) findViewById(R.id.country_et_search);
        expandListView = (ExpandableListView) findViewById(R.id.expand_list_view);
        loadContainer = (RelativeLayout) findViewById(R.id.load_container);
        loadingView = (LoadingView) findViewById(R.id.loading_view);

        // Unlike LetterListActivity, headView is used here without a null check, so the layout
        // must contain head_view.
        headView.bindActivity(this);
        listContainer = (XListWithLoadingEx) findViewById(R.id.activity_get_attention_list_view);
        listContainer.setRequestDataListener(requestDataListener);
        listContainer.setAddAdapterListener(addAdapterListener);
        listContainer.getXListView().setOnItemClickListener(this);
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        listContainer.showLoadingView(false);

        // 文本输入设置
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // From here on, every edit runs the reset, cancel and debounce steps in the watcher.
        searchEditText.addTextChangedListener(searchTextWatcher);
        searchEditText.setOnFocusChangeListener(focusChangeListener);
        cancelView.setOnClickListener(cancelClickListener);
        loadingView.setNoDataPromptText(R.string.no_attention_user);
        loadingView.setOnReloadListener(reloadClickListener);

        // The contact list starts loading as soon as the screen opens, whatever is in the search
        // box.
        requestContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels queued requests tagged TAG and stops the timer, so their callbacks and a pending
        // search do not run after the activity is destroyed.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
        searchTimer.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is reduced by one before indexing searchResults, so position 1 reads index 0.
        UserModel selectedUser = searchResults.get(position - 1);
        Intent intent = new Intent();
        PrivateLetterModel letterModel = new PrivateLetterModel();
        letterModel.setShowNickName(selectedUser.getNickName());
        letterModel.setShowUserId(selectedUser.getId());
        intent.putExtra("CONTENT_PARAMETER", letterModel);
        intent.setClass(this, LetterDetailListActivity.class);
        SearchUserActivity.this.startActivity(intent);
        SearchUserActivity.this.finish();
    }

    /**
     * Starts as an empty list so the reset code can clear it before the widget supplies its own
     * list in addAdapterListener.
     */
    List<UserModel> searchResults = new ArrayList<UserModel>();
    Handler searchHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String keyword = searchEditText.getText().toString();
            // A blank keyword allows pulling in both directions; a non-blank keyword turns pulling
            // off when a search reply arrives.
            if (StringUtils.isBlank(keyword)) {
                listContainer.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                listContainer.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    };

}
