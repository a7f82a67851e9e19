/*
 * Builds ResetPasswordPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public ResetPasswordPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    return new ResetPasswordPresenter(userNetServiceProvider.get());
  }

  public static ResetPasswordPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new ResetPasswordPresenter_Factory(userNetServiceProvider);
  }
}
