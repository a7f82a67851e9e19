/*
 * Handles session messages for screens: codes 401 and -5 log the user out and close screens, and
 * code 3 only closes them. Closing is done by sending the closeActivity local broadcast, which
 * each BaseActivity's receiver listens for. A subclass that overrides handleMessage keeps this
 * behavior only if it calls super.
 */
package com.solvator.followme;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.data.shareprefernce.RecentSearchPreference;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.widget.FollowMeToast;

public abstract class BaseHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 401:
        case -5:
            // 登录过 TOKEN过期
            if (FollowMeApplication.currentUser != null) {
                // Bundle.getBoolean yields false when the key is absent, so the expiry toast shows
                // unless the sender set CONTENT_PARAMETER to true.
                boolean isShow = msg.getData().getBoolean("CONTENT_PARAMETER");
                Application application = FollowMeApplication.getInstance();
                // Clears the in-memory user first and then each stored preference group, so
                // isLoggedIn returns false from here on.
                FollowMeApplication.currentUser = null;
                LoginMsgSharePre.clearLoginMsg();
                CacheSharePreference.clearAll();
                RecentSearchPreference.clearRecentSearches();
                SettingSharePrefernce.clearSettings();
                if (!isShow) {
                    new FollowMeToast(
                            application,
                            application.getString(R.string.login_out_time));
                }
                Intent intent = new Intent(
                        "com.followMe.followMe.closeActivity");
                LocalBroadcastManager.getInstance(application).sendBroadcast(
                        intent);
            } else {
                // 未登录时直接关闭页面
                sendEmptyMessage(3);
            }
            break;
        case 3:
            Intent intent = new Intent("com.followMe.followMe.closeActivity");
            LocalBroadcastManager.getInstance(FollowMeApplication.getInstance())
                    .sendBroadcast(intent);
            break;
        default:
            break;
        }
    }

}
