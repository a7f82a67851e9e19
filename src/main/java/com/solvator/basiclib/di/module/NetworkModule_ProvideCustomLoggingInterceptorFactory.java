/*
 * Yields a CustomLoggingInterceptor by calling NetworkModule.provideCustomLoggingInterceptor() on
 * the module captured at construction. The interceptor comes from the module method, not from this
 * class. A null result is turned into a NullPointerException with the quoted message in the static
 * proxy method.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.di.component.CustomLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCustomLoggingInterceptorFactory implements Factory<CustomLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideCustomLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CustomLoggingInterceptor get() {
    // No interceptor is kept between calls, so each get() reaches the module method anew.
    return proxyProvideCustomLoggingInterceptor(module);
  }

  public static NetworkModule_ProvideCustomLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCustomLoggingInterceptorFactory(module);
  }

  public static CustomLoggingInterceptor proxyProvideCustomLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
