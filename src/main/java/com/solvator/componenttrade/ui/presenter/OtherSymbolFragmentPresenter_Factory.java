/*
 * Supplies OtherSymbolFragmentPresenter instances through Dagger's Factory interface. Each get()
 * reads a UserNetService from the stored provider and passes it to a new presenter's constructor.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherSymbolFragmentPresenter_Factory implements Factory<OtherSymbolFragmentPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public OtherSymbolFragmentPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public OtherSymbolFragmentPresenter get() {
    // Nothing is cached here; every call yields a separate presenter.
    return new OtherSymbolFragmentPresenter(userNetServiceProvider.get());
  }

  public static OtherSymbolFragmentPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new OtherSymbolFragmentPresenter_Factory(userNetServiceProvider);
  }
}
