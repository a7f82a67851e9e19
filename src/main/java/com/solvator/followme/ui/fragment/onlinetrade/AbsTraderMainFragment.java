/*
 * Hosts the trading screen: a segmented nav group drives a pager of subclass fragments, with
 * search, screenshot and an operation button whose job depends on the page. When the view is
 * created it requests a trade login token. On success the data goes to onTradeLogin and the
 * loading view is hidden. If onTradeLogin throws, AppSocket is cleared and the loading view shows
 * a failure, and its reload button repeats the request. The fragment is registered on the EventBus
 * from onCreate to onDestroy, and onDestroy also cancels this fragment's tagged requests.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.OnlineTxService;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.event.TradeOrderSearchbarEvent;
import com.solvator.followme.httpprotocol.response.onlinetransaction.TradeLoginResponse;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.mine.onlinetrade.OnlineOrderListActivity;
import com.solvator.followme.ui.activities.search.order.OrderSearchActivity;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.mt4trade.MT4TraderMainFragment;
import com.solvator.basiclib.utils.FileUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.LoadingView;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.popupwindows.OnlineOrderPopupWindow;
import com.solvator.followme.widget.segment.SegmentedRadioGroup;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsTraderMainFragment extends BaseFragment implements View.OnClickListener {

  protected SegmentedRadioGroup navGroup;
  protected TextView operaButton;

  private UserModel user;
  ImageView searchButton;
  NoTouchScrollViewpager viewPager;
  LoadingView loadingView;
  /**
   * Created in onCreate from getActivity(), so the fragment must be attached by then.
   */
  public OnlineOrderPopupWindow popupWindow;
  public Gson gson;

  protected abstract void onTradeLogin(TradeLoginResponse.DataEntity dataEntity) throws Exception;

  protected abstract Fragment[] createFragments();


  private RequestQueue requestQueue;
  private ImageView screenshotButton;

  /**
   * The request is tagged with TAG so onDestroy can cancel it; the handler assumes the result is a
   * TradeLoginResponse.DataEntity.
   */
  final void loadTradeLogin() {

    new OnlineTxService().getTradeLoginToken(getActivity(), requestQueue, new ResponseHandler() {
      @Override public final void onSuccess(Object result) {
        TradeLoginResponse.DataEntity dataEntity = (TradeLoginResponse.DataEntity) result;
        try {
          onTradeLogin(dataEntity);
          loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
          // The socket state is reset before the failure is shown, so a retry through the reload
          // button starts from a cleared socket.
          AppSocket.clear();
          LogUtils.e(e.toString());
          loadingView.loadFail(1);
        }
      }

      @Override public final void onError(String message) {
        // Request errors show the same failure code as a throwing onTradeLogin, so both are
        // retried the same way.
        loadingView.loadFail(1);
      }
    }, TAG);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    requestQueue = VolleySingleton.getInstance().getRequestQueue();
    gson = new Gson();
    popupWindow = new OnlineOrderPopupWindow(getActivity(), false);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_trader_main, container, false);

    searchButton = (ImageView) view.findViewById(R.id.iv_search);
    screenshotButton = (ImageView) view.findViewById(R.id.iv_screenshot);
    operaButton = (TextView) view.findViewById(R.id.tv_opera);
    loadingView = (LoadingView) view.findViewById(R.id.loading);
    viewPager = (NoTouchScrollViewpager) view.findViewById(R.id.vp_pager);
    navGroup = (SegmentedRadioGroup) view.findViewById(R.id.srg_nav);
    operaButton.setVisibility(View.GONE);

    if (!FollowMeApplication.isLoggedIn()) {
      // Logged-out users lose the third nav button at index 2, so radio selection can reach only
      // pages 0 and 1.
      navGroup.removeViewAt(2);
      navGroup.changeButtonsImages();
    }

    // Read only here, so the user sent to the search screen is the one current when the view was
    // built.
    user = FollowMeApplication.currentUser;

    searchButton.setOnClickListener(this);

    loadingView.setOnReloadListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        loadingView.reload();
        loadTradeLogin();
      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      // The operation button shows only on page 1; its gravity is right on page 0 and left
      // elsewhere, and search shows only on page 2 until a search-bar event changes it.
      @Override public void onPageSelected(int position) {
        if (position == 1) {
          operaButton.setVisibility(View.VISIBLE);
        } else {
          operaButton.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) operaButton.getLayoutParams();
        params.gravity = (position == 0 ? Gravity.RIGHT : Gravity.LEFT);
        operaButton.setLayoutParams(params);

        searchButton.setVisibility((position == 2) ? View.VISIBLE : View.GONE);
      }
    });

    navGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three buttons are ignored; passing false switches pages without a
        // smooth scroll.
        switch (checkedId) {
          case R.id.button_one:
            viewPager.setCurrentItem(0, false);
            break;
          case R.id.button_two:
            viewPager.setCurrentItem(1, false);
            break;
          case R.id.button_three:
            viewPager.setCurrentItem(2, false);
            break;
        }
      }
    });

    operaButton.setOnClickListener(this);
    screenshotButton.setOnClickListener(this);
    loadTradeLogin();

    Fragment[] fragments = createFragments();
    // The offscreen limit equals the page count, so every page fragment stays created while the
    // user switches tabs.
    viewPager.setOffscreenPageLimit(fragments.length);
    LogUtils.i("fragment size = " + fragments.length);

    viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments));
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    requestQueue.cancelAll(TAG);
  }

  /**
   * Mode 0 is the default; TradeOrderSearchbarEvent overwrites it with the event's type.
   */
  private int searchMode = 0;

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(TradeOrderSearchbarEvent event) {
    searchMode = event.getType();
    // For logged-out users the button is left as the page listener set it; for logged-in users,
    // mode 1 hides it and any other mode shows it.
    if (FollowMeApplication.isLoggedIn()) {
      if (searchMode == 1) {
        searchButton.setVisibility(View.GONE);
      } else {
        searchButton.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_opera:
        // On page 0 the button posts SelectSymbolEvent, which the list fragments answer by showing
        // their popup.
        if (viewPager.getCurrentItem() == 0) {
          EventBus.getDefault().post(new SelectSymbolEvent());
        } else if (viewPager.getCurrentItem() == 1) {
          // The order list gets the symbols of one of two static maps, chosen by isSpecialBroker
          // and sent under different extra keys; a null or empty map opens nothing.
          if (FollowMeApplication.isSpecialBroker()) {
            if ((TraderMainFragment.symbolMap != null) && (TraderMainFragment.symbolMap.size() > 0)) {
              ArrayList symbols = new ArrayList<>(TraderMainFragment.symbolMap.values());

              Intent intent = new Intent(getContext(), OnlineOrderListActivity.class);
              intent.putParcelableArrayListExtra("CONTENT_PARAMETER", symbols);
              startActivity(intent);
            }
          } else {
            if ((MT4TraderMainFragment.symbols != null) && (MT4TraderMainFragment.symbols.size() > 0)) {
              ArrayList symbols = new ArrayList<>(MT4TraderMainFragment.symbols.values());

              Intent intent = new Intent(getContext(), OnlineOrderListActivity.class);
              intent.putParcelableArrayListExtra("CONTENT_PARAMETER_2", symbols);
              startActivity(intent);
            }
          }
        }
        break;
      case R.id.iv_search:
        // The type sent is the opposite mode: 0 becomes 1 and any other mode becomes 0; extra 5 is
        // added only in mode 0.
        int type = searchMode == 0 ? 1 : 0;
        Intent intent = new Intent();
        intent.setClass(getContext(), OrderSearchActivity.class);
        intent.putExtra("CONTENT_PARAMETER", type);
        intent.putExtra("CONTENT_PARAMETER_2", user);
        intent.putExtra("CONTENT_PARAMETER_4", true);
        if (searchMode == 0) {
          intent.putExtra("CONTENT_PARAMETER_5", false);
        }
        startActivity(intent);
        break;
      case R.id.iv_screenshot:
        // The current time in milliseconds makes each screenshot name unique.
        FileUtil.saveViewToFile(viewPager, "tradegraph-" + System.currentTimeMillis());
        break;
    }
  }

  /**
   * Carries no data; posting it is the whole signal.
   */
  public static class SelectSymbolEvent {

  }

}
