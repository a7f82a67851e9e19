/*
 * Holds two TraderUserOrderFragment pages, the open orders and the order history, in a view pager
 * under a tab bar that has a search button. The open-orders page alone gets messageHandler, and
 * each count it sends is written into the first tab's title. The search button opens
 * FollowerOrderSearchActivity with a request type taken from the page on screen.
 */
package com.solvator.followme.ui.fragment.mine.followmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.NavigationModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.search.followerOrder.FollowerOrderSearchActivity;
import com.solvator.followme.ui.animation.viewpager.DefaultTransformer;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.SearchTabIndicator;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MineFollowOrderFragment extends BaseFragment {
    TabPageIndicator tabIndicator;
    NoTouchScrollViewpager viewPager;


    private LinearLayout tabContainer;

    List<NavigationModel> navigationModels;

    private boolean loaded = false;

    private FragmentPagerAdapter pagerAdapter;

    private TraderUserOrderFragment holdingFragment;

    private TraderUserOrderFragment historyFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_mine_trader_order, null);
        // Needs a logged-in user, since getId is called on it straight away.
        UserModel user = FollowMeApplication.currentUser;

        TraderModel trader = new TraderModel();
        trader.setID(user.getId());

        viewPager = (NoTouchScrollViewpager) contentView.findViewById(R.id.activity_trader_detail_viewpager);

        //将搜索布局加载到标签栏中
        tabContainer = (LinearLayout) contentView.findViewById(R.id.tab_container);

        // The search tab bar is built in code and set to full width and 56 dp tall, converted to
        // pixels for this screen.
        SearchTabIndicator searchTabIndicator = new SearchTabIndicator(getActivity());
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtils.dip2px(getActivity(), 56.0F);
        searchTabIndicator.setLayoutParams(layoutParams);
        tabIndicator = searchTabIndicator.getTabPageIndicator();
        tabContainer.addView(searchTabIndicator);

        searchTabIndicator.setOnClickListener(searchClickListener);

        // Argument 1 makes the open-orders page and 0 the history page.
        holdingFragment = TraderUserOrderFragment.newInstance(1);
        historyFragment = TraderUserOrderFragment.newInstance(0);

        // Only the open-orders page reports counts, so only the first tab title shows a number.
        holdingFragment.setParentHandler(messageHandler);

        navigationModels = new ArrayList<NavigationModel>();

        navigationModels.add(new NavigationModel(0, R.string.is_holding, 100, holdingFragment, null));
        navigationModels.add(new NavigationModel(0, R.string.historical_transaction, 100, historyFragment, null));

        // Pages come from navigationModels in order, with an empty Fragment standing in for an
        // entry that has no fragment, and titles come from each entry's nameRes.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return navigationModels.size();
            }

            @Override
            public Fragment getItem(int i) {
                Fragment fragment = navigationModels.get(i).fragment;
                if (fragment == null)
                    return new Fragment();
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(navigationModels.get(position).nameRes);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new DefaultTransformer());
        tabIndicator.setViewPager(viewPager);

        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is set once, on the first visible call after the fragment is added.
        if (isVisibleToUser && !loaded && isAdded()) {
            loaded = true;
        }
    }

    private Handler messageHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // A message without the key reads as 0, so the tab shows the open-orders label
            // followed by 0; a count of 3 shows that label followed by 3.
            int count = bundle.getInt("CONTENT_PARAMETER");
            tabIndicator.setFirstTabText(getString(R.string.is_holding) + " " + count);
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 跳转到搜索界面
            Intent intent = new Intent();
            //判断当前是属于跟随订单还是历史：正在跟单 requestType:1  历史跟单 requestType:0
            int requestType = viewPager.getCurrentItem() == 0 ? 1 : 0;
            intent.setClass(getActivity(), FollowerOrderSearchActivity.class);
            intent.putExtra("CONTENT_PARAMETER", requestType);
            startActivity(intent);
        }
    };

}
