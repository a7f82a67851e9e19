/*
 * Builds BrandActivityPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandActivityPresenter_Factory implements Factory<BrandActivityPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandActivityPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public BrandActivityPresenter get() {
    return new BrandActivityPresenter(socialApiProvider.get());
  }

  public static BrandActivityPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandActivityPresenter_Factory(socialApiProvider);
  }
}
