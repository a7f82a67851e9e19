package com.solvator.componentchat;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.solvator.componentchat";

  public static final String BUILD_TYPE = "release";
}
