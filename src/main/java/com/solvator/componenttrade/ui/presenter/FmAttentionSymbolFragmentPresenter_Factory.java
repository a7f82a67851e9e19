/*
 * Supplies FmAttentionSymbolFragmentPresenter instances through Dagger's Factory interface. It
 * keeps a UserNetService provider and builds a new presenter on each get(), handing the service to
 * the constructor.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FmAttentionSymbolFragmentPresenter_Factory implements Factory<FmAttentionSymbolFragmentPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public FmAttentionSymbolFragmentPresenter_Factory(
      Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public FmAttentionSymbolFragmentPresenter get() {
    // The provider is queried once per presenter, so any sharing of the service depends on the
    // provider's scope.
    return new FmAttentionSymbolFragmentPresenter(userNetServiceProvider.get());
  }

  public static FmAttentionSymbolFragmentPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new FmAttentionSymbolFragmentPresenter_Factory(userNetServiceProvider);
  }
}
