package com.solvator.componentuser;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.solvator.componentuser";
  public static final String BUILD_TYPE = "release";
  public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
  public static final Boolean SECONDARY_FLAG = DEFAULT_FLAG;
  public static final boolean isCanChangeHOST = true;
}
