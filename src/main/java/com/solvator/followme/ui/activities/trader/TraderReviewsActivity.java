/*
 * Shows the trader reviews layout and nothing more; it loads no data and keeps no state.
 */
package com.solvator.followme.ui.activities.trader;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;

public class TraderReviewsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_reviews);


    }
}
