/*
 * Builds BindInfoPresenter objects for Dagger. The constructor or create keeps the UserNetService
 * provider. Each get() call pulls a service from it and returns a new presenter built with that
 * service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindInfoPresenter_Factory implements Factory<BindInfoPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public BindInfoPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public BindInfoPresenter get() {
    return new BindInfoPresenter(userNetServiceProvider.get());
  }

  public static BindInfoPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new BindInfoPresenter_Factory(userNetServiceProvider);
  }
}
