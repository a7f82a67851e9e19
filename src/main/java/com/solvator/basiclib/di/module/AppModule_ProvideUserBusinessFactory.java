/*
 * Produces a UserBusiness by calling AppModule.userBusiness() on the stored module whenever get()
 * runs. The static proxy method performs the null check, so a null result surfaces as a
 * NullPointerException with the quoted message. create() simply builds the factory.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserBusinessFactory implements Factory<UserBusiness> {
  private final AppModule module;

  public AppModule_ProvideUserBusinessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserBusiness get() {
    return proxyProvideUserBusiness(module);
  }

  public static AppModule_ProvideUserBusinessFactory create(AppModule module) {
    return new AppModule_ProvideUserBusinessFactory(module);
  }

  public static UserBusiness proxyProvideUserBusiness(AppModule instance) {
    return Preconditions.checkNotNull(instance.userBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
