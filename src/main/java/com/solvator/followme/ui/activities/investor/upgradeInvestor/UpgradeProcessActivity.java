package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.content.Intent;
import android.os.Bundle;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.followme.BaseActivity;

/**
 * The broker's account page of the upgrade: CONTENT_PARAMETER is its title, CONTENT_PARAMETER_2 its
 * address. It opens on the app's web page screen and this screen closes.
 */
public class UpgradeProcessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ActivityRouterHelper.openNormalWebWithTitle(intent.getStringExtra("CONTENT_PARAMETER_2"),
                intent.getStringExtra("CONTENT_PARAMETER"), false, this, true);
        finish();
    }
}
