/*
 * Returns an OkHttpClient.Builder by calling NetworkModule.provideOkHttpClientBuilder() through
 * the static proxy method. A null from the module raises a NullPointerException with the quoted
 * message. Because a builder is mutable, each get() makes a fresh module call and the factory
 * keeps no builder of its own.
 */
package com.solvator.basiclib.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideOkHttpClientBuilder(module);
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
