/*
 * Provides a search screen over an investor's follow relationships, with two lists: a
 * name-suggestion list filled while typing, and a result list of follows filtered by nickname,
 * broker and direction. Each edit passes through searchTextWatcher, which cancels pending requests
 * tagged with requestTag and restarts searchDelayTimer; when the timer finishes, the suggestion
 * list reloads. The search button and the Enter key both go through searchFollowedTraders, which
 * reloads the result list. The result request reads the input text, the radio-chosen brokerId and
 * direction, and a user taken from the launching intent or the application. It also carries
 * searchHandler, which stores the followed trader ids that the result click handler reads when it
 * opens a detail screen.
 */
package com.solvator.followme.ui.activities.search.follow;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.MineService;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.GetTraderRankListDataType;
import com.solvator.followme.httpprotocol.request.trader.MineFollowListDataType;
import com.solvator.followme.httpprotocol.request.user.SearchUserNameTipDataType;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.mine.investor.InvestorFollowDetailActivity;
import com.solvator.followme.ui.adapter.FollowManageAdapter;
import com.solvator.followme.ui.adapter.trader.SearchUserNameTipAdapter;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.NestRadioGroup;
import com.solvator.followme.widget.XListWithLoadingEx;
import com.solvator.followme.widget.XListWithLoadingExString;
import com.solvator.followme.widget.radio.TraderSelectRadio;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * onKey is registered on the search field in onCreate, and onClick expects a TraderSelectRadio
 * view whose tag is a TraderSortTypes.
 */
public class InvestorFollowedTraderSearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    /**
     * Passed as the tag to each service call here, so that cancelAll(requestTag) can drop all of
     * them together.
     */
    public static final String requestTag = InvestorFollowedTraderSearchActivity.class.getSimpleName();
    /**
     * Clears the typed key and unchecks the first two children of each radio group; those children
     * must be RadioButtons or the casts throw. Only views change here, and brokerId and direction
     * are written only by the check listeners.
     */
    private final View.OnClickListener resetClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            searchInput.setText("");
            View reset1 = sortRadioGroup.getChildAt(0);
            ((RadioButton) reset1).setChecked(false);
            View reset2 = sortRadioGroup.getChildAt(1);
            ((RadioButton) reset2).setChecked(false);
            View reset3 = directionRadioGroup.getChildAt(0);
            ((RadioButton) reset3).setChecked(false);
            View reset4 = directionRadioGroup.getChildAt(1);
            ((RadioButton) reset4).setChecked(false);
        }
    };
    /**
     * Rows that the result click handler indexes with position - 1.
     */
    List followModels;
    RequestQueue requestQueue;
    /**
     * Written by both addAdapter listeners, so it holds whichever adapter was built last;
     * traderNameAdapter keeps the suggestion adapter on its own.
     */
    BaseAdapter adapter;
    private BaseAdapter traderNameAdapter;
    List traderNames;
    /**
     * Stays null until searchHandler receives a message with what 0.
     */
    List<Integer> followedTraderIds;
    XListWithLoadingExString traderNameListView;
    XListWithLoadingEx followResultListView;
    LoginInput searchInput;
    private HeaderView headerView;
    NestRadioGroup sortRadioGroup;
    RadioGroup directionRadioGroup;
    private Button resetButton, searchButton;
    private RelativeLayout searchResultContainer;
    private TextView followSearchTitle, orderTitle;
    UserModel user;
    /**
     * Replaced in onClick by the tag of the tapped radio, and ROI_DESC until then.
     */
    private GetTraderRankListDataType.TraderSortTypes sortType = GetTraderRankListDataType.TraderSortTypes.ROI_DESC;
    /**
     * Stays -100, and is sent as -100, until sortCheckedListener sets a broker; direction starts
     * at -100 in the same way.
     */
    int brokerId = -100;
    int direction = -100;
    /**
     * Read from the intent in onCreate with a default of 1. A value of 1 turns on the typing
     * suggestions, 0 selects the all-follow title, and the value is sent both as the list type and
     * as the following flag.
     */
    int followType;
    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
    private View.OnClickListener searchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            searchFollowedTraders();
        }
    };
    private AdapterView.OnItemClickListener traderItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked position runs one ahead of the list index, so position 1 reads element 0
            // of traderNames, and that nickname opens the trader detail screen.
            String trader = (String) traderNames.get(position - 1);
            ActivityRouterHelper.openTraderDetailByNick(InvestorFollowedTraderSearchActivity.this, trader);
        }
    };
    private XListWithLoadingExString.AddAdapterListener traderNameAddAdapterListener = new XListWithLoadingExString.AddAdapterListener() {
        @Override
        public void addAdapter(PullToRefreshListView listView, List traderNames) {
            // Keeps the suggestion data in a field so that beforeTextChanged can clear it in place
            // and the click handler can index it.
            InvestorFollowedTraderSearchActivity.this.traderNames = traderNames;
            adapter = new SearchUserNameTipAdapter(InvestorFollowedTraderSearchActivity.this, traderNames);
            traderNameAdapter = adapter;
            traderNameListView.setAdapter(adapter);
            traderNameListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };
    private XListWithLoadingExString.RequestDataListener traderNameRequestDataListener = new XListWithLoadingExString.RequestDataListener() {
        @Override
        public void requestData(int currentPage) {
            // Reads the key when the request runs. onTextChanged later swaps this listener for one
            // that fixes the key at the moment of the edit.
            String searchKey = searchInput.getText().toString();
            SearchUserNameTipDataType dataType = new SearchUserNameTipDataType();
            SearchUserNameTipDataType.SearchUserNameTipData data = new SearchUserNameTipDataType.SearchUserNameTipData();
            data.setSearchKey(searchKey);
            data.setSearchUserType(4);
            dataType.setRequestType(71);
            dataType.setRequestData(data);
            new TraderService().getTraderByKey(InvestorFollowedTraderSearchActivity.this, requestQueue, traderNameListView.getHandler(), dataType, requestTag);
        }
    };
    private XListWithLoadingEx.AddAdapterListener followAddAdapterListener = new XListWithLoadingEx.AddAdapterListener() {
        @Override
        public void addAdapter(ListView listView, List investorList) {
            followModels = investorList;
            // The adapter receives followType and followedTraderIds as that field stands when the
            // page arrives.
            adapter = new FollowManageAdapter(InvestorFollowedTraderSearchActivity.this, investorList, followType, followedTraderIds);
            followResultListView.setAdapter(adapter);
        }
    };
    private XListWithLoadingEx.RequestDataListener followRequestDataListener = new XListWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int currentPage) {
            MineFollowListDataType requestDataType = new MineFollowListDataType();
            requestDataType.setRequestType(130);
            // The page size is 15, and currentPage becomes one-based, so list page 0 requests page
            // 1.
            MineFollowListDataType.MineFollowListData data = new MineFollowListDataType.MineFollowListData(15, currentPage + 1, followType);
            // A user from the intent with a positive id is used first. Otherwise the application's
            // current user is used and, if the intent gave no user, cached into user. An error
            // while reading the account index is swallowed, so the user id is still sent without
            // an index.
            if (user != null && user.getId() > 0) {
                data.setUserID(user.getId());
                try {
                    data.setUserAccountIndex(user.getAccountInfo().getAccountIndex());
                } catch (Exception e) {
                }
            } else {
                if (FollowMeApplication.currentUser != null) {
                    data.setUserID(FollowMeApplication.currentUser.getId());
                    if (user == null)
                        user = FollowMeApplication.currentUser;
                    try {
                        data.setUserAccountIndex(FollowMeApplication.currentUser.getAccountInfo().getAccountIndex());
                    } catch (Exception e) {
                    }
                }
            }
            // Both radio values are sent even when nothing was picked, and in that case each is
            // -100.
            data.setDirection(direction);
            data.setBrokerID(brokerId);
            requestDataType.setRequestData(data);
            data.setIsFollowing(followType);
            // A blank key leaves the nickname unset instead of sending whitespace.
            String traderNicKname = searchInput.getText().toString();
            if (!StringUtils.isBlank(traderNicKname)) {
                data.setTraderNickName(traderNicKname);
            }
            data.setTradeAccountIndex(0);
            MineService service = new MineService();
            // searchHandler goes along with the list's own handler and is the receiver of the
            // followed trader ids.
            service.followInvestor(InvestorFollowedTraderSearchActivity.this, requestQueue, followResultListView.getHandler(), requestDataType, requestTag, searchHandler);
        }
    };
    // Receives the ids of the traders that are followed
    Handler searchHandler = new BaseHandler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled. If reading the list throws, the earlier followedTraderIds
            // stays in place.
            switch (msg.what) {
                case 0:
                    try {
                        followedTraderIds = msg.getData().getIntegerArrayList("CONTENT_PARAMETER");
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.i("after text change search");
            // The list is hidden only once the field is empty. Other edits leave it visible,
            // because beforeTextChanged showed it.
            if ("".equals(searchInput.getText().toString())) {
                traderNameListView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every edit: it shows the suggestion list with its loading view off, in
            // pull-from-start mode.
            traderNameListView.setVisibility(View.VISIBLE);
            traderNameListView.getXListView().setVisibility(View.VISIBLE);
            traderNameListView.showLoadingView(false);
            traderNameListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // Clears the old suggestions before the text changes, so stale names never sit under a
            // new key. The suggestion list's own adapter is notified, not the shared adapter field.
            if (traderNames != null && traderNameAdapter != null) {
                traderNames.clear();
                traderNameAdapter.notifyDataSetChanged();
            }
            LogUtils.i("before text change search");
            // Puts the list back on its first page before the new key is searched.
            traderNameListView.initCurrentPage();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.i("on text change search");
            // Runs only once requestQueue is set, which happens in onCreate. It completes any
            // running pull, drops pending tagged requests and stops a waiting countdown, so an
            // older key cannot fill the list.
            if (requestQueue != null) {
                traderNameListView.getXListView().onRefreshComplete();
                requestQueue.cancelAll(requestTag);
                searchDelayTimer.cancel();
            }
            // A blank key starts no countdown, so clearing the field sends no request.
            final String searchKey = searchInput.getText().toString();
            if (StringUtils.isBlank(searchKey)) {
                LogUtils.i("Search key is blank");
            } else {
                // The new listener captures searchKey as it was at this edit, not as it is when
                // the request later runs.
                traderNameListView.setRequestDataListener(new XListWithLoadingExString.RequestDataListener() {
                    @Override
                    public void requestData(int currentPage) {
                        LogUtils.i("start search");
                        SearchUserNameTipDataType dataType = new SearchUserNameTipDataType();
                        SearchUserNameTipDataType.SearchUserNameTipData data = new SearchUserNameTipDataType.SearchUserNameTipData();
                        data.setSearchKey(searchKey);
                        data.setSearchUserType(4);
                        dataType.setRequestType(71);
                        dataType.setRequestData(data);
                        new TraderService().getTraderByKey(InvestorFollowedTraderSearchActivity.this, requestQueue, traderNameListView.getHandler(), dataType, requestTag);
                    }
                });
                LogUtils.i("refresh with clear data");
                // Restarting the countdown on every edit debounces typing. If 'a' and then 'b' are
                // typed within 500 ms, the first countdown is cancelled, so a single reload runs
                // 500 ms after 'b', with key "ab".
                searchDelayTimer.start();
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener directionCheckedListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any id other than these two buttons leaves direction unchanged.
            if (checkedId == R.id.foward_positive)
                direction = 1;
            if (checkedId == R.id.foward_reverse)
                direction = 0;
        }
    };
    private NestRadioGroup.OnCheckedChangeListener sortCheckedListener = new NestRadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(NestRadioGroup group, int checkedId) {
            // Each broker button sets a fixed brokerId, and any other id leaves the previous
            // value.
            if (checkedId == R.id.fuhui)
                brokerId = 4;
            if (checkedId == R.id.pico)
                brokerId = 1;
            if (checkedId == R.id.jinfeng)
                brokerId = 2;
            if (checkedId == R.id.kvb)
                brokerId = 5;
        }
    };
    // Delays the name search until typing pauses
    CountDownTimer searchDelayTimer = new CountDownTimer(500, 500) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // This reload is the countdown's only effect, since onTick does nothing.
            traderNameListView.refreshWithClearData();
        }
    };

    /**
     * Drops focus and the keyboard before showing the result container, then reloads the result
     * list with its data cleared.
     */
    final void searchFollowedTraders() {
        searchInput.clearFocus();
        InputMethodUtil.hiddenInputMethod(InvestorFollowedTraderSearchActivity.this, headerView);
        searchResultContainer.setVisibility(View.VISIBLE);
        followResultListView.refreshWithClearData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Sends the tapped view's id as a local broadcast under this action before the order title
        // changes.
        Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
        intent.putExtra("CONTENT_PARAMETER", v.getId());
        LocalBroadcastManager.getInstance(InvestorFollowedTraderSearchActivity.this).sendBroadcast(intent);
        // The tag must be a TraderSortTypes and the view must be a TraderSelectRadio, or these
        // casts throw.
        sortType = (GetTraderRankListDataType.TraderSortTypes) v.getTag();
        TraderSelectRadio radio = (TraderSelectRadio) v;
        // orderBy 0 picks low_to_up and any other value picks up_to_low. A radio titled "ROI" with
        // orderBy 0 shows "ROI" directly followed by the low_to_up text.
        String orderType = getString(radio.getOrderBy() == 0 ? R.string.low_to_up : R.string.up_to_low);
        String order = radio.getTitle() + orderType;
        orderTitle.setText(order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_followed_trader_search);
        Intent intent = getIntent();
        // A missing extra gives followType 1, the mode that has typing suggestions.
        followType = intent.getIntExtra("CONTENT_PARAMETER", 1);
        // This may be null, and followRequestDataListener then falls back to the application's
        // current user.
        user = (UserModel) intent.getParcelableExtra("CONTENT_PARAMETER_2");
        requestQueue = VolleySingleton.getInstance().getRequestQueue();
        orderTitle = (TextView) findViewById(R.id.order_title);
        searchInput = (LoginInput) findViewById(R.id.login_user_pssword);
        // The watcher is added only when followType is 1; in any other mode, typing sends no
        // suggestion requests.
        if (followType == 1)
            searchInput.addTextChangeListener(searchTextWatcher);
        EditText input = searchInput.getEditText();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnKeyListener(this);
        sortRadioGroup = (NestRadioGroup) findViewById(R.id.radio_group);
        directionRadioGroup = (RadioGroup) findViewById(R.id.radio_group_2);
        sortRadioGroup.setOnCheckedChangeListener(sortCheckedListener);
        directionRadioGroup.setOnCheckedChangeListener(directionCheckedListener);
        resetButton = (Button) findViewById(R.id.reset);
        searchButton = (Button) findViewById(R.id.search);
        searchButton.setSelected(true);
        searchResultContainer = (RelativeLayout) findViewById(R.id.search_result_container);
        headerView = (HeaderView) findViewById(R.id.head_view);
        traderNameListView = (XListWithLoadingExString) findViewById(R.id.list_view_string);
        followResultListView = (XListWithLoadingEx) findViewById(R.id.listview_result);
        followSearchTitle = (TextView) findViewById(R.id.follow_search_title);
        followResultListView.setNoDataPromptText(R.string.no_match_trader);
        traderNameListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        traderNameListView.setAddAdapterListener(traderNameAddAdapterListener);
        traderNameListView.setRequestDataListener(traderNameRequestDataListener);
        traderNameListView.getXListView().setOnItemClickListener(traderItemClickListener);
        traderNameListView.showLoadingView(false);
        traderNameListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        resetButton.setOnClickListener(resetClickListener);
        searchButton.setOnClickListener(searchClickListener);
        headerView.setBackImageClickListener(backClickListener);
        followResultListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        followResultListView.setAddAdapterListener(followAddAdapterListener);
        followResultListView.setRequestDataListener(followRequestDataListener);
        // followType 0 shows all_follow_search, and any other value shows is_follow_search.
        int searchTitleResId = followType == 0 ? R.string.all_follow_search : R.string.is_follow_search;
        followSearchTitle.setText(searchTitleResId);
        followResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same offset as the suggestion list, so position 1 maps to element 0 of
                // followModels.
                FollowModel followModel = (FollowModel) followModels.get(position - 1);
                Intent intent = new Intent();
                intent.setClass(InvestorFollowedTraderSearchActivity.this, InvestorFollowDetailActivity.class);
                intent.putExtra("CONTENT_PARAMETER", followModel);
                // The detail screen receives the row and a flag telling whether its trader id is
                // in the list stored by searchHandler.
                intent.putExtra("CONTENT_PARAMETER_2", followedTraderIds.contains(followModel.getTraderUserId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter runs the search and is consumed. Every other key returns false, so the field
        // handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodUtil.hiddenInputMethod(this, v);
            searchFollowedTraders();
            return true;
        }
        return false;
    }

    // Closes the screen when a touch is released left of the popup layout
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View ll = findViewById(R.id.pop_layout);
        // The popup's left edge is the cut-off: if it sits at 120 px, a release at x 80 closes the
        // screen and a release at x 200 does not.
        int rightOfTia = ll.getLeft();
        int x = (int) event.getX();
        // Only releases are judged here, and down and move events go to the default handler. Every
        // release returns true, even one that lands inside the popup.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (x < rightOfTia) {
                finish();
            }
        } else {
            return super.onTouchEvent(event);
        }
        return true;
    }
}
