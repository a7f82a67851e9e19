/*
 * Builds BrandRankPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandRankPresenter_Factory implements Factory<BrandRankPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandRankPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public BrandRankPresenter get() {
    return new BrandRankPresenter(socialApiProvider.get());
  }

  public static BrandRankPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandRankPresenter_Factory(socialApiProvider);
  }
}
