package com.selveria.basic_log;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.selveria.basic_log";

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.solvator.followme";

  public static final String FLAVOR = "Sample-Android";
}
