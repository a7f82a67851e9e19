/*
 * Creates a SocialApi by passing a Retrofit.Builder, obtained from the stored provider at call
 * time, to NetworkModule.provideSocialApi. The static proxy method wraps that call in a null check
 * that throws a NullPointerException with the quoted message. The module and provider never change
 * after construction.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSocialApiFactory implements Factory<SocialApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideSocialApiFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SocialApi get() {
    // Every get() fetches a new builder from the provider and calls the module again, since this
    // factory remembers no prior SocialApi.
    return proxyProvideSocialApi(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideSocialApiFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideSocialApiFactory(module, retrofitBuilderProvider);
  }

  public static SocialApi proxyProvideSocialApi(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(instance.provideSocialApi(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
