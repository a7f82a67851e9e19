/*
 * VIP management screen with four tabbed pages (promotion, customers, orders and service fee) in a
 * ViewPager driven by a TabPageIndicator. The search icon is shown only while the customer tab is
 * selected, and it opens the customer search screen with the current user. The fragment and title
 * arrays pair by index, so their orders must match.
 */
package com.solvator.followme.ui.activities.mine.vip;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.ui.activities.search.mine.VipCustomerSearchActivity;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.mine.vip.VipCustomerFragment;
import com.solvator.followme.ui.fragment.mine.vip.VipOrderFragment;
import com.solvator.followme.ui.fragment.mine.vip.VipPromotionFragment;
import com.solvator.followme.ui.fragment.mine.vip.VipServiceChargeFragment;
import com.solvator.followme.widget.HeaderView;
import com.viewpagerindicator.TabPageIndicator;

public class VipManagerActivity extends BaseActivity {


    /**
     * Its visibility before any page change comes from the layout, since onPageSelected runs only
     * when the selection changes.
     */
    ImageView searchIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_manager);

        ViewPager vpPager = (ViewPager) findViewById(R.id.vp_pager);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.tpi_indicator);
        HeaderView headView = (HeaderView) findViewById(R.id.head_view);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        headView.bindActivity(this);
        Fragment[] fragments = new Fragment[]{
                VipPromotionFragment.newInstance(), VipCustomerFragment.newInstance(), VipOrderFragment.newInstance(),
                VipServiceChargeFragment.newInstance()
        };
        // Titles pair by index with the fragments above; the order title carries padding spaces.
        String[] tabs = {"推广", "客户", " 订单 ", "服务费"};
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        vpPager.setAdapter(adapter);
        indicator.setViewPager(vpPager);
        // The listener is set on the indicator, which is attached to the pager.
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Index 1 is the customer fragment, matching the customer search that the icon
                // launches.
                if (position == 1){
                    searchIcon.setVisibility(View.VISIBLE);
                }else{
                    searchIcon.setVisibility(View.GONE);
                }
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(VipManagerActivity.this,
                        VipCustomerSearchActivity.class);
                // The extras are an int 1, the current user and a boolean true under the
                // CONTENT_PARAMETER keys; VipCustomerSearchActivity defines what they mean.
                intent.putExtra("CONTENT_PARAMETER", 1);
                intent.putExtra("CONTENT_PARAMETER_2",
                        FollowMeApplication.currentUser);
                intent.putExtra("CONTENT_PARAMETER_4", true);
                startActivity(intent);
            }
        });
    }
}
