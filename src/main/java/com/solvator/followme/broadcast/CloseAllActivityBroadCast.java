package com.solvator.followme.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the activity it was built with when the "closeALLActivity" broadcast arrives
 * (FollowMeApplication.closeAllActivities). One instance is registered per BasicActivity.
 */
public class CloseAllActivityBroadCast extends BroadcastReceiver {

	private final Activity activity;

	public CloseAllActivityBroadCast(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.followMe.followMe.closeALLActivity".equals(intent.getAction()) && activity != null) {
			activity.finish();
		}
	}
}
