package com.solvator.followme.ui.fragment;

import androidx.fragment.app.Fragment;

/** One page of a tabbed screen: its title and its fragment. */
public class FragmentNavigationItem {

    public int titleId;
    public Fragment fragment;

    public FragmentNavigationItem(int titleId, Fragment fragment) {
        this.titleId = titleId;
        this.fragment = fragment;
    }
}
