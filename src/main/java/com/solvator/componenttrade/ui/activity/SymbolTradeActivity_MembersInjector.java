/*
 * Assigns an EPresenter to SymbolTradeActivity through the shared MActivity writer, which needs
 * the activity's presenter type parameter to accept EPresenter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolTradeActivity_MembersInjector implements MembersInjector<SymbolTradeActivity> {
  /**
   * Fixed in the constructor and read once per injection.
   */
  private final Provider<EPresenter> presenterProvider;

  public SymbolTradeActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolTradeActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new SymbolTradeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolTradeActivity instance) {
    // Each call fetches from the provider again and overwrites the activity's mPresenter.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
