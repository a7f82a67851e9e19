/*
 * Holds two FragmentTraderFollow pages, the traders now followed and those followed in the past,
 * in a view pager under a tab bar with a search button. Both pages get the same trader, built from
 * the logged-in user's id and account index. The following page reports counts through
 * messageHandler, which writes them into the first tab's title. The search button opens
 * FollowerSearchActivity with a request type taken from the page on screen.
 */
package com.solvator.followme.ui.fragment.mine.followmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.model.NavigationModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.search.follower.FollowerSearchActivity;
import com.solvator.followme.ui.animation.viewpager.DefaultTransformer;
import com.solvator.followme.ui.fragment.trader.FragmentTraderFollow;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.SearchTabIndicator;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的跟随：正在跟随与历史跟随
 * */
public class MineFollowTraderFragment extends BaseFragment {

    private UserModel user;

    private SearchTabIndicator searchTabIndicator;
    TabPageIndicator tabIndicator;
    NoTouchScrollViewpager viewPager;

    List<NavigationModel> navigationModels;

    private FragmentPagerAdapter pagerAdapter;

    private FragmentTraderFollow followingFragment;

    private FragmentTraderFollow historyFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_mine_transaction_detail, null);
        // Needs a logged-in user with account info, since both are read before any null check.
        UserModel user = FollowMeApplication.currentUser;

        TraderModel trader = new TraderModel();
        trader.setID(user.getId());
        trader.setAccountCurrentIndex(user.getAccountInfo().getAccountIndex());

        this.user = FollowMeApplication.currentUser;

        // The second argument selects the list: 1 for current follows, 0 for history.
        followingFragment = new FragmentTraderFollow(trader, 1);
        historyFragment = new FragmentTraderFollow(trader, 0);

        // Only the following page gets the count handler, so only the first tab title shows a
        // number.
        followingFragment.setCallbackHandler(messageHandler);

        navigationModels = new ArrayList<NavigationModel>();

        navigationModels.add(new NavigationModel(0, R.string.is_follow, 100, followingFragment, null));
        navigationModels.add(new NavigationModel(0, R.string.history_follow, 100, historyFragment, null));

        //获取自定义的组件，将搜索按钮添加到指示器中加载到布局中
        searchTabIndicator = (SearchTabIndicator) contentView.findViewById(R.id.activity_trader_detail_tabviewpager);
        // The search button lives inside the custom indicator, and its inner TabPageIndicator is
        // kept so tab text can be changed later.
        tabIndicator = searchTabIndicator.getTabPageIndicator();

        viewPager = (NoTouchScrollViewpager) contentView.findViewById(R.id.activity_trader_detail_viewpager);

        searchTabIndicator.setSearchClickListener(searchClickListener);

        // Pages and titles come from navigationModels in order, with an empty Fragment for an
        // entry that has no fragment.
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

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter may return a fragment the FragmentManager already holds
                // instead of calling getItem, so the handler is attached again to whatever
                // instance sits at position 0.
                Object item = super.instantiateItem(container, position);
                if (position == 0 && item instanceof FragmentTraderFollow) {
                    ((FragmentTraderFollow) item).setCallbackHandler(messageHandler);
                }
                return item;
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new DefaultTransformer());
        tabIndicator.setViewPager(viewPager);

        return contentView;
    }

    private Handler messageHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            // Any failure, such as getString called while the fragment is detached, is swallowed
            // and the tab text is left unchanged.
            try {
                super.handleMessage(msg);
                Bundle bundle = msg.getData();
                // A message without the key reads as 0; a count of 4 shows the following label
                // followed by 4.
                int count = bundle.getInt("CONTENT_PARAMETER");
                tabIndicator.setFirstTabText(getString(R.string.is_follow) + " " + count);
            } catch (Exception e) {

            }
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 跳转到搜索界面
            Intent intent = new Intent();
            //判断当前是属于跟随投资用户还是历史：正在跟随 requestType:1  历史跟随 requestType:0
            int requestType = viewPager.getCurrentItem() == 1 ? 0 : 1;
            intent.setClass(getActivity(), FollowerSearchActivity.class);
            intent.putExtra("CONTENT_PARAMETER", requestType);
            startActivity(intent);

        }
    };

}
