/*
 * Shows a one-time set of three full-screen welcome images in a ViewPager, then hands over to
 * SplashActivity. onCreate reads a shared-preference flag; if the pages were already shown it
 * starts SplashActivity and calls finish(). The pager adapter builds one Fresco SimpleDraweeView
 * per asset URL in picUrls. Only the last page gets a click listener, which opens the splash, sets
 * the flag and finishes.
 */
package com.solvator.followme.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.data.shareprefernce.WelcomeMsgSharePre;
import com.solvator.followme.ui.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the welcome pages once. Later launches go straight on to SplashActivity.
 */
public class WelcomeActivity extends BaseActivity {
    private ViewPager viewPager;

    /**
     * This only starts SplashActivity. Each caller then finishes this activity
     * itself.
     */
    final void openSplash() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        startActivity(intent);
    }

    protected void onCreate(Bundle bundle) {
        int i = 1;
        super.onCreate(bundle);
        this.viewPager = new ViewPager(this);
        setContentView(this.viewPager);
        if (WelcomeMsgSharePre.isWelcomeMsgShown(this)) {
            openSplash();
            finish();
        }
        // Builds three asset URLs, from i = 1 to i = 3, ending in "wel1.png", "wel2.png" and
        // "wel3.png". This step runs even after finish() above, because finish() does not return
        // from onCreate.
        while (i <= 3) {
            this.picUrls.add("asset:///welcome_pic/followme_v2_w_wel" + i + ".png");
            i++;
        }
        // getCount reads picUrls.size(), so the list must be filled before the adapter is
        // attached.
        this.viewPager.setAdapter(this.adapter);
    }

    List<String> picUrls = new ArrayList<>();
    private PagerAdapter adapter = new PagerAdapter() {
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the page key, so a view matches only
            // its own key.
            return view == object;
        }

        public int getCount() {
            return WelcomeActivity.this.picUrls.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView pageView;
            // With three URLs, size - 1 is 2. Positions 0 and 1 become plain pages, and position
            // 2, the last page, falls through to the clickable branch below.
            if (position < -1 + WelcomeActivity.this.picUrls.size()) {
                pageView = new SimpleDraweeView(WelcomeActivity.this);
                pageView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
                pageView.setImageURI(Uri.parse(WelcomeActivity.this.picUrls.get(position)));
                container.addView(pageView);
                return pageView;
            }
            pageView = new SimpleDraweeView(WelcomeActivity.this);
            pageView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
            pageView.setImageURI(Uri.parse(WelcomeActivity.this.picUrls.get(position)));
            pageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    WelcomeActivity.this.openSplash();
                    // Sets the flag that onCreate checks, so later launches skip these pages.
                    WelcomeMsgSharePre.markWelcomeMsgShown(WelcomeActivity.this);
                    WelcomeActivity.this.finish();
                }
            });
            container.addView(pageView);
            return pageView;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, which is also the key it returned.
            container.removeView((View) object);
        }
    };
}
