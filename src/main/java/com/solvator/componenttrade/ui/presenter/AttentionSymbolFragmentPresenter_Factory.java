/*
 * Supplies AttentionSymbolFragmentPresenter instances through Dagger's Factory interface. The
 * factory keeps a UserNetService provider, and each get() constructs a new presenter, passing the
 * service to its constructor.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttentionSymbolFragmentPresenter_Factory implements Factory<AttentionSymbolFragmentPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public AttentionSymbolFragmentPresenter_Factory(
      Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public AttentionSymbolFragmentPresenter get() {
    // The service is fetched from the provider on each call and is not stored in the factory.
    return new AttentionSymbolFragmentPresenter(userNetServiceProvider.get());
  }

  public static AttentionSymbolFragmentPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new AttentionSymbolFragmentPresenter_Factory(userNetServiceProvider);
  }
}
