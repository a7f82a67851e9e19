/*
 * Provides a MicroBlogBusiness by delegating to AppModule.microBlogBusiness() on each get(). The
 * static proxy method can also be called directly with any AppModule. In either path a null return
 * is turned into a NullPointerException with the quoted message instead of being passed on.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMicroBlogBusinessFactory implements Factory<MicroBlogBusiness> {
  private final AppModule module;

  public AppModule_ProvideMicroBlogBusinessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MicroBlogBusiness get() {
    return proxyProvideMicroBlogBusiness(module);
  }

  public static AppModule_ProvideMicroBlogBusinessFactory create(AppModule module) {
    return new AppModule_ProvideMicroBlogBusinessFactory(module);
  }

  public static MicroBlogBusiness proxyProvideMicroBlogBusiness(AppModule instance) {
    return Preconditions.checkNotNull(instance.microBlogBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
