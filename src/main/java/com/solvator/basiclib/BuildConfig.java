package com.solvator.basiclib;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.solvator.basiclib";

  public static final String BUILD_TYPE = "release";

  public static final String MODULE_ACCOUNT = "app-module/account";

  public static final String MODULE_CHAT_ROOM = "app-module/ChatRoom";

  public static final String MODULE_COMPETITION = "app-module/Competition";

  public static final String MODULE_FOLLOW = "app-module/Follow";

  public static final String MODULE_HOME = "app-module/home";

  public static final String MODULE_MARKET = "app-module/market";
}
