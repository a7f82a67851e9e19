/*
 * Initializes Hawk storage with default settings on the main thread, blocking it until done, and
 * only after InitStartup has run.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.hawk.Hawk;
import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.Startup;

import java.util.ArrayList;
import java.util.List;

public class HwkStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
         Hawk.init(context).build();
        return null;
    }

    @Nullable
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        List<Class<? extends Startup<?>>> list = new ArrayList<>();
        // Listing InitStartup makes the framework finish it first. NetWorkStartup and
        // UserDataStartup list this task in turn.
        list.add(InitStartup.class);
        return list;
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
