/*
 * Yields a TicketInterceptor by calling NetworkModule.provideTicketInterceptor() on the module it
 * was built with. The static proxy method turns a null result into a NullPointerException with the
 * quoted message. Each get() repeats the call because no interceptor is stored in this class.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.interceptor.TicketInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTicketInterceptorFactory implements Factory<TicketInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideTicketInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public TicketInterceptor get() {
    return proxyProvideTicketInterceptor(module);
  }

  public static NetworkModule_ProvideTicketInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideTicketInterceptorFactory(module);
  }

  public static TicketInterceptor proxyProvideTicketInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideTicketInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
