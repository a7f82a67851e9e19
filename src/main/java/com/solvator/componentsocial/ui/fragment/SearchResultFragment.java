/*
 * Shows the results for one search string as three tabbed child pages in a NoTouchScrollViewpager,
 * with a MagicIndicator kept in step with it. newInstance puts the string in the arguments,
 * onCreate copies it to contentParameter, and onCreateView passes it to each child page, so the
 * arguments must be set before the view is built. Tab taps reach the pager through selectPage, and
 * every page change hides the soft keyboard. No presenter or event bus is used.
 */
package com.solvator.componentsocial.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentsocial.R;

import java.util.Arrays;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 *搜索结果Fragment
 */
public class SearchResultFragment extends BaseFragment {
    /**
     * Stays null when the fragment has no arguments, and is then passed as null to all three child
     * pages.
     */
    private String contentParameter;
    /**
     * Fragment的tabIndicator
     */
    MagicIndicator tabIndicator;

    NoTouchScrollViewpager viewPager;

    /**
     * Tab-click callback given to bindPlainTabs; the index follows the order of items and of the
     * page array.
     */
    private Unit selectPage(Integer index){
        viewPager.setCurrentItem(index);
        return null;
    }

    /**
     * Use this rather than the constructor: the key CONTENT_PARAMETER must match the one onCreate
     * reads, and arguments are restored when the system recreates the fragment.
     */
    public static SearchResultFragment newInstance(String param) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT_PARAMETER", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //搜索内容
            contentParameter = getArguments().getString("CONTENT_PARAMETER");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tablayout_with_viewpager, container, false);

        // Tab titles; their order must match the page fragments below index for index, or a tab
        // opens the wrong page.
        final String[] items = new String[]{
                getString(R.string.zonghe),
                getString(R.string.find_people),
                ResUtils.getString2(R.string.social_indicator_theme)
        };

        tabIndicator = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);

        SimpleFragmentPagerAdapter mPagerAdapter;

        // Child fragment manager, because the pages live inside this fragment and follow its
        // lifecycle.
        mPagerAdapter =  new SimpleFragmentPagerAdapter(getChildFragmentManager(),
                        new Fragment[]{
                                AllSearchFragment.newInstance(contentParameter),
                                CommonUserListFragment.Companion.newKeywordInstance(contentParameter),
                                CommonThemeListFragment.Companion.newInstanceOfSearch(contentParameter),
                        },
                        items);

        viewPager.setAdapter(mPagerAdapter);
        // A limit of 3 is more than the two neighbours any of the three pages can have, so once
        // created, every page stays alive and keeps its results when tabs change.
        viewPager.setOffscreenPageLimit(3);
        IndicatorHelperKt.bindPlainTabs(mActivity,tabIndicator,Arrays.asList(items), ResUtils.getDimension2(R.dimen.x32),true,this::selectPage);
        // 初始化 tabLayout 和 viewpager 的事件邦定
        ViewPagerHelper.bind(tabIndicator, viewPager);
        // Hides the keyboard on each page change, whether it came from a swipe or from selectPage.
        viewPager.addOnPageChangeListener(new  ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //当页面切换的时候，隐藏键盘
                InputMethodUtil.hiddenInputMethod(mActivity);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
         viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {

            }


        });
        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
