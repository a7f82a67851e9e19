/*
 * Receives broadcasts, reads the action and discards it, so receiving has no further effect.
 */
package com.solvator.followme.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpgradeInvestorBroadCast extends BroadcastReceiver {

	public UpgradeInvestorBroadCast() {
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getAction();
	}
	
}
