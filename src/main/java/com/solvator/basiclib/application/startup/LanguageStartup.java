/*
 * Initializes the multi-language utility on the main thread after InitStartup, with the main
 * thread waiting for it.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.Startup;

import java.util.ArrayList;
import java.util.List;

public class LanguageStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        MultiLanguageUtil.Companion.init();
        return null;
    }

    @Nullable
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        List<Class<? extends Startup<?>>> list = new ArrayList<>();
        // InitStartup is the only ordering rule, so this task has no order relative to the Hawk or
        // network tasks.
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
