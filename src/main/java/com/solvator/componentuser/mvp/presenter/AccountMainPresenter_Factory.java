/*
 * Builds AccountMainPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountMainPresenter_Factory implements Factory<AccountMainPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public AccountMainPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public AccountMainPresenter get() {
    return new AccountMainPresenter(userNetServiceProvider.get());
  }

  public static AccountMainPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new AccountMainPresenter_Factory(userNetServiceProvider);
  }
}
