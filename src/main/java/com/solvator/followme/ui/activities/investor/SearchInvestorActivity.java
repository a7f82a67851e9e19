/*
 * Screen for finding investors by nickname, with live name suggestions and a set of sort-order
 * radios. Each edit cancels pending requests tagged with TAG, then installs a request listener
 * bound to the new text and refreshes the suggestion list through TraderService (request type 71,
 * user type 2). Replies come back through addAdapterListener, which builds a new adapter over the
 * returned list. Picking a suggestion fills the input and hides the list. The search button or the
 * Enter key asks the embedded FragmentTrader to load an investor ranking (request type 69, page
 * size 15) filtered by the nickname. Clicks on the sort radios send a local broadcast and update
 * the order title.
 */
package com.solvator.followme.ui.activities.investor;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.investor.InvestorRankingListDataType;
import com.solvator.followme.httpprotocol.request.trader.GetTraderRankListDataType;
import com.solvator.followme.httpprotocol.request.user.SearchUserNameTipDataType;
import com.solvator.followme.ui.adapter.trader.SearchUserNameTipAdapter;
import com.solvator.followme.ui.fragment.trader.FragmentTrader;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.XListWithLoadingExString;
import com.solvator.followme.widget.radio.TraderSelectRadio;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class SearchInvestorActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    public static final String TAG = SearchInvestorActivity.class.getSimpleName();
    /**
     * The same list object the current adapter shows. addAdapter replaces it, and
     * beforeTextChanged clears it in place. It stays null until the first result arrives.
     */
    List searchResults;
    RadioGroup radioGroup;
    private TextView orderTitle;
    private TraderSelectRadio roiAscRadio;
    TraderSelectRadio roiDescRadio;
    LoginInput userInput;
    private TraderSelectRadio profitAscRadio;
    private TraderSelectRadio profitDescRadio;
    private TraderSelectRadio maxDrawdownAscRadio;
    private TraderSelectRadio maxDrawdownDescRadio;
    private TraderSelectRadio weightRoiAscRadio;
    private TraderSelectRadio weightRoiDescRadio;
    BaseAdapter adapter;
    RequestQueue requestQueue;
    /**
     * Added into R.id.listview_result in onCreate. searchInvestors passes its ranking requests to
     * it.
     */
    FragmentTrader traderFragment = new FragmentTrader((byte) 0);
    XListWithLoadingExString listView;
    private Button searchButton;
    private Button resetButton;
    private RelativeLayout resultContainer;
    private HeaderView headerView;
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            SearchInvestorActivity.this.finish();
        }
    };
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            SearchInvestorActivity.this.searchInvestors();
        }
    };

    /**
     * Clears focus and hides the keyboard, then shows the result area. It builds a ranking request
     * whose filter holds the current input text and passes that request to the fragment.
     */
    final void searchInvestors() {
        userInput.clearFocus();
        InputMethodUtil.hiddenInputMethod(this, headerView);
        resultContainer.setVisibility(View.VISIBLE);
        String nickName = userInput.getText().toString();
        InvestorRankingListDataType dataType = new InvestorRankingListDataType();
        InvestorRankingListDataType.InvestorRankingListData data = new InvestorRankingListDataType.InvestorRankingListData();
        dataType.setRequestType(69);
        dataType.setRequestData(data);
        data.setPageSize(15);
        InvestorRankingListDataType.FMInvestorSearchParameter searchParameter = new InvestorRankingListDataType.FMInvestorSearchParameter();
        searchParameter.setCustomerNickName(nickName);
        data.setFilterParameter(searchParameter);
        this.traderFragment.loadInvestorRanking(dataType);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // List positions are shifted by one against searchResults. Tapping position 1 reads
            // searchResults.get(0).
            String name = (String) SearchInvestorActivity.this.searchResults.get(position - 1);
            SearchInvestorActivity.this.userInput.setText(name);
            // Must come after setText. setText fires the text watcher, which makes the list
            // visible again, so hiding it here keeps it closed. The watcher still starts a refresh
            // for the chosen name.
            SearchInvestorActivity.this.listView.setVisibility(View.INVISIBLE);
        }
    };
    private XListWithLoadingExString.AddAdapterListener addAdapterListener = new XListWithLoadingExString.AddAdapterListener() {
        // The list passed in is kept as searchResults and shared with the new adapter. Clearing
        // searchResults therefore also empties what the adapter shows.
        public void addAdapter(PullToRefreshListView pullListView, List results) {
            SearchInvestorActivity.this.searchResults = results;
            SearchInvestorActivity.this.adapter = new SearchUserNameTipAdapter(SearchInvestorActivity.this, SearchInvestorActivity.this.searchResults);
            SearchInvestorActivity.this.listView.setAdapter(SearchInvestorActivity.this.adapter);
            SearchInvestorActivity.this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    };
    private XListWithLoadingExString.RequestDataListener requestDataListener = new XListWithLoadingExString.RequestDataListener() {
        // The listener first set in onCreate. It reads the input text when data is requested. It
        // stays in place until the first non-blank edit replaces it with a listener bound to fixed
        // text.
        public void requestData(int page) {
            String key = SearchInvestorActivity.this.userInput.getText().toString();
            SearchUserNameTipDataType dataType = new SearchUserNameTipDataType();
            SearchUserNameTipDataType.SearchUserNameTipData data = new SearchUserNameTipDataType.SearchUserNameTipData();
            data.setSearchKey(key);
            // Uses the same user type and request type as the listener built in onTextChanged.
            // Keep the two in step.
            data.setSearchUserType(2);
            dataType.setRequestType(71);
            dataType.setRequestData(data);
            // The TAG lets onTextChanged cancel stale suggestion requests. Replies go to the
            // list's own handler.
            new TraderService().getTraderByKey(SearchInvestorActivity.this, SearchInvestorActivity.this.requestQueue, SearchInvestorActivity.this.listView.getHandler(), dataType, TAG);
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            String text = SearchInvestorActivity.this.userInput.getText().toString();
            // Only empty text hides the list here. beforeTextChanged has already made it visible,
            // and whitespace-only text leaves it shown.
            if ("".equals(text)) {
                SearchInvestorActivity.this.listView.setVisibility(View.INVISIBLE);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every edit. It shows the list and drops old suggestions so they don't
            // linger while the new request is in flight.
            SearchInvestorActivity.this.listView.setVisibility(View.VISIBLE);
            SearchInvestorActivity.this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // Both are null until the first addAdapter call, so an edit before any reply skips the
            // clearing.
            if ((SearchInvestorActivity.this.searchResults != null) && (SearchInvestorActivity.this.adapter != null)) {
                SearchInvestorActivity.this.searchResults.clear();
                SearchInvestorActivity.this.adapter.notifyDataSetChanged();
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (SearchInvestorActivity.this.requestQueue != null) {
                // Drops any suggestion request still pending for earlier text, so a slow reply
                // can't fill the list after a newer keystroke.
                SearchInvestorActivity.this.requestQueue.cancelAll(TAG);
            }
            // Captured as final so the listener below keeps asking for exactly this text, even if
            // the input changes later.
            final String text = SearchInvestorActivity.this.userInput.getText().toString();
            // For blank text the previous listener is kept, and no refresh runs.
            if (!StringUtils.isBlank(text)) {
                SearchInvestorActivity.this.listView.setRequestDataListener(new XListWithLoadingExString.RequestDataListener() {
                    public void requestData(int page) {
                        SearchUserNameTipDataType dataType = new SearchUserNameTipDataType();
                        SearchUserNameTipDataType.SearchUserNameTipData data = new SearchUserNameTipDataType.SearchUserNameTipData();
                        data.setSearchKey(text);
                        data.setSearchUserType(2);
                        dataType.setRequestType(71);
                        dataType.setRequestData(data);
                        new TraderService().getTraderByKey(SearchInvestorActivity.this, SearchInvestorActivity.this.requestQueue, SearchInvestorActivity.this.listView.getHandler(), dataType, TAG);
                    }
                });
                // Refreshes the list with its old data cleared. The listener set just above
                // carries the new key.
                SearchInvestorActivity.this.listView.refreshWithClearData();
            }
        }
    };
    private final View.OnClickListener resetClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Empty text goes through the watcher: the list is hidden and, because the text is
            // blank, no refresh is started.
            SearchInvestorActivity.this.userInput.setText("");
            ((RadioButton) SearchInvestorActivity.this.radioGroup.getChildAt(0)).setChecked(true);
            // Calls onClick with roiDescRadio, which sends the broadcast again and resets the
            // order title to the default sort.
            SearchInvestorActivity.this.roiDescRadio.callOnClick();
        }
    };
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };

    public void onClick(View view) {
        // Sends the clicked radio's view id as a local broadcast on this action. It reaches
        // receivers registered for the action in this process.
        Intent intent = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
        intent.putExtra("CONTENT_PARAMETER", view.getId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The cast holds because onCreate registers this listener only on the eight
        // TraderSelectRadio views.
        TraderSelectRadio radio = (TraderSelectRadio) view;
        String orderLabel = getString(R.string.low_to_up);
        // An orderBy of 0 gives the low_to_up label, and any other value gives up_to_low. The
        // title is the radio's title with that label appended.
        if (radio.getOrderBy() != 0) {
            orderLabel = getString(R.string.up_to_low);
        }
        String title = radio.getTitle() + orderLabel;
        this.orderTitle.setText(title);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_investor);
        // Taken before the watcher is attached. onTextChanged and the request listeners use this
        // queue.
        this.requestQueue = VolleySingleton.getInstance().getRequestQueue();
        this.roiAscRadio = ((TraderSelectRadio) findViewById(R.id.shouyilv_asc));
        this.roiDescRadio = ((TraderSelectRadio) findViewById(R.id.shouyilv_desc));
        this.profitAscRadio = ((TraderSelectRadio) findViewById(R.id.profit_asc));
        this.profitDescRadio = ((TraderSelectRadio) findViewById(R.id.profit_desc));
        this.maxDrawdownAscRadio = ((TraderSelectRadio) findViewById(R.id.huichelv_asc));
        this.maxDrawdownDescRadio = ((TraderSelectRadio) findViewById(R.id.huichelv_desc));
        this.weightRoiAscRadio = ((TraderSelectRadio) findViewById(R.id.jingzhi_asc));
        this.weightRoiDescRadio = ((TraderSelectRadio) findViewById(R.id.jingzhi_desc));
        this.orderTitle = ((TextView) findViewById(R.id.order_title));
        this.userInput = ((LoginInput) findViewById(R.id.login_user_pssword));
        // From here on, edits reach the watcher. Its null checks cover edits made before any
        // suggestion result has arrived.
        this.userInput.addTextChangeListener(this.textWatcher);
        this.userInput.getEditText().setOnKeyListener(this);
        this.radioGroup = ((RadioGroup) findViewById(R.id.radio_group));
        this.radioGroup.setOnCheckedChangeListener(this.checkedChangeListener);
        this.resetButton = ((Button) findViewById(R.id.reset));
        this.searchButton = ((Button) findViewById(R.id.search));
        this.searchButton.setSelected(true);
        this.resultContainer = ((RelativeLayout) findViewById(R.id.search_result_container));
        this.headerView = ((HeaderView) findViewById(R.id.head_view));
        this.listView = ((XListWithLoadingExString) findViewById(R.id.listview));
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.listView.setAddAdapterListener(this.addAdapterListener);
        this.listView.setRequestDataListener(this.requestDataListener);
        this.listView.getXListView().setOnItemClickListener(this.itemClickListener);
        this.listView.showLoadingView(false);
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.resetButton.setOnClickListener(this.resetClickListener);
        this.searchButton.setOnClickListener(this.searchClickListener);
        this.headerView.setBackImageClickListener(this.backClickListener);
        // Each radio carries its sort type as its view tag. onClick here reads only the radio's
        // title and order, not the tag.
        this.roiAscRadio.setTag(GetTraderRankListDataType.TraderSortTypes.ROI_ASC);
        this.roiDescRadio.setTag(GetTraderRankListDataType.TraderSortTypes.ROI_DESC);
        this.profitAscRadio.setTag(GetTraderRankListDataType.TraderSortTypes.TotalProfit_ASC);
        this.profitDescRadio.setTag(GetTraderRankListDataType.TraderSortTypes.TotalProfit_DESC);
        this.maxDrawdownAscRadio.setTag(GetTraderRankListDataType.TraderSortTypes.Maximumdrawdown_ASC);
        this.maxDrawdownDescRadio.setTag(GetTraderRankListDataType.TraderSortTypes.Maximumdrawdown_DESC);
        this.weightRoiAscRadio.setTag(GetTraderRankListDataType.TraderSortTypes.WeightROI_ASC);
        this.weightRoiDescRadio.setTag(GetTraderRankListDataType.TraderSortTypes.WeightROI_DESC);
        this.roiAscRadio.setOnClickListener(this);
        this.roiDescRadio.setOnClickListener(this);
        this.profitAscRadio.setOnClickListener(this);
        this.profitDescRadio.setOnClickListener(this);
        this.maxDrawdownAscRadio.setOnClickListener(this);
        this.maxDrawdownDescRadio.setOnClickListener(this);
        this.weightRoiAscRadio.setOnClickListener(this);
        this.weightRoiDescRadio.setOnClickListener(this);
        // Preselects ROI descending at start. This sends the broadcast and sets the order title
        // before the fragment is added.
        this.roiDescRadio.callOnClick();
        // Called before the transaction below adds the fragment to the layout.
        this.traderFragment.disableInitialLoad();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.listview_result, this.traderFragment);
        transaction.commit();
    }

    /**
     * Enter counts as handled on both key down and key up, but the search runs only on key up, so
     * one press searches once.
     */
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Enter runs the search and consumes the key; other keys
        // pass through.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodUtil.hiddenInputMethod(this, view);
                searchInvestors();
            }
            handled = true;
        }
        return handled;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Left edge of the panel, compared with the touch x below. For example, with the panel at
        // 200, a release at x = 150 closes the screen and a release at x = 250 does not.
        int popupLeft = findViewById(R.id.pop_layout).getLeft();
        boolean handled = true;
        int touchX = (int) event.getX();

        // A tap released left of the popup panel closes the screen
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchX < popupLeft) {
                finish();
            }
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }
}
