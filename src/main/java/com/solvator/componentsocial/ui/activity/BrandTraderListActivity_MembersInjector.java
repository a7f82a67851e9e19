/*
 * Dagger injector for BrandTraderListActivity that supplies only an EPresenter, handing the
 * assignment to MActivity_MembersInjector.injectPresenter instead of setting a field itself.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandTraderListActivity_MembersInjector implements MembersInjector<BrandTraderListActivity> {
  private final Provider<EPresenter> presenterProvider;

  public BrandTraderListActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandTraderListActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new BrandTraderListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandTraderListActivity instance) {
    // A presenter is requested from the provider on every injection and passed straight to the
    // shared helper.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
