/*
 * Injects a SymbolChartPresenter into ProfitAndLossActivity, the same presenter type bound for
 * SymbolChartActivity, and writes it through the shared MActivity injector.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitAndLossActivity_MembersInjector implements MembersInjector<ProfitAndLossActivity> {
  /**
   * It is read once per injectMembers call; whether the two activities share an instance depends
   * on the binding.
   */
  private final Provider<SymbolChartPresenter> presenterProvider;

  public ProfitAndLossActivity_MembersInjector(Provider<SymbolChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfitAndLossActivity> create(
      Provider<SymbolChartPresenter> presenterProvider) {
    return new ProfitAndLossActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfitAndLossActivity instance) {
    // The activity must already be constructed, since this only assigns its mPresenter field.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
