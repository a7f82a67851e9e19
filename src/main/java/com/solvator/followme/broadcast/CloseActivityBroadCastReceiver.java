/*
 * Finishes the activity given to the constructor when the close-activity broadcast arrives, except
 * a LoginActivity when the boolean extra is true.
 */
package com.solvator.followme.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvator.basiclib.utils.LogUtils;

public class CloseActivityBroadCastReceiver extends BroadcastReceiver {

	private Activity activity;
	
	/**
	 * Leaves activity null, so an instance built this way ignores every broadcast.
	 */
	public CloseActivityBroadCastReceiver() {
		
	}
	
	public CloseActivityBroadCastReceiver(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String broadcastAction = intent.getAction();
		if (broadcastAction.equals("com.followMe.followMe.closeActivity") && activity != null) {
			boolean isShotAllForLogin = intent.getBooleanExtra("CONTENT_PARAMETER", false);
			// Example: extra true keeps a class named LoginActivity open but closes any other;
			// extra false closes every activity.
			if (isShotAllForLogin && activity.getClass().getSimpleName().equals("LoginActivity")) {
				// the login screen stays open
			} else {
				LogUtils.i("Close Actvity name = " + activity.getClass().getSimpleName());
				if (activity != null) {
					activity.finish();
				}				
			}
		} 
	}
	
}
