/*
 * FragmentPagerAdapter over a fixed list of fragments with optional page titles, and a way to swap
 * the fragment shown at one index. replaceFragmentAt stores the request and notifies the pager.
 * getItemPosition returning POSITION_NONE then makes the pager instantiate its pages again. When
 * instantiateItem reaches the requested index, it swaps the replacement in inside one transaction
 * and clears the pending flag.
 */
package com.solvator.basiclib.base.oldBase;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    private boolean replacePending;
    private int replaceIndex;
    private FragmentManager fragmentManager;
    private Fragment replacement;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        if (fragments != null) {
            // Arrays.asList gives a fixed-size list backed by the array, so this list cannot grow
            // or shrink.
            this.fragments = Arrays.asList(fragments);
        } else {
            this.fragments = new ArrayList<Fragment>();
        }
    }

    public void replaceFragmentAt(FragmentManager fragmentManager, int index, Fragment replacement) {
        // An index outside 0 to size minus 1 is ignored and no replacement is queued.
        if (0 <= index && index < fragments.size()) {
            this.fragmentManager = fragmentManager;
            this.replacement = replacement;
            replaceIndex = index;
            replacePending = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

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
        // With null or empty titles this falls back to the PagerAdapter default, which is null.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so after notifyDataSetChanged the pager destroys and
        // re-instantiates pages, and that pass reaches the pending replacement.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Super returns the fragment the manager already holds under this page's tag, or otherwise
        // one from getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        if (replacePending && (replaceIndex == position) && (fragmentManager != null)) {
            // swap the pending replacement in at this position, reusing the old tag
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            fragment = replacement;
            // Reusing the old tag lets the adapter's later tag lookup for this position find the
            // replacement.
            transaction.add(container.getId(), fragment, tag);
            transaction.attach(fragment);
            transaction.commit();
            // Cleared so that only one instantiation of this index performs the swap.
            replacePending = false;
        }
        return fragment;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        this(fm, fragments);
        // Titles are read by position, so they must be in the same order as the fragments.
        this.titles = Arrays.asList(titles);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        this(fm, fragments);
        this.titles = Arrays.asList(titles);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }
}
