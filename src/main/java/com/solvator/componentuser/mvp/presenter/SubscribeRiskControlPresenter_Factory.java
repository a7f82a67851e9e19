/*
 * Builds SubscribeRiskControlPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeRiskControlPresenter_Factory implements Factory<SubscribeRiskControlPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SubscribeRiskControlPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public SubscribeRiskControlPresenter get() {
    return new SubscribeRiskControlPresenter(userNetServiceProvider.get());
  }

  public static SubscribeRiskControlPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new SubscribeRiskControlPresenter_Factory(userNetServiceProvider);
  }
}
