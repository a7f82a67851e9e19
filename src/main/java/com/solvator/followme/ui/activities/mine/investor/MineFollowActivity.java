/*
 * Shows the user's followed traders in two swipe-disabled tabs, each a FollowManageFragment for
 * the user from the launching intent: the first built with 1, the second with 0. The first tab's
 * title gets a count that the first fragment sends to tabHandler. The search indicator opens the
 * followed-trader search, and results for request code 101 are passed on to both fragments.
 */
package com.solvator.followme.ui.activities.mine.investor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.model.NavigationModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.animation.viewpager.DefaultTransformer;
import com.solvator.followme.ui.activities.search.follow.InvestorFollowedTraderSearchActivity;
import com.solvator.followme.ui.fragment.mine.followmanage.FollowManageFragment;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.SearchTabIndicator;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MineFollowActivity extends BaseActivity {

    private HeaderView headerView;
    NoTouchScrollViewpager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    TabPageIndicator tabIndicator;

    List<NavigationModel> navigationList;

    private FollowManageFragment followFragment;
    private FollowManageFragment allFollowFragment;
    private UserModel userModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 101 is forwarded, and it goes to both fragments so each tab
        // receives the same result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                followFragment.onActivityResult(requestCode, resultCode, data);
                allFollowFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_user_follow_manage);
        Intent intent = getIntent();
        userModel = intent
                .getParcelableExtra("CONTENT_PARAMETER");


        followFragment = new FollowManageFragment(
                1, userModel);
        allFollowFragment = new FollowManageFragment(
                0, userModel);
        // Only the first fragment gets the handler, so only the first tab's title ever shows a
        // count.
        followFragment.setResultHandler(tabHandler);

        navigationList = new ArrayList<NavigationModel>();
        // The order of additions sets the tab order and the pager positions: followFragment at 0,
        // allFollowFragment at 1.
        navigationList.add(new NavigationModel(0, this.getString(R.string.is_follow),
                100, followFragment, null));
        navigationList.add(new NavigationModel(0, this.getString(R.string.all_follow),
                100, allFollowFragment, null));

        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
        SearchTabIndicator searchTabIndicator =  (SearchTabIndicator) findViewById(R.id.search_tab_indicator);
        searchTabIndicator.setOnClickListener(searchClickListener);
        tabIndicator = searchTabIndicator.getTabPageIndicator();

        viewPager = (NoTouchScrollViewpager) findViewById(R.id.activity_trader_detail_viewpager);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return navigationList.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = navigationList.get(position).fragment;
                // A navigation entry with no fragment is shown as an empty placeholder page
                // instead of returning null to the pager.
                return fragment == null ? new Fragment() : fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return navigationList.get(position).name;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new DefaultTransformer());
        tabIndicator.setViewPager(viewPager);
    }

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The index sent is the opposite of the visible tab: on tab 0 it sends 1, on any other
            // tab it sends 0.
            int tabIndex = viewPager.getCurrentItem() == 0 ? 1 : 0;
            Intent intent = new Intent();
            intent.putExtra("CONTENT_PARAMETER", tabIndex);
            intent.setClass(MineFollowActivity.this, InvestorFollowedTraderSearchActivity.class);
            startActivity(intent);
        }
    };

    private Handler tabHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            // Bundle.getInt gives 0 for a missing key, so a message without a count shows 0; a
            // count of 5 gives the is_follow text, a space and "5".
            int followCount = b.getInt("CONTENT_PARAMETER");
            tabIndicator.setFirstTabText(MineFollowActivity.this.getString(R.string.is_follow) + " " + followCount);
        }
    };
}
