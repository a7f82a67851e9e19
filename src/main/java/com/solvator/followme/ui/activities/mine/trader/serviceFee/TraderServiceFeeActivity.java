/*
 * Shows the trader's service fee totals above two tabs, accounting records and apply records, each
 * a ServiceFeeFragment. Both fragments get summaryHandler. A message with what 0 that carries a
 * ServiceFeeSummaryModel under "CONTENT_PARAMETER" updates the total, applied and balance texts
 * and stores the balance in availableFee. The get button reads availableFee and the day of the
 * month to choose between a toast and opening GetServiceFeeActivity with the balance.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.BaseHandler;
import com.solvator.followme.R;
import com.solvator.followme.model.NavigationModel;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeSummaryModel;
import com.solvator.followme.ui.animation.viewpager.DefaultTransformer;
import com.solvator.followme.ui.fragment.mine.ServiceFeeFragment;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class TraderServiceFeeActivity extends BaseActivity implements View.OnClickListener {

    private HeaderView headView;


    TextView getFeeButton;

    TextView totalView;

    TextView balanceView;

    TextView appliedView;

    private TextView introduceView;

    private NoTouchScrollViewpager viewPager;

    private TabPageIndicator tabIndicator;

    private FragmentPagerAdapter pagerAdapter;

    List<NavigationModel> navigations;

    /**
     * Built once per activity instance with arguments 0 and 1; navigations and the pager hand out
     * these same objects.
     */
    private ServiceFeeFragment accountingFragment = ServiceFeeFragment.newInstance(0);

    private ServiceFeeFragment applyFragment = ServiceFeeFragment.newInstance(1);

    /**
     * Holds the last summarized balance; it stays 0 until a summary arrives, so an early tap shows
     * the not-enough toast.
     */
    double availableFee = 0;

    @Override
    public void onClick(View v) {
        // The balance is checked first. With 25 in balance, the not-enough toast shows whatever
        // the day. With 30 and a day value of 5, the apply-window toast shows. Only 30 or more
        // with a day value up to 4 opens the apply screen.
        if (availableFee < 30) {
            new FollowMeToast(this, getString(R.string.service_fee_not_enough));
        } else if (DateUtils.getDayOfMoth() > 4) {
            new FollowMeToast(this, getString(R.string.apply_in_1_5));
        } else {
            Intent intent = new Intent();
            intent.setClass(this, GetServiceFeeActivity.class);
            // The balance is sent as a double extra.
            intent.putExtra("CONTENT_PARAMETER", availableFee);
            startActivity(intent);
        }
    }

    private Handler summaryHandler = new BaseHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled here; any other message is passed only to the base class.
            switch (msg.what) {
                case 0:
                    ServiceFeeSummaryModel serviceFeeSummaryModel = msg.getData().getParcelable("CONTENT_PARAMETER");
                    // A message without the parcel leaves the texts and availableFee unchanged.
                    if (serviceFeeSummaryModel != null) {
                        double total = serviceFeeSummaryModel.getTotal();
                        double applied = serviceFeeSummaryModel.getApplied();
                        double balance = serviceFeeSummaryModel.getBalance();
                        availableFee = balance;
                        // Each of the three amounts goes through StringUtils.doubleFormat2Decimal
                        // with a dollar sign prefix.
                        totalView.setText("$" + StringUtils.doubleFormat2Decimal(total));
                        appliedView.setText("$" + StringUtils.doubleFormat2Decimal(applied));
                        balanceView.setText("$" + StringUtils.doubleFormat2Decimal(balance));

                        // Applications are only possible in the first days of the month with enough balance
                        if (DateUtils.getDayOfMoth() <= 4 && availableFee >= 30) {
                            // The button only ever switches to the active background here and is
                            // never reset, so onClick repeats both checks on each tap.
                            getFeeButton.setBackgroundResource(R.drawable.selector_follow_button);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_service_fee);

        navigations = new ArrayList<>();
        // List order sets tab order and pager positions; both entries share the 100 and null
        // arguments.
        navigations.add(new NavigationModel(0, R.string.accounting_record, 100, accountingFragment, null));
        navigations.add(new NavigationModel(0, R.string.apply_record, 100, applyFragment, null));

        // Set before the pager attaches the fragments, so any summary they post reaches this
        // activity.
        accountingFragment.setParentHandler(summaryHandler);
        applyFragment.setParentHandler(summaryHandler);

        headView = (HeaderView) findViewById(R.id.head_view);
        headView.bindActivity(this);

        headView = (HeaderView) findViewById(R.id.head_view);
        getFeeButton = (TextView) findViewById(R.id.get);
        totalView = (TextView) findViewById(R.id.area4);
        balanceView = (TextView) findViewById(R.id.area5);
        appliedView = (TextView) findViewById(R.id.area6);
        introduceView = (TextView) findViewById(R.id.service_fee_introduce);
        // The string resource holds HTML markup, which is rendered here into styled text.
        introduceView.setText(Html.fromHtml(getString(R.string.service_fee_introduce)));
        getFeeButton.setOnClickListener(this);
        headView.bindActivity(this);

        tabIndicator = (TabPageIndicator) findViewById(R.id.activity_trader_detail_tabviewpager);
        viewPager = (NoTouchScrollViewpager) findViewById(R.id.activity_trader_detail_viewpager);
        // Pages come straight from navigations: a null fragment is replaced by an empty Fragment,
        // and titles come from each entry's nameRes.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return navigations.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment f = navigations.get(position).fragment;
                return f == null ? new Fragment() : f;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(navigations.get(position).nameRes);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new DefaultTransformer());

        // Bound after the adapter is set, since the indicator builds its tabs from the pager's
        // titles.
        tabIndicator.setViewPager(viewPager);
    }
}
