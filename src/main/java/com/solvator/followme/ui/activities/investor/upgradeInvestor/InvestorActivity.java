package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;

/**
 * Every investor-upgrade screen registers itself on create and unregisters on finish or destroy, so the
 * factory can close the whole flow.
 */
public abstract class InvestorActivity extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        InvestorActivityFactory.getInstance().removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InvestorActivityFactory.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        InvestorActivityFactory.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
