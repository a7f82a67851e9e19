/*
 * Obtains a ConfigBusiness from AppModule.configBusiness() each time get() runs, going through the
 * static proxy method. That method null-checks the value, and a null becomes a
 * NullPointerException carrying the quoted text. The factory holds only the module reference it
 * was constructed with.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.inter.ConfigBusiness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConfigBusinessFactory implements Factory<ConfigBusiness> {
  private final AppModule module;

  public AppModule_ProvideConfigBusinessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigBusiness get() {
    return proxyProvideConfigBusiness(module);
  }

  public static AppModule_ProvideConfigBusinessFactory create(AppModule module) {
    return new AppModule_ProvideConfigBusinessFactory(module);
  }

  public static ConfigBusiness proxyProvideConfigBusiness(AppModule instance) {
    return Preconditions.checkNotNull(instance.configBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
