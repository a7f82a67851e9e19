/*
 * Builds BrandSignalPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandSignalPresenter_Factory implements Factory<BrandSignalPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandSignalPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public BrandSignalPresenter get() {
    return new BrandSignalPresenter(socialApiProvider.get());
  }

  public static BrandSignalPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandSignalPresenter_Factory(socialApiProvider);
  }
}
