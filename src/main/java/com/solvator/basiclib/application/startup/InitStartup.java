/*
 * Runs the app's general utility setup and creates the toast helper on the main thread.
 * HwkStartup, LanguageStartup, NetWorkStartup and UserDataStartup list it as a dependency, so it
 * runs before them.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.expand.utils.InitUtils;
import com.solvator.basiclib.utils.CustomToast;
import com.rousetime.android_startup.AndroidStartup;

public class InitStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        InitUtils.init(FollowMeApp.instance);

        // The utilities receive the application instance, while the toast helper receives the
        // startup context.
        CustomToast.getNewInstance(context);
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return true;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
