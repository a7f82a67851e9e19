/*
 * Opens a chart screen for one symbol picked from a list passed in the launching intent. onCreate
 * reads the list and index, takes the symbol name from the element (a Symbol or an MT4Symbol),
 * shows it as the header title and puts a TraderGraphFragment into the container. A Timer then
 * polls once a second until that fragment has a view, marks it user-visible on the main thread,
 * and cancels itself. launch writes the two extras under the same keys onCreate reads.
 */
package com.solvator.followme.ui.activities.mine.onlinetrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.ui.fragment.onlinetrade.TraderGraphFragment;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.followme.widget.HeaderView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class NoTradeDetailActivity extends BaseActivity {

    /**
     * Assigned in onCreate before the timer is scheduled, and read from the Timer thread by
     * timerTask.
     */
    TraderGraphFragment traderGraphFragment;
    /**
     * Each activity instance owns one Timer, and timerTask is scheduled on it at most once, from
     * one of the two branches in onCreate.
     */
    Timer timer = new Timer();
    // Polls until the graph fragment has a view, then marks it visible and stops the timer.
    TimerTask timerTask = new TimerTask() {
        public void run() {
            if (traderGraphFragment != null && traderGraphFragment.getView() != null) {
                // This runs on the Timer's own thread, once the fragment's view exists; the
                // fragment itself is touched on the main thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        traderGraphFragment.setUserVisibleHint(true);
                    }
                });
                try {
                    timer.cancel();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * position indexes symbols; onCreate reads the element at that index, so it must be within the
     * list.
     */
    public static void launch(Context context, ArrayList<? extends Parcelable> symbols, int position) {
        Intent intent = new Intent(context, NoTradeDetailActivity.class);
        intent.putParcelableArrayListExtra("CONTENT_PARAMETER", symbols);
        intent.putExtra("CONTENT_PARAMETER_2", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_trade_detail);
        HeaderView headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);

        Intent intent = getIntent();
        ArrayList<? extends Parcelable> symbols = intent.getParcelableArrayListExtra("CONTENT_PARAMETER");
        // A missing extra falls back to index 0.
        int position = intent.getIntExtra("CONTENT_PARAMETER_2", 0);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // An element of any other type matches neither branch, so no fragment is added and the
        // timer is never scheduled.
        if (symbols.get(position) instanceof Symbol) {
            String symbol = ((Symbol) symbols.get(position)).getOffersymb();
            headerView.setMainTitle(symbol);
            // The fragment's first argument is the inverse of isSpecialBroker().
            traderGraphFragment = TraderGraphFragment.newInstance(!FollowMeApplication.isSpecialBroker(), symbol);
            fragmentManager.beginTransaction().replace(R.id.fl_container, traderGraphFragment).commit();
            // Delay 0 with period 1000 ms runs the first check at once, then each second. The
            // commit is not executed immediately, so the view can still be missing on the first
            // checks.
            timer.schedule(timerTask, 0, 1000);
        } else if (symbols.get(position) instanceof MT4Symbol) {

            String symbol = ((MT4Symbol) symbols.get(position)).getSymbol();
            headerView.setMainTitle(symbol);
            // The ternary gives the same value as the negation in the Symbol branch.
            traderGraphFragment = TraderGraphFragment.newInstance(FollowMeApplication.isSpecialBroker() ? false : true, symbol);
            fragmentManager.beginTransaction().replace(R.id.fl_container, traderGraphFragment).commit();
            timer.schedule(timerTask, 0, 1000);
        }
    }
}
