// Stand-in for ViewPagerIndicator (com.viewpagerindicator, served only as an apklib of support-library
// source): the indicator contract, bound to a ViewPager.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void notifyDataSetChanged();
}
