/*
 * Builds VerifyWebPresenter objects for Dagger with no arguments. create returns one shared
 * factory, and get() makes a fresh presenter on each call.
 */
package com.solvator.componentuser.mvp.presenter;

import dagger.internal.Factory;

public final class VerifyWebPresenter_Factory implements Factory<VerifyWebPresenter> {
  private static final VerifyWebPresenter_Factory INSTANCE = new VerifyWebPresenter_Factory();

  @Override
  public VerifyWebPresenter get() {
    return new VerifyWebPresenter();
  }

  public static VerifyWebPresenter_Factory create() {
    return INSTANCE;
  }
}
