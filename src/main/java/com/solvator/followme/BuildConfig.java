package com.solvator.followme;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.solvator.followme";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1000191;
    public static final String VERSION_NAME = "6.4.9";
    public static final Boolean BOXED_FALSE = Boolean.FALSE;
    public static final Boolean BOXED_FALSE_ALIAS = BOXED_FALSE;
    public static final boolean isBuglyDebug = true;
    public static final boolean isCanChangeHOST = true;
}
