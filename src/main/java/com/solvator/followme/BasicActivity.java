/*
 * Root activity for the app's screens. It locks portrait orientation and reports each resume and
 * pause to Umeng analytics. From creation until destruction it keeps a local receiver for the
 * closeALLActivity broadcast, so FollowMeApplication.closeAllActivities reaches every live screen.
 */
package com.solvator.followme;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.followme.broadcast.CloseAllActivityBroadCast;
import com.umeng.analytics.MobclickAgent;

public class BasicActivity extends FragmentActivity {
    private CloseAllActivityBroadCast closeAllReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        closeAllReceiver = new CloseAllActivityBroadCast(
                BasicActivity.this);
        IntentFilter closeFilter = new IntentFilter();
        closeFilter.addAction("com.followMe.followMe.closeALLActivity");
        LocalBroadcastManager.getInstance(BasicActivity.this)
                .registerReceiver(closeAllReceiver, closeFilter);
    }

    @Override
    protected void onDestroy() {
        // Any exception from super.onDestroy is swallowed so the unregister below still runs;
        // without it the finished activity would stay registered with LocalBroadcastManager.
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
        LocalBroadcastManager.getInstance(BasicActivity.this)
                .unregisterReceiver(closeAllReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
