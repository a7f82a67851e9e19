/*
 * Builds SetNickPresenter objects for Dagger. The constructor or create keeps the UserNetService
 * provider. Each get() call pulls a service from it and returns a new presenter built with that
 * service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNickPresenter_Factory implements Factory<SetNickPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SetNickPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public SetNickPresenter get() {
    return new SetNickPresenter(userNetServiceProvider.get());
  }

  public static SetNickPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new SetNickPresenter_Factory(userNetServiceProvider);
  }
}
