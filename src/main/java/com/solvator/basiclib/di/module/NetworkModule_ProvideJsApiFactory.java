/*
 * Produces a JsApi: get() pulls a Retrofit.Builder from the stored provider and hands it to
 * NetworkModule.provideJsApi. The static proxy method then rejects a null result with a
 * NullPointerException bearing the quoted message. create() is just a static route to the
 * constructor.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.JsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideJsApiFactory implements Factory<JsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideJsApiFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public JsApi get() {
    // The builder provider is consulted on every get(), and neither the builder nor the JsApi is
    // retained here.
    return proxyProvideJsApi(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideJsApiFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideJsApiFactory(module, retrofitBuilderProvider);
  }

  public static JsApi proxyProvideJsApi(NetworkModule instance, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNull(instance.provideJsApi(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
