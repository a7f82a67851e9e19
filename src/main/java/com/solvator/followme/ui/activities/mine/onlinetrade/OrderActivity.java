/*
 * Hosts OrderFragment beneath a header with a search button, and shows order results in a popup.
 * It is registered on the default EventBus from onCreate until onDestroy and handles three kinds
 * of event on the main thread. A search-bar event records the current mode and, for a logged-in
 * user, hides or shows the search button. The two result events open the shared popup, and the
 * non-MT4 one looks up the symbol name by offer id first. A search tap opens OrderSearchActivity
 * in the mode opposite to the recorded one.
 */
package com.solvator.followme.ui.activities.mine.onlinetrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.event.TradeOrderSearchbarEvent;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.ui.activities.search.order.OrderSearchActivity;
import com.solvator.followme.ui.fragment.onlinetrade.OrderFragment;
import com.solvator.followme.ui.fragment.onlinetrade.TraderMainFragment;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.popupwindows.OnlineOrderPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView searchButton;
    private OnlineOrderPopupWindow popupWindow;
    /**
     * Updated only by TradeOrderSearchbarEvent; 0 until the first such event arrives.
     */
    private int searchMode = 0;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // The mode sent is the opposite of searchMode: 0 gives 1, and any other value
                // gives 0.
                int mode = searchMode == 0 ? 1 : 0;
                Intent intent = new Intent();
                intent.setClass(this, OrderSearchActivity.class);
                intent.putExtra("CONTENT_PARAMETER", mode);
                intent.putExtra("CONTENT_PARAMETER_2", FollowMeApplication.currentUser);
                intent.putExtra("CONTENT_PARAMETER_4", true);
                // CONTENT_PARAMETER_5 is added only when searchMode is 0, which is when mode 1 is
                // sent.
                if (searchMode == 0) {
                    intent.putExtra("CONTENT_PARAMETER_5", false);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Registered before anything else can post to this screen; onDestroy unregisters it so the
        // bus does not keep delivering to a finished activity.
        EventBus.getDefault().register(this);
        // One popup is built here and reused by both result handlers.
        popupWindow = new OnlineOrderPopupWindow(this, false);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        HeaderView headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        searchButton.setOnClickListener(this);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, OrderFragment.newInstance()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TradeOrderSearchbarEvent event) {
        // The mode is stored even when not logged in, so the next search tap still uses it; the
        // button's visibility changes only for a logged-in user.
        searchMode = event.getType();

        if (FollowMeApplication.isLoggedIn()) {
            if (searchMode == 1) {
                searchButton.setVisibility(View.GONE);
            } else {
                searchButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MT4ResultEventResponse eventResponse) {
        // MT4 results are shown with an empty symbol string and an empty amount string.
        popupWindow.show("", "", eventResponse);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEventResponse eventResponse) {

        // This scans TraderMainFragment.symbolMap for the entry whose offer id equals the event's
        // ofd, and the first match wins. If nothing matches, the popup gets an empty symbol name.
        String ofd = eventResponse.getOfd();
        Symbol symbol = null;
        for (String key : TraderMainFragment.symbolMap.keySet()) {
            Symbol candidate = TraderMainFragment.symbolMap.get(key);
            if (candidate.getOfferid().equals(ofd)) {
                symbol = candidate;
                break;
            }
        }
        String offerSymb = symbol == null ? "" : symbol.getOffersymb();
        // The amount is turned into a string by concatenating it with an empty string.
        popupWindow.show(offerSymb, eventResponse.getIamt() + "", eventResponse);
    }
}
