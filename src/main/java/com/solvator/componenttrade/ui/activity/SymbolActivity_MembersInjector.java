/*
 * Gives SymbolActivity an EPresenter through the shared MActivity field writer, which requires the
 * activity's presenter type parameter to accept EPresenter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolActivity_MembersInjector implements MembersInjector<SymbolActivity> {
  /**
   * Read only when injectMembers runs, not at construction.
   */
  private final Provider<EPresenter> presenterProvider;

  public SymbolActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolActivity> create(Provider<EPresenter> presenterProvider) {
    return new SymbolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolActivity instance) {
    // Repeated injection replaces the presenter with the provider's next result.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
