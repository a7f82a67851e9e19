/*
 * Runs a trader search screen with two result paths that share one nickname input. Typing queries
 * nickname suggestions page by page into an inline list. The search button or the Enter key sends
 * the name plus the chosen filters to an embedded FragmentTrader. Listeners on the sort radios,
 * broker tags and time radio group each write one field (sortType, sortOrder, brokerType,
 * timeRangeType), and searchTraders reads them all at call time. onCreate must bind views before
 * it triggers the initial selections, because those selections fire listeners that write into the
 * bound text views. Picking a suggestion opens that trader's detail page by nickname and closes
 * this screen.
 */
package com.solvator.followme.ui.activities.search.trader;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.business.trader.TraderService;
import com.solvator.followme.httpprotocol.request.trader.GetTraderReturnListV2DataType;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.ui.adapter.SearchTagAdapter;
import com.solvator.followme.ui.adapter.trader.SearchUserNameTipAdapter;
import com.solvator.followme.ui.fragment.trader.FragmentTrader;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.LoginInput;
import com.solvator.followme.widget.XListWithLoadingExString;
import com.solvator.followme.widget.radio.TraderSelectRadio;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class TraderSearchOldActivity extends BaseActivity implements
    View.OnClickListener, View.OnKeyListener {

  public static final String TAG = TraderSearchOldActivity.class.getSimpleName();

  private TextView orderTitle;

  private TraderSelectRadio profitRateAsc;

  private TraderSelectRadio profitRateDesc;

  private TraderSelectRadio winRateDesc;

  private TraderSelectRadio winRateAsc;

  private TraderSelectRadio profitAsc;

  TraderSelectRadio profitDesc;

  private TraderSelectRadio netWorthAsc;

  private TraderSelectRadio netWorthDesc;

  ImageView orderArrow;
  RelativeLayout orderParameterLayout;

  LoginInput searchInput;
  private RelativeLayout searchResultLayout;
  private HeaderView headerView;

  TextView timeDesc;
  TextView brokerDesc;

  private LinearLayout resultContainer;

  private Button resetButton;

  private Button searchButton;

  /**
   * Sort field code read by searchTraders. The radios' Integer tags set it to 2 (profit-rate
   * radios) or 1 (profit radios), and onCreate's initial profitDesc click replaces this default of
   * 2 with 1.
   */
  private int sortType = 2;

  /**
   * Broker code for searchTraders: 0 when no tag is selected, otherwise 1, 2, 4 or 5 for tag
   * positions 0 to 3.
   */
  int brokerType = 0;

  /**
   * Time range code for searchTraders: 1, 7, 30 or 0 for the day, week, month and all radios; an
   * unmatched radio id leaves it unchanged.
   */
  int timeRangeType = 1;

  /**
   * Sort direction: 2 when the clicked radio's getOrderBy() is 0, otherwise 1.
   */
  private int sortOrder = 1;

  /**
   * Read once from the intent in onCreate; it picks the suggestion request's time range and is
   * also passed to the fragment search.
   */
  boolean timeRangeAll;

  RequestQueue requestQueue;

  RadioGroup timeGroup;

  TagFlowLayout tagLayout;

  SearchTagAdapter tagAdapter;

  /**
   * Toggles the sort-options panel: a VISIBLE panel becomes GONE with a down arrow, and any other
   * visibility becomes VISIBLE with an up arrow.
   */
  private View.OnClickListener arrowClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      boolean isShow = orderParameterLayout.getVisibility() == View.VISIBLE;
      int visibility = isShow ? View.GONE : View.VISIBLE;
      int arrowImageRes =
          isShow ? R.mipmap.trader_details_icon_arrow_down
              : R.mipmap.trader_details_icon_arrow_top;
      orderParameterLayout.setVisibility(visibility);
      orderArrow.setImageResource(arrowImageRes);
    }
  };

  private View.OnClickListener backClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      onBackPressed();
    }
  };

  /**
   * The constructor creates a results fragment so this field is never null, and onCreate swaps in
   * the one the fragment manager already holds after a recreation.
   */
  FragmentTrader fragment;

  XListWithLoadingExString listView;
  BaseAdapter adapter;
  /**
   * The list handed to addAdapter, shared with the suggestion adapter, so clearing it in
   * beforeTextChanged empties the visible rows.
   */
  List items;

  public TraderSearchOldActivity() {
    super();
    fragment = new FragmentTrader((byte) 0);
  }

  private View.OnClickListener searchClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      searchTraders();
    }

  };

  /**
   * Drops focus and the keyboard and shows the result container. It then passes the current name
   * and every filter field to the fragment, so the search uses whatever the listeners last wrote.
   */
  final void searchTraders() {
    searchInput.clearFocus();
    InputMethodUtil.hiddenInputMethod(TraderSearchOldActivity.this, this.headerView);
    searchResultLayout.setVisibility(View.VISIBLE);
    String name = searchInput.getText();
    fragment.loadTraderReturns(name, brokerType, sortType, sortOrder, timeRangeType,
        timeRangeAll);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id) {
      // Positions run one ahead of items, so position 1 maps to items.get(0). A String item is
      // used as the nickname directly, a TraderModel gives its nickname, and any other type opens
      // with an empty nickname.
      Object item = items.get(position - 1);
      String info = "";
      if (item instanceof String) {
        info = (String) item;
      }

      if (item instanceof TraderModel) {
        info = ((TraderModel) item).getNickName();
      }

      ActivityRouterHelper.openTraderDetailByNick(TraderSearchOldActivity.this, info);
      // Finishing this activity means going back from the detail page does not return to this
      // search screen.
      finish();
    }
  };

  @Override
  public void onClick(View v) {
    // Every sort radio click is also announced as a local broadcast carrying the clicked view id
    // under CONTENT_PARAMETER.
    Intent broadcastToReturnList = new Intent("com.followMe.followMe.trader.select.radio.broadcast");
    broadcastToReturnList.putExtra("CONTENT_PARAMETER", v.getId());
    LocalBroadcastManager.getInstance(this).sendBroadcast(
        broadcastToReturnList);
    // onCreate sets Integer tags for the profit-rate and profit radios. The untagged win-rate and
    // net-worth radios leave sortType as it was.
    Object tag = v.getTag();
    if (tag != null) {
      sortType = (Integer) tag;
    }
    // The cast holds because in onCreate only the eight TraderSelectRadio views register this
    // activity as their click listener.
    TraderSelectRadio radio = (TraderSelectRadio) v;
    int order = radio.getOrderBy();
    int lowerOrder = R.string.low_to_up;
    int upperOrder = R.string.up_to_low;
    // Example: a radio whose getOrderBy() is 0 sets sortOrder to 2 and shows its title followed by
    // the low_to_up text; any other value sets 1 with up_to_low.
    sortOrder = order == 0 ? 2 : 1;
    orderTitle.setText(radio.getTitle() + getString(order == 0 ? lowerOrder : upperOrder));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trader_search_old);
    // The extra is a boolean here, and it is false when the intent does not carry it.
    this.timeRangeAll = getIntent().getBooleanExtra("CONTENT_PARAMETER", false);
    requestQueue = VolleySingleton.getInstance().getRequestQueue();
    profitRateAsc = (TraderSelectRadio) this.findViewById(R.id.shouyilv_asc);
    profitRateDesc = (TraderSelectRadio) this.findViewById(R.id.shouyilv_desc);

    profitAsc = (TraderSelectRadio) this.findViewById(R.id.profit_asc);
    profitDesc = (TraderSelectRadio) this.findViewById(R.id.profit_desc);

    winRateAsc = (TraderSelectRadio) this.findViewById(R.id.huichelv_asc);
    winRateDesc = (TraderSelectRadio) this.findViewById(R.id.huichelv_desc);

    netWorthAsc = (TraderSelectRadio) this.findViewById(R.id.jingzhi_asc);
    netWorthDesc = (TraderSelectRadio) this.findViewById(R.id.jingzhi_desc);

    orderTitle = (TextView) findViewById(R.id.order_title);
    searchInput = (LoginInput) findViewById(R.id.login_user_pssword);
    searchInput.addTextChangeListener(searchTextWatcher);
    // init broker;
    timeGroup = (RadioGroup) findViewById(R.id.radio_group_trader_time);
    tagLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
    // Tag labels are indexed by position, and the select listener reuses this array for the broker
    // text.
    final String[] tags =
        new String[] { getString(R.string.pico), getString(R.string.jinfeng),
            getString(R.string.fh_jituan), getString(R.string.kvb) };
    tagAdapter = new SearchTagAdapter(tags);
    tagLayout.setAdapter(tagAdapter);
    // Only the first position in the selected set is used; an empty set resets brokerType to 0 and
    // the label to all.
    tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override
      public void onSelected(Set<Integer> selectPosSet) {
        if (selectPosSet.isEmpty()) {
          brokerType = 0;
          brokerDesc.setText(R.string.all);
          return;
        }
        Integer pos = selectPosSet.iterator().next();
        brokerDesc.setText(tags[pos]);
        if (pos == 0) {
          brokerType = 1;
        }
        if (pos == 1) {
          brokerType = 2;
        }
        if (pos == 2) {
          brokerType = 4;
        }
        if (pos == 3) {
          brokerType = 5;
        }
      }
    });

    timeDesc = (TextView) findViewById(R.id.tv_time_desc);
    brokerDesc = (TextView) findViewById(R.id.tv_broker_desc);

    // The listener must be attached, and timeDesc found, before the first radio is checked. That
    // check fires timeCheckedListener, which writes to timeDesc and sets timeRangeType.
    timeGroup.setOnCheckedChangeListener(this.timeCheckedListener);

    ((RadioButton) timeGroup.getChildAt(0)).setChecked(true);

    resetButton = (Button) findViewById(R.id.reset);

    searchButton = (Button) findViewById(R.id.search);

    orderParameterLayout = (RelativeLayout) findViewById(R.id.order_parameter);

    orderArrow = (ImageView) findViewById(R.id.order_parameter_arrow);

    orderArrow.setOnClickListener(arrowClickListener);

    searchButton.setSelected(true);

    searchResultLayout = (RelativeLayout) findViewById(R.id.search_result_container);

    headerView = (HeaderView) findViewById(R.id.head_view);

    listView = (XListWithLoadingExString) findViewById(R.id.listview);

    resultContainer = (LinearLayout) findViewById(R.id.listview_result);

    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    listView.setAddAdapterListener(addAdapterListener);
    listView.setRequestDataListener(requestDataListener);

    // Suggestion taps go through itemClickListener on the inner list view.
    listView.getXListView().setOnItemClickListener(itemClickListener);
    listView.showLoadingView(false);
    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    resetButton.setOnClickListener(resetClickListener);

    searchButton.setOnClickListener(searchClickListener);

    headerView.setBackImageClickListener(backClickListener);

    // These Integer tags become sortType on click: 2 for both profit-rate radios and 1 for both
    // profit radios.
    profitRateAsc.setTag(2);
    profitRateDesc.setTag(2);
    profitAsc.setTag(1);
    profitDesc.setTag(1);
    // 两个收益率 一样
    profitRateAsc.setOnClickListener(this);
    profitRateDesc.setOnClickListener(this);

    profitAsc.setOnClickListener(this);
    profitDesc.setOnClickListener(this);

    winRateAsc.setOnClickListener(this);
    winRateDesc.setOnClickListener(this);

    netWorthAsc.setOnClickListener(this);
    netWorthDesc.setOnClickListener(this);

    // This programmatic click sets the starting sort to profit (sortType 1), its direction and the
    // order title, so the tags, listeners and orderTitle above must already be in place.
    this.profitDesc.callOnClick();

    FragmentManager fm = getSupportFragmentManager();
    // After a configuration change the manager already holds the fragment in listview_result, so
    // it is reused and not added again; a new one is added only when that container holds none.
    Fragment existing = fm.findFragmentById(R.id.listview_result);
    if (existing instanceof FragmentTrader) {
      fragment = (FragmentTrader) existing;
    }
    // Both calls run on whichever fragment is used, reused or new, before any transaction commits.
    fragment.disableSearch();
    fragment.disableInitialLoad();
    if (existing == null) {
      FragmentTransaction ft = fm.beginTransaction();
      ft.add(R.id.listview_result, fragment);
      ft.commit();
    }

  }

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Enter hides the keyboard for the key's view, runs the filtered search and consumes the
    // event; other keys pass through.
    if (keyCode == KeyEvent.KEYCODE_ENTER) {
      InputMethodUtil.hiddenInputMethod(this, v);
      searchTraders();
      return true;
    }
    return false;
  }

  private RadioGroup.OnCheckedChangeListener timeCheckedListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int j) {
      // j is the checked radio's id, and that radio's label becomes the time description.
      RadioButton radioButton = ((RadioButton) radioGroup.findViewById(j));
      timeDesc.setText(radioButton.getText());
      if (j == R.id.day) {
        timeRangeType = 1;
      }
      if (j == R.id.week) {
        timeRangeType = 7;
      }

      if (j == R.id.month) {
        timeRangeType = 30;
      }
      if (j == R.id.time_all) {
        timeRangeType = 0;
      }
    }
  };

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches left of pop_layout's left edge count as outside the panel. For example, with that
    // edge at 120 px, lifting a finger at x=80 closes the screen, while at x=200 the event is only
    // consumed. Every ACTION_UP returns true; other actions go to the default handler.
    int leftMargin = findViewById(R.id.pop_layout).getLeft();
    int x = (int) event.getX();
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (x < leftMargin) {
        finish();
      }
      return true;
    }
    return super.onTouchEvent(event);
  }

  private XListWithLoadingExString.AddAdapterListener addAdapterListener =
      new XListWithLoadingExString.AddAdapterListener() {
    // Called with the loaded suggestion list. Each call builds a new SearchUserNameTipAdapter over
    // that same list, so items and the adapter stay in step.
    @Override
    public void addAdapter(PullToRefreshListView xListView, List list) {
      items = list;
      LogUtils.i("list size =  xxxx " + list.size());
      adapter = new SearchUserNameTipAdapter(TraderSearchOldActivity.this, items);
      listView.setAdapter(adapter);
      listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
  };

  private XListWithLoadingExString.RequestDataListener requestDataListener =
      new XListWithLoadingExString.RequestDataListener() {
        @Override
        public void requestData(int pageIndex) {
          TraderService service = new TraderService();
          RequestQueue requestQueue = TraderSearchOldActivity.this.requestQueue;
          Handler handler = listView.getHandler();
          boolean timeRangeAll = TraderSearchOldActivity.this.timeRangeAll;
          GetTraderReturnListV2DataType requestType = new GetTraderReturnListV2DataType();
          GetTraderReturnListV2DataType.GetTraderReturnListV2Data requestData =
              new GetTraderReturnListV2DataType.GetTraderReturnListV2Data();
          requestData.setPageIndex(listView.getCurrentPage());
          requestData.setPageSize(100);
          requestType.setRequestType(127);
          requestData.setNickName(searchInput.getText().toString());
          if (timeRangeAll) {
            requestData.setTimeRange(0);
          } else {
            requestData.setTimeRange(4);
          }

          requestType.setRequestData(requestData);
          // Requests are tagged with TAG, so searchTextWatcher can cancel them with
          // cancelAll(TAG).
          service.searchTraderV2(TraderSearchOldActivity.this, requestQueue, handler, requestType, TAG);
        }
      };

  private TextWatcher searchTextWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // On each edit the pending refresh is ended and any in-flight suggestion request tagged TAG
      // is cancelled, so results for the old text are not delivered.
      if (requestQueue != null) {
        listView.getXListView().onRefreshComplete();
        requestQueue.cancelAll(TAG);
      }
      final String name = searchInput.getText().toString();
      // A blank name keeps the previous request listener, and the list does not refresh. A
      // non-blank name is captured now, so later edits don't change this listener's query.
      if (!StringUtils.isBlank(name)) {
        listView
            .setRequestDataListener(new XListWithLoadingExString.RequestDataListener() {
              @Override
              public void requestData(int pageIndex) {
                TraderService service = new TraderService();
                RequestQueue requestQueue = TraderSearchOldActivity.this.requestQueue;
                Handler handler = listView.getHandler();
                boolean timeRangeAll = TraderSearchOldActivity.this.timeRangeAll;
                GetTraderReturnListV2DataType requestType = new GetTraderReturnListV2DataType();
                GetTraderReturnListV2DataType.GetTraderReturnListV2Data requestData =
                    new GetTraderReturnListV2DataType.GetTraderReturnListV2Data();
                requestData.setPageIndex(listView.getCurrentPage());
                requestData.setPageSize(100);
                requestType.setRequestType(127);
                requestData.setNickName(name);
                if (timeRangeAll) {
                  requestData.setTimeRange(0);
                } else {
                  requestData.setTimeRange(4);
                }

                requestType.setRequestData(requestData);
                service.searchTraderV2(TraderSearchOldActivity.this, requestQueue,
                    handler, requestType, TAG);
              }
            });
        // Triggers the reload through the listener just installed.
        listView.refreshWithClearData();
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      listView.setVisibility(View.VISIBLE);
      listView.getXListView().setVisibility(View.VISIBLE);
      listView.showLoadingView(false);
      listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      if (items != null && adapter != null) {
        items.clear();
        adapter.notifyDataSetChanged();
      }
      listView.initCurrentPage();
    }

    @Override
    public void afterTextChanged(Editable s) {
      // An empty field hides the list with INVISIBLE, and beforeTextChanged shows it again on the
      // next edit.
      if ("".equals(searchInput.getText().toString())) {
        listView.setVisibility(View.INVISIBLE);
      }
    }
  };

  private final View.OnClickListener resetClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      // Clearing the text fires searchTextWatcher, which cancels pending requests and hides the
      // list.
      searchInput.setText("");
      brokerDesc.setText(R.string.all);
      // Re-attaching the tag adapter rebuilds the broker tag views, and brokerType is zeroed
      // directly at the end.
      tagLayout.setAdapter(tagAdapter);
      ((RadioButton) timeGroup.getChildAt(0)).setChecked(true);
      // Restores the starting sort in the same way as onCreate.
      profitDesc.callOnClick();
      brokerType = 0;
    }
  };

}
