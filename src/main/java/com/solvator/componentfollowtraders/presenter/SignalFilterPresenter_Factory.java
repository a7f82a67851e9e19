/*
 * Builds SignalFilterPresenter through its constructor, passing in a SignalNetService fetched from
 * the stored provider.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.componentfollowtraders.services.SignalNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalFilterPresenter_Factory implements Factory<SignalFilterPresenter> {
  private final Provider<SignalNetService> signalNetServiceProvider;

  public SignalFilterPresenter_Factory(Provider<SignalNetService> signalNetServiceProvider) {
    this.signalNetServiceProvider = signalNetServiceProvider;
  }

  @Override
  public SignalFilterPresenter get() {
    // The provider is queried on each call rather than once at construction, so a provider that is
    // not scoped can hand each new presenter its own service.
    return new SignalFilterPresenter(signalNetServiceProvider.get());
  }

  public static SignalFilterPresenter_Factory create(
      Provider<SignalNetService> signalNetServiceProvider) {
    return new SignalFilterPresenter_Factory(signalNetServiceProvider);
  }
}
