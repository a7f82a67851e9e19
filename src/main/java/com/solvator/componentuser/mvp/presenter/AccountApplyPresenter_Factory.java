/*
 * Builds AccountApplyPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountApplyPresenter_Factory implements Factory<AccountApplyPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public AccountApplyPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public AccountApplyPresenter get() {
    return new AccountApplyPresenter(userNetServiceProvider.get());
  }

  public static AccountApplyPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new AccountApplyPresenter_Factory(userNetServiceProvider);
  }
}
