/*
 * Serves ServiceFeeBusiness values from AppModule.serviceFeeBusiness(). The module is fixed at
 * construction. Each get() goes through the static proxy method, which calls the module and
 * null-checks what comes back. If the module returns null, the caller sees a NullPointerException
 * with the quoted message.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideServiceFeeBusinessFactory implements Factory<ServiceFeeBusiness> {
  private final AppModule module;

  public AppModule_ProvideServiceFeeBusinessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServiceFeeBusiness get() {
    return proxyProvideServiceFeeBusiness(module);
  }

  public static AppModule_ProvideServiceFeeBusinessFactory create(AppModule module) {
    return new AppModule_ProvideServiceFeeBusinessFactory(module);
  }

  public static ServiceFeeBusiness proxyProvideServiceFeeBusiness(AppModule instance) {
    return Preconditions.checkNotNull(instance.serviceFeeBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
