/*
 * Injects a SymbolFollowerPresenter into SymbolFollowerActivity by forwarding the provider's
 * result to the shared MActivity field writer, so the presenter type must match the activity's
 * MActivity type parameter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolFollowerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolFollowerActivity_MembersInjector implements MembersInjector<SymbolFollowerActivity> {
  /**
   * Fixed in the constructor; the injector holds nothing else.
   */
  private final Provider<SymbolFollowerPresenter> presenterProvider;

  public SymbolFollowerActivity_MembersInjector(
      Provider<SymbolFollowerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolFollowerActivity> create(
      Provider<SymbolFollowerPresenter> presenterProvider) {
    return new SymbolFollowerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolFollowerActivity instance) {
    // Calling this again replaces the activity's presenter with the provider's next value.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
