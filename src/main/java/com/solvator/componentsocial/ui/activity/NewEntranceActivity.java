/*
 * Hosts a tabbed screen whose first page is a news calendar and whose next three pages are tools
 * fragments, built from the license, FAQ and help-center URLs, but only when a trade bridge is
 * present. onCreate runs injection, then initViews, which finds the views and fills parallel
 * fragment and title lists, then setupViewPager, which binds both lists to the pager and tab
 * indicator and picks the starting page from the routed event. Pager callbacks go to the indicator
 * and tab clicks move the pager, so the two stay in step.
 */
package com.solvator.componentsocial.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter;
import com.solvator.basiclib.bridge.ServiceBridgeManager;
import com.solvator.basiclib.event.NewsLetterTopicEvent;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.di.helper.ComponentHelper;
import com.solvator.componentsocial.ui.fragment.NewsCalendarFragment;
import com.solvator.componentsocial.ui.fragment.NewsExpressFragment;

import java.util.ArrayList;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Route(path = "/social/entranceActivity", name = "工具页")
public class NewEntranceActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * This is the routed argument and stays null when the caller supplies no event, so every read
     * below checks for null first.
     */
    @Autowired
    NewsLetterTopicEvent event = null;
    private ViewPager viewPager;
    /**
     * fragments and tabTitles are parallel lists: entry i of one is the title or page of entry i
     * of the other, so both must grow under the same conditions.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private MagicIndicator magicIndicator;


    private void initViews() {
        ImageView ivBack = findViewById(R.id.ae_iv_back);
        magicIndicator = findViewById(R.id.ae_mi_tablayout);
        viewPager = findViewById(R.id.ae_viewpager);

        ivBack.setOnClickListener(this::onBackClick);

        // The calendar page is always added first, so it is always page 0. With no event it gets
        // empty id and date strings rather than null.
        fragments.add(NewsCalendarFragment.newInstance(event != null ? event.getId() : "", event != null ? event.getDate() : ""));
        // The same tradeBridge check guards the titles below, giving either one page and one
        // title, or four of each.
        if (ServiceBridgeManager.tradeBridge != null) {
            fragments.add(ServiceBridgeManager.tradeBridge.getToolsFragment(UrlManager.getLicenseUrl()));
            fragments.add(ServiceBridgeManager.tradeBridge.getToolsFragment(UrlManager.getFaqUrl()));
            fragments.add(ServiceBridgeManager.tradeBridge.getToolsFragment(UrlManager.getHelpCenterUrl()));
        }

        tabTitles.add(getString(R.string.dailyfx));
        if (ServiceBridgeManager.tradeBridge != null) {
            tabTitles.add(getString(R.string.trader_hot_chart));
            tabTitles.add(getString(R.string.trader_emotion));
            tabTitles.add(getString(R.string.trader_pending_holding));
        }

    }

    /**
     * This must run after initViews, because it reads viewPager, magicIndicator and both filled
     * lists.
     */
    private void setupViewPager() {
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Sets the limit to the page count, so every page stays alive offscreen. With four pages,
        // none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);


        // Tab clicks call selectTab, which moves the pager. The two colors are the unselected and
        // selected tab text colors.
        IndicatorHelperKt.bindLineIndicatorTabs(this, R.color.color_999999, R.color.color_333333, magicIndicator, tabTitles, false,
                ResUtils.getDimension2(R.dimen.x32), this::selectTab
        );
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //经济日历和新闻跳转
        if (event != null && event.getPosition() == 0) {
            // Position 0 looks for the first NewsCalendarFragment. Because the calendar is always
            // added first, this index is always 0.
            int index = 0;
            for (Fragment fragment : fragments) {
                if (fragment instanceof NewsCalendarFragment) {
                    index = fragments.indexOf(fragment);
                    break;
                }
            }
            viewPager.setCurrentItem(index);
        } else if (event != null && event.getPosition() == 1) {
            // Position 1 looks for the first NewsExpressFragment, and index stays 0 when none is
            // found. For example, the list here holds a calendar and up to three tools pages, so
            // this search ends on page 0.
            int index = 0;
            for (Fragment fragment : fragments) {
                if (fragment instanceof NewsExpressFragment) {
                    index = fragments.indexOf(fragment);
                    break;
                }
            }
            viewPager.setCurrentItem(index);
        } else {
            // Any other position, or no event at all, opens the first page.
            viewPager.setCurrentItem(0);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Serves as a Kotlin function returning Unit, so returning null satisfies the Java signature.
     */
    private Unit selectTab(Integer position) {
        viewPager.setCurrentItem(position);
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_entrance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHelper.INSTANCE.getActivityComponent().inject(this);
        // initViews must come before setupViewPager. Swapping them would leave viewPager null and
        // the adapter lists empty.
        initViews();
        setupViewPager();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Forwards the scroll state so the indicator animates along with swipes.
        magicIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted tab matched to the page the pager settles on.
        magicIndicator.onPageSelected(position);

    }

}
