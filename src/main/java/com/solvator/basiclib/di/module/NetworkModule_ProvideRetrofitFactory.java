/*
 * Supplies a Retrofit.Builder, not a built Retrofit. get() fetches an OkHttpClient and a Gson from
 * its two providers and passes both to NetworkModule.provideRetrofitBuilder, then the static proxy
 * method null-checks what it returns. A null becomes a NullPointerException with the quoted
 * message.
 */
package com.solvator.basiclib.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client is requested before the Gson. Both providers are queried again on every get(),
    // because nothing is cached here.
    return proxyProvideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    // The method name says Retrofit, but the call and return type are provideRetrofitBuilder and
    // Retrofit.Builder.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
