/*
 * Gives SymbolOrderActivity an EPresenter through MActivity_MembersInjector, the same presenter
 * type bound for SymbolActivity and SymbolDetailActivity.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolOrderActivity_MembersInjector implements MembersInjector<SymbolOrderActivity> {
  /**
   * Read lazily, once per injection, and never reassigned.
   */
  private final Provider<EPresenter> presenterProvider;

  public SymbolOrderActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolOrderActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new SymbolOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolOrderActivity instance) {
    // The activity must extend MActivity for this call to compile; it overwrites any earlier
    // mPresenter.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
