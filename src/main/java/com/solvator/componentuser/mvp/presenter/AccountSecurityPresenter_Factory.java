/*
 * Builds AccountSecurityPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSecurityPresenter_Factory implements Factory<AccountSecurityPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public AccountSecurityPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public AccountSecurityPresenter get() {
    return new AccountSecurityPresenter(userNetServiceProvider.get());
  }

  public static AccountSecurityPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new AccountSecurityPresenter_Factory(userNetServiceProvider);
  }
}
