/*
 * Wraps AppModule.followMeApplication() as a provider of FollowMeApp. get() passes the stored
 * module to the static proxy method, and that method throws a NullPointerException with the quoted
 * message if the module hands back null. No instance is cached, so every get() calls the module
 * again.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.application.FollowMeApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFollowMeApplicationFactory implements Factory<FollowMeApp> {
  private final AppModule module;

  public AppModule_ProvideFollowMeApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FollowMeApp get() {
    return proxyProvideFollowMeApplication(module);
  }

  public static AppModule_ProvideFollowMeApplicationFactory create(AppModule module) {
    return new AppModule_ProvideFollowMeApplicationFactory(module);
  }

  public static FollowMeApp proxyProvideFollowMeApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.followMeApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
