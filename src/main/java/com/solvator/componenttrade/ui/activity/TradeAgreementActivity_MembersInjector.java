/*
 * Injects a TradeAgreementPresenter into TradeAgreementActivity by passing the provider's result
 * to MActivity_MembersInjector.injectPresenter, so only the concrete types differ from the other
 * activity injectors.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TradeAgreementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeAgreementActivity_MembersInjector implements MembersInjector<TradeAgreementActivity> {
  /**
   * Set once at construction; nothing is fetched until injectMembers runs.
   */
  private final Provider<TradeAgreementPresenter> presenterProvider;

  public TradeAgreementActivity_MembersInjector(
      Provider<TradeAgreementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeAgreementActivity> create(
      Provider<TradeAgreementPresenter> presenterProvider) {
    return new TradeAgreementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradeAgreementActivity instance) {
    // A repeated injection replaces the presenter with whatever the provider returns on that call.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
