/*
 * Shows the final screen of the investor upgrade and announces its success. On creation it sends a
 * local broadcast with the upgrade-success action and hides the back arrow. It also turns the
 * cancel text into a completion button that closes every activity tracked by
 * InvestorActivityFactory. The success prompt text is set only when the broker id extra is 0 or
 * missing.
 */
package com.solvator.followme.ui.activities.investor.upgradeInvestor;

import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.widget.UpgradeTraderHeader;

public class UpgradeInvestorCompleteActivity extends InvestorActivity {


    UpgradeTraderHeader header;

    TextView promptText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade_investor_complelte);

        header = (UpgradeTraderHeader) findViewById(R.id.head_view);

        promptText = (TextView) findViewById(R.id.prompt);

        header.setStep(4);
        header.bindActivity(this);
        header.setStepTitle("4、" + getString(R.string.commit_success));

        // Sent from onCreate, so it repeats whenever the activity is created again.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.followMe.followMe.UPGRADE.INVESTOR.SUCCESS"));
        header.hiddenBackImage();
        header.setCancelTextView(R.string.complete);
        header.setCancelClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InvestorActivityFactory.getInstance().finishAll();
			}
		});


        int brokerId = getIntent().getIntExtra("CONTENT_PARAMETER", 0);
        if (brokerId == 0)
            promptText.setText(R.string.upgrade_success);
    }
}
