/*
 * Injects a SymbolChartPresenter into SymbolChartDemoActivity through the shared MActivity writer,
 * using the same presenter type as SymbolChartActivity and ProfitAndLossActivity.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolChartDemoActivity_MembersInjector implements MembersInjector<SymbolChartDemoActivity> {
  /**
   * Consulted once per injectMembers call and never replaced after construction.
   */
  private final Provider<SymbolChartPresenter> presenterProvider;

  public SymbolChartDemoActivity_MembersInjector(Provider<SymbolChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolChartDemoActivity> create(
      Provider<SymbolChartPresenter> presenterProvider) {
    return new SymbolChartDemoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolChartDemoActivity instance) {
    // The activity must be an MActivity subtype for this delegation to compile; the call
    // overwrites mPresenter.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
