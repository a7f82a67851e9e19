/*
 * Each get() calls AppModule.tradeBusiness() through the static proxy method and returns a
 * TradeBusiness. A null from the module is rejected with a NullPointerException carrying the
 * quoted message. The class stores only the module reference, never a produced TradeBusiness.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTradeBusinessFactory implements Factory<TradeBusiness> {
  private final AppModule module;

  public AppModule_ProvideTradeBusinessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TradeBusiness get() {
    return proxyProvideTradeBusiness(module);
  }

  public static AppModule_ProvideTradeBusinessFactory create(AppModule module) {
    return new AppModule_ProvideTradeBusinessFactory(module);
  }

  public static TradeBusiness proxyProvideTradeBusiness(AppModule instance) {
    return Preconditions.checkNotNull(instance.tradeBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
