/*
 * Builds BrandHomeNewPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandHomeNewPresenter_Factory implements Factory<BrandHomeNewPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandHomeNewPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public BrandHomeNewPresenter get() {
    return new BrandHomeNewPresenter(socialApiProvider.get());
  }

  public static BrandHomeNewPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandHomeNewPresenter_Factory(socialApiProvider);
  }
}
