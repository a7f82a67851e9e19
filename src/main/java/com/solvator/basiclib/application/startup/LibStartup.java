/*
 * Starts the Realm database, the Bugly crash reporter and push, in that order. It runs off the
 * main thread, the main thread does not wait, and it declares no dependencies.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.realm.RealmBusiness;
import com.solvator.basiclib.sdkwrap.PushWrap;
import com.solvator.basiclib.utils.ActivityTools;
import com.rousetime.android_startup.AndroidStartup;
import com.tencent.bugly.crashreport.CrashReport;

public class LibStartup extends AndroidStartup<Void> {

    private void initBugly() {
        boolean isBuglyDebug = FollowMeApp.instance.isBuglyDebug();

        String packageName =FollowMeApp.instance.getPackageName();
        String processName = ActivityTools.getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(FollowMeApp.instance);
        // Reports upload only from the process named like the package, or when the name can't be
        // read. A secondary process such as "pkg:push" does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(FollowMeApp.instance, "YOUR_BUGLY_APP_ID", isBuglyDebug, strategy);
    }

    private void initShare() {

    }
    private void initPush() {
        PushWrap.init(FollowMeApp.instance, FollowMeApp.instance.getFlavorMarket());
    }

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        // Realm opens before the crash reporter and push. Because nothing waits for this task,
        // other tasks may still run before these finish.
        RealmBusiness.getInstance().realmInit(context);
        initBugly();
        initPush();
        initShare();
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }
}
