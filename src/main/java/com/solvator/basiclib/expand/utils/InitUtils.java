/*
 * Single static entry that forwards the Application to Utils.init and keeps no state.
 */
package com.solvator.basiclib.expand.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 最先执行的初始化：工具库（ResUtils 等依赖的 Utils.getApp()）需要在其它启动任务之前拿到 Application
 */
public class InitUtils {

    public static void init(Application application) {
        Utils.init(application);
    }
}
