/*
 * Builds GlobalPswLoginPresenter objects for Dagger with no arguments. create returns one shared
 * factory, and get() makes a fresh presenter on each call.
 */
package com.solvator.componentuser.mvp.presenter;

import dagger.internal.Factory;

public final class GlobalPswLoginPresenter_Factory implements Factory<GlobalPswLoginPresenter> {
  private static final GlobalPswLoginPresenter_Factory INSTANCE = new GlobalPswLoginPresenter_Factory();

  @Override
  public GlobalPswLoginPresenter get() {
    return new GlobalPswLoginPresenter();
  }

  public static GlobalPswLoginPresenter_Factory create() {
    return INSTANCE;
  }
}
