/*
 * Shows the trader user search layout and adds no behaviour of its own beyond what BaseActivity
 * provides.
 */
package com.solvator.followme.ui.activities.search.trader;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;

public class TraderSearchUserActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_trader_search_user);
  }

}
