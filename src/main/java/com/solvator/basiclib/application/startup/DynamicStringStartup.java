/*
 * Runs as one task in the android-startup graph: create does the load, dependencies places it
 * after another task, and the two thread flags decide where create runs and whether startup blocks
 * on it.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.utils.dynamic.internal.DynamicStringsUtils;
import com.rousetime.android_startup.AndroidStartup;
import com.rousetime.android_startup.Startup;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载本地保存的动态字符串。语言决定读取哪个目录，所以在 LanguageStartup 之后执行；
 * 界面显示前需要加载完，所以主线程等待它。
 */
public class DynamicStringStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        DynamicStringsUtils.loadLocalStrings(context);
        return null;
    }

    @Nullable
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        List<Class<? extends Startup<?>>> list = new ArrayList<>();
        list.add(LanguageStartup.class);
        return list;
    }

    @Override
    public boolean callCreateOnMainThread() {
        // False sends create to a worker thread; because waitOnMainThread is true, the main thread
        // still waits for it to finish.
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
