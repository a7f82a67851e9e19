package com.selveria.basic_track;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.selveria.basic_track";

  public static final String BUILD_TYPE = "release";
}
