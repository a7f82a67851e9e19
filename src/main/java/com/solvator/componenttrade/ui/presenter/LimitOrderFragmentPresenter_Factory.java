/*
 * Dagger factory for LimitOrderFragmentPresenter. It needs no inputs, so one static instance is
 * shared, and get() always builds a fresh presenter.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class LimitOrderFragmentPresenter_Factory implements Factory<LimitOrderFragmentPresenter> {
  private static final LimitOrderFragmentPresenter_Factory INSTANCE = new LimitOrderFragmentPresenter_Factory();

  public static LimitOrderFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public LimitOrderFragmentPresenter get() {
    return new LimitOrderFragmentPresenter();
  }
}
