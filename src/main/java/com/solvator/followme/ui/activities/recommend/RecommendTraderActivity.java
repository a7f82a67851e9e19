/*
 * Runs a four-page questionnaire in a vertical pager with swiping turned off. loadData fetches the
 * investigation lists and builds the first three pages from the experience, symbol and risk lists;
 * the fourth page takes no data. Pages change through RecommendEvent posts on EventBus: onEvent
 * moves the pager and stores any answers the event carries, and those answers are exposed through
 * getters. Back steps one page back, or closes all activities on the first page. The activity
 * registers with the bus in onCreate, and onDestroy unregisters it and cancels tagged requests.
 */
package com.solvator.followme.ui.activities.recommend;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.business.UserService;
import com.solvator.followme.event.RecommendEvent;
import com.solvator.followme.httpprotocol.response.user.GetInvestigationListResponse;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.recommend.Recommend0Fragment;
import com.solvator.followme.ui.fragment.recommend.Recommend1Fragment;
import com.solvator.followme.ui.fragment.recommend.Recommend2Fragment;
import com.solvator.followme.ui.fragment.recommend.Recommend3Fragment;
import com.solvator.followme.utils.SystemBarHelper;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.followme.widget.LoadingView;
import com.solvator.followme.widget.NoScrollVerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity showing the investigation pages of the trader recommendation.
 *
 */
public class RecommendTraderActivity extends BaseActivity {

    NoScrollVerticalViewPager viewPager;

    LoadingView loadingView;

    private RequestQueue requestQueue;

    /**
     * Mirrors the pager position. Since swiping is off, only onEvent and onBackPressed change it.
     */
    private int currentPage = 0;

    /**
     * tradeExperience, tradeSymbol and risk stay null until an event carries a value for them.
     */
    private String tradeExperience;

    private String tradeSymbol;

    private String risk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disableStatusBarTint();

        setContentView(R.layout.activity_recommend_trader);

        SystemBarHelper.tintStatusBar(this, ContextCompat.getColor(this, R.color.main_color_orange), 0.0F);

        // Registered in onCreate and unregistered in onDestroy, so events reach the activity only
        // while it exists.
        EventBus.getDefault().register(this);

        requestQueue = VolleySingleton.getInstance().getRequestQueue();

        viewPager = (NoScrollVerticalViewPager) findViewById(R.id.viewpager);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        View headerView = findViewById(R.id.include_header);
        // With paging off, the user can't swipe ahead; only events and the back key move pages.
        viewPager.setPagingEnabled(false);

        // The header's back arrow is hidden because the back key is handled by onBackPressed.
        headerView.findViewById(R.id.iv_back).setVisibility(View.GONE);

        loadingView.setOnReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.reload();
                loadData();
            }
        });

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with className, so a late reply does not touch views of a
        // destroyed activity.
        requestQueue.cancelAll(className);
        EventBus.getDefault().unregister(this);
    }

    final void loadData() {
        UserService userService = new UserService();
        userService.getInvestigationList(requestQueue, this, new ResponseHandler() {
            @Override
            public void onSuccess(Object o) {
                GetInvestigationListResponse.GetInvestigationListResponseData result =
                        (GetInvestigationListResponse.GetInvestigationListResponseData) o;
                loadingView.setVisibility(View.GONE);

                // Array order is page order; currentPage and event types index into it.
                Fragment[] fragments = new Fragment[4];

                fragments[0] = Recommend0Fragment.newInstance(result.getTradeExperienceList());
                fragments[1] = Recommend1Fragment.newInstance(result.getTradeSymbolList());
                fragments[2] = Recommend2Fragment.newInstance(result.getRiskList());
                fragments[3] = Recommend3Fragment.newInstance();

                // A limit of 4 covers all four pages, so every fragment stays alive when moving
                // between them.
                viewPager.setOffscreenPageLimit(4);
                SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
            }

            @Override
            public void onError(String msg) {
                loadingView.loadFail(1);
                // Shown explicitly so the reload option is visible even if the loading view was
                // hidden earlier.
                loadingView.setVisibility(View.VISIBLE);
            }
        }, className);
    }

    public final String getTradeSymbol() {
        return tradeSymbol;
    }

    public final String getRisk() {
        return risk;
    }

    @Override
    public void onBackPressed() {
        // For example, on page 2 back shows page 1 and sets currentPage to 1; on page 0 it closes
        // all activities.
        if (currentPage > 0) {
            viewPager.setCurrentItem(--currentPage);
        } else {
            FollowMeApplication.getInstance().closeAllActivities();
        }
    }

    public final String getTradeExperience() {
        return tradeExperience;
    }

    /**
     * MAIN thread mode ensures the pager is changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecommendEvent event) {
        // The event type is the target page. Null fields keep earlier answers: an event with type
        // 2 and only a title sets tradeExperience and shows page 2.
        currentPage = event.getType();
        if (event.getTitle() != null) {
            tradeExperience = event.getTitle();
        }
        if (event.getContent() != null) {
            tradeSymbol = event.getContent();
        }
        if (event.getUrl() != null) {
            risk = event.getUrl();
        }
        viewPager.setCurrentItem(currentPage);
    }
}
