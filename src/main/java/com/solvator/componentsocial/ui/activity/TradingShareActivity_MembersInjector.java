/*
 * Injects a TradingShareActivity with a TradingPresenter from the stored provider, passing it to
 * the shared MActivity_MembersInjector.injectPresenter. create builds an injector from a provider.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.TradingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradingShareActivity_MembersInjector implements MembersInjector<TradingShareActivity> {
  private final Provider<TradingPresenter> presenterProvider;

  public TradingShareActivity_MembersInjector(Provider<TradingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradingShareActivity> create(Provider<TradingPresenter> presenterProvider) {
    return new TradingShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradingShareActivity instance) {
    // The presenter is fetched from the provider at injection time rather than at construction, so
    // each injectMembers call does a fresh lookup.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
