/*
 * Pages a fixed set of fragments, given as a list or an array, through FragmentPagerAdapter, with
 * optional page titles matched by position.
 */
package com.solvator.followme.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 简单的FragmentPagerAdapter，只需要传入将要显示的Fragment的数组即可
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragments = list;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, List<String>
            titles) {
        this(fm, list);
        this.titles = titles;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragArray) {
        super(fm);

        // Arrays.asList wraps the array without copying, so the list is fixed-size and later
        // writes to the array show through.
        fragments = Arrays.asList(fragArray);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragArray, String[] titles) {
        this(fm, fragArray);
        this.titles = Arrays.asList(titles);

    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, or with an empty title list, the base class default is used; with
        // titles, the list needs at least as many entries as pages, or get throws.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }
}
