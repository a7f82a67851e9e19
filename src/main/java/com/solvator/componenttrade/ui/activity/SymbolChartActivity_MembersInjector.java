/*
 * Injects a SymbolChartPresenter into SymbolChartActivity, delegating the actual assignment to
 * MActivity_MembersInjector so this class only bridges the concrete types.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolChartActivity_MembersInjector implements MembersInjector<SymbolChartActivity> {
  /**
   * Fixed at construction; the injector keeps no other state.
   */
  private final Provider<SymbolChartPresenter> presenterProvider;

  public SymbolChartActivity_MembersInjector(Provider<SymbolChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolChartActivity> create(
      Provider<SymbolChartPresenter> presenterProvider) {
    return new SymbolChartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolChartActivity instance) {
    // One lookup per call, after which the activity's previous mPresenter value, if any, is
    // overwritten.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
