/*
 * Shows a screen whose segmented radio group switches a ViewPager between fragment pages without
 * animation, and whose back container finishes the activity. onCreate creates the follow-trader
 * and service-fee fragments and adds them to the shared fragments list. The anonymous
 * FragmentPagerAdapter reads that list for both its count and its pages, so the list has to be
 * filled before setAdapter runs. Activity results are passed on to the follow fragment only when
 * the launching intent's content type is 1.
 */
package com.solvator.followme.ui.activities.mine.trader;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.ui.fragment.mine.followmanage.MineFollowTraderFragment;
import com.solvator.followme.ui.fragment.trader.ServiceFeeMainFragment;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.segment.SegmentedRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class MineTraderFollowActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    private SegmentedRadioGroup segmentedGroup;
    private FragmentPagerAdapter pagerAdapter;

    private NoTouchScrollViewpager viewPager;
    private LinearLayout backContainer;
    private int contentType;

    private MineFollowTraderFragment followTraderFragment;
    private ServiceFeeMainFragment serviceFeeFragment;

    /**
     * Backs the pager adapter, so its order sets the page indices: the follow page is 0 and the
     * service-fee page is 1.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // contentType comes from the intent in onCreate. Any other value, including the default 0
        // when the extra is missing, keeps the result from reaching the fragment.
        if (contentType == 1) {
            if (followTraderFragment != null) {
                followTraderFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reacts only to the segment group's own events, and each radio id maps to a fixed page
        // index.
        if (group == segmentedGroup) {
            if (checkedId == R.id.button_one) {
                // Passing false switches the page at once, without the smooth-scroll animation.
                viewPager.setCurrentItem(0, false);
            } else if (checkedId == R.id.button_two) {
                viewPager.setCurrentItem(1, false);
            } else if (checkedId == R.id.service_fee) {
                viewPager.setCurrentItem(2, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_trader_follow);

        // Reads 0 when the launching intent has no such extra.
        contentType = getIntent().getIntExtra("CONTENT_PARAMETER", 0);

        segmentedGroup = (SegmentedRadioGroup)findViewById(R.id.segment_text);
        backContainer = (LinearLayout)findViewById(R.id.back_container);

        segmentedGroup.setOnCheckedChangeListener(this);
        viewPager = (NoTouchScrollViewpager) findViewById(R.id.viewpager);

        // Keeps up to two pages on each side of the current one alive, so both fragments stay
        // created as the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        followTraderFragment = new MineFollowTraderFragment();
        serviceFeeFragment = new ServiceFeeMainFragment();

        fragments.add(followTraderFragment);
        fragments.add(serviceFeeFragment);

        // getCount and getItem both read the fragments list, so the pager sees exactly the
        // fragments added above, in the same order.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {

                return fragments.get(position);
            }

        };
        viewPager.setAdapter(pagerAdapter);
    }
}
