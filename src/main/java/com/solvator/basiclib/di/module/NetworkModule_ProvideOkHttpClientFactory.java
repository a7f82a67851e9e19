/*
 * Produces an OkHttpClient by handing a client builder and three interceptors to
 * NetworkModule.provideOkHttpClient. The four providers are stored at construction and only
 * queried inside get(), once each per call. A fresh builder and fresh interceptors are therefore
 * requested every time, unless the providers themselves reuse instances. How they are combined is
 * up to the module method; this class only passes them in positional order and null-checks the
 * result.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.di.component.CustomLoggingInterceptor;
import com.solvator.basiclib.net.interceptor.TicketInterceptor;
import com.solvator.basiclib.net.interceptor.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * The three interceptor providers are distinct types, so a mismatch in wiring shows up as a
   * compile error rather than a swapped interceptor.
   */
  private final Provider<CustomLoggingInterceptor> customLoggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<TicketInterceptor> ticketInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<CustomLoggingInterceptor> customLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TicketInterceptor> ticketInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.customLoggingInterceptorProvider = customLoggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.ticketInterceptorProvider = ticketInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: builder first, then the custom logging, token and
    // ticket interceptors. An exception from any provider stops the later ones and the module
    // call.
    return proxyProvideOkHttpClient(module, okHttpClientBuilderProvider.get(), customLoggingInterceptorProvider.get(), tokenInterceptorProvider.get(), ticketInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<CustomLoggingInterceptor> customLoggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TicketInterceptor> ticketInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, okHttpClientBuilderProvider, customLoggingInterceptorProvider, tokenInterceptorProvider, ticketInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder okHttpClientBuilder,
      CustomLoggingInterceptor customLoggingInterceptor, TokenInterceptor tokenInterceptor,
      TicketInterceptor ticketInterceptor) {
    // A null from provideOkHttpClient becomes a NullPointerException here instead of being handed
    // to whatever consumes this client.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(okHttpClientBuilder, customLoggingInterceptor, tokenInterceptor, ticketInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
