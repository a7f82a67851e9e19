/*
 * Returns a TokenInterceptor from NetworkModule.provideTokenInterceptor(), reached through the
 * static proxy method on each get(). If the module returns null, a NullPointerException with the
 * quoted message is thrown. The factory holds only the module reference and never the interceptor
 * itself.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.interceptor.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideTokenInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public TokenInterceptor get() {
    return proxyProvideTokenInterceptor(module);
  }

  public static NetworkModule_ProvideTokenInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideTokenInterceptorFactory(module);
  }

  public static TokenInterceptor proxyProvideTokenInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideTokenInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
