// Stand-in for the MagicIndicator tab indicator library (net.lucode.hackware.magicindicator), not served by the registry.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Connects a ViewPager to a MagicIndicator. */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // This stub returns silently on a null argument; the library has no such check, so a null
        // pager throws there.
        if (magicIndicator == null || viewPager == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
