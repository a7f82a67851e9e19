/*
 * Shows a static explanation screen about checking service fees: it only sets its layout and binds
 * the header view to this activity, keeping no state of its own.
 */
package com.solvator.followme.ui.activities.mine.trader.serviceFee;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.widget.HeaderView;

public class ServiceFeeCheckExplainActivity extends BaseActivity{
	HeaderView headerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_fee_check_explain);
		headerView = (HeaderView) findViewById(R.id.head_view);
		
		headerView.bindActivity(this);
	}
}
