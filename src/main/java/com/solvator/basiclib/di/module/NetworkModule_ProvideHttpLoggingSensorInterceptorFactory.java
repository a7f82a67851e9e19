/*
 * Supplies an HttpLoggingSensorInterceptor taken from
 * NetworkModule.provideHttpLoggingSensorInterceptor(). get() delegates to the static proxy method,
 * which calls the module and throws a NullPointerException with the quoted message when the result
 * is null. Any setup of the interceptor lives in the module method.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.interceptor.HttpLoggingSensorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHttpLoggingSensorInterceptorFactory implements Factory<HttpLoggingSensorInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpLoggingSensorInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingSensorInterceptor get() {
    // Each call asks the module again, because nothing is cached in this factory.
    return proxyProvideHttpLoggingSensorInterceptor(module);
  }

  public static NetworkModule_ProvideHttpLoggingSensorInterceptorFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideHttpLoggingSensorInterceptorFactory(module);
  }

  public static HttpLoggingSensorInterceptor proxyProvideHttpLoggingSensorInterceptor(
      NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingSensorInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
