/*
 * Dagger factory for SignalNetService that holds a SocialApi provider and reads it only when get()
 * runs.
 */
package com.solvator.componentfollowtraders.services;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalNetService_Factory implements Factory<SignalNetService> {

  private final Provider<SocialApi> socialApiProvider;

  public SignalNetService_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static SignalNetService_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SignalNetService_Factory(socialApiProvider);
  }

  /**
   * A new service is built on every call, and nothing here caches it.
   */
  @Override public SignalNetService get() {
    return new SignalNetService(socialApiProvider.get());
  }
}
