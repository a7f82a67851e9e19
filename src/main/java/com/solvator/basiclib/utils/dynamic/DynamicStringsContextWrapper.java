/*
 * Context wrapper whose getResources is backed by DynamicStringsResources and whose
 * getSystemService hands out the DynamicStrings service. Code given this context can reach the
 * service by SERVICE_NAME.
 */
package com.solvator.basiclib.utils.dynamic;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

/**
 * 返回 DynamicStringsResources 的上下文包装，使 getString / getText 取到动态字符串
 */
public class DynamicStringsContextWrapper extends ContextWrapper {

    private final DynamicStrings dynamicStrings;
    private Resources resources;

    public DynamicStringsContextWrapper(Context base, DynamicStrings dynamicStrings) {
        super(base);
        this.dynamicStrings = dynamicStrings;
    }

    @Override
    public Resources getResources() {
        // Created once on first use and then cached, wrapping the base Resources.
        if (resources == null) {
            resources = new DynamicStringsResources(super.getResources(), dynamicStrings);
        }
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        if (dynamicStrings.isSystemService(name)) {
            return dynamicStrings;
        }
        return super.getSystemService(name);
    }
}
