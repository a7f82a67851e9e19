/*
 * Assigns an EPresenter to SymbolDetailActivity by delegating to
 * MActivity_MembersInjector.injectPresenter, like SymbolActivity and SymbolOrderActivity.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolDetailActivity_MembersInjector implements MembersInjector<SymbolDetailActivity> {
  /**
   * It is read only inside injectMembers, so building the injector fetches no presenter.
   */
  private final Provider<EPresenter> presenterProvider;

  public SymbolDetailActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolDetailActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new SymbolDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolDetailActivity instance) {
    // Each call performs a new provider lookup and replaces whatever presenter the activity held.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
