package com.solvator.componentfollowtraders;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solvator.componentfollowtraders";
  public static final String BUILD_TYPE = "release";
}
