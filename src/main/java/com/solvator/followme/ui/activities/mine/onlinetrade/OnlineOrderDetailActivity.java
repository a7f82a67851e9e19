/*
 * Shows two pages for one symbol: an order-entry page and a chart page, switched by a segmented
 * radio group rather than by paging. The launching intent carries the symbol and the index of the
 * segment to select first. onCreate builds the page pair for the symbol's type, hands it to the
 * pager adapter, wires the radio group to the pager, and then checks the starting segment.
 * Checking that segment fires the listener, which moves the pager to the matching page.
 */
package com.solvator.followme.ui.activities.mine.onlinetrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.ui.adapter.SimpleFragmentPagerAdapter;
import com.solvator.followme.ui.fragment.mt4trade.MT4TakeOrderFragment;
import com.solvator.followme.ui.fragment.onlinetrade.TakeOrderFragment;
import com.solvator.followme.ui.fragment.onlinetrade.TraderGraphFragment;
import com.solvator.followme.widget.NoTouchScrollViewpager;
import com.solvator.followme.widget.segment.SegmentedRadioGroup;

import java.util.ArrayList;

public class OnlineOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index 0 is the order-entry fragment and index 1 is the chart; it is assigned only when the
     * target is a Symbol or an MT4Symbol.
     */
    private Fragment[] fragments;

    /**
     * position is the index of the radio button checked on start; for example, 1 checks the second
     * segment.
     */
    public static void launch(Context context, Parcelable symbol, int position, ArrayList<PriceEventResponse> events) {
        Intent intent = new Intent(context, OnlineOrderDetailActivity.class);
        intent.putExtra("CONTENT_PARAMETER", symbol);
        intent.putExtra("CONTENT_PARAMETER_3", position);
        intent.putParcelableArrayListExtra("CONTENT_PARAMETER_4", events);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; it closes the screen.
        switch (view. getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window pans instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_online_order_detail);
        Intent intent = getIntent();
        SegmentedRadioGroup segmentedRadioGroup = (SegmentedRadioGroup) findViewById(R.id.srg_nav);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Declared final because the anonymous radio-group listener below captures it.
        final NoTouchScrollViewpager viewpager = (NoTouchScrollViewpager) findViewById(R.id.viewpager);


        Parcelable target = intent.getParcelableExtra("CONTENT_PARAMETER");
        if (target instanceof Symbol) {
            Symbol symbol = (Symbol) target;
            // For a Symbol, the chart is keyed by getOffersymb().
            fragments = new Fragment[]{TakeOrderFragment.newInstance(symbol), TraderGraphFragment.newInstance(!FollowMeApplication.isSpecialBroker(), symbol.getOffersymb())};
        } else if (target instanceof MT4Symbol) {
            MT4Symbol symbol = (MT4Symbol) target;
            // For an MT4Symbol, the order page is the MT4 variant and the chart is keyed by
            // getSymbol().
            fragments = new Fragment[]{MT4TakeOrderFragment.newInstance(symbol), TraderGraphFragment.newInstance(!FollowMeApplication.isSpecialBroker(), symbol.getSymbol())};
        }
        viewpager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        // The listener is set before the starting button is checked, so that check also switches
        // the page.
        segmentedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.button_one:
                        // false switches pages without the smooth-scroll animation.
                        viewpager.setCurrentItem(0, false);
                        break;
                    case R.id.button_two:
                        viewpager.setCurrentItem(1, false);
                        break;
                    default:
                        break;
                }
            }
        });
        // The index is a child position in the group, so it must name an existing RadioButton
        // child; getChildAt returns null for an index out of range.
        RadioButton button = (RadioButton) segmentedRadioGroup.getChildAt(intent.getIntExtra("CONTENT_PARAMETER_3", 0));
        button.setChecked(true);
    }
}
