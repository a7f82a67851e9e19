/*
 * Dagger factory for SymbolChartPresenter. Having no dependencies, it is a shared singleton whose
 * get() creates a new presenter each call.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class SymbolChartPresenter_Factory implements Factory<SymbolChartPresenter> {
  private static final SymbolChartPresenter_Factory INSTANCE = new SymbolChartPresenter_Factory();

  public static SymbolChartPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public SymbolChartPresenter get() {
    return new SymbolChartPresenter();
  }
}
