/*
 * Hosts three news lists in a pager driven by a segmented radio group. Checking a segment moves
 * the pager to that page without animation, and clicking a segment also scrolls that page's list
 * to the top. The three NewsListFragment pages and the pager adapter are created the first time
 * the fragment becomes visible. The tab click handler indexes into listFragments, so it relies on
 * that setup having run.
 */
package com.solvator.followme.ui.fragment.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.segment.SegmentedRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
@SuppressLint("ValidFragment")
public class NewsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private NoTouchScrollViewpager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private SegmentedRadioGroup segmentedGroup;
    private NewsListFragment firstListFragment;
    private NewsListFragment secondListFragment;
    private NewsListFragment thirdListFragment;
    /**
     * Holds the three pages in segment order: indexes 0, 1 and 2 match button_one, button_two and
     * button_three in both listeners.
     */
    List<NewsListFragment> listFragments = new ArrayList<>();


    /**
     * Fires on every click, including a click on the segment already checked, so tapping the
     * current tab scrolls its list back to the top.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if(viewId == R.id.button_one){
                listFragments.get(0).scrollToTop();
            }else if(viewId == R.id.button_two){
                listFragments.get(1).scrollToTop();
            }else if(viewId == R.id.button_three){
                listFragments.get(2).scrollToTop();
            }
        }
    };


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == segmentedGroup) {
            if (checkedId == R.id.button_one) {
                // Passing false switches the page without the scroll animation.
                viewPager.setCurrentItem(0,false);
            } else if (checkedId == R.id.button_two) {
                viewPager.setCurrentItem(1,false);
            } else if (checkedId == R.id.button_three) {
                viewPager.setCurrentItem(2,false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news, null);
        segmentedGroup = (SegmentedRadioGroup) root.findViewById(R.id.segment_text);
        segmentedGroup.setOnCheckedChangeListener(this);
        int count = segmentedGroup.getChildCount();
        // Each child of the segmented group gets this click listener in addition to the group's
        // check listener.
        for(int index = 0 ; index < count ; index++){
            segmentedGroup.getChildAt(index).setOnClickListener(tabClickListener);
        }
        viewPager = (NoTouchScrollViewpager) root.findViewById(R.id.viewpager);
        // With three pages, a limit of 3 keeps all of them alive, so switching tabs does not
        // rebuild a list.
        viewPager.setOffscreenPageLimit(3);
        return root;
    }

    private boolean initialized = false;

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !initialized) {
            // Each page is created with its own number, 48, 49 or 50, passed to
            // NewsListFragment.newInstance.
            firstListFragment = NewsListFragment.newInstance(48);
            secondListFragment = NewsListFragment.newInstance(49);
            thirdListFragment = NewsListFragment.newInstance(50);

            listFragments.add(firstListFragment);
            listFragments.add(secondListFragment);
            listFragments.add(thirdListFragment);

            // The pages use the child fragment manager, which nests them inside this fragment.
            // getItem returns the prebuilt instances rather than making new ones.
            pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return listFragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return listFragments.get(position);
                }
            };

            viewPager.setAdapter(pagerAdapter);
            // Set last, so a later visibility change does not add three more pages to
            // listFragments.
            initialized = true;
        }
    }
}
