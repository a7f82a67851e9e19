/*
 * Shows a trader's or user's orders in two swipeable tabs: open positions and trade history. The
 * page is built lazily the first time the fragment becomes visible to the user, not in
 * onCreateView. At that point the ID, user type and account index are read from whichever model
 * the fragment holds, and both tab fragments are created from them. The models come from a
 * constructor and are saved to and restored from the instance-state bundle under "models". Tapping
 * the search area opens the order search screen for the tab currently showing.
 */
package com.solvator.followme.ui.fragment.trader;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.model.NavigationModel;
import com.solvator.followme.model.trader.TraderModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.search.order.OrderSearchActivity;
import com.solvator.followme.ui.fragment.mine.MineTraderDetailFragment;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.popupwindows.TraderOrderSearchPopupWindow;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 交割 父Fragment
 */

@SuppressLint("ValidFragment")
public class FragmentTraderOrderParent extends BaseFragment
{
    public static final String TAG = FragmentTraderOrderParent.class.getSimpleName();

    NoTouchScrollViewpager viewPager;
    private TabPageIndicator tabIndicator;
    private LinearLayout header;
    private RelativeLayout searchArea;
    private FragmentPagerAdapter pagerAdapter;
    TraderModel traderModel;
    UserModel userModel;
    ArrayList<NavigationModel> navigationModels;
    TraderOrderSearchPopupWindow searchPopupWindow;

    /**
     * Set once the tabs are built, so later visibility changes do not add a second indicator or
     * adapter.
     */
    private boolean loaded = false;

    /**
     * Passed only to the open-positions tab as its parent handler; it does nothing beyond
     * BaseHandler's handling.
     */
    private Handler handler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public FragmentTraderOrderParent()
    {
    }

    /**
     * Only one of the two models is set by each constructor; when both end up set,
     * setUserVisibleHint uses traderModel.
     */
    public FragmentTraderOrderParent(TraderModel traderModel)
    {
        this.traderModel = traderModel;
    }

    public FragmentTraderOrderParent(UserModel userModel)
    {
        this.userModel = userModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the models after recreation, when the fragment was rebuilt through the empty
        // constructor and both fields start null.
        if (savedInstanceState != null)
        {
            Bundle models = savedInstanceState.getBundle("models");
            if (models != null)
            {
                traderModel = (TraderModel) models.get("trader");
                userModel = (UserModel) models.get("user");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // An Intent serves as a builder, so putExtra picks the right typed setter and getExtras
        // returns the finished Bundle, null values included.
        Intent models = new Intent();
        models.putExtra("trader", traderModel);
        models.putExtra("user", userModel);
        outState.putBundle("models", models.getExtras());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the layout_* attributes on the XML root are not applied
        // against the container.
        View rootView = inflater.inflate(R.layout.activity_trader_order, null);
        viewPager = (NoTouchScrollViewpager) rootView.findViewById(R.id.activity_trader_order_viewpager);
        header = (LinearLayout) rootView.findViewById(R.id.activity_trader_order_header);

        searchArea = (RelativeLayout) rootView.findViewById(R.id.area2);
        searchArea.setOnClickListener(searchClickListener);

        // The popup is built with a listener that does nothing; here it only receives the order
        // position type from the search click.
        searchPopupWindow = new TraderOrderSearchPopupWindow(getActivity(), popupClickListener);

        viewPager.setScrollble(true);

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Relies on onCreateView having already set header and viewPager, since both are used
        // below.
        if (isVisibleToUser && !loaded)
        {
            // 导航
            tabIndicator = new TabPageIndicator(getActivity());
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
            tabIndicator.setLayoutParams(layoutParams);
            header.addView(tabIndicator);

            // All three stay 0 when neither model is set.
            int traderID = 0;
            int accountIndex = 0;
            int userType = 0;
            if(traderModel != null)
            {
                traderID = traderModel.getID();
                accountIndex = traderModel.getAccountCurrentIndex();
                // A trader model always gives user type 1, whatever the trader's own data holds.
                userType = 1;
            }
            else if(userModel != null)
            {
                userType = userModel.getUserType();
                traderID = userModel.getId();
                try
                {
                    // Any exception here, such as a missing account info object, leaves the
                    // account index at 0.
                    accountIndex = userModel.getAccountInfo().getAccountIndex();
                }
                catch (Exception e)
                {
                    // no account info: keep index 0
                }
            }

            navigationModels = new ArrayList<>();

            // The first argument is 1 for the open-positions tab and 0 for the history tab, the
            // same values the search click sends.
            MineTraderDetailFragment minefragment = MineTraderDetailFragment.newInstance(1, traderID, userType, accountIndex, false);
            MineTraderDetailFragment minehisfragment = MineTraderDetailFragment.newInstance(0, traderID, userType, accountIndex, false);
            minefragment.setParentHandler(handler);

            navigationModels.add(new NavigationModel(0, R.string.is_holding, 100, minefragment, null));
            navigationModels.add(new NavigationModel(0, R.string.historical_transaction, 100, minehisfragment, null));

            // Child fragment manager, because the tab pages are nested inside this fragment;
            // getItem hands back the instances built above instead of creating new ones.
            pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager())
            {
                @Override
                public Fragment getItem(int position)
                {
                    return navigationModels.get(position).fragment;
                }

                @Override
                public CharSequence getPageTitle(int position)
                {
                    return getString(navigationModels.get(position).nameRes);
                }

                @Override
                public int getCount()
                {
                    return navigationModels.size();
                }
            };
            viewPager.setAdapter(pagerAdapter);

            // Attached after the adapter is set, because the indicator reads the page count and
            // titles from it.
            tabIndicator.setViewPager(viewPager);

            loaded = true;
        }
    }

    private View.OnClickListener searchClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Tab 0 (open positions) maps to type 1 and any other tab maps to 0; for example, on
            // the history tab, item 1 sends 0.
            int orderPositionType = 0;
            if(viewPager.getCurrentItem() == 0)
            {
                orderPositionType = 1;
            }

            searchPopupWindow.setOrderPostionType(orderPositionType);

            Intent fragmentIntent = new Intent();
            fragmentIntent.setClass(getActivity(), OrderSearchActivity.class);
            fragmentIntent.putExtra("CONTENT_PARAMETER", orderPositionType);
            // Both models are passed as they are, so one of them is usually null.
            fragmentIntent.putExtra("CONTENT_PARAMETER_2", userModel);
            fragmentIntent.putExtra("CONTENT_PARAMETER_3", traderModel);
            fragmentIntent.putExtra("CONTENT_PARAMETER_4", false);
            startActivity(fragmentIntent);
        }
    };

    private View.OnClickListener popupClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {

        }
    };
}
