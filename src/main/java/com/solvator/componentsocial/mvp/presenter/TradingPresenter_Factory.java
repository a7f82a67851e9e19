/*
 * Implements a Dagger Factory that builds a TradingPresenter from a SocialApi obtained through an
 * injected Provider.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradingPresenter_Factory implements Factory<TradingPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public TradingPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public TradingPresenter get() {
    // Asks the provider for a SocialApi on each call and constructs a new presenter, so every
    // get() returns a fresh instance.
    return new TradingPresenter(socialApiProvider.get());
  }

  public static TradingPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new TradingPresenter_Factory(socialApiProvider);
  }
}
