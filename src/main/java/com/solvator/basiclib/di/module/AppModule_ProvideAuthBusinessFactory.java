/*
 * Supplies an AuthBusiness by calling authBusiness() on the AppModule held in the field. If that
 * call returns null, it throws a NullPointerException with the quoted message. Both get() and
 * create() lead through the static proxy method to that one call.
 */
package com.solvator.basiclib.di.module;

import com.solvator.basiclib.net.api.inter.AuthBusiness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthBusinessFactory implements Factory<AuthBusiness> {
  private final AppModule module;

  public AppModule_ProvideAuthBusinessFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthBusiness get() {
    // A new call into the module happens on each get(), because this class keeps no result.
    return proxyProvideAuthBusiness(module);
  }

  public static AppModule_ProvideAuthBusinessFactory create(AppModule module) {
    return new AppModule_ProvideAuthBusinessFactory(module);
  }

  public static AuthBusiness proxyProvideAuthBusiness(AppModule instance) {
    return Preconditions.checkNotNull(instance.authBusiness(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
