/*
 * Builds PersonInfoPresenter objects for Dagger. The constructor or create keeps the
 * UserNetService provider. Each get() call pulls a service from it and returns a new presenter
 * built with that service.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonInfoPresenter_Factory implements Factory<PersonInfoPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public PersonInfoPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public PersonInfoPresenter get() {
    return new PersonInfoPresenter(userNetServiceProvider.get());
  }

  public static PersonInfoPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new PersonInfoPresenter_Factory(userNetServiceProvider);
  }
}
