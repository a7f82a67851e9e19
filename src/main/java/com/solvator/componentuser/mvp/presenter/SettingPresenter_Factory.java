/*
 * Builds SettingPresenter objects for Dagger. The constructor or create keeps the UserNetService
 * provider. Each get() call pulls a service from it and returns a new presenter built with that
 * service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SettingPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public SettingPresenter get() {
    return new SettingPresenter(userNetServiceProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new SettingPresenter_Factory(userNetServiceProvider);
  }
}
