/*
 * A fragment that shows emoticon pages in a ViewPager, one FragmentEmoticons page per key of
 * EmoticonsData.map, with its tab indicator hidden. onCreateView rebuilds the page list and the
 * title list from the map's key set, in that set's iteration order, keeping them index-aligned so
 * position n yields both a page and its title. setEmotionClickListener passes the listener to each
 * page built so far, so it only reaches pages after onCreateView has run; before that it loops
 * over an empty list.
 */
package com.solvator.basiclib.widget.emoji;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.followme.widget.microblog.sendblog.emoji.FragmentEmoticons;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EmoticonsSelector extends Fragment{

	private ViewPager mViewPager;
	private TabPageIndicator mIndicator;
	
	private KeyboardControlEditText mEditText;
	
	List<FragmentEmoticons> fragments = new ArrayList<FragmentEmoticons>();
	List<String> fragmentTitle = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_emoji, null);
		
		mViewPager = (ViewPager) view.findViewById(R.id.view_emoji_classify_viewpager);
		mIndicator = (TabPageIndicator) view.findViewById(R.id.view_emoji_classify_indicator);
		mIndicator.setVisibility(View.GONE);
		
		int i = 0;
		// Clearing first stops the lists from collecting duplicate pages when the view is created
		// again for the same fragment.
		fragments.clear();
		fragmentTitle.clear();
		Set<String> keys = EmoticonsData.map.keySet();
		for (String key : keys) {
			FragmentEmoticons fragmentEmoticons = new FragmentEmoticons(key);
			fragments.add(fragmentEmoticons);
			fragmentTitle.add(key);
			i++;
		}
		
		// The limit equals the page count, so every page stays alive once built instead of being
		// destroyed while swiping.
		mViewPager.setOffscreenPageLimit(i);
		mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}
			
			@Override
			public CharSequence getPageTitle(int position) {
				return fragmentTitle.get(position);
			}
			
			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		
		// The indicator is still bound to the pager, so its titles stay in step with the pages
		// even while it is gone from view.
		mIndicator.setViewPager(mViewPager);
		return view;
	}
	

	public void setEmotionClickListener(EmotionClickListener clickListener){

		for (FragmentEmoticons f : fragments) {
			LogUtils.i(getClass().getSimpleName()+" +++++++++ "+clickListener);
			f.setEmotionClick(clickListener);
		}
	}
}
