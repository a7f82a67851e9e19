/*
 * Base fragment for a list of trading rows; subclasses supply the adapter, the row-click action,
 * the per-price update and the reload. It registers with the default EventBus in onCreate, and in
 * onDestroy it unregisters and cancels the Volley requests tagged with TAG. Each price event goes
 * to the subclass first, may then refresh the list, and is appended to a history kept per symbol.
 * Account changes rewrite the broker caption, socket connections trigger a reload, and a
 * symbol-select event shows the popup when a subclass has set one.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.event.ChangeAccountInfoEvent;
import com.solvator.followme.event.SocketConnectEvent;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsOnlineOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener {

  public ListView listView;

  public BaseAdapter adapter;

  public PopupWindow popupWindow;

  public LoadingView loadingView;

  /**
   * Set by the scroll listener; while the list flings, price events skip notifyDataSetChanged so
   * rows are not rebound mid-fling.
   */
  boolean isFlinging = false;

  protected RequestQueue requestQueue;

  /**
   * Keyed by getOffersymb(); each list grows to 100 entries, then its oldest 50 are dropped before
   * the next add.
   */
  protected Map<String, ArrayList<PriceEventResponse>> priceHistory = new HashMap<>();

  private TextView brokerText;

  protected abstract BaseAdapter createAdapter();

  protected abstract void onItemSelected(int position);

  protected abstract void onPriceUpdate(PriceEventResponse response);

  protected abstract void reloadData();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    requestQueue = VolleySingleton.getInstance().getRequestQueue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_online_order, container, false);
    loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
    listView = (ListView) view.findViewById(R.id.lv_list);
    brokerText = (TextView) view.findViewById(R.id.tv_type);

    updateBrokerText();

    // Built once per view; adapter stays null until this point, which is why the price handler
    // checks it.
    adapter =createAdapter();
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);

    loadingView.setOnReloadListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        loadingView.reload();
        // The subclass reload runs after the loading view is reset, so it can mark success or
        // failure on it again.
        reloadData();
      }
    });

    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        isFlinging = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING;
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
    });
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Only requests tagged with TAG are cancelled, so subclasses must tag theirs with it to have
    // them dropped here.
    requestQueue.cancelAll(TAG);
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ChangeAccountInfoEvent event) {
    updateBrokerText();
  }

  private void updateBrokerText() {
    // brokerText is null until onCreateView, and account events can arrive after onCreate
    // registration, so an early event changes nothing.
    if (brokerText != null) {
      if (!FollowMeApplication.isLoggedIn()) {
        brokerText.setText(getString(R.string.from) + getString(R.string.follow_me));
      } else {
        UserModel.AccountInfo accountInfo = FollowMeApplication.currentUser.getAccountInfo();

        String text = getString(R.string.from) + getString(R.string.follow_me);

        // Broker ids 1, 2, 4 and 5 get their own name; any other id keeps the default, so id 3
        // shows the same caption as a logged-out user.
        switch (accountInfo.getBrokerId()) {

          case 1:
            text = getString(R.string.from) + getString(R.string.pico);
            break;
          case 2:
            text = getString(R.string.from) + getString(R.string.jinfeng);
            break;
          case 4:
            text = getString(R.string.from) + getString(R.string.fh);
            break;
          case 5:
            text = getString(R.string.from) + getString(R.string.kvb);
            break;
        }

        brokerText.setText(text);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SocketConnectEvent event) {
    reloadData();
  }

  /**
   * No thread mode is given, so this runs on the posting thread, unlike the other handlers here,
   * which run on the main thread.
   */
  @Subscribe public void onEvent(PriceEventResponse response) {
    onPriceUpdate(response);

    // The subclass has already applied the price; the redraw also needs this page and, when
    // nested, its parent page to be visible.
    if (adapter != null && getUserVisibleHint() && !isFlinging && ((getParentFragment() == null) || (getParentFragment()
        .getUserVisibleHint()))) {
      adapter.notifyDataSetChanged();
    }

    ArrayList<PriceEventResponse> history = priceHistory.get(response.getOffersymb());

    if (history == null) {
      history = new ArrayList<>(100);
    }

    // At 100 entries the first 50 are cleared, leaving 50; the add below makes 51, so a list never
    // exceeds 100.
    if (history.size() >= 100) {
      history.subList(0, 50).clear();
    }

    history.add(response);
    // Needed for a newly created list; for an existing one it stores the same reference again.
    priceHistory.put(response.getOffersymb(), history);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AbsTraderMainFragment.SelectSymbolEvent event) {
    if (popupWindow != null) {
      // Shown centred over the activity's decor view, so this needs the fragment to be attached to
      // an activity.
      popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    onItemSelected(position);
  }

}
