/*
 * Dagger factory for SymbolDiscussPresenter. It needs no dependencies, so one static instance is
 * shared, and each get() returns a new presenter.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class SymbolDiscussPresenter_Factory implements Factory<SymbolDiscussPresenter> {
  private static final SymbolDiscussPresenter_Factory INSTANCE = new SymbolDiscussPresenter_Factory();

  public static SymbolDiscussPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public SymbolDiscussPresenter get() {
    return new SymbolDiscussPresenter();
  }
}
