/*
 * Builds FireNewsPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FireNewsPresenter_Factory implements Factory<FireNewsPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public FireNewsPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public FireNewsPresenter get() {
    return new FireNewsPresenter(socialApiProvider.get());
  }

  public static FireNewsPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new FireNewsPresenter_Factory(socialApiProvider);
  }
}
