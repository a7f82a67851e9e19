/*
 * Builds OpenAccountPresenter objects for Dagger from two providers, one for Gson and one for
 * UserNetService, both kept by the constructor or create.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenAccountPresenter_Factory implements Factory<OpenAccountPresenter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UserNetService> userNetServiceProvider;

  public OpenAccountPresenter_Factory(Provider<Gson> gsonProvider,
      Provider<UserNetService> userNetServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public OpenAccountPresenter get() {
    // The Gson provider is asked first and then the service provider, and the two values are
    // passed in that order. A new presenter comes back on every call.
    return new OpenAccountPresenter(gsonProvider.get(), userNetServiceProvider.get());
  }

  public static OpenAccountPresenter_Factory create(Provider<Gson> gsonProvider,
      Provider<UserNetService> userNetServiceProvider) {
    return new OpenAccountPresenter_Factory(gsonProvider, userNetServiceProvider);
  }
}
