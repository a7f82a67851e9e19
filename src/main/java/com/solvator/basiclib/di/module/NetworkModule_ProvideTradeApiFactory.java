/*
 * Makes a TradeApi: get() takes a Retrofit.Builder from the stored provider and passes it to
 * NetworkModule.provideTradeApi, returning the result once the static proxy method has confirmed
 * it is not null. A null module result is reported as a NullPointerException with the quoted
 * message.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.TradeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTradeApiFactory implements Factory<TradeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideTradeApiFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TradeApi get() {
    // The provider is invoked on each call, so a TradeApi is rebuilt from a freshly supplied
    // builder every time; this class caches neither.
    return proxyProvideTradeApi(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideTradeApiFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideTradeApiFactory(module, retrofitBuilderProvider);
  }

  public static TradeApi proxyProvideTradeApi(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(instance.provideTradeApi(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
