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
     * Despite the name, this only starts SplashActivity. Each caller then finishes this activity
     * itself.
     */
    final void applyStatusBarTint() {
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        startActivity(intent);
    }

    protected void onCreate(Bundle bundle) {
        int i = 1;
        super.onCreate(bundle);
        this.viewPager = new ViewPager(this);
        setContentView(this.viewPager);
        // finish() does not return early. The rest of onCreate still fills the pages and sets the
        // adapter, and the activity closes after onCreate returns.
        if (WelcomeMsgSharePre.isWelcomeMsgShown(this)) {
            applyStatusBarTint();
            finish();
        }
        while (i <= 3) {
            this.picUrls.add("asset:///welcome_pic/followme_v2_w_wel" + i + ".png");
            i++;
        }
        this.viewPager.setAdapter(this.adapter);
    }

    List<String> picUrls = new ArrayList<>();
    private PagerAdapter adapter = new PagerAdapter() {
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        public int getCount() {
            return WelcomeActivity.this.picUrls.size();
        }

        public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
            SimpleDraweeView localSimpleDraweeView;
            // Every page before the last is a plain image. With three URLs, indices 0 and 1 take
            // this branch and index 2 gets the click handler.
            if (paramInt < -1 + WelcomeActivity.this.picUrls.size()) {
                localSimpleDraweeView = new SimpleDraweeView(WelcomeActivity.this);
                localSimpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
                localSimpleDraweeView.setImageURI(Uri.parse((String) WelcomeActivity.this.picUrls.get(paramInt)));
                paramViewGroup.addView(localSimpleDraweeView);
                return localSimpleDraweeView;
            }
            localSimpleDraweeView = new SimpleDraweeView(WelcomeActivity.this);
            localSimpleDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build());
            localSimpleDraweeView.setImageURI(Uri.parse((String) WelcomeActivity.this.picUrls.get(paramInt)));
            localSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramAnonymousView) {
                    WelcomeActivity.this.applyStatusBarTint();
                    // The flag is written before finishing, so the next launch skips the pages.
                    WelcomeMsgSharePre.markWelcomeMsgShown(WelcomeActivity.this);
                    WelcomeActivity.this.finish();
                }
            });
            paramViewGroup.addView(localSimpleDraweeView);
            return localSimpleDraweeView;
        }

        public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
            // instantiateItem returns the view itself (isViewFromObject compares identity), so the
            // key object can be removed directly.
            paramViewGroup.removeView((View) paramObject);
        }
    };
}
