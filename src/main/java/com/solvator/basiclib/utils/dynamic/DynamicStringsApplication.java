/*
 * Application that owns one DynamicStrings instance and exposes both it and itself statically.
 * getSystemService returns that instance for names it claims only while the saved update flag is
 * on, and otherwise defers to the platform.
 */
package com.solvator.basiclib.utils.dynamic;

import androidx.multidex.MultiDexApplication;

import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.dynamic.internal.DynamicStringsUtils;

/**
 * 扩展的 Application 类，负责加载和保存动态字符串实例。
 */
public class DynamicStringsApplication extends MultiDexApplication {
    public DynamicStrings dynamicStrings = new DynamicStrings();

    /**
     * Assigned in onCreate and null before then, so static callers such as
     * DynamicStringsUtils.loadLocalStrings must run after application creation.
     */
    public static DynamicStringsApplication instance;

    public static DynamicStringsApplication getInstance() {
        return instance;
    }

    /**
     * @return 动态字符串实例
     */
    public DynamicStrings dynamicStrings() {
        return dynamicStrings;
    }


    /**
     * @return 返回我们的动态字符串实例
     * @param name 在应用程序上下文中查找的服务的名称
     */
    @Override
    public Object getSystemService(String name) {
        if (DynamicStringsUtils.isNeedUpdate(this)) {
            return dynamicStrings.isSystemService(name) ? (Object) dynamicStrings : (Object) super.getSystemService(name);

        } else {
            return super.getSystemService(name);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before MultiLanguageUtil is initialized, so code reached from that init can already
        // use getInstance.
        instance = this;
        MultiLanguageUtil.Companion.init();
    }
}
