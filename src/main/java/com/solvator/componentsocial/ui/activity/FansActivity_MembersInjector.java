/*
 * Dagger injector for FansActivity that takes one EPresenter from its provider and sets it through
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansActivity_MembersInjector implements MembersInjector<FansActivity> {
  private final Provider<EPresenter> presenterProvider;

  public FansActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FansActivity> create(Provider<EPresenter> presenterProvider) {
    return new FansActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FansActivity instance) {
    // Each injection fetches the presenter from the provider once and delegates the field write to
    // the shared helper.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
