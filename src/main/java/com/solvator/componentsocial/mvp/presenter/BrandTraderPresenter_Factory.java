/*
 * Builds BrandTraderPresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandTraderPresenter_Factory implements Factory<BrandTraderPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandTraderPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused by
   * this factory.
   */
  @Override
  public BrandTraderPresenter get() {
    return new BrandTraderPresenter(socialApiProvider.get());
  }

  public static BrandTraderPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandTraderPresenter_Factory(socialApiProvider);
  }
}
