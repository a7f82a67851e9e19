/*
 * Stateless Dagger factory. create() returns one shared instance, and each get() builds a new
 * MainFragmentPresenter through its no-argument constructor.
 */
package com.solvator.followme.ui.mainFragment;

import dagger.internal.Factory;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private static final MainFragmentPresenter_Factory INSTANCE = new MainFragmentPresenter_Factory();

  public static MainFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  @Override public MainFragmentPresenter get() {
    return new MainFragmentPresenter();
  }
}
