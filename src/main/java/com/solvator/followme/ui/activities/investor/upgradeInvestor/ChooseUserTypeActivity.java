/*
 * Step one of the upgrade flow: the user taps a trader or a follower view, and the choice goes to
 * InputUserMessageActivity as CONTENT_PARAMETER.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.RequestQueue;
import com.solvator.followme.R;
import com.solvator.followme.widget.UpgradeTraderHeader;
import com.solvator.followme.widget.UpgradeUserTypeChooseView;

public class ChooseUserTypeActivity extends InvestorActivity implements View.OnClickListener {

    private RequestQueue requestQueue;
    private UpgradeTraderHeader header;
    private UpgradeUserTypeChooseView traderView;
    private UpgradeUserTypeChooseView followerView;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only a click on traderView sends 1; the follower view, or any other view using this
        // listener, sends 2.
        intent.putExtra("CONTENT_PARAMETER", (traderView == v) ? 1 : 2);
        intent.setClass(this, InputUserMessageActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user_type);
        header = (UpgradeTraderHeader) findViewById(R.id.head_view);
        header.setStep(1);
        header.bindActivity(this);
        header.setStepTitle(R.string.choose_user_type);
        traderView = (UpgradeUserTypeChooseView) findViewById(R.id.trader);
        followerView = (UpgradeUserTypeChooseView) findViewById(R.id.follwer);
        // Both views share this activity as their listener, so onClick tells them apart by
        // identity.
        traderView.setOnClickListener(this);
        followerView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(className);
        }
    }
}
