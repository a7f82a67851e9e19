/*
 * Builds a tabbed news page of five child fragments in a pager, with tab titles drawn by a
 * TabPageIndicator bound to that pager. Page order is calendar, express, then three list pages
 * created with the arguments 48, 49 and 50.
 */
package com.solvator.followme.ui.fragment.entrance;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.news.NewsCalendarFragment;
import com.solvator.followme.ui.fragment.news.NewsExpressFragment;
import com.solvator.followme.ui.fragment.news.NewsListFragment;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsEntranceFragment extends BaseFragment {
	
	
	private LinearLayout tabContainer;

	private NoTouchScrollViewpager viewPager;

	private List<Fragment> fragments;

	private TabPageIndicator tabIndicator;

	private String[] titles;

	public static NewsEntranceFragment newInstance() {
		NewsEntranceFragment fragment = new NewsEntranceFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_news_entrance, null);

		tabContainer = (LinearLayout) view.findViewById(R.id.tab_container);
		viewPager = (NoTouchScrollViewpager) view.findViewById(R.id.viewpager);

		tabIndicator = (TabPageIndicator) view
				.findViewById(R.id.tab_pager_indicator);

		// List order is tab order. The titles array below must keep the same order and length,
		// because the adapter pairs them by index.
		fragments = new ArrayList<Fragment>();
		Fragment newsCalendarFragment = NewsCalendarFragment.newInstance();
		Fragment newsExpressFragment = NewsExpressFragment.newInstance();
		Fragment newsOneFragment = NewsListFragment.newInstance(48);
		Fragment newstwoFragment =  NewsListFragment.newInstance(49);
		Fragment newsthreeFragment =  NewsListFragment.newInstance(50);
		fragments.add(newsCalendarFragment);
		fragments.add(newsExpressFragment);
		fragments.add(newsOneFragment);
		fragments.add(newstwoFragment);
		fragments.add(newsthreeFragment);
		
		titles = new String[]{ getString(R.string.dailyfx),
				getString(R.string.firewire_ourier), getString(R.string.news_title_1), getString(R.string.news_title_2), getString(R.string.news_title_3)};
		
		SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(
				getChildFragmentManager(), fragments , Arrays.asList(titles));

		viewPager.setAdapter(adapter);

		// Must follow setAdapter, since the indicator reads its titles from the pager's adapter
		// and the library rejects a pager without one.
		tabIndicator.setViewPager(viewPager);

		// The limit equals the page count (5), so every page stays alive once created and none is
		// rebuilt when the user moves between tabs.
		viewPager.setOffscreenPageLimit(fragments.size());

		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
			}
		});

		return view;
	}

}
