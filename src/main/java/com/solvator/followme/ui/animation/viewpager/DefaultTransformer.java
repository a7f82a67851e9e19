package com.solvator.followme.ui.animation.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The pager's plain slide: pages keep full size and opacity. */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
