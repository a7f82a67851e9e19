/*
 * Builds AccountMainPresenter through its constructor. Each get call takes one UserNetService from
 * the stored provider and passes it in.
 */
package com.solvator.componentfollowtraders.presenter;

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
    // Nothing is cached here, so each get call returns a new presenter. The service instance it
    // receives depends on the provider's scope.
    return new AccountMainPresenter(userNetServiceProvider.get());
  }

  public static AccountMainPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new AccountMainPresenter_Factory(userNetServiceProvider);
  }
}
