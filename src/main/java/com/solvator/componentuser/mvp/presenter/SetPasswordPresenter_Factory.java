/*
 * Builds SetPasswordPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordPresenter_Factory implements Factory<SetPasswordPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SetPasswordPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public SetPasswordPresenter get() {
    return new SetPasswordPresenter(userNetServiceProvider.get());
  }

  public static SetPasswordPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new SetPasswordPresenter_Factory(userNetServiceProvider);
  }
}
