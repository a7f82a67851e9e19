/*
 * Builds LanguagePresenter objects for Dagger. The constructor or create keeps the UserNetService
 * provider. Each get() call pulls a service from it and returns a new presenter built with that
 * service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public LanguagePresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public LanguagePresenter get() {
    return new LanguagePresenter(userNetServiceProvider.get());
  }

  public static LanguagePresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new LanguagePresenter_Factory(userNetServiceProvider);
  }
}
