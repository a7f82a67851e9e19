package com.solvator.componentsocial;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solvator.componentsocial";
  public static final String BUILD_TYPE = "release";
}
