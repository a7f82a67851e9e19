/*
 * Splits one emoticon group into pages and shows each page as a child fragment in a ViewPager,
 * with a circle indicator bound to it. The group is looked up in EmoticonsData.map by title, or is
 * empty when the no-argument constructor is used. Pages are built inside onCreateView, and the
 * click listener is copied into each page at that moment. So setEmotionClick must be called before
 * the view is created, or the pages get the old listener.
 */
package com.solvator.followme.widget.microblog.sendblog.emoji;

import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.basiclib.widget.emoji.EmotionClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.followme.R;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentEmoticons extends Fragment {

    /**
     * Each page fragment appends a delete cell, so a full page fills 35 cells, which is five rows
     * of seven.
     */
    public static final int Emoticons_SIZE_PER_PAGE = 34;
    private List<EmoticonsModel> list;
    private KeyboardControlEditText mEditText;
    private ViewPager mViewPager;
    List<FragmentEmoticonsItem> fragments = new ArrayList<FragmentEmoticonsItem>();
    List<String> fragmentTitle = new ArrayList<String>();
    private CirclePageIndicator mIndicator;

    private EmotionClickListener emotionClickListener;


    public FragmentEmoticons() {
        list = new ArrayList<EmoticonsModel>();
    }

    public FragmentEmoticons(String title) {
        list = EmoticonsData.map.get(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_emoji_item, null);
        mViewPager = (ViewPager) view.findViewById(R.id.view_emoji_item_viewpager);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.view_emoji_item_indicator);

        mIndicator.notifyDataSetChanged();

        // Rounds the page count up. For example, 70 emoticons gives 70 / 34 = 2 with remainder 2,
        // so 3 pages. An empty list gives 0 pages.
        int page = (list.size() / Emoticons_SIZE_PER_PAGE);
        if (list.size() % Emoticons_SIZE_PER_PAGE != 0) page++;
        // onCreateView can run again when the view is recreated, so the old pages are dropped
        // first rather than appended to.
        fragments.clear();
        for (int i = 0; i < page; i++) {
            int start = i * Emoticons_SIZE_PER_PAGE;
            int end = start + Emoticons_SIZE_PER_PAGE;
            // Only the last page can be short. With 70 items, page 2 spans 68 to 70.
            if (end > list.size()) {
                end = list.size();
            }
            // subList is a view on the group list. FragmentEmoticonsItem copies its elements into
            // its own list, so the page does not depend on this view.
            List<EmoticonsModel> subList = list.subList(start, end);
            FragmentEmoticonsItem fragment = new FragmentEmoticonsItem(subList);
            fragment.setEmotionClickListener(emotionClickListener);
            fragments.add(fragment);
        }

        // Keeps every page alive in the pager, so no page fragment is torn down and rebuilt when
        // swiped away.
        mViewPager.setOffscreenPageLimit(page);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragmentTitle.get(position);
            }

        });
        mIndicator.setViewPager(mViewPager);
        return view;
    }

    public void setEmotionClick(EmotionClickListener listener) {
        this.emotionClickListener = listener;
    }
}
