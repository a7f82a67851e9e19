/*
 * Builds PushSettingPresenter objects for Dagger with no arguments. create returns one shared
 * factory, and get() makes a fresh presenter on each call.
 */
package com.solvator.componentuser.mvp.presenter;

import dagger.internal.Factory;

public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
  private static final PushSettingPresenter_Factory INSTANCE = new PushSettingPresenter_Factory();

  @Override
  public PushSettingPresenter get() {
    return new PushSettingPresenter();
  }

  public static PushSettingPresenter_Factory create() {
    return INSTANCE;
  }
}
