/*
 * Builds RegisterPresenter objects for Dagger. The constructor or create keeps the UserNetService
 * provider. Each get() call pulls a service from it and returns a new presenter built with that
 * service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public RegisterPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(userNetServiceProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new RegisterPresenter_Factory(userNetServiceProvider);
  }
}
