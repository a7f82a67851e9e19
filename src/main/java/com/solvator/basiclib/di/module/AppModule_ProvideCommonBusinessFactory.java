/*
 * Returns whatever AppModule.commonBusiness() gives, but rejects a null result by throwing a
 * NullPointerException with the quoted message. create() only wraps the constructor, and get()
 * forwards the stored module to the static proxy method, where the check happens.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.inter.CommonBusiness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCommonBusinessFactory implements Factory<CommonBusiness> {
  private final AppModule module;

  public AppModule_ProvideCommonBusinessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CommonBusiness get() {
    // Nothing is cached here, so each call reaches commonBusiness() again.
    return proxyProvideCommonBusiness(module);
  }

  public static AppModule_ProvideCommonBusinessFactory create(AppModule module) {
    return new AppModule_ProvideCommonBusinessFactory(module);
  }

  public static CommonBusiness proxyProvideCommonBusiness(AppModule instance) {
    return Preconditions.checkNotNull(instance.commonBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
