/*
 * Builds BrandQuotePresenter instances for Dagger, handing each a SocialApi obtained from the
 * provider given at creation.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandQuotePresenter_Factory implements Factory<BrandQuotePresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandQuotePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Every call queries the provider and constructs a separate presenter; no instance is reused
   * here.
   */
  @Override
  public BrandQuotePresenter get() {
    return new BrandQuotePresenter(socialApiProvider.get());
  }

  public static BrandQuotePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandQuotePresenter_Factory(socialApiProvider);
  }
}
