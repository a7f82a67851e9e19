/*
 * Builds BindPhoneDialogPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneDialogPresenter_Factory implements Factory<BindPhoneDialogPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public BindPhoneDialogPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public BindPhoneDialogPresenter get() {
    return new BindPhoneDialogPresenter(userNetServiceProvider.get());
  }

  public static BindPhoneDialogPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new BindPhoneDialogPresenter_Factory(userNetServiceProvider);
  }
}
