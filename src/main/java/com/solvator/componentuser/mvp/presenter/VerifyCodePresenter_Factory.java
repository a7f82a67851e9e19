/*
 * Builds VerifyCodePresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public VerifyCodePresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    return new VerifyCodePresenter(userNetServiceProvider.get());
  }

  public static VerifyCodePresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new VerifyCodePresenter_Factory(userNetServiceProvider);
  }
}
